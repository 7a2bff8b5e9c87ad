/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth; not served): the
 * SDK's logger switch; when on, every result the helper hands out is written to the log.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {
    private boolean loggerEnable = false;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String ret) {
        if (loggerEnable) {
            Log.d("PhoneNumberAuthHelper", ret);
        }
    }
}
