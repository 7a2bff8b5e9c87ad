/*
 * Checks that updatePrivacyShow records, in the privacy_sentry preferences, that the privacy
 * notice was shown. Afterwards, PrivacySentry must no longer report the dangerous state.
 */
package com.telveria.module.privacy_sentry

import com.telveria.MainApplication
import com.yl.lib.sentry.hook.PrivacySentry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class RCTPrivacySentryModuleTest {

    @Test
    fun noticeShownIsStoredAndEndsTheRefusals() {
        val host = RnHost.launch()
        host.call("RCTPrivacySentryModule", "updatePrivacyShow")
        // Mode 0 is MODE_PRIVATE. The default of false makes the assertion fail if the key was
        // never written.
        assertTrue(host.context.getSharedPreferences("privacy_sentry", 0).getBoolean("show_privacy_dialog", false))
        assertFalse(PrivacySentry.Privacy.INSTANCE.inDangerousState())
    }
}
