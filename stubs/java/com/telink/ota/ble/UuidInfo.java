package com.telink.ota.ble;

import java.util.UUID;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry), with the
 * members the pen SDK calls: the Telink OTA service (a) and characteristic (b).
 */
public class UuidInfo {
    public static final UUID a = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public static final UUID b = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
}
