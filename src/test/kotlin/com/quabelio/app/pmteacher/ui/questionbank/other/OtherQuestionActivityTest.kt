/*
 * Robolectric tests of layered and personalised homework papers, reached from Home's
 * error-question tile. paper drives the whole screen: it checks the refusal without a class, picks
 * the first class and generates through generatePaper. It returns the screen so a test can
 * generate again from it.
 */
package com.quabelio.app.pmteacher.ui.questionbank.other

import backend.Backend
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.*
import com.quabelio.app.pmteacher.ui.questionbank.type.SelectTypeActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherQuestionActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /** Layered (fenceng) or personalised (gexing) homework: refused without a class, made with 七年级1班. */
    private fun paper(layered: Boolean, mail: Boolean = true): OtherQuestionActivity {
        val type = openFromHome<SelectTypeActivity> { it.binding.errorQuestion }
        (if (layered) type.binding.fencengText else type.binding.gexingText).performClick()
        val other = follow<OtherQuestionActivity>(type, drawFirst = true)
        // The screen is ready once its title shows the default book and its class options hold two
        // rows.
        waitUntil { other.binding.ninthText.text.toString() == "七年级上 数学 人教版" && other.binding.optionList.count() == 2 }
        // dateLabel acts as the generate button, and it is refused before a class is picked.
        other.binding.dateLabel.performClick()
        assertEquals("请先选择班级", lastToast())
        // eighthText opens the class options, and optionLabel confirms the first one.
        other.binding.eighthText.performClick()
        other.binding.optionList.clickItem(0)
        other.binding.optionLabel.performClick()
        assertEquals("七年级1班", other.binding.firstLabel.text.toString())
        other.binding.inputEdit.setText("") // a blank count is sent as 0
        generatePaper(other, { other.binding.dateLabel.performClick() }, mail)
        return other
    }

    /** One paper per layer of students (by correct rate), of the questions they got wrong. */
    @Test
    fun makesALayeredPaper() {
        paper(layered = true)
        // The two newest papers are the first and the second layer, in that order.
        val (low, high) = lastPapers(2)
        assertTrue(low.first, low.first.contains("分层作业") && low.first.endsWith("（第1层）"))
        // The layer's student line is checked, and the paragraphs' toString() serves as the
        // failure message.
        assertTrue(low.second.toString(), low.second.any { it.startsWith("第1层") && it.endsWith("：陈小红") })
        assertTrue(high.second.toString(), high.second.any { it.startsWith("第2层") && it.endsWith("：王小明、刘洋") })
    }

    /** One paper with each student's own wrong questions, mailed while its box is ticked. */
    @Test
    fun makesAPersonalisedPaper() {
        val other = paper(layered = false, mail = false)
        // The first call was unmailed, so there are no mail rows yet; generating again uses the
        // default mail = true.
        assertEquals(0, Backend.db().table("mails").size())
        generatePaper(other, { other.binding.dateLabel.performClick() })
        val (name, text) = lastPapers()[0]
        assertTrue(name.contains("个性化作业"))
        // Each student gets a heading in 【】, followed by their own wrong questions.
        assertTrue(text.containsAll(listOf("【王小明】", "1. 数轴上表示 -2 的点到原点的距离是____。", "【陈小红】", "【刘洋】")))
    }
}
