/*
 * Creates the wheel view through its manager with three items under view tag 11, selects the
 * second item by value, then drags the view. It collects the valueChange events sent to JS. There
 * must be exactly two events: index 1 for the selected item, then index 2 for the last item after
 * a long drag upward.
 */
package com.telveria.module.wheel

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.telveria.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RCTWheelManagerTest {

    /**
     * Sends a down, a move and an up with the same timestamp at x 10, moving from y 300 to 300 +
     * dy, so a negative dy drags upward. It then runs the main looper so that anything posted by
     * the gesture completes before events are read.
     */
    private fun View.drag(dy: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (action, y) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 300f + y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheDataSelectsTheValueAndReportsEachChange() {
        val host = RnHost.launch()
        val wheel = host.createView("RCTWheelView", 11,
            JavaOnlyMap.of("data", JavaOnlyArray.of("七年级", "八年级", "九年级"), "fontSize", 18.0))
        host.updateView("RCTWheelView", wheel, JavaOnlyMap.of("selectedValue", "八年级"))
        wheel.drag(0f)
        wheel.drag(-1000f)

        val changes = host.jsCalls.filter { it[0] == "receiveEvent" }.map {
            // Each event is receiveEvent followed by the view tag and the event name, with the
            // payload map after them.
            assertEquals(listOf(11, "valueChange"), it.slice(1..2))
            (it[3] as ReadableMap).run { getInt("index") to getString("value") }
        }
        assertEquals(listOf(1 to "八年级", 2 to "九年级"), changes)
    }
}
