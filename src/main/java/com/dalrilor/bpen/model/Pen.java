/*
 * Describes a scanned Bluetooth pen by address, name, signal strength and a flag for DFU mode, and
 * can travel between Android components as a Parcelable. The constructor reads the
 * BluetoothDevice. When the advertised name marks DFU mode, it rebuilds the address so the pen
 * keeps the same identity in both modes. Equality and hashing use the address alone, so two Pen
 * objects for one device match whatever their rssi or name.
 */
package com.dalrilor.bpen.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalrilor.bpen.common.CommonUtils;

public class Pen implements Parcelable {

    String address;
    String name;
    int rssi = 0;
    boolean isIndfu = false;

    public Pen(BluetoothDevice device, int rssi) {
        this.rssi = rssi;
        // A null device yields a Pen with only rssi set; address and name stay null.
        if (device == null) {
            return;
        }

        String deviceAddress = device.getAddress();
        String[] split = deviceAddress.split(":");

        // Only names containing B2DFU or B5DFU take this branch; the device != null test is always
        // true here after the early return above.
        if (device != null && device.getName() != null
                && (device.getName().contains("B2DFU") || device.getName().contains("B5DFU"))) {
            // In DFU mode the advertised address is one above the pen's own address
            String macAddress = deviceAddress.replaceAll(":", "");
            byte[] bytes = CommonUtils.hexStringToBytes(macAddress);
            // Only the last byte changes. For example, AA:BB:CC:DD:EE:10 gives 0x10 - 1 = 15, hex
            // f, padded to 0f, so the result is AA:BB:CC:DD:EE:0F. There is no borrow into the
            // fifth group: 0x00 gives -1, masked to 255, giving FF.
            int i = bytes[5] - 1;
            String hexString = Integer.toHexString(i & 0xFF);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }

            // The first five groups are copied exactly as advertised; only the rebuilt last group
            // is upper-cased.
            this.address = split[0] + ":" + split[1] + ":" + split[2] + ":" + split[3] + ":" + split[4] + ":" + hexString.toUpperCase();
            this.name = device.getName();
            this.isIndfu = true;
        } else {
            this.address = device.getAddress();
            this.name = device.getName();
            this.isIndfu = false;
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other would mix up the fields.
     */
    protected Pen(Parcel in) {
        address = in.readString();
        name = in.readString();
        rssi = in.readInt();
        isIndfu = in.readByte() != 0;
    }

    public static final Creator<Pen> CREATOR = new Creator<Pen>() {
        @Override
        public Pen createFromParcel(Parcel in) {
            return new Pen(in);
        }

        @Override
        public Pen[] newArray(int size) {
            return new Pen[size];
        }
    };

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isIndfu() {
        return isIndfu;
    }

    public void setIndfu(boolean indfu) {
        isIndfu = indfu;
    }

    /**
     * hashCode is overridden to match, using the address alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Pen) {
            Pen pen = (Pen) obj;
            return address.equals(pen.getAddress());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null address hashes to 0.
        return address != null ? address.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeInt(this.rssi);
        dest.writeByte((byte) (this.isIndfu ? 1 : 0));
    }
}
