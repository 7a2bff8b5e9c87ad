/*
 * A single Robolectric test that each option of the paper-type screen starts the right screen with
 * the right WHERE extra.
 */
package com.quabelio.app.pmteacher.ui.questionbank.type

import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.questionbank.*
import com.quabelio.app.pmteacher.ui.questionbank.other.OtherQuestionActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectTypeActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    /** Home's error-question tile offers unified, layered and personalised papers. */
    @Test
    fun opensEachPaperType() {
        val type = openFromHome<SelectTypeActivity> { it.binding.errorQuestion }
        type.binding.tongyiText.performClick()
        // The unified option starts ErrorQuestionBankActivity with WHERE 1 and finishes the type
        // screen.
        assertEquals(1, started(type) { it.component?.className == ErrorQuestionBankActivity::class.java.name }.getIntExtra("WHERE", 0))
        assertTrue(type.isFinishing)
        // A fresh type screen is opened for each option, because the first one has finished.
        for (where in 0..1) {
            val again = open(SelectTypeActivity::class.java)
            (if (where == 0) again.binding.fencengText else again.binding.gexingText).performClick()
            // Layered must send WHERE 0 and personalised WHERE 1; the -1 default makes a missing
            // extra fail even when 0 is expected.
            assertEquals(where, started(again) { it.component?.className == OtherQuestionActivity::class.java.name }.getIntExtra("WHERE", -1))
        }
    }
}
