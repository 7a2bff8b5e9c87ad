package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.cache.QuestionCacheActivity
import com.quabelio.app.pmteacher.ui.questionbank.detail.QuestionDetailActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuestionBankActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    private fun QuestionBankActivity.waitTicked(n: Int) = waitUntil { binding.choosed.text.toString() == "已勾题目（$n）" }

    /** Ticks [rows] in turn, each once the server counted the one before. */
    private fun QuestionBankActivity.tick(vararg rows: Int) =
        rows.forEachIndexed { i, row -> binding.questionListView.clickItem(row, R.id.checkbox); waitTicked(i + 1) }

    private fun QuestionBankActivity.ticked(row: Int) =
        runCatching { binding.questionListView.row(row).findViewById<CheckBox>(R.id.checkbox).isChecked }.getOrNull()

    private fun QuestionBankActivity.paper(vararg rows: Int, mail: Boolean = true, layout: Int = 1) {
        tick(*rows)
        generatePaper(this, { binding.issue.performClick() }, mail, layout) { lastPopup().tap(R.id.next) }
    }

    private fun mails() = Backend.db().table("mails").map { it.asJsonObject["email"].asString }

    /** The Home tile opens the bank of the profile's grade and subject; rows show the server's HTML. */
    @Test
    fun browsesTheProfilesBook() {
        val bank = openQuestionBank()
        assertEquals("七年级上 数学 人教版", bank.binding.titleBg.text.toString())
        assertEquals(6, bank.binding.questionListView.count())
        assertTrue(html(bank.binding.questionListView.row(0)).contains("下列各数中，是负数的是"))
    }

    /** A row's detail shows stem, answer and analysis and the question's knowledge point. */
    @Test
    fun showsAQuestionsDetail() {
        val bank = openQuestionBank()
        bank.binding.questionListView.clickItem(1, R.id.tv_mask)
        val detail = follow<QuestionDetailActivity>(bank)
        waitUntil { detail.binding.knowledge.text.toString().trim() == "数轴" }
        assertTrue(html(detail.binding.webview).contains("到原点的距离是____"))
        assertTrue(html(detail.binding.answer).contains("|-2| = 2"))
        assertTrue(html(detail.binding.parse).contains("绝对值"))
        detail.binding.close.performClick()
        assertTrue(detail.isFinishing)
    }

    /** Ticks go into the server's selection and stay; the review screen unticks and clears it. */
    @Test
    fun ticksReviewsAndClearsTheSelection() {
        val bank = openQuestionBank()
        bank.tick(0, 1, 2)
        bank.binding.choosed.performClick()
        val cache = follow<QuestionCacheActivity>(bank)
        assertEquals(3, cache.binding.classListView.count())
        assertTrue(html(cache.binding.classListView.row(0)).contains("是负数的是"))
        cache.binding.classListView.clickItem(0, R.id.checkbox)
        bank.waitTicked(2)
        settle()
        cache.binding.classListView.row(0) // laying the refreshed list out binds its rows again
        settle()
        assertEquals(2, cache.binding.classListView.count())
        assertEquals(2, Backend.db().table("selections").size())
        waitUntil { bank.ticked(0) == false }
        assertEquals(true, bank.ticked(1))
        cache.binding.clear.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm).performClick()
        bank.waitTicked(0)
        assertTrue(cache.isFinishing)
        assertEquals(0, Backend.db().table("selections").size())
    }

    /** The server's limit (5 for this teacher) caps the ticks. */
    @Test
    fun refusesTicksOverTheLimit() {
        val bank = openQuestionBank()
        bank.tick(0, 1, 2, 3, 4)
        bank.binding.questionListView.clickItem(5, R.id.checkbox)
        assertEquals("您已达到最大选题数量", lastToast())
        assertEquals(false, bank.ticked(5))
        assertEquals(5, Backend.db().table("selections").size())
    }

    /** Generating needs ticked questions, some content and a name. */
    @Test
    fun refusesAPaperWithoutQuestionsContentOrName() {
        val bank = openQuestionBank()
        bank.binding.issue.performClick()
        assertEquals("请先勾选题目", lastToast())
        bank.tick(0)
        generatePaper(bank, {
            bank.binding.issue.performClick()
            lastPopup().findViewById<CheckBox>(R.id.checkbox1).isChecked = false
            lastPopup().tap(R.id.next)
            assertEquals("请选择题目内容", lastToast())
            lastPopup().findViewById<CheckBox>(R.id.checkbox3).isChecked = true
            waitUntil { lastPopup().findViewById<EditText>(R.id.name).text.isNotEmpty() }
            lastPopup().findViewById<EditText>(R.id.name).setText("")
            lastPopup().tap(R.id.next)
            assertEquals("请输入试卷名称", lastToast())
            lastPopup().findViewById<EditText>(R.id.name).setText("第一章小测")
        }) { lastPopup().tap(R.id.next) }
        assertTrue(lastPapers()[0].second.containsAll(listOf("第一章小测", "答案：C")))
    }

    /** A paper of the ticked questions is made, downloaded as Word and mailed to the classes while its box is ticked. */
    @Test
    fun generatesAPaper() {
        val bank = openQuestionBank()
        val rows = bank.binding.questionListView.count()
        bank.paper(0, 1, mail = false)
        assertEquals(emptyList<String>(), mails())
        bank.paper(layout = 4)
        settle()
        assertEquals(rows, bank.binding.questionListView.count()) // the list is loaded again, not doubled
        val (name, text) = lastPapers()[0]
        assertTrue(name.startsWith("七年级上数学组卷"))
        assertTrue(text.any { it.endsWith(". 下列各数中，是负数的是（　） A. 2　B. 0　C. -3　D. 1/2") })
        assertTrue(text.contains("解析：数轴上一点到原点的距离是这个数的绝对值。"))
        assertTrue(text.any { it.endsWith("二维码版式 001") }) // the fifth QR layout
        assertTrue(java.io.File(bank.getExternalFilesDir(null), "$name.docx").exists())
        assertEquals(listOf("xm@example.com", "ly@example.com"), mails())
    }

    /** The share popup hands the Word file to WeChat and QQ and mails it again. */
    @Test
    fun sharesAPaper() {
        val bank = openQuestionBank()
        bank.paper(0)
        lastPopup().tap(R.id.wx)
        val wx = started(bank) { it.action == Intent.ACTION_SEND }
        assertEquals("com.tencent.mm", wx.`package`)
        assertTrue(wx.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!.endsWith(".docx"))
        lastPopup().tap(R.id.qq)
        assertEquals("com.tencent.mobileqq", started(bank) { it.action == Intent.ACTION_SEND }.`package`)
        lastPopup().tap(R.id.email)
        waitUntil { mails().size == 4 }
    }

    /** Print converts the Word file to PDF on the server and opens the downloaded PDF. */
    @Test
    fun printsAPaperAsPdf() {
        val bank = openQuestionBank()
        bank.paper(2)
        lastPopup().tap(R.id.print)
        val view = started(bank) { it.action == Intent.ACTION_VIEW }
        val pdf = bank.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.endsWith(".pdf") }
        assertEquals(pdf.name, view.data!!.lastPathSegment)
        assertEquals("%PDF", String(pdf.readBytes().copyOf(4)))
    }

    /** Picking students of a class keeps their class for the papers. */
    @Test
    fun selectsStudents() {
        val bank = openQuestionBank()
        bank.binding.studentBtn.performClick()
        val students = follow<SelectStudentsActivity>(bank)
        waitUntil { students.binding.studentListView.count() == 3 }
        assertEquals("王小明", students.binding.studentListView.row(0).findViewById<TextView>(R.id.subject).text.toString())
        students.binding.sure.performClick()
        assertEquals("请先选择学生", lastToast())
        students.binding.studentListView.clickItem(0, R.id.subject)
        students.binding.sure.performClick()
        assertTrue(students.isFinishing)
        assertTrue(MMKV.defaultMMKV().decodeString("ERROR_QUESTION_CONDITION", "")!!.contains("\"classIds\":[\"k1\"]"))
    }
}
