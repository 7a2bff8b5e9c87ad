package com.telink.ota.foundation;

import java.util.UUID;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry): the OTA
 * settings under their obfuscated names; the notes give the meaning the pen SDK's use shows.
 */
public class OtaSetting {
    public OtaProtocol a;   // protocol
    public String b;        // firmware file
    public boolean c;
    public UUID d;          // service UUID
    public UUID e;          // characteristic UUID
    public int f;           // packet length
    public int g;           // "timeoutMax"
    public boolean h;       // encrypt
    public byte[] i;        // password
    public int j;           // timeout in ms
    public boolean k;
    public boolean l;       // log
    public byte m;          // log level
}
