/*
 * Checks the splash screen's routing. With no Authorization token in MMKV it starts
 * CodeLoginActivity; with one stored it starts MainActivity. launch builds the splash through
 * setup and returns the class name of the first activity it started.
 */
package com.quabelio.app.pmteacher.ui.splash

import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // If nothing was started, nextStartedActivity is null and reading component on it throws,
        // failing the test.
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun withoutSessionOpensLogin() {
        assertEquals(CodeLoginActivity::class.java.name, launch())
    }

    @Test
    fun storedSessionOpensMain() {
        // The token is written before launch because the splash decides its target during setup.
        MMKV.defaultMMKV().encode("Authorization", "token-1")
        assertEquals(MainActivity::class.java.name, launch())
    }
}
