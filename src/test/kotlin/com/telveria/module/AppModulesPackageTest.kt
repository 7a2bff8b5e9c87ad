/*
 * Checks that every native module JS looks up by name is registered once the host has launched,
 * and that both custom view managers are registered too. A missing module fails with its own name
 * as the assertion message, so the failure shows which one is absent.
 */
package com.telveria.module

import com.telveria.MainApplication
import org.junit.Assert.assertEquals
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
class AppModulesPackageTest {

    @Test
    fun everyModuleAndViewManagerIsFoundByItsName() {
        val host = RnHost.launch()
        listOf(
            "RCTPopupModule", "RCTClearCacheModule", "RCTShareManager", "RCTMiniProgramModule",
            "AndroidKeyboardAdjust", "RCTQrcodeManager", "RCTMobileAuthManager", "RCTSmartPenManager",
            "MediaRecord", "RCTLogsModule", "RCTPayManager", "RCTPrivacySentryModule", "RCTBuglyModule",
            "RCTMemoryModule", "SplashScreen"
        ).forEach { assertTrue(it, host.modules.hasModule(it)) }
        // The map is keyed by name, and the manager found under that key must report the same name
        // itself.
        assertEquals("RCTWheelView", host.viewManagers["RCTWheelView"]!!.name)
        assertEquals("RCTSmartStrokes", host.viewManagers["RCTSmartStrokes"]!!.name)
    }
}
