/*
 * Checks the subject step of setup for teacher u2. The five subjects load, and confirming with
 * none chosen shows a toast and starts nothing. Choosing row 1 saves sub2 to the user's record,
 * shows a success toast and moves on to ClassActivity, the grade step.
 */
package com.quabelio.app.pmteacher.ui.school

import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.row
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
class SubjectActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** After the school, the teacher picks a subject (none picked is refused); grade comes next. */
    @Test
    fun selectSubject() {
        loginTeacher("13800000002", "654321")
        val page = Robolectric.buildActivity(SubjectActivity::class.java).setup().get()
        val list = page.binding.subjectListView
        // All five subjects are awaited before any click, so the refusal below is caused by having
        // no selection, not by an empty list.
        waitUntil { list.adapter!!.itemCount == 5 }
        page.binding.sure.performClick()
        assertEquals("请选择学科!", lastToast())
        assertNull(shadowOf(page).nextStartedActivity)
        // Row 1 corresponds to subject id sub2 in the backend's data, which is checked at the end.
        list.row(1).performClick()
        page.binding.sure.performClick()
        assertEquals(ClassActivity::class.java.name, nextStarted(page).component?.className)
        assertEquals("保存学科成功", lastToast())
        assertEquals("sub2", Backend.db().find("users", "id", "u2").get("subjectId").asString)
    }
}
