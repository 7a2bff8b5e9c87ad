package com.dalrilor.bpen.common;

/**
 * Stand-in for the pen SDK's broadcast action names (the vendor SDK is not published).
 */
public class BlueToothAction {

    public static String getAction(String name) {
        return "com.dalrilor.bpen." + name;
    }
}
