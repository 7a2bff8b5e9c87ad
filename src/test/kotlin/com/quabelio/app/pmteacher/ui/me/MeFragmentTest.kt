/*
 * Tests the Me tab, reached through openMain. The update check compares the seeded appVersions row
 * with the installed version. It either starts UpdateActivity with the new version's note as hint,
 * or reports that the app is current. Name, grade and school arrive later and are waited for.
 * About us is hosted by FragmentActivity inside a navigation host, and its rows raise a hotline
 * panel, a dial intent and the agreement screens.
 */
package com.quabelio.app.pmteacher.ui.me

import android.content.Intent
import android.view.View
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.agreement.AgreementActivity
import com.quabelio.app.pmteacher.ui.main.me
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.ui.update.UpdateActivity
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @get:Rule
    val backend = BackendRule()

    /** The Me tab shows the profile, and the update check (1.0.0 installed) offers 1.0.1. */
    @Test
    fun showsProfileAndOffersUpdate() {
        val main = openMain()
        val me = main.me()
        // The update screen was started while openMain waited, so it is found here without any
        // click.
        val update = startedOf(main, UpdateActivity::class.java)
        assertEquals("1.0.1：修复已知问题，优化体验", update.getStringExtra("hint"))
        assertEquals("有新版本，点击查看", me.binding.updateTv.text.toString())
        waitUntil { me.binding.name.text.toString() == "张老师" }
        assertEquals("七年级", me.binding.grade.text.toString())
        // The school text carries its own separator prefix, so grade and school read as one line.
        assertEquals(" | 南山实验学校", me.binding.school.text.toString())
    }

    /** A teacher with no grade or school is asked for them; with no newer version nothing opens. */
    @Test
    fun noProfileAndLatestVersion() {
        // Lowering the latest version string to match the installed 1.0.0 leaves no update to
        // offer.
        Backend.db().table("appVersions")[0].asJsonObject.addProperty("versionStr", "1.0.0")
        val me = openMain("13800000002", "654321").me()
        assertEquals("当前已是最新版本", me.binding.updateTv.text.toString())
        waitUntil { me.binding.name.text.toString() == "李老师" }
        // Placeholders take the place of a missing grade and school, and the separator again
        // belongs to the school text.
        assertEquals("请选择年级 | 请选择学校", "${me.binding.grade.text}${me.binding.school.text}")
        // No update screen is started when the app is current.
        assertNull(shadowOf(me.requireActivity()).nextStartedActivity)
    }

    /** About us shows the hotline (dialled on yes) and opens the agreements. */
    @Test
    fun aboutUsHotlineAndAgreements() {
        val main = openMain()
        main.me().binding.frameLayout3.performClick()
        val host = open(FragmentActivity::class.java, startedOf(main, FragmentActivity::class.java))
        // AboutUsFragment is the first child in the nav host's own fragment manager.
        val about = host.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.fragments[0] as AboutUsFragment
        about.binding.flItem3.performClick()
        // The hotline row shows a confirm panel inside the layout, not a dialog.
        assertEquals(View.VISIBLE, about.binding.parentLayout.visibility)
        assertTrue(about.binding.tvTitle.text.contains("12345678900"))
        about.binding.btnYes.performClick()
        val dial = nextStarted(host)
        // Yes starts ACTION_DIAL, which only opens the dialer with the number filled in and hides
        // the panel.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:12345678900"), listOf(dial.action, dial.dataString))
        assertEquals(View.GONE, about.binding.parentLayout.visibility)
        about.binding.flItem4.performClick()
        // The agreement's title travels in the name extra, and each row opens a different
        // agreement.
        assertEquals("《用户服务协议》", startedOf(host, AgreementActivity::class.java).getStringExtra("name"))
        about.binding.flItem5.performClick()
        assertEquals("《用户隐私政策》", startedOf(host, AgreementActivity::class.java).getStringExtra("name"))
    }
}
