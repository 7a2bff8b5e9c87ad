/*
 * Checks the grade step of teacher setup. After teacher u2 logs in, ClassActivity lists grades
 * grouped into three stages and refuses to continue with nothing selected. Once a grade is picked,
 * it starts MainActivity and saves the grade to the user's record. The saved id is read straight
 * from the backend database, so the test proves the choice reached the server and not only the
 * screen.
 */
package com.quabelio.app.pmteacher.ui.school

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.main.MainActivity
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
class ClassActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** The grades come by stage; the teacher picks one (none picked is refused), then main opens. */
    @Test
    fun selectGrade() {
        loginTeacher("13800000002", "654321")
        val page = Robolectric.buildActivity(ClassActivity::class.java).setup().get()
        val stages = page.binding.recyclerView
        // Three stage rows, each holding a nested list of its grades.
        waitUntil { stages.adapter!!.itemCount == 3 }
        page.binding.countView.performClick()
        assertEquals("请选中您的班级", lastToast())
        // A refusal starts nothing, so nextStartedActivity is null.
        assertNull(shadowOf(page).nextStartedActivity)
        // The first grade in stage row 1 is the one saved as g7 below.
        val juniorGrades = stages.row(1).findViewById<RecyclerView>(R.id.list_view)
        juniorGrades.row(0).findViewById<View>(R.id.subject).performClick()
        page.binding.countView.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(page).component?.className)
        // Reads gradeId from user u2's row in the users table.
        assertEquals("g7", Backend.db().find("users", "id", "u2").get("gradeId").asString)
    }
}
