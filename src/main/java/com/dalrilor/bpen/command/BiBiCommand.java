package com.dalrilor.bpen.command;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.common.BlueToothAction;
import com.dalrilor.bpen.common.CommonUtils;
import com.dalrilor.bpen.http.NetworkHelper;
import com.dalrilor.bpen.http.ResponseCallback;
import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the pen SDK's command API (the vendor SDK is not published). Commands are
 * broadcasts to BluetoothLEService.commandReceiver; those for the pen go as SDK_ACTION_SEND_DATA
 * with the packet in the extra "data": [0, 17, mode] sync mode, [0, 18, minutes] sleep time,
 * [0, 19] enter DFU mode.
 */
public class BiBiCommand {

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static void sendAction(Context context, String name) {
        send(context, new Intent(BlueToothAction.getAction(name)));
    }

    private static void sendData(Context context, byte[] data) {
        send(context, new Intent(BlueToothAction.getAction("SDK_ACTION_SEND_DATA")).putExtra("data", data));
    }

    public static void stopscan(Context context) {
        sendAction(context, "SDK_ACTION_STOP_SCAN");
    }

    /**
     * Broadcasts reach the service in the order sent, so a scan asked for after stopscan starts
     * once that stop is done.
     */
    public static void startScanWithQueue(Context context) {
        sendAction(context, "SDK_ACTION_SCAN");
    }

    public static void connect(Context context, String address) {
        send(context, new Intent(BlueToothAction.getAction("SDK_CTION_CONNECT")).putExtra("address", address));
    }

    public static void disconnect(Context context) {
        sendAction(context, "SDK_ACTION_DISCONNECTED");
    }

    /**
     * The pen of the current GATT, connected or still connecting; null without one.
     */
    public static Pen getConnectedPen() {
        BluetoothDevice device = BluetoothLEService.getConnectedDevice();
        return device == null ? null : new Pen(device, 0);
    }

    public static String getConnectedDevice() {
        return BluetoothLEService.getConnectedAddress();
    }

    /**
     * True once the GATT of the current pen has reported the connection.
     */
    public static boolean isConnect(Context context) {
        BluetoothDevice device = BluetoothLEService.getConnectedDevice();
        return device != null && device.getAddress().equals(BluetoothLEService.connectedAddress);
    }

    public static void switchSynchronizationMode(Context context, int mode) {
        sendData(context, new byte[]{0, 17, (byte) mode});
    }

    public static void setsleeptime(Context context, int minutes) {
        sendData(context, new byte[]{0, 18, (byte) minutes});
    }

    public static void upgradePenFirmwareWithProgress(Context context) {
        sendData(context, new byte[]{0, 19});
    }

    /**
     * Asks the firmware server (NetworkHelper) about the connected pen's firmware; result 1 with
     * the newest version and its file when that differs from the pen's.
     */
    public static void checkFirmwareVersion(final CheckVersionCallback callback) {
        final String current = BluetoothLEService.firmwareVersion;
        JsonObject params = new JsonObject();
        params.addProperty("curFirmwareVersion", current);
        params.addProperty("mac", BluetoothLEService.connectedAddress);
        params.addProperty("penName", BluetoothLEService.connectedName);
        NetworkHelper.post(params, new ResponseCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                if (!CommonUtils.getString(result.get("code")).equals("200")) {
                    callback.onError(0, "数据异常");
                    return;
                }
                JsonObject response = JsonParser.parseString(CommonUtils.getString(result.get("response"))).getAsJsonObject();
                String newest = CommonUtils.getString(response.get("newstFirmware"));
                String url = CommonUtils.getString(response.get("fileurl"));
                callback.callback(newest.isEmpty() || newest.equals(current) ? 0 : 1, newest, url);
            }

            @Override
            public void onFailure(JsonObject result) {
                callback.onError(0, "网络异常");
            }
        });
    }
}
