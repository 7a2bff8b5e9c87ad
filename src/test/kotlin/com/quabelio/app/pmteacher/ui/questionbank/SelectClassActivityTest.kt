/*
 * Robolectric tests of the grade, subject and edition picker, opened both from the question bank's
 * title and directly. The choices made there either reload the bank or are saved to MMKV.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Intent
import com.quabelio.app.pmteacher.*
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectClassActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /**
     * All three lists load asynchronously, so nothing is clicked until they hold their expected
     * 12, 5 and 3 rows.
     */
    private fun SelectClassActivity.waitLists() = waitUntil {
        binding.gradeListView.count() == 12 && binding.subjectListView.count() == 5 && binding.versionListView.count() == 3
    }

    /** The title opens the picker; another semester and edition reload the bank for them. */
    @Test
    fun changesSemesterAndEdition() {
        val bank = openQuestionBank()
        bank.binding.titleBg.performClick()
        val select = follow<SelectClassActivity>(bank)
        select.waitLists()
        // semesterDown switches the book from 上 to 下, and edition row 1 replaces 人教版 with 北师大版.
        select.binding.semesterDown.performClick()
        select.binding.versionListView.clickItem(1)
        select.binding.confirm.performClick()
        assertTrue(select.isFinishing)
        waitUntil { bank.binding.titleBg.text.toString() == "七年级下 数学 北师大版" }
        // The bank reloads for the new book, which has no questions.
        waitUntil { bank.binding.questionListView.count() == 0 }
    }

    /** Grade, subject and edition are each required; the semester picks the grade's half. */
    @Test
    fun requiresGradeSubjectAndEdition() {
        loginTeacher()
        // Opened directly with WHERE 0 after login, with no bank screen behind it.
        val select = open(SelectClassActivity::class.java, Intent().putExtra("WHERE", 0))
        select.waitLists()
        // The refusals come in a fixed order: grade first, then subject, then edition.
        select.binding.confirm.performClick()
        assertEquals("请选择年级", lastToast())
        select.binding.gradeListView.clickItem(6)
        select.binding.confirm.performClick()
        assertEquals("请选择学科", lastToast())
        select.binding.subjectListView.clickItem(1)
        select.binding.confirm.performClick()
        assertEquals("选择版本", lastToast())
        select.binding.versionListView.clickItem(0)
        select.binding.confirm.performClick()
        assertTrue(select.isFinishing)
        // Grade row 6 with the semester left untouched is saved as littleGradeId g7u.
        assertTrue(MMKV.defaultMMKV().decodeString("ERROR_QUESTION_CONDITION", "")!!.contains("\"littleGradeId\":\"g7u\""))
    }
}
