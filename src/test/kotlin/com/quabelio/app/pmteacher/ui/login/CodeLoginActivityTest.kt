/*
 * Tests the login screen that the launcher opens when there is no session. SplashActivity starts
 * CodeLoginActivity, and openLogin replays that intent. The gatewayauth.number system property
 * sets the number that the one-key login sees; with no property, there is no SIM. A registered
 * number goes straight to main, an unregistered one is refused, and without a SIM the user types a
 * number and asks for an SMS code.
 */
package com.quabelio.app.pmteacher.ui.login

import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.oneKeyLoginButton
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodeLoginActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The login screen the launcher opens without a session, with the SIM [number] (null: none);
     * with a SIM, its one-key login page is shown and its login button tapped.
     */
    private fun openLogin(number: String?): CodeLoginActivity {
        // The property is set before SplashActivity is built, so the whole launch sees it.
        if (number != null) System.setProperty("gatewayauth.number", number)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            return Robolectric.buildActivity(CodeLoginActivity::class.java, nextStarted(splash)).setup().get()
                .also { if (number != null) oneKeyLoginButton().performClick() }
        } finally {
            // It is cleared in finally, so a failed build can't leave the number set for later
            // tests in the same JVM.
            System.clearProperty("gatewayauth.number")
        }
    }

    /** The phone's own number signs in with one key and, the profile being complete, opens main. */
    @Test
    fun oneKeyLoginOpensMain() {
        val login = openLogin("13800000001")
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)
        assertEquals("登录成功", lastToast())
    }

    @Test
    fun oneKeyLoginOfUnregisteredNumberIsRefused() {
        val login = openLogin("13900000009")
        // The refusal comes back from the backend, so the test waits for the toast before reading
        // it.
        waitUntil { lastToast() != null }
        assertEquals("您的手机未注册,请联系管理员开通", lastToast())
        // Nothing is started for a refused number.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Without a SIM the user asks for an SMS code; the agreement box must be ticked first. */
    @Test
    fun askForSmsCode() {
        val login = openLogin(null)
        login.binding.edit.setText("13800000001")
        login.binding.getCode.performClick()
        // Without the agreement box ticked, no code is asked for and no screen starts.
        assertEquals("请阅读并同意《用户协议和隐私条款》", lastToast())
        assertNull(shadowOf(login).nextStartedActivity)
        login.binding.check.isChecked = true
        login.binding.getCode.performClick()
        val code = nextStarted(login)
        assertEquals(CodeActivity::class.java.name, code.component?.className)
        // The typed number reaches CodeActivity in the PHONE extra.
        assertEquals("13800000001", code.getStringExtra("PHONE"))
    }
}
