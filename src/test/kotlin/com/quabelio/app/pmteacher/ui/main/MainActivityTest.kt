package com.quabelio.app.pmteacher.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.me.MeFragment
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logs a seeded teacher in and opens the main screen, as the launcher does with a session; waits
 * for the Me tab's update check, so what it opens comes before what the test's clicks open.
 */
fun openMain(mobile: String = "13800000001", password: String = "123456"): MainActivity {
    // FileProvider keeps the roots it first read; each test has its own files folders.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    loginTeacher(mobile, password)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { main.me().binding.updateTv.text.isNotEmpty() }
    return main
}

/** The Me tab of [main]. */
fun MainActivity.me() = fragments[1] as MeFragment

/** Waits until [activity] starts [cls]; other screens it starts meanwhile are passed over. */
fun startedOf(activity: Activity, cls: Class<*>): Intent {
    var found: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { found = it }; found != null }
    return found!!
}

/** Builds and shows the screen [intent] starts. */
fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

/** The view of the item at [position], after laying the list out at a phone's size. */
fun RecyclerView.itemView(position: Int): View {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The content of the popup shown last. */
fun latestPopup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** T14: with a session the launcher opens the main screen; the tabs move the pager. */
    @Test
    fun tabsSwitchPages() {
        loginTeacher()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = open(MainActivity::class.java, nextStarted(splash))
        assertEquals(2, main.binding.viewPager.adapter!!.count)
        main.binding.bottomNavigation.selectTab(1)
        assertEquals(1, main.binding.viewPager.currentItem)
        main.binding.bottomNavigation.selectTab(0)
        assertEquals(0, main.binding.viewPager.currentItem)
    }
}
