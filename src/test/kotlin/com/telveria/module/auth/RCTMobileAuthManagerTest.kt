/*
 * Drives the one-key login module in the order JS would: setAuthSDKInfo first, then
 * checkEnvAvailable and getLoginToken. Results are read from the MobileAuthReminder events that JS
 * receives. Whether a SIM number is present is set through the gatewayauth.number system property
 * before the calls that need it, and the property is cleared after every test. Events are read
 * with reminders(), which runs the main looper, parses each event and then empties jsCalls, so
 * each read sees only the events since the previous one.
 */
package com.telveria.module.auth

import android.graphics.Rect
import android.os.Looper
import android.util.Base64
import android.view.View
import com.facebook.react.bridge.ReadableMap
import com.quabelio.app.pmteacher.descendants
import com.quabelio.app.pmteacher.oneKeyLoginButton
import com.telveria.MainApplication
import com.telveria.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class RCTMobileAuthManagerTest {
    private val auth = "RCTMobileAuthManager"

    @After
    fun removeSim() {
        // System properties last for the whole JVM, so without this a number set in one test would
        // make a SIM appear present in the next.
        System.clearProperty("gatewayauth.number")
    }

    // Each MobileAuthReminder event JS got: (success, type, the SDK's result JSON).
    private fun RnHost.reminders(): List<Triple<Boolean, Int, JSONObject>> {
        // Runs queued main-thread work first, so that events posted there have reached jsCalls
        // before they are filtered.
        shadowOf(Looper.getMainLooper()).idle()
        return jsCalls.filter { it[1] == "MobileAuthReminder" }.map {
            val e = it[2] as ReadableMap
            // A success event carries the SDK's JSON under res and a failure under error. Both are
            // parsed the same way, so tests can compare codes without caring which case occurred.
            Triple(e.getBoolean("success"), e.getInt("type"), JSONObject(e.getString(if (e.getBoolean("success")) "res" else "error")!!))
        }.also { jsCalls.clear() }
    }

    /**
     * Every test that needs the SDK calls this first. hideRight is passed as the fourth argument;
     * the invite test sets it to true and then finds the scan button invisible.
     */
    private fun RnHost.setUp(hideRight: Boolean = false) =
        call(auth, "setAuthSDKInfo", "sdk-key", "https://localhost/agreement", "https://localhost/privacy", hideRight, false)

    @Test
    fun checksTheEnvironmentThenGivesTheTokenOfTheSimNumber() {
        System.setProperty("gatewayauth.number", "13800000001")
        val host = RnHost.launch()
        host.setUp()
        host.call(auth, "checkEnvAvailable", 2)
        val (envOk, envType, env) = host.reminders().single()
        assertEquals(Triple(true, 1, "600024"), Triple(envOk, envType, env.getString("code")))

        host.call(auth, "getLoginToken")
        shadowOf(Looper.getMainLooper()).idle()
        // The button must be on screen, with a non-empty visible rect, before it is clicked, so a
        // hidden or off-screen button fails here instead of being clicked.
        oneKeyLoginButton().run { assertTrue(getGlobalVisibleRect(Rect())); performClick() }
        // Exactly two events are expected, in this order: the page-shown event (600001) and then
        // the token event (600000), both of type 2.
        val (page, token) = host.reminders()
        assertEquals(Triple(true, 2, "600001"), Triple(page.first, page.second, page.third.getString("code")))
        assertEquals(Triple(true, 2, "600000"), Triple(token.first, token.second, token.third.getString("code")))
        // The token is URL-safe Base64 whose decoded text starts with the number before a colon,
        // which lets the test check the number the token was issued for.
        val number = String(Base64.decode(token.third.getString("token"), Base64.URL_SAFE)).substringBefore(':')
        assertEquals("13800000001", number)
    }

    @Test
    fun withoutSimEveryStepFailsAndAClosedPageGivesNoToken() {
        val host = RnHost.launch()
        host.call(auth, "checkEnvAvailable", 2)
        // Before setAuthSDKInfo has been called, the check sends no event at all rather than a
        // failure.
        assertTrue(host.reminders().isEmpty())
        host.setUp()
        host.call(auth, "checkEnvAvailable", 2)
        host.call(auth, "getLoginToken")
        // With no SIM, both the check and the token request fail with the same code and no login
        // page opens, so looking up its button throws.
        assertEquals(listOf(false to "600007", false to "600007"), host.reminders().map { it.first to it.third.getString("code") })
        assertTrue(runCatching { oneKeyLoginButton() }.isFailure)

        // The number is set only now, on the same host, to show that the page can still open after
        // earlier failures. Quitting at once gives the page event but no token event.
        System.setProperty("gatewayauth.number", "13800000001")
        host.call(auth, "getLoginToken")
        host.call(auth, "quitLoginPage")
        assertEquals(listOf("600001"), host.reminders().map { it.third.getString("code") })
        // The latest dialog is the login page opened above, which quitLoginPage must have
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * The page holds the module's layout (the helper is one per process: the last layout is
     * this module's); 扫码 is hidden on request, 邀请码 closes the page and tells JS (777).
     */
    @Test
    fun thePagesInviteButtonClosesItAndTellsJs() {
        System.setProperty("gatewayauth.number", "13800000001")
        val host = RnHost.launch()
        host.setUp(hideRight = true)
        host.call(auth, "getLoginToken")
        val page = ShadowDialog.getLatestDialog()
        val views = descendants(page.window!!.decorView)
        // INVISIBLE rather than GONE, so the hidden scan button still keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, views.last { it.id == R.id.scan }.visibility)
        // Clears the events from opening the page, so the single() below sees only the event sent
        // by the invite click.
        host.reminders()
        views.last { it.id == R.id.invite }.performClick()
        assertFalse(page.isShowing)
        val event = host.jsCalls.single { it[1] == "MobileAuthReminder" }[2] as ReadableMap
        assertEquals(777, event.getInt("type"))
    }
}
