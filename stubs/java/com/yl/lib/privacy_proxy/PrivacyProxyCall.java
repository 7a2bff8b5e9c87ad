/*
 * Stand-in for PrivacySentry's call proxies (com.github.allenymt.PrivacySentry:privacy-proxy,
 * JitPack only): each proxy refuses the sensitive call (an empty answer) while
 * PrivacySentry.Privacy is in a dangerous state, else makes the real call. Only the members the
 * app calls.
 */
package com.yl.lib.privacy_proxy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.yl.lib.sentry.hook.PrivacySentry;

import java.util.Collections;
import java.util.List;

public class PrivacyProxyCall {
    public static final class Proxy {
        private Proxy() {
        }

        /** The activities that can handle the intent: another way to read the installed apps. */
        public static List<ResolveInfo> queryIntentActivities(PackageManager manager, Intent intent, int flags) {
            if (PrivacySentry.Privacy.INSTANCE.inDangerousState()) {
                return Collections.emptyList();
            }
            return manager.queryIntentActivities(intent, flags);
        }
    }
}
