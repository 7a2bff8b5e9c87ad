package com.dalrilor.bpen.callback;

/**
 * Stand-in for the pen SDK's firmware check callback (the vendor SDK is not published).
 */
public interface CheckVersionCallback {
    /**
     * @param result 1 when the server offers firmware to install
     */
    void callback(int result, String version, String url);

    void onError(int code, String msg);
}
