package com.telink.ota.ble;

/**
 * Stand-in for Telink's BLE OTA SDK (an obfuscated vendor AAR, not on any registry): only the
 * callback type the pen SDK implements (OTA progress, then OTA status with a message).
 */
public class OtaController {

    public interface GattOtaCallback {
        void a(int progress, GattConnection connection, OtaController controller);

        void a(int status, String message, GattConnection connection, OtaController controller);
    }
}
