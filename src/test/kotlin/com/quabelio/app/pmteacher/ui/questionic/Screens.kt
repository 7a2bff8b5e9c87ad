package com.quabelio.app.pmteacher.ui.questionic

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.home.HomeFragment
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

private val built = mutableListOf<ActivityController<*>>()

/** Builds and shows the screen [intent] starts. */
fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).also { built.add(it) }.setup().get()

/**
 * Destroys the screens a test built: LiveEventBus is static, so screens left alive would hear the
 * next test's events (as no two screens of one app run would).
 */
class ScreensRule : ExternalResource() {
    override fun after() {
        built.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        built.clear()
    }
}

/** Waits until [activity] starts [cls] (other screens it starts meanwhile are passed over). */
fun startedOf(activity: Activity, cls: Class<*>): Intent {
    var found: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { found = it }; found != null }
    return found!!
}

/** Logs in, opens the main screen as the launcher does, taps the Home tile [tile] and shows its screen. */
fun <A : Activity> openFromHome(cls: Class<A>, tile: (HomeFragment) -> View): A {
    loginTeacher()
    val main = open(MainActivity::class.java)
    waitUntil { !MMKV.defaultMMKV().decodeString("USER_INFO", "").isNullOrEmpty() }
    tile(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()).performClick()
    return open(cls, startedOf(main, cls))
}

/** The fragment a FragmentActivity started by [intent] shows. */
fun <F : Fragment> hosted(intent: Intent): F =
    open(FragmentActivity::class.java, intent).supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.fragments[0] as F

/** The row of item [position], laying the list out at a phone's width first. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps item [position] of a list, or its child view [childId]. */
fun RecyclerView.clickItem(position: Int, childId: Int = 0) =
    row(position).let { if (childId == 0) it else it.findViewById<View>(childId) }.performClick()
