package com.dalrilor.bpen.common;

import android.util.Log;

/**
 * Stand-in for the pen SDK's packet log (the vendor SDK is not published): packets as hex on
 * logcat.
 */
public class LogUtils {

    private static final String TAG = "bpen";

    public static void logPacket(byte[] data) {
        Log.d(TAG, ByteUtils.toHexString(data));
    }

    public static void log(byte[] data, String message) {
        Log.d(TAG, ByteUtils.toHexString(data) + message);
    }
}
