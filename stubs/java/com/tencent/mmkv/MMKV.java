/*
 * Stand-in for com.tencent:mmkv (com.tencent.mmkv.MMKV): the real store is native code (libmmkv.so)
 * that can't load on a JVM, so this small replacement keeps the values in SharedPreferences, one
 * preferences file per MMKV id. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static String rootDir = null;
    private static Application application = null;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Remembers the root folder (the real MMKV keeps its files there; SharedPreferences keeps its
     * own) and the running application, whose preferences hold the values.
     */
    public static String initialize(String rootDir) {
        MMKV.application = currentApplication();
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(application.getSharedPreferences(DEFAULT_MMAP_ID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        // commit() writes to disk before it returns and hands back whether the write succeeded,
        // whereas the real MMKV writes through its memory-mapped file.
        return preferences.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    // initialize(String) gets no Context; the process's application is read the way the real
    // SDKs do it, through ActivityThread.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV: no running application", e);
        }
    }
}
