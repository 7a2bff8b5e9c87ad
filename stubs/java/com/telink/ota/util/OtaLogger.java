package com.telink.ota.util;

import android.util.Log;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry): b() logs at
 * debug level.
 */
public class OtaLogger {

    public static void b(String message) {
        Log.d("TelinkOta", message);
    }
}
