/*
 * Starts and stops Bluetooth device scanning, choosing the API by the running SDK level. From
 * Lollipop on, it uses BluetoothLeScanner with filters for three service UUIDs and two device
 * names, and reports to the BleScanResultCallback. From Jelly Bean MR2 up to Lollipop, it uses the
 * adapter's LE scan with the LeScanCallback; on older levels it falls back to classic discovery.
 * stopScan2 takes the same branch and must get the same callback objects so that the matching scan
 * is stopped.
 */
package com.dalrilor.bpen.blemanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import com.dalrilor.bpen.callback.BleScanResultCallback;
import com.dalrilor.bpen.callback.LeScanCallback;
import com.dalrilor.bpen.common.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds no state: callers own the adapter and both callbacks.
 */
public class BleScanner {

    public static void startScan(BluetoothAdapter mBluetoothAdapter,
                                 LeScanCallback blueLeScanCallBack,
                                 BleScanResultCallback blueLeScanCallBack2) {
        // Android treats a list of ScanFilters as alternatives, so a device that matches any one
        // UUID or name is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            List<ScanFilter> filters = new ArrayList<>();
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constants.RX_SERVICE_UUID.toString())).build());
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constants.RX_SERVICE_UUID1.toString())).build());
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constants.RX_SERVICE_UUID2.toString())).build());
            // These two filters match on advertised device name rather than service UUID.
            filters.add(new ScanFilter.Builder().setDeviceName("B2DFU").build());
            filters.add(new ScanFilter.Builder().setDeviceName("B5DFU").build());
            // Default settings leave scan mode and report delay at platform defaults.
            ScanSettings settings = new ScanSettings.Builder().build();
            mBluetoothLeScanner.startScan(filters, settings, blueLeScanCallBack2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Only this branch calls onScanStatus before scanning starts.
            blueLeScanCallBack.onScanStatus("");

            // This UUID list adds RX_DFU_UUID where the newer branch uses the two name filters.
            UUID uuids[] = {Constants.RX_SERVICE_UUID, Constants.RX_SERVICE_UUID1, Constants.RX_SERVICE_UUID2, Constants.RX_DFU_UUID};

            mBluetoothAdapter.startLeScan(uuids,blueLeScanCallBack);
            mBluetoothAdapter.startLeScan(blueLeScanCallBack);
        }else{
            // Classic discovery reports results through system broadcasts, not through either
            // callback passed in.
            mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Mirrors startScan's version branching. Only the Lollipop branch checks for a null adapter or
     * scanner.
     */
    public static void stopScan2(BluetoothAdapter mBluetoothAdapter,
                                 LeScanCallback blueLeScanCallBack,
                                 BleScanResultCallback blueLeScanCallBack2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.getBluetoothLeScanner() != null) {
                    // The platform stops the scan that was registered with this exact callback
                    // instance.
                    mBluetoothAdapter.getBluetoothLeScanner().stopScan(blueLeScanCallBack2);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter.stopLeScan(blueLeScanCallBack);
        }else{
            mBluetoothAdapter.cancelDiscovery();
        }
    }
}
