package com.quabelio.app.pmteacher.ui.conditions

import android.app.DatePickerDialog
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.*
import java.util.Calendar
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UnifyMoreFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    private fun openMore(): Pair<ErrorQuestionBankActivity, UnifyMoreFragment> {
        val eq = openErrorQuestions()
        eq.binding.more.performClick()
        return eq to openDestination(eq)
    }

    /** Picks [daysAgo] in the date view's start (1) or end (2) picker. */
    private fun UnifyMoreFragment.pickDate(which: Int, daysAgo: Int) {
        binding.dateView.findViewById<android.view.View>(if (which == 1) R.id.time_start else R.id.time_end).performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        shadowOf(dialog).onDateSetListenerCallback.onDateSet(dialog.datePicker, day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
    }

    /** A longer date range brings older answers in; a chapter narrows the questions (the panel opened again by its start helper). */
    @Test
    fun filtersErrorQuestionsByDateAndChapter() {
        var (eq, more) = openMore()
        more.pickDate(1, 60)
        more.binding.sure.performClick()
        waitUntil { eq.binding.questionListView.count() == 5 }
        UnifyMoreFragment.start(eq, 1)
        more = openDestination(eq)
        waitUntil { more.binding.chapterListView.count() == 2 }
        more.binding.chapterListView.clickItem(1)
        more.binding.sure.performClick()
        waitUntil { eq.binding.questionListView.count() == 2 }
    }

    /** Nodes loaded again for another chapter come unchecked, and the knowledge points of the old ones go. */
    @Test
    fun knowledgeFollowsTheCheckedNodes() {
        val (_, more) = openMore()
        more.binding.run { checkANodeThenAnotherChapter(chapterListView, nodeListView, knowledgeListView) }
        assertEquals(0, more.binding.knowledgeListView.count())
    }

    /** A custom range can't end before it starts. */
    @Test
    fun refusesAnEndBeforeTheStart() {
        val (_, more) = openMore()
        more.pickDate(1, 10)
        more.pickDate(2, 20)
        assertEquals("结束日期不得早于开始日期", lastToast())
        assertTrue(more.binding.dateView.endTime > more.binding.dateView.startTime)
    }
}
