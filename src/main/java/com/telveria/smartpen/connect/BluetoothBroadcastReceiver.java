/*
 * Turns Bluetooth adapter state broadcasts into a single boolean callback. onReceive ignores
 * intents with no action or with any action other than ACTION_STATE_CHANGED, and reports true only
 * when the new state is STATE_ON.
 */
package com.telveria.smartpen.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    private final BluetoothStateListener bluetoothStateListener;

    interface BluetoothStateListener {
        void bluetoothStateChanged(boolean isConnected);
    }

    public BluetoothBroadcastReceiver(BluetoothStateListener listener) {
        bluetoothStateListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // 蓝牙状态改变
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra gives 0, which is not STATE_ON, so the listener then gets false. The
            // turning-on and turning-off states also report false.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (bluetoothStateListener != null) {
                bluetoothStateListener.bluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
            }
        }
    }
}
