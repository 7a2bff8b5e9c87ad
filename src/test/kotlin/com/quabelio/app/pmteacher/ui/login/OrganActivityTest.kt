/*
 * Tests the organ choice for a teacher seeded with two organs. The choice is saved in the default
 * MMKV store under the teacher's mobile, and each later login reads it back. A saved id that still
 * names one of the teacher's organs skips this screen; any other id shows the list again. After a
 * choice, a teacher with no school goes on to SelectSchoolActivity, flagged as coming from login.
 */
package com.quabelio.app.pmteacher.ui.login

import android.view.View
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrganActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** A teacher of two organs picks one; it is remembered and, no school set, school comes next. */
    @Test
    fun chooseOrganThenSelectSchool() {
        val intent = loginByPassword("13800000002", "654321")
        assertEquals(OrganActivity::class.java.name, intent.component?.className)
        val organ = Robolectric.buildActivity(OrganActivity::class.java, intent).setup().get()
        // The adapter fills after a backend call, so the test waits for both rows before tapping.
        waitUntil { organ.binding.listView.adapter!!.itemCount == 2 }
        organ.binding.sureButton.performClick()
        // Confirming with nothing selected only toasts.
        assertEquals("请选择机构", lastToast())
        // The click goes to the row's parent view, and the second row is organ o2, as the saved
        // value shows.
        organ.binding.listView.row(1).findViewById<View>(R.id.parent).performClick()
        organ.binding.sureButton.performClick()
        val next = nextStarted(organ)
        assertEquals(SelectSchoolActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isFromLogin", false))
        assertEquals("o2", MMKV.defaultMMKV().decodeString("13800000002", ""))
        // Switching later (from settings) shows the remembered organ ticked.
        val again = Robolectric.buildActivity(OrganActivity::class.java).setup().get()
        waitUntil { again.binding.listView.adapter!!.itemCount == 2 }
        // Built without an intent, as it would be opened from settings, the screen shows only the
        // remembered second organ as checked.
        assertEquals(listOf(false, true), (again.binding.listView.adapter as OrganActivity.OrganAdapter).data.map { it.isChecked })
    }

    @Test
    fun rememberedOrganSkipsTheChoiceUnlessItIsGone() {
        MMKV.defaultMMKV().encode("13800000002", "o1")
        assertEquals(SelectSchoolActivity::class.java.name, loginByPassword("13800000002", "654321").component?.className)
        // o9 is not one of the teacher's organs, so the choice screen comes back.
        MMKV.defaultMMKV().encode("13800000002", "o9")
        assertEquals(OrganActivity::class.java.name, loginByPassword("13800000002", "654321").component?.className)
    }
}
