package com.dalrilor.bpen.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Stand-in for the pen SDK's LE scan callback (the vendor SDK is not published). With no address
 * every pen found goes to the delegate; with an address, finding that pen stops the scan and
 * connects to it.
 */
public class BleScanResultCallback extends ScanCallback {

    private final BluetoothLEService service;
    private BlueDelegate delegate;
    private String address = "";

    public BleScanResultCallback(BluetoothLEService service, BlueDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelegate(BlueDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (address.isEmpty()) {
            if (delegate != null) {
                delegate.didDiscoverWithPen(new Pen(result.getDevice(), result.getRssi()), result.getRssi());
            }
        } else if (address.equalsIgnoreCase(result.getDevice().getAddress())) {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(this);
            service.connect(address);
        }
    }
}
