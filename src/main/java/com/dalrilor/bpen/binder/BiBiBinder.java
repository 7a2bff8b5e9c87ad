package com.dalrilor.bpen.binder;

import android.os.Binder;

import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Stand-in for the pen SDK's local binder (the vendor SDK is not published): gives a bound client
 * the service itself.
 */
public class BiBiBinder extends Binder {

    private final BluetoothLEService service;

    public BiBiBinder(BluetoothLEService service) {
        this.service = service;
    }

    public BluetoothLEService getService() {
        return service;
    }
}
