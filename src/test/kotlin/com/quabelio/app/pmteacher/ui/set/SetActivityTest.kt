/*
 * Tests the settings screen and the server's logout endpoint against the test backend. The first
 * test logs in and calls the logout API twice through a Retrofit service built from ApiConfig. The
 * second opens main, the me tab and SetActivity, then checks the shown cache size, cache clearing,
 * the organisation switch and logout, with each action confirmed in its dialog.
 */
package com.quabelio.app.pmteacher.ui.set

import android.text.format.Formatter
import android.view.View
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.net.ApiService
import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import com.quabelio.app.pmteacher.ui.login.OrganActivity
import com.quabelio.app.pmteacher.ui.main.me
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import library.common.core.module.network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Clicks confirm in the most recently shown dialog, so it must follow the click that opens
     * that dialog.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()

    /** The server's logout (no screen calls it) ends the session. */
    @Test
    fun serverLogoutEndsTheSession() {
        loginTeacher()
        val api = ApiConfig.create().create(ApiService::class.java)
        assertEquals(0, runBlocking { api.logout() }.code)
        // The same call fails with 401 once the first call has ended the session.
        assertEquals(401, runBlocking { api.logout() }.code)
    }

    /** The cache size is shown and cleared; organisation switch; log out clears the session. */
    @Test
    fun cacheOrganAndLogout() {
        val main = openMain()
        // The shown size can equal exactly 4096 bytes only if this file is all the cache holds.
        val junk = File(main.cacheDir, "junk.bin").apply { writeBytes(ByteArray(4096)) }
        main.me().binding.setImage.performClick()
        val set = open(SetActivity::class.java, startedOf(main, SetActivity::class.java))
        assertEquals(Formatter.formatFileSize(set, 4096), set.binding.memorySize.text.toString())
        set.binding.flCacheContainer.performClick()
        confirm()
        assertFalse(junk.exists())
        assertEquals(Formatter.formatFileSize(set, 0), set.binding.memorySize.text.toString())

        set.binding.organText.performClick()
        startedOf(set, OrganActivity::class.java)

        set.binding.logoutText.performClick()
        confirm()
        startedOf(set, CodeLoginActivity::class.java)
        assertTrue(set.isFinishing)
        // The "none" default tells a missing key from a present but empty value; the test needs
        // the key kept with "".
        assertEquals("", MMKV.defaultMMKV().decodeString("Authorization", "none"))
        assertEquals("", MMKV.defaultMMKV().decodeString("USER_INFO", "none"))
    }
}
