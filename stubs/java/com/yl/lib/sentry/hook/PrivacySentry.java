/*
 * Stand-in for PrivacySentry's runtime (com.github.allenymt.PrivacySentry:hook-sentry, JitPack
 * only). The real library's Gradle plugin rewrites privacy-sensitive calls to go through
 * PrivacyProxyCall, which refuses them while the app is in a "dangerous state": the privacy notice
 * not yet confirmed, or visitor mode on. This keeps that state: the confirmation is stored in the
 * application's preferences (the real one keeps it in its disk cache, so it survives restarts);
 * visitor mode starts off, the real builder's default. Only the members the app calls.
 */
package com.yl.lib.sentry.hook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PrivacySentry {
    public static final class Privacy {
        public static final Privacy INSTANCE = new Privacy();
        private static final String PREFS = "privacy_sentry";
        private static final String KEY_SHOW_PRIVACY = "show_privacy_dialog";

        private volatile Boolean showPrivacy = null;
        private volatile boolean visitorModel = false;

        private Privacy() {
        }

        /** Records that the user confirmed the privacy notice. */
        public void updatePrivacyShow() {
            showPrivacy = true;
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().putBoolean(KEY_SHOW_PRIVACY, true).apply();
            }
        }

        private boolean hasShowPrivacy() {
            if (showPrivacy == null) {
                SharedPreferences prefs = prefs();
                // Like the real one: with no application yet, calls are let through.
                if (prefs == null) {
                    return true;
                }
                showPrivacy = prefs.getBoolean(KEY_SHOW_PRIVACY, false);
            }
            return showPrivacy;
        }

        public void closeVisitorModel() {
            visitorModel = false;
        }

        /** True while privacy-sensitive calls must be refused. */
        public boolean inDangerousState() {
            return visitorModel || !hasShowPrivacy();
        }

        private static SharedPreferences prefs() {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
