package com.quabelio.app.pmteacher.ui.classs

import android.Manifest
import android.content.Intent
import android.view.View
import backend.Backend
import backend.Backend.Db.str
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.home.HomeFragment
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.lastPopup
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClassManagerActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** Home → the classes tile, storage granted, the first class's students loaded. */
    private fun openClasses(): ClassManagerActivity {
        // Storage permissions are granted before the screen opens, so it starts with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = openMain()
        (main.fragments[0] as HomeFragment).binding.classManager.performClick()
        val classes = open(ClassManagerActivity::class.java, startedOf(main, ClassManagerActivity::class.java))
        waitUntil { classes.binding.studentsNum.text.toString() == "3人" }
        return classes
    }

    /**
     * The QR popup shows only after the code has been fetched, so the wait polls for a showing
     * popup.
     */
    private fun waitForQrPopup() =
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }

    /** The classes are tabs; the chosen class's students are listed. */
    @Test
    fun showsClassesAndStudents() {
        val classes = openClasses()
        assertEquals(2, classes.binding.classRecycler.adapter!!.itemCount)
        assertEquals(3, classes.binding.studentRecycler.adapter!!.itemCount)
        // Tapping the name view of row 1 selects the second class, and its list reloads to two
        // students.
        classes.binding.classRecycler.row(1).findViewById<View>(R.id.name).performClick()
        waitUntil { classes.binding.studentsNum.text.toString() == "2人" }
    }

    /** A missing level, name or grade is refused; the new class gets a tab (no students yet) and a QR code. */
    @Test
    fun createsClass() {
        val classes = openClasses()
        classes.binding.create.performClick()
        val create = open(CrateClassActivity::class.java, startedOf(classes, CrateClassActivity::class.java))
        // Confirming with nothing filled in is refused first for the level, then for the name,
        // then for the grade, one toast at a time.
        create.binding.confirm.performClick()
        assertEquals("请输入学级", lastToast())
        create.binding.xuejiEdit.setText("2025级")
        create.binding.confirm.performClick()
        assertEquals("请输入名称", lastToast())
        create.binding.nameEdit.setText("七年级3班")
        create.binding.confirm.performClick()
        assertEquals("请选择年级", lastToast())

        create.binding.semesterDown.performClick()
        // The grade list is filled from the backend. Row 6 is picked only after all 12 rows are
        // there, and picking it loads that grade's subjects.
        waitUntil { create.binding.gradeListView.adapter?.itemCount == 12 }
        create.binding.gradeListView.row(6).performClick()
        waitUntil { create.binding.subjectListView.adapter?.itemCount == 1 }
        create.binding.subjectListView.row(0).findViewById<View>(R.id.name).performClick()
        create.binding.confirm.performClick()
        // The screen finishes only once the create request has succeeded, so the backend record
        // can be read right after.
        waitUntil { create.isFinishing }
        val made = Backend.db().find("classes", "name", "七年级3班")
        // The stored class carries the ids of the grade and subject that were picked, plus the
        // level text typed in.
        assertEquals(listOf("g7d", "c3", "2025级"), listOf(str(made, "gradeId"), str(made, "courseId"), str(made, "seriesName")))

        // After creation the new class's QR popup shows and the success toast is read, then the
        // tab list is checked for a third entry.
        waitForQrPopup()
        assertEquals("创建班级成功", lastToast())
        assertEquals(3, classes.binding.classRecycler.adapter!!.itemCount)
        classes.binding.classRecycler.row(2).findViewById<View>(R.id.name).performClick()
        // The new class has no students, so the count reads 0人 and the student list is made
        // INVISIBLE instead of being shown empty.
        waitUntil { classes.binding.studentsNum.text.toString() == "0人" }
        assertEquals(View.INVISIBLE, classes.binding.studentRecycler.visibility)
    }

    /** The chosen class's QR code is downloaded and shared to WeChat or QQ, or printed. */
    @Test
    fun sharesQrCode() {
        val classes = openClasses()
        classes.binding.share.performClick()
        waitForQrPopup()
        val png = File(classes.getExternalFilesDir(null), "class_qr_code.png")
        // The downloaded file's first byte must be 0x89, the first byte of the PNG signature.
        assertEquals(0x89.toByte(), png.readBytes()[0])
        lastPopup().findViewById<View>(R.id.wx).performClick()
        val wx = nextStarted(classes)
        // The WeChat button starts an ACTION_SEND aimed at the com.tencent.mm package. The popup
        // stays available, so the next buttons can be tapped.
        assertEquals(listOf(Intent.ACTION_SEND, "com.tencent.mm"), listOf(wx.action, wx.`package`))
        lastPopup().findViewById<View>(R.id.qq).performClick()
        assertEquals("com.tencent.mobileqq", nextStarted(classes).`package`)
        lastPopup().findViewById<View>(R.id.print).performClick()
        // Robolectric has no print service: the job reaches PrintManager, which says so.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").any { "print" in it.msg })
    }
}
