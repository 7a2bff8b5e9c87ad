/*
 * Checks the Home tab's navigation. openMain logs a seeded teacher in, and the main screen's first
 * fragment is Home. Each of Home's six tiles is clicked in turn and must start its own activity.
 * The map pairs every tile's view with the activity class it is expected to open.
 */
package com.quabelio.app.pmteacher.ui.home

import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.ui.classs.ClassManagerActivity
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankActivity
import com.quabelio.app.pmteacher.ui.questionbank.type.SelectTypeActivity
import com.quabelio.app.pmteacher.ui.questionic.QuestionICActivity
import com.quabelio.app.pmteacher.ui.report.ReportActivity
import com.quabelio.app.pmteacher.ui.testPaper.TestPaperActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val backend = BackendRule()

    /** Each Home tile starts its screen. */
    @Test
    fun tilesOpenTheirScreens() {
        val main = openMain()
        // Index 0 is Home, and the Me tab sits at index 1.
        val home = main.fragments[0] as HomeFragment
        mapOf(
            home.binding.classManager to ClassManagerActivity::class.java,
            home.binding.errorQuestion to SelectTypeActivity::class.java,
            home.binding.question to QuestionBankActivity::class.java,
            home.binding.fastCard to QuestionICActivity::class.java,
            home.binding.report to ReportActivity::class.java,
            home.binding.testPaper to TestPaperActivity::class.java
        ).forEach { (tile, screen) ->
            tile.performClick()
            // startedOf is checked right after each click, so it looks for the screen that this
            // tile started. Its returned intent is not used.
            startedOf(main, screen)
        }
    }
}
