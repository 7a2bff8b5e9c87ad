package com.quabelio.app.pmteacher.ui.questionbank

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Documents
import com.quabelio.app.pmteacher.*
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.home.HomeFragment
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val opened = mutableListOf<ActivityController<*>>()

/**
 * Starts [type] as the system would; ScreensRule closes it after the test. A device draws the first
 * frame before the runnables views post on attaching; Robolectric draws none: [drawFirst] draws it.
 */
fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(), drawFirst: Boolean = false): A {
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

/** Closes the test's screens (else they stay on the event bus) and FileProvider's static roots. */
class ScreensRule : ExternalResource() {
    override fun before() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; set(null, HashMap<String, Any>()) }

    override fun after() {
        opened.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        opened.clear()
    }
}

/** The next intent the app started that [matches] (others, e.g. the update screen, are passed over). */
fun started(from: Activity, matches: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    waitUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull(matches).also { found = it } != null }
    return found!!
}

inline fun <reified A : Activity> follow(from: Activity, drawFirst: Boolean = false): A =
    launch(A::class.java, started(from) { it.component?.className == A::class.java.name }, drawFirst)

/** Logs in, opens the main screen from the launcher (its Me tab stores the profile), taps a Home tile. */
inline fun <reified A : Activity> openFromHome(tile: (HomeFragment) -> View): A {
    loginTeacher()
    val main = follow<MainActivity>(launch(SplashActivity::class.java))
    waitUntil { !MMKV.defaultMMKV().decodeString("USER_INFO", "").isNullOrEmpty() }
    tile(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()).performClick()
    return follow(main)
}

/** The question bank with the profile's defaults (七年级上 数学 人教版) and its first page. */
fun openQuestionBank() = openFromHome<QuestionBankActivity> { it.binding.question }.also { waitUntil { it.binding.questionListView.count() > 0 } }

/** The screen of the navigation graph that [from] opened through FragmentActivity. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> openDestination(from: Activity): F =
    (follow<FragmentActivity>(from).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments[0] as F

fun lastPopup(): View = shadowOf(getApplication()).latestPopupWindow.contentView

/**
 * [open] shows [screen]'s name popup (name suggested by the server); then [then] (a screen's own
 * popup), the QR layout screen (second layout) and the download; the e-mail box stays ticked.
 */
fun generatePaper(screen: Activity, open: () -> Unit, then: () -> Unit = {}) {
    shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    open()
    val popup = lastPopup()
    waitUntil { popup.findViewById<EditText>(R.id.name).text.isNotEmpty() }
    popup.tap(R.id.next)
    then()
    val qr = openDestination<QrTypeFragment>(screen)
    qr.binding.listView.clickItem(1)
    qr.binding.sureButton.performClick()
    waitUntil(20000) { lastToast() == "发送邮箱成功！" }
}

/** The backend's newest [n] papers, each as its name and the paragraphs of its .docx. */
fun lastPapers(n: Int = 1) = Backend.db().table("papers").toList().takeLast(n).map { it.asJsonObject }
    .map { it["name"].asString to Documents.docxText(Backend.stored(it["url"].asString)) }

fun View.tap(id: Int) = findViewById<View>(id).performClick()

fun RecyclerView.count() = adapter!!.itemCount

/** The row of item [position], laying the list out first. */
fun RecyclerView.row(position: Int): View {
    measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.clickItem(position: Int, childId: Int = 0) = row(position).let { if (childId == 0) it.performClick() else it.tap(childId) }

fun descendants(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

/** The HTML the first web view in [view] was given. */
fun html(view: View): String = shadowOf(descendants(view).filterIsInstance<WebView>().first()).lastLoadDataWithBaseURL.data
