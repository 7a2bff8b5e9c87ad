package com.dalrilor.bpen.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Stand-in for the pen SDK's legacy scan callback (the vendor SDK is not published). With no
 * address every pen found goes to the delegate; with an address, finding that pen stops the scan
 * and connects to it.
 */
public class LeScanCallback implements BluetoothAdapter.LeScanCallback {

    private final BluetoothLEService service;
    private BlueDelegate delegate;
    private String address = "";

    public LeScanCallback(BluetoothLEService service, BlueDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelegate(BlueDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A scan starts; the argument is the address sought, "" for plain discovery.
     */
    public void onScanStatus(String status) {
        setAddress(status);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (address.isEmpty()) {
            if (delegate != null) {
                delegate.didDiscoverWithPen(new Pen(device, rssi), rssi);
            }
        } else if (address.equalsIgnoreCase(device.getAddress())) {
            BluetoothAdapter.getDefaultAdapter().stopLeScan(this);
            service.connect(address);
        }
    }
}
