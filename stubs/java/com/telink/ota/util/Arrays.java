package com.telink.ota.util;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry): a(bytes, sep)
 * writes the bytes as hex joined by sep; "" for null.
 */
public class Arrays {

    public static String a(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
