package com.telink.ota.foundation;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry).
 */
public enum OtaProtocol {
    Legacy
}
