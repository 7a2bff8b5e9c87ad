package com.dalrilor.bpen.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the pen SDK's pairing state (the vendor SDK is not published), kept in
 * SharedPreferences.
 */
public class PenUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bpen", Context.MODE_PRIVATE);
    }

    public static void savePenInfo(Context context, String info) {
        prefs(context).edit().putString("pen_info", info).apply();
    }

    /**
     * The user chose to keep using a pen bound to another phone; later handshakes say so.
     */
    public static void saveContinueToUse(Context context) {
        prefs(context).edit().putBoolean("continue_to_use", true).apply();
    }

    /**
     * Handshake sent once notifications are on: [0, 2, continue-to-use flag, Unix seconds (4
     * bytes, little-endian, for the pen's clock), saved pen info as UTF-8].
     */
    public static byte[] getInitPacket(Context context) {
        byte[] info = prefs(context).getString("pen_info", "").getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[7 + info.length];
        packet[1] = 2;
        packet[2] = (byte) (prefs(context).getBoolean("continue_to_use", false) ? 1 : 0);
        ByteUtils.copyBytes(packet, ByteUtils.toBytes(System.currentTimeMillis() / 1000), 3);
        ByteUtils.copyBytes(packet, info, 7);
        return packet;
    }
}
