/*
 * Drives the report screen against the test backend, entering through the Home tile and the grade,
 * subject and version chooser that opens while no grade is chosen. openReport returns the
 * ReportActivity after the chooser's confirm, and its before hook runs just before that confirm
 * sends the report request, which noNetwork uses to stop the server. pick and text find rows by
 * their shown name, while overall switches the student fragment to its overall list and waits for
 * a set row count. Each test then compares row texts with the figures the backend serves for the
 * 七年级 classes.
 */
package com.quabelio.app.pmteacher.ui.report

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassActivity
import com.quabelio.app.pmteacher.ScreensRule
import com.quabelio.app.pmteacher.checkANodeThenAnotherChapter
import com.quabelio.app.pmteacher.clickItem
import com.quabelio.app.pmteacher.count
import com.quabelio.app.pmteacher.openDestination
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.openFromHome
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.ui.report.fragment.PhotoFragment
import com.quabelio.app.pmteacher.ui.report.fragment.ReportKnowledgeFragment
import com.quabelio.app.pmteacher.ui.report.fragment.ReportMoreFragment
import com.quabelio.app.pmteacher.ui.report.fragment.ReportStudentFragment
import com.quabelio.app.pmteacher.settle
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /**
     * Waits until the list has rows, then clicks the first row whose name text equals name;
     * first() throws if no row matches, which fails the test.
     */
    private fun pick(list: RecyclerView, name: String) {
        waitUntil { list.adapter!!.itemCount > 0 }
        list.clickItem((0 until list.adapter!!.itemCount).first { text(list.row(it), R.id.name) == name })
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The report screen from the Home tile: with no grade chosen yet it opens the chooser, where [grade] 数学 人教版 is picked. */
    private fun openReport(grade: String = "七年级", before: () -> Unit = {}): ReportActivity {
        // The Home screen's report tile is tapped and the resulting ReportActivity is returned.
        val report = openFromHome<ReportActivity> { it.binding.report }
        val intent = startedOf(report, SelectClassActivity::class.java)
        // The default 0 passed to getIntExtra makes a missing WHERE extra fail this check as well
        // as a wrong value.
        assertEquals(4, intent.getIntExtra("WHERE", 0))
        val chooser = open(SelectClassActivity::class.java, intent)
        pick(chooser.binding.gradeListView, grade)
        pick(chooser.binding.subjectListView, "数学")
        pick(chooser.binding.versionListView, "人教版")
        // Runs after all three lists have loaded but before confirm, so anything done here affects
        // only the report request.
        before()
        chooser.binding.confirm.performClick()
        // Lets the requests and UI work started by confirm finish before the caller reads the
        // screen.
        settle()
        return report
    }

    /**
     * Takes the first attached ReportStudentFragment; first() throws if none is attached yet.
     */
    private fun ReportActivity.students() = supportFragmentManager.fragments.filterIsInstance<ReportStudentFragment>().first()

    /** The overall list of the student report (rows after its header). */
    private fun overall(report: ReportActivity, rows: Int): RecyclerView = report.students().binding.rightRecycler.also {
        // Clicking checkboxOut switches the fragment to its overall list; the wait ends only when
        // the adapter holds exactly rows items, so a wrong count hangs in waitUntil.
        report.students().binding.checkboxOut.performClick()
        waitUntil { it.adapter?.itemCount == rows }
    }

    /** The chosen grade's classes, one row each, under the school averages. */
    @Test
    fun reportOverAllClasses() {
        val report = openReport()
        assertEquals("七年级上 数学 人教版", report.binding.titleBg.text.toString())
        // Three rows are the school-average header plus 七年级1班 and 七年级2班.
        val list = overall(report, 3)
        assertTrue(text(list.row(0), R.id.number).startsWith("校均错"))
        assertEquals(listOf("七年级1班", "3"), listOf(text(list.row(1), R.id.tv1), text(list.row(1), R.id.tv2)))
        assertEquals(listOf("七年级2班", "2"), listOf(text(list.row(2), R.id.tv1), text(list.row(2), R.id.tv2)))
    }

    /** An empty report: a grade without classes shows the averages header only. */
    @Test
    fun emptyReport() {
        // 八年级 has no classes on the backend, so only the header row is expected.
        val report = openReport("八年级")
        val list = overall(report, 1)
        assertEquals("校均错0题 校均正确率0.0%", text(list.row(0), R.id.number))
        assertEquals(0, report.students().binding.recycler.adapter!!.itemCount)
    }

    /** Without the server the request's failure is shown and nothing is listed. */
    @Test
    fun noNetwork() {
        // The server is stopped after the chooser's lists are loaded, so only the report request
        // fails.
        val report = openReport { Backend.stop() }
        // The safe call plus == true treats a missing toast as not yet shown.
        waitUntil { lastToast()?.contains("Failed to connect") == true }
        assertEquals(0, report.students().binding.recycler.adapter!!.itemCount)
    }

    /** A class opens to its students, each with errors and correct rate. */
    @Test
    fun reportOfOneClass() {
        val classes = openReport().students().binding.recycler
        waitUntil { classes.adapter!!.itemCount == 2 }
        // Clicks the img child of the first class row, which expands that class in place.
        classes.clickItem(0, R.id.img)
        // Four nested rows are expected for the expanded first class before its texts are read.
        waitUntil { classes.row(0).findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 4 }
        val students = classes.row(0).findViewById<RecyclerView>(R.id.recycler)
        assertTrue(text(classes.row(0), R.id.number).startsWith("3人  班人均错"))
        assertEquals(listOf("1", "王小明"), listOf(text(students.row(1), R.id.number), text(students.row(1), R.id.name)))
        assertEquals("陈小红", text(students.row(2), R.id.name))
    }

    /** Knowledge points over the classes, and a class's points once it is opened. */
    @Test
    fun knowledgeReport() {
        val report = openReport()
        report.binding.knowledge.performClick()
        waitUntil { report.supportFragmentManager.fragments.any { it is ReportKnowledgeFragment } }
        val knowledge = report.supportFragmentManager.fragments.filterIsInstance<ReportKnowledgeFragment>().first()
        val classes = knowledge.binding.recycler
        waitUntil { classes.adapter!!.itemCount == 2 }
        // Clicking fl in the first class row expands its knowledge points.
        classes.clickItem(0, R.id.fl)
        waitUntil { classes.row(0).findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount > 1 }
        val points = classes.row(0).findViewById<RecyclerView>(R.id.recycler)
        assertEquals("正数和负数的概念", text(points.row(1), R.id.number))
        // Switches to the grouping by knowledge point, one group per point across the classes.
        knowledge.binding.checkboxOut.performClick()
        val groups = knowledge.binding.rightRecycler
        waitUntil { groups.adapter!!.itemCount == 5 }
        assertEquals(listOf("正数和负数的概念", "数轴", "相反数", "单项式", "多项式"), (0 until 5).map { text(groups.row(it), R.id.name) })
        assertEquals("七年级1班", text(groups.row(0).findViewById<RecyclerView>(R.id.recycler).row(1), R.id.number))
    }

    /** A homework picked in "more" groups the report by that homework. */
    @Test
    fun filterByHomework() {
        val report = openReport()
        report.binding.more.performClick()
        val more = openDestination<ReportMoreFragment>(report)
        // Picking the second entry of the left list makes the homework list recycler2 appear.
        more.binding.leftRecycler.clickItem(1)
        val homework = more.binding.recycler2
        waitUntil { homework.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, homework.visibility)
        homework.clickItem(0, R.id.name)
        more.binding.confirm.performClick()
        // With the homework filter only one group remains, hence one row.
        val groups = overall(report, 1)
        waitUntil { text(groups.row(0), R.id.name) == "第一章有理数作业题卡" }
        groups.clickItem(0, R.id.fl)
        val rows = groups.row(0).findViewById<RecyclerView>(R.id.recycler)
        // These figures cover only the picked homework, unlike the unfiltered ones in
        // reportOverAllClasses.
        assertEquals("校均错1题 校均正确率70.0%", text(rows.row(0), R.id.number))
        assertEquals(listOf("七年级1班", "3", "5", "66.7", "2"), listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5).map { text(rows.row(1), it) })
        assertEquals(listOf("七年级2班", "1", "1", "80.0", "1"), listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5).map { text(rows.row(2), it) })
    }

    /** In "more", nodes loaded again for another chapter come unchecked, and the knowledge points of the old ones go. */
    @Test
    fun knowledgeFollowsTheCheckedNodes() {
        val report = openReport()
        report.binding.more.performClick()
        val more = openDestination<ReportMoreFragment>(report)
        more.binding.run { checkANodeThenAnotherChapter(chapterListView, nodeListView, knowledgeListView) }
        assertEquals(0, more.binding.knowledgeListView.count())
    }

    /** A class's questions with who chose what and who got them wrong; a student's photographed answer opens large; the arrow shows and closes. */
    @Test
    fun questionDetail() {
        val report = openReport()
        val list = overall(report, 3)
        // Tapping tv3 in the 七年级1班 row starts ReportDetailActivity for that class.
        list.row(1).findViewById<View>(R.id.tv3).performClick()
        val detail = open(ReportDetailActivity::class.java, startedOf(report, ReportDetailActivity::class.java), drawFirst = true)
        val questions = detail.binding.recyclerView
        waitUntil { questions.adapter!!.itemCount > 0 }
        // Picks the first card whose option group is visible; first() throws if no card has
        // options.
        val card = (0 until questions.adapter!!.itemCount).map { questions.row(it) }.first { it.findViewById<View>(R.id.option_group).visibility == View.VISIBLE }
        val options = card.findViewById<RecyclerView>(R.id.option_group)
        // The counts 0 + 1 + 2 + 0 add up to 3 students.
        assertEquals(listOf("A   0人", "B   1人", "C   2人", "D   0人"), (0 until 4).map { text(options.row(it), R.id.option) })
        assertEquals("错误学生  1人", text(card, R.id.error))
        card.findViewById<View>(R.id.error_see).performClick()
        // The error_see tap shows a PopupWindow, read here from the application's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler)
        assertEquals("陈小红", text(popup.row(0), R.id.name))
        // The arrow must have room for content inside its padding, that is, be visible with a
        // non-zero drawing area.
        detail.binding.backImage.run { assertTrue(height - paddingTop - paddingBottom > 0) }
        detail.binding.backImage.performClick()
        assertTrue(detail.isFinishing)

        // The second part goes back to the report screen's student list for one student's answers.
        val classes = report.students().binding.recycler
        classes.clickItem(0, R.id.img)
        waitUntil { classes.row(0).findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 4 }
        // Tapping the email view on the third student row starts ReportDetailActivity for that
        // student.
        classes.row(0).findViewById<RecyclerView>(R.id.recycler).row(2).findViewById<View>(R.id.email).performClick()
        val answers = open(ReportDetailActivity::class.java, startedOf(report, ReportDetailActivity::class.java)).binding.recyclerView
        waitUntil { answers.adapter!!.itemCount > 0 }
        // single() requires exactly one answer with a visible photo and throws otherwise.
        val photo = (0 until answers.adapter!!.itemCount).map { answers.row(it).findViewById<View>(R.id.error_img) }.single { it.visibility == View.VISIBLE }
        photo.performClick()
        val shown = openDestination<PhotoFragment>(report)
        // The PhotoFragment gets the image URL in its "name" argument.
        val url = shown.requireArguments().getString("name")!!
        // Bytes 1 to 3 of a PNG file spell "PNG" in its standard signature, so this checks that
        // the stored file is a PNG.
        assertEquals("PNG", String(Backend.stored(url).copyOfRange(1, 4)))
    }
}
