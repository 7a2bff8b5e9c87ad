/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth; not served): its
 * utility that finds the running Application through ActivityThread.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

public class ReflectionUtils {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
