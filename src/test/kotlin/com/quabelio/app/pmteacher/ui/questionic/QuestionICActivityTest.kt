/*
 * Robolectric tests of the answer-card screen. They cover building a card from groups returned by
 * the add form, setting answers, publishing through CreateIcActivity, and listing and reopening
 * published cards. Every test starts with openCard, and addForm fills AddIcActivity from the
 * intent the card screen started. Cards are checked through their nested lists via option and
 * title, and published data through Backend's papers table.
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.ScreensRule
import com.quabelio.app.pmteacher.clickItem
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.openDestination
import com.quabelio.app.pmteacher.openFromHome
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.settle
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class QuestionICActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /** The card screen from the Home tile, once the teacher's classes are listed (the screen asks twice). */
    private fun openCard() = openFromHome<QuestionICActivity> { it.binding.fastCard }.also { ic ->
        waitUntil { ic.binding.classListView.adapter!!.itemCount == 2 }
        // Settling after the two classes appear lets the screen's second class request land before
        // a test clicks a class.
        settle()
    }

    /** Opens "add" and fills the form: type [type] (0 单选 1 多选 2 判断), numbers, big number [big]. */
    private fun addForm(ic: QuestionICActivity, type: Int, start: String, end: String, big: Int? = 0): AddIcActivity {
        // add starts AddIcActivity, which is opened from that started intent; the group it builds
        // comes back to the card screen.
        ic.binding.add.performClick()
        val add = open(AddIcActivity::class.java, startedOf(ic, AddIcActivity::class.java))
        add.binding.typeRecycler.clickItem(type, R.id.name)
        add.binding.startNumEdit.setText(start)
        add.binding.endNumEdit.setText(end)
        // A null big skips choosing a big number so that refusal can be tested; the default 0
        // picks the first one.
        big?.let { add.binding.bigNumRecycler.clickItem(it, R.id.name) }
        // sure is pressed even on invalid input, so the form may stay open showing a toast;
        // callers check isFinishing or the toast.
        add.binding.sureButton.performClick()
        return add
    }

    /** The option view [option] of question [number] of group [group] on the card. */
    private fun option(ic: QuestionICActivity, group: Int, number: Int, option: Int): TextView =
        ic.binding.questionItemListView.row(group).findViewById<RecyclerView>(R.id.list_view).row(number)
            .findViewById<RecyclerView>(R.id.option_recycler).row(option).findViewById(R.id.name)

    /**
     * The group's heading, whose number in （） is the group's score.
     */
    private fun title(ic: QuestionICActivity, group: Int) =
        ic.binding.questionItemListView.row(group).findViewById<TextView>(R.id.question_name).text.toString()

    /** Groups come back from the add form; answers are set and a question is added. */
    @Test
    fun buildsACard() {
        val ic = openCard()
        assertEquals("七年级上 数学 人教版", ic.binding.titleBg.text.toString())
        // Single-choice questions 1 to 2 under the first big number; a valid form finishes itself.
        assertTrue(addForm(ic, 0, "1", "2").isFinishing)
        addForm(ic, 2, "3", "3", 1)
        waitUntil { ic.binding.questionItemListView.adapter!!.itemCount == 2 }
        // Two questions give 2分 and the one-question 判断 group gives 1分, one point per question
        // here.
        assertEquals("一、单选题（2分）", title(ic, 0))
        assertEquals("二、判断题（1分）", title(ic, 1))
        // Pressing add on the group's second question appends a third, raising the score to 3分.
        ic.binding.questionItemListView.row(0).findViewById<RecyclerView>(R.id.list_view).row(1).findViewById<View>(R.id.add).performClick()
        assertEquals("一、单选题（3分）", title(ic, 0))
        // Question 2 is the one just added, and option 2 is chosen on it.
        option(ic, 0, 2, 2).performClick()
        option(ic, 1, 0, 1).performClick()
        val chosen = ic.getColor(R.color.appColor)
        assertEquals(chosen, option(ic, 0, 2, 2).currentTextColor)
        // Option 1 of a 判断 question reads ×.
        assertEquals("×", option(ic, 1, 0, 1).text)
        assertEquals(chosen, option(ic, 1, 0, 1).currentTextColor)
        // The unchosen option keeps a different colour, so the colour is what marks a choice.
        assertFalse(chosen == option(ic, 1, 0, 0).currentTextColor)
    }

    /** AddIcActivity refuses a group without numbers, without big number, or ending before it starts. */
    @Test
    fun addFormRefusals() {
        val ic = openCard()
        // With no numbers and no big number, the numbers are checked first.
        val add = addForm(ic, 0, "", "", null)
        assertEquals("请输入起止题号", lastToast())
        add.binding.startNumEdit.setText("5")
        // Numbers that end before they start still get the big-number refusal first, so that check
        // comes before the order check.
        add.binding.endNumEdit.setText("3")
        add.binding.sureButton.performClick()
        assertEquals("请选择大题编号", lastToast())
        add.binding.bigNumRecycler.clickItem(0, R.id.name)
        add.binding.sureButton.performClick()
        // Once the big number is chosen, the order check refuses 5 to 3 and the form stays open.
        assertEquals("结束题号不能小于起始题号", lastToast())
        assertFalse(add.isFinishing)
    }

    /** A card with its class is published; the success screen opens the card list. */
    @Test
    fun publishesACard() {
        val ic = openCard()
        // The first class is chosen on the card screen.
        ic.binding.classListView.clickItem(0)
        addForm(ic, 1, "1", "1")
        waitUntil { ic.binding.questionItemListView.adapter!!.itemCount == 1 }
        // Choosing options 0 and 3 of the one multiple-choice question makes the stored answer AD.
        option(ic, 0, 0, 0).performClick()
        option(ic, 0, 0, 3).performClick()
        ic.binding.checkboxExam.performClick()
        ic.binding.issue.performClick()
        // issue starts CreateIcActivity, which is opened here from that intent.
        val create = open(CreateIcActivity::class.java, startedOf(ic, CreateIcActivity::class.java))
        // One one-point question gives a total of 1分.
        assertTrue(create.binding.number.text.endsWith("卷面总分：1分"))
        waitUntil { create.binding.name.text.isNotEmpty() }
        create.binding.name.setText("第二章小测")
        create.binding.create.performClick()
        waitUntil { lastToast() == "发布成功" }
        // The published card is found by its name in the papers table, and its isCard, qrType,
        // class ids and answers are checked as stored.
        val card = Backend.db().find("papers", "name", "第二章小测")
        assertEquals("0", card.get("isCard").asString)
        assertEquals(2, card.get("qrType").asInt)
        assertEquals("[\"k1\"]", card.get("classIds").toString())
        assertEquals("AD", card.getAsJsonArray("titles")[0].asJsonObject.getAsJsonArray("questionBankTopicDomains")[0].asJsonObject.get("answerContent").asString)
        // After publishing, the card screen shows its success destination, and check opens the
        // card-list destination in FragmentActivity.
        val success = openDestination<FragmentSuccess>(ic)
        success.binding.check.performClick()
        assertEquals(R.id.navigation_ic_list, startedOf(success.requireActivity(), FragmentActivity::class.java).getIntExtra("destination", 0))
    }

    /** Publishing is refused without a class, a group, an answer or a name, or starting in the past. */
    @Test
    fun publishRefusals() {
        val ic = openCard()
        // The refusals follow a fixed order: class, group, answer, name, then start time.
        ic.binding.issue.performClick()
        assertEquals("请选择发布班级", lastToast())
        ic.binding.classListView.clickItem(1)
        ic.binding.issue.performClick()
        assertEquals("请添加题卡", lastToast())
        addForm(ic, 0, "1", "1")
        waitUntil { ic.binding.questionItemListView.adapter!!.itemCount == 1 }
        ic.binding.issue.performClick()
        assertEquals("您有题目未添加答案", lastToast())
        option(ic, 0, 0, 1).performClick()
        ic.binding.issue.performClick()
        val create = open(CreateIcActivity::class.java, startedOf(ic, CreateIcActivity::class.java))
        waitUntil { create.binding.name.text.isNotEmpty() }
        create.binding.name.setText("")
        create.binding.create.performClick()
        assertEquals("请输入题卡名称", lastToast())
        // The start time shown before the attempt; it is compared at the end to prove the refused
        // time was not kept.
        val shown = create.binding.startTime.text.toString()
        create.binding.startTime.performClick()
        // Yesterday at any time of day is before now, so confirming the time dialog unchanged
        // still gives a past start.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Confirming the date opens a time picker next, and the wait lets it appear.
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("发布时间不能早于当前时间", lastToast())
        assertEquals(shown, create.binding.startTime.text.toString())
        assertFalse(create.isFinishing)
    }

    /** "My cards" lists the published card; its row opens it read-only. */
    @Test
    fun listsAndViewsCards() {
        val ic = openCard()
        ic.binding.myIcs.performClick()
        // myIcs shows the card-list destination, which loads one published card.
        val list = openDestination<FragmentIcList>(ic)
        waitUntil { list.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = list.binding.recyclerView.row(0)
        assertEquals("第一章有理数作业题卡", row.findViewById<TextView>(R.id.name).text)
        assertEquals("数学", row.findViewById<TextView>(R.id.subject).text)
        list.binding.recyclerView.clickItem(0, R.id.parent)
        // The row opens QuestionICActivity with the card's id in the id extra.
        val intent = startedOf(list.requireActivity(), QuestionICActivity::class.java)
        assertEquals("ic1", intent.getStringExtra("id"))
        val card = open(QuestionICActivity::class.java, intent)
        // The reopened card loads its book and classes just as a new one does.
        waitUntil { card.binding.titleBg.text.toString() == "七年级上 数学 人教版" && card.binding.classListView.adapter!!.itemCount == 2 }
        assertEquals("一、单选题（4分）", title(card, 0))
        assertEquals("二、判断题（4分）", title(card, 1))
        assertEquals(card.getColor(R.color.appColor), option(card, 0, 0, 2).currentTextColor)
        // Opened by id, the card is read-only: issue is hidden, add is disabled and the job box
        // shows as ticked.
        assertEquals(View.GONE, card.binding.issue.visibility)
        assertTrue(card.binding.checkboxJob.isChecked)
        assertFalse(card.binding.add.isEnabled)
    }
}
