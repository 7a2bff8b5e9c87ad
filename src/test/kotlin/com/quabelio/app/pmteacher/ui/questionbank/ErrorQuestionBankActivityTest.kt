/*
 * Robolectric tests of the error-question bank, reached through the type screen's unified-paper
 * option. openErrorQuestions leaves the screen with class 七年级1班 chosen and four questions listed.
 * The tests then tick questions, generate papers through generatePaper or check refusals, and read
 * the results from Backend's tables and from the intents the screen starts. openErrorQuestions and
 * pickClass are top-level so other tests can reach the same state.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Intent
import android.widget.TextView
import backend.Backend
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.cache.QuestionCacheActivity
import com.quabelio.app.pmteacher.ui.questionbank.type.SelectTypeActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Error questions (SelectType's unified paper) with class 七年级1班 chosen in the class panel. */
fun openErrorQuestions(): ErrorQuestionBankActivity {
    // Clicking tongyiText on the type screen starts ErrorQuestionBankActivity, which follow then
    // opens.
    val eq = follow<ErrorQuestionBankActivity>(openFromHome<SelectTypeActivity> { it.binding.errorQuestion }.apply { binding.tongyiText.performClick() })
    waitUntil { eq.binding.titleBg.text.toString() == "七年级上 数学 人教版" && eq.binding.classListView.count() == 2 }
    // No questions are listed until a class is picked.
    assertEquals(0, eq.binding.questionListView.count())
    // the first, classless, page loads are let in before the user picks, as a user's pace does
    settle()
    eq.pickClass()
    waitUntil { eq.binding.questionListView.count() == 4 }
    return eq
}

/**
 * Opens the class panel, clicks its first class and confirms. A second call on the already chosen
 * class leaves no class chosen, as refusesAPaperWithoutClass shows through the empty list and the
 * refusal.
 */
fun ErrorQuestionBankActivity.pickClass() {
    binding.selectClass.performClick()
    binding.classListView.clickItem(0)
    binding.classSure.performClick()
}

@RunWith(RobolectricTestRunner::class)
class ErrorQuestionBankActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /**
     * Waits for the counter to read 1, so it only fits the first tick of a test.
     */
    private fun ErrorQuestionBankActivity.tick(row: Int) {
        binding.questionListView.clickItem(row, R.id.checkbox)
        waitUntil { binding.choosed.text.toString() == "已勾题目（1）" }
    }

    /** The chosen class's questions with wrong answers in the last 30 days, with its correct rates. */
    @Test
    fun browsesAClassesErrorQuestions() {
        val eq = openErrorQuestions()
        assertEquals("七年级1班", eq.binding.class1.text.toString())
        val hint = eq.binding.questionListView.row(0).findViewById<TextView>(R.id.hint_tv).text.toString()
        // The hint itself is passed as the failure message, so a mismatch shows the full text.
        assertTrue(hint, hint.startsWith("正确率：66.7%   错：1人"))
    }

    /** Ticked error questions are reviewed, made into a paper, mailed while its box is ticked, shared and printed. */
    @Test
    fun makesAnErrorQuestionPaper() {
        val eq = openErrorQuestions()
        eq.tick(1)
        eq.binding.choosed.performClick()
        val cache = follow<QuestionCacheActivity>(eq)
        assertEquals(1, cache.binding.classListView.count())
        // The first paper is generated from the review screen with the mail box unticked, so no
        // mail row is written.
        generatePaper(eq, { cache.binding.confirm.performClick() }, mail = false)
        assertEquals(0, Backend.db().table("mails").size())
        generatePaper(eq, { eq.binding.issue.performClick() })
        assertTrue(lastPapers()[0].second.contains("1. 数轴上表示 -2 的点到原点的距离是____。"))
        // Both mail rows come from the second paper, since the first sent none.
        assertEquals(2, Backend.db().table("mails").size())
        lastPopup().tap(R.id.wx)
        assertEquals("com.tencent.mm", started(eq) { it.action == Intent.ACTION_SEND }.`package`)
        lastPopup().tap(R.id.print)
        assertTrue(started(eq) { it.action == Intent.ACTION_VIEW }.data!!.lastPathSegment!!.endsWith(".pdf"))
    }

    /** A paper needs a ticked question and a chosen class. */
    @Test
    fun refusesAPaperWithoutClass() {
        val eq = openErrorQuestions()
        eq.tick(0)
        eq.pickClass()
        waitUntil { eq.binding.questionListView.count() == 0 }
        eq.binding.issue.performClick()
        assertEquals("请先选择班级", lastToast())
    }
}
