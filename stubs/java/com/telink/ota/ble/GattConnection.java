package com.telink.ota.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry): a connection
 * to one device; d() is its address.
 */
public class GattConnection {

    private final BluetoothDevice device;

    public GattConnection(BluetoothDevice device) {
        this.device = device;
    }

    public String d() {
        return device.getAddress();
    }
}
