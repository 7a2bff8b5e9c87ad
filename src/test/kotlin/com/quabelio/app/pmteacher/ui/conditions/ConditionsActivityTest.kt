/*
 * Drives the condition screen that narrows the question bank. The bank's more button starts
 * ConditionsActivity, whose chapter, type and bank lists are filled from the backend rule's seeded
 * data. Picking a chapter fills the node list, and picking a node fills the knowledge list. The
 * issue button hands the choice back, and the bank then shows a single matching question.
 */
package com.quabelio.app.pmteacher.ui.conditions

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConditionsActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /** Book, chapter → section → knowledge cascade and question type narrow the bank. */
    @Test
    fun filtersTheBank() {
        val bank = openQuestionBank()
        bank.binding.more.performClick()
        val more = follow<ConditionsActivity>(bank)
        // All three lists must hold their rows before any click, because clickItem on an empty
        // list has no row to press.
        waitUntil { more.binding.chapterList.count() == 2 && more.binding.typeList.count() == 3 && more.binding.questionBankList.count() == 2 }
        more.binding.chapterList.clickItem(0)
        // The node list only fills after a chapter is chosen, so the test waits for it before
        // picking node 1.
        waitUntil { more.binding.nodeList.count() == 2 }
        more.binding.nodeList.clickItem(1)
        waitUntil { more.binding.knowledgeList.count() == 2 }
        // Each bank row nests its own RecyclerView, so the click goes to the name view of the
        // first inner item.
        more.binding.questionBankList.row(0).findViewById<RecyclerView>(R.id.list_view).clickItem(0, R.id.name)
        more.binding.typeList.clickItem(0)
        more.binding.issue.performClick()
        waitUntil { bank.binding.questionListView.count() == 1 }
        assertEquals("3", bank.binding.questionListView.row(0).findViewById<TextView>(R.id.question_num).text.toString())
    }
}
