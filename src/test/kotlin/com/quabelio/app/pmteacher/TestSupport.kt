package com.quabelio.app.pmteacher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.home.HomeFragment
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import library.common.core.module.data.api.QuestionApi
import library.common.core.module.network.ApiConfig
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Starts the backend stand-in on the app's base URL before each test and stops it after. */
class BackendRule : ExternalResource() {
    override fun before() {
        Backend.start()
    }

    override fun after() {
        Backend.stop()
    }
}

/** Runs the main looper until [done] holds: replies arrive from the network on other threads. */
fun waitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        Thread.sleep(10)
    }
}

/** Waits until the app's requests are all answered and their replies handled (a reply may send another). */
fun settle() {
    val calls = (ApiConfig.create().callFactory() as okhttp3.OkHttpClient).dispatcher
    waitUntil { val none = calls.runningCallsCount() == 0; shadowOf(Looper.getMainLooper()).idle(); none && calls.runningCallsCount() == 0 }
}

/** The next activity [activity] started, waiting for it. */
fun nextStarted(activity: Activity) = started(activity) { true }

/** Logs in through the app's repository, which stores the session as the login screens do. */
fun loginTeacher(mobile: String = "13800000001", password: String = "123456") {
    runBlocking { QuestionApi.create(ApiConfig.create()).loginByPassword(mobile, password) }
}

/** The text of the latest toast (utilcode's toasts carry it in their own view), or null. */
fun lastToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.let { return it }
    fun text(v: android.view.View?): String? = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return text(org.robolectric.shadows.ShadowToast.getLatestToast()?.view)
}

private val opened = mutableListOf<ActivityController<*>>()

/**
 * Starts [type] as the system would; ScreensRule closes it after the test. A device draws the first
 * frame before the runnables views post on attaching; Robolectric draws none: [drawFirst] draws it.
 */
fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(), drawFirst: Boolean = false): A {
    val controller = Robolectric.buildActivity(type, intent).also { opened.add(it) }
    if (!drawFirst) return controller.setup().get()
    val size = controller.create().start().postCreate(null).resume().get().resources.displayMetrics
    controller.get().window.decorView.run {
        measure(makeMeasureSpec(size.widthPixels, EXACTLY), makeMeasureSpec(size.heightPixels, EXACTLY))
        layout(0, 0, size.widthPixels, size.heightPixels)
        draw(Canvas(Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)))
    }
    return controller.visible().get()
}

/**
 * Closes the test's screens (LiveEventBus is static: screens left alive would hear the next test's
 * events) and clears FileProvider's static roots (each test has its own files folders).
 */
class ScreensRule : ExternalResource() {
    override fun before() = forgetFileProviderRoots()

    override fun after() {
        opened.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        opened.clear()
    }
}

/** FileProvider keeps the roots it first read; each test has its own files folders. */
fun forgetFileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/** The next intent the app started that [matches] (others, e.g. the update screen, are passed over). */
fun started(from: Activity, matches: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    waitUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull(matches).also { found = it } != null }
    return found!!
}

fun startedOf(from: Activity, cls: Class<*>) = started(from) { it.component?.className == cls.name }

inline fun <reified A : Activity> follow(from: Activity, drawFirst: Boolean = false): A =
    open(A::class.java, startedOf(from, A::class.java), drawFirst)

/** Logs in, opens the main screen from the launcher (its Me tab stores the profile), taps a Home tile. */
inline fun <reified A : Activity> openFromHome(tile: (HomeFragment) -> View): A {
    loginTeacher()
    val main = follow<MainActivity>(open(SplashActivity::class.java))
    waitUntil { !MMKV.defaultMMKV().decodeString("USER_INFO", "").isNullOrEmpty() }
    tile(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()).performClick()
    return follow(main)
}

/** The screen of the navigation graph that [from] opened through FragmentActivity. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> openDestination(from: Activity): F =
    (follow<FragmentActivity>(from).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments[0] as F

/** [view] and every view under it. */
fun descendants(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

/** The one-key login page's own login button (the sign-in stand-in's page is a dialog). */
fun oneKeyLoginButton(): View = descendants(ShadowDialog.getLatestDialog().window!!.decorView)
    .first { it is Button && it.text == "本机号码一键登录" }

fun lastPopup(): View = shadowOf(getApplication()).latestPopupWindow.contentView

fun View.tap(id: Int) = findViewById<View>(id).performClick()

fun RecyclerView.count() = adapter!!.itemCount

/** The row of item [position], laying the list out at a phone's width first. */
fun RecyclerView.row(position: Int): View {
    measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps item [position] of a list, or its child view [childId]. */
fun RecyclerView.clickItem(position: Int, childId: Int = 0) = row(position).let { if (childId == 0) it.performClick() else it.tap(childId) }

/** Checks the first of two chapters and its first node, then the second chapter, whose nodes come with the first's. */
fun checkANodeThenAnotherChapter(chapters: RecyclerView, nodes: RecyclerView, knowledge: RecyclerView) {
    waitUntil { chapters.count() == 2 }
    chapters.clickItem(0)
    waitUntil { nodes.count() == 2 }
    nodes.clickItem(0)
    waitUntil { knowledge.count() == 1 }
    chapters.clickItem(1)
    waitUntil { nodes.count() == 3 }
    settle()
}
