/*
 * Provides openMain and me(), which other UI tests use to reach the logged-in main screen, and
 * tests its two-tab layout. openMain logs in before building MainActivity. It then waits on the Me
 * tab's update label, so any update screen that tab starts is queued ahead of the intents the
 * calling test causes.
 */
package com.quabelio.app.pmteacher.ui.main

import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.descendants
import com.quabelio.app.pmteacher.forgetFileProviderRoots
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.me.MeFragment
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import com.quabelio.app.pmteacher.waitUntil
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Logs a seeded teacher in and opens the main screen, as the launcher does with a session; waits
 * for the Me tab's update check, so what it opens comes before what the test's clicks open.
 */
fun openMain(mobile: String = "13800000001", password: String = "123456"): MainActivity {
    forgetFileProviderRoots()
    loginTeacher(mobile, password)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The label stays empty until the update check has answered.
    waitUntil { main.me().binding.updateTv.text.isNotEmpty() }
    return main
}

/** The Me tab of [main]. */
fun MainActivity.me() = fragments[1] as MeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** With a session the launcher opens the main screen; the tabs, 首页 and 我的, move the pager. */
    @Test
    fun tabsSwitchPages() {
        loginTeacher()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's started intent is opened, so the route goes through the launcher just as a
        // real start would.
        val main = open(MainActivity::class.java, nextStarted(splash))
        assertEquals(2, main.binding.viewPager.adapter!!.count)
        // Text views across the bottom navigation are collected and empty ones dropped, which
        // leaves only the tab titles.
        assertEquals(listOf("首页", "我的"), descendants(main.binding.bottomNavigation).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() })
        // Selecting a tab must move the pager to the same index, in both directions.
        main.binding.bottomNavigation.selectTab(1)
        assertEquals(1, main.binding.viewPager.currentItem)
        main.binding.bottomNavigation.selectTab(0)
        assertEquals(0, main.binding.viewPager.currentItem)
    }
}
