/*
 * Robolectric tests that drive the smart-strokes view through its React Native view manager,
 * against the local HTTP backend that the JUnit rule provides. Each test logs in and starts the
 * pen rig. It has the host create the view with page info (token, stroke query URL, background),
 * lays the view out by hand, then polls the events the view sends to JS, which the host records in
 * jsCalls. Commands reach the view through manager.receiveCommand with numeric ids. tearDown
 * closes the rig after every test.
 */
package com.telveria.smartpen

import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.FileUtils
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.quabelio.app.pmteacher.BackendRule
import com.telveria.MainApplication
import com.telveria.module.rn_smart_pen.RCTSmartStrokesViewManager
import com.telveria.smartpen.view.StrokeView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartStrokesViewTest {
    @get:Rule val backend = BackendRule()
    /**
     * Built on first use inside a test body, so after the backend rule has run.
     */
    private val rig by lazy { PenRig() }
    /**
     * A getter, so the host's registry is read at each use.
     */
    private val manager get() = rig.host.viewManagers["RCTSmartStrokes"] as RCTSmartStrokesViewManager
    /**
     * Sent as the page's downloadUrl. Inserting "nope/" before "qbms" gives a path with no route,
     * so the backend answers 404.
     */
    private val query get() = Backend.baseUrl() + "qbms/strokeRest/queryComplexStrokeV3s"

    @After
    fun tearDown() = rig.close()

    /**
     * The pageId is a Double because numbers from JS arrive as doubles in React Native maps.
     */
    private fun pageInfo(token: String, url: String, bg: String) = JavaOnlyMap.of("pageInfo", JavaOnlyMap.of("pageId", PAGE.toDouble(),
        "token", token, "userId", "s1", "userName", "Ann", "pageTypeInt", 0, "pageType", "A4", "pageBgpUrl", bg,
        "downloadUrl", url, "isQueryHistory", 1, "isQueryAll", 1))

    /**
     * The list is copied under its lock because the view reports from other threads. Each recorded
     * call holds the method at index 0, the event name at index 2 and the payload at index 3.
     */
    private fun events(name: String): List<ReadableMap> = synchronized(rig.host.jsCalls) { rig.host.jsCalls.toList() }
        .filter { it[0] == "receiveEvent" && it[2] == name }.map { it[3] as ReadableMap }

    /** JS shows s1's page: the view, laid out as React Native's UIManager does, with its strokes from the server. */
    private fun show(token: String): StrokeView {
        history("s1", 10f, 10f, 15f, 15f, 20f, 20f, 25f, 25f, 30f, 30f, 31f, 31f)
        val view = rig.host.createView("RCTSmartStrokes", 21, pageInfo(token, query, background())) as StrokeView
        // Both specs are EXACTLY, so the view gets a fixed 320 x 453 size.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(453, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 320, 453)
        // The test waits for a requestCompleted that carries "success", then requires the latest
        // one to be true.
        waitFor { events("requestCompleted").any { it.hasKey("success") } }
        assertTrue(events("requestCompleted").last().getBoolean("success"))
        return view
    }

    /** JS asks the view for an image of what it shows (command generateImage). */
    private fun snapshot(view: StrokeView): String {
        // The earlier count makes snapshot wait for a new image, not an older one.
        val before = events("generateImageCompleted").size
        manager.receiveCommand(view, 2, JavaOnlyArray())
        waitFor { events("generateImageCompleted").size > before }
        return events("generateImageCompleted").last().getString("imagePath")!!
    }

    @Test
    fun showsAPageWithItsServerHistoryOnItsBackgroundAndLiveStrokes() {
        val token = login()
        val device = rig.pen(0x10)
        rig.start("u1", token, "macData" to JavaOnlyMap.of(device.mac, "s1")) // s1's own pen
        rig.connect(device)
        val view = show(token)
        // The seeded history gives 12 coordinates, which is six x,y pairs.
        assertEquals(6.0, rig.count(), 0.0)
        // The point (22, 22) lies between the history points (20, 20) and (25, 25).
        waitFor { inked(snapshot(view), 22f, 22f) }
        device.write(PAGE, 0, 40f, 10f, 42f, 12f, 44f, 14f, 46f, 16f)
        // The point (43, 13) lies between the live points (42, 12) and (44, 14).
        waitFor { inked(snapshot(view), 43f, 13f) }
        rig.host.updateView("RCTSmartStrokes", view, pageInfo(token, query.replace("qbms", "nope/qbms"), ""))
        waitFor { events("requestCompleted").last().run { hasKey("success") && !getBoolean("success") } }
    }

    /** A page left before its background has come hears no more points. */
    @Test
    fun aPageLeftBeforeItsBackgroundCameHearsNoPoints() {
        val token = login()
        rig.start("u1", token)
        val bg = background()
        val view = rig.host.createView("RCTSmartStrokes", 22, pageInfo(token, query, bg)) as StrokeView
        (view.parent as ViewGroup).removeView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(453, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 320, 453)
        // The assertion below only runs once the background is in the disk cache under its file
        // name.
        waitFor { CacheDiskStaticUtils.getBitmap(FileUtils.getFileName(bg)) != null } // kept once the view has it
        assertFalse(EventBus.getDefault().isRegistered(view))
    }

    @Test
    fun playsThePageBackAndPauses() {
        rig.start("u1", login())
        val view = show(login())
        // Command 4 takes the interval in ms and a pause flag; false starts playback.
        manager.receiveCommand(view, 4, JavaOnlyArray.of(300, false))
        waitFor { events("playCallBack").isNotEmpty() }
        Thread.sleep(100)
        // Only 100 ms after the first callback, at one point per 300 ms, fewer than 3 events
        // should exist.
        assertTrue(events("playCallBack").size < 3) // a point each 300 ms
        manager.receiveCommand(view, 4, JavaOnlyArray.of(300, true))
        fun last() = events("playCallBack").last().pick("isPlay", "currentPoint", "totalCount")
        var paused: Int // the step under way may still report; then the events stop where it was
        // The loop ends once 700 ms pass with no new event.
        do { paused = events("playCallBack").size; Thread.sleep(700) } while (paused != events("playCallBack").size)
        // Playback was paused partway through the six points.
        assertTrue(last()[1] as Double in 1.0..5.0)
        // A 1 ms interval with the pause flag off resumes playback to the end.
        manager.receiveCommand(view, 4, JavaOnlyArray.of(1, false))
        // The final event reads not playing, current point 0, total 6.
        waitFor { last() == listOf(false, 0.0, 6.0) }
        // The highest point reported while playing is 6, so every point was shown.
        assertEquals(6, events("playCallBack").filter { it.getBoolean("isPlay") }.maxOf { it.getInt("currentPoint") })
    }
}
