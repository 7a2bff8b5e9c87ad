/*
 * Tests the test paper list opened from Home. The homework tab lists one paper, the exam tab shows
 * the empty state, and with no active network the no-network state shows. The load state is read
 * from the sibling views LoadSir places beside the list in the same parent, not from the list
 * itself. texts collects the text of every TextView found depth-first.
 */
package com.quabelio.app.pmteacher.ui.testPaper

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.ScreensRule
import com.quabelio.app.pmteacher.openFromHome
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestPaperActivityTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = ScreensRule()

    private fun open() = openFromHome<TestPaperActivity> { it.binding.testPaper }

    /**
     * Recurses depth-first, so texts come back in child order, and views that are neither text nor
     * groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the load state LoadSir lays over [list], or null while the list shows. */
    private fun state(list: View): String? =
        (list.parent as ViewGroup).let { l -> (0 until l.childCount).map(l::getChildAt).filter { it !== list }.flatMap(::texts).firstOrNull() }

    /** The homework tab lists the teacher's homework papers; the exam tab, with none, shows the empty state. */
    @Test
    fun listsHomeworkAndExams() {
        val papers = open()
        waitUntil { papers.binding.listView.adapter!!.itemCount == 1 }
        assertEquals("七年级上数学第一章同步作业", papers.binding.listView.row(0).findViewById<TextView>(R.id.name).text)
        assertEquals(null, state(papers.binding.listView))
        papers.binding.examLabel.performClick()
        // Switching tabs empties the list at once, so 0 is read without waiting.
        assertEquals(0, papers.binding.listView.adapter!!.itemCount)
        assertEquals("暂无数据", state(papers.binding.listView))
    }

    /** Without a network the list shows the no-network state and asks nothing. */
    @Test
    fun noNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network, the page finds no connection when it opens.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val papers = open()
        assertEquals("网络不可用，点击重试", state(papers.binding.listView))
    }
}
