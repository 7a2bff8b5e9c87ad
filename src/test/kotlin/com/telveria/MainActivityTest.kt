/*
 * Launches the app under Robolectric through RnHost and checks the start-up path. A splash dialog
 * is shown, and the React root view becomes the first child of the content view. JS is then asked
 * once to run the jzjy app with a single initial prop, appOnceKey. Hiding the splash from JS
 * through the SplashScreen module closes the dialog once the main looper runs.
 */
package com.telveria

import android.view.ViewGroup
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class MainActivityTest {

    @Test
    fun launchShowsSplashAndRunsJzjyWithItsOnceKey() {
        // Taken before launch so that appOnceKey, a millisecond time held as text, can be bounded
        // on both sides: it must fall between this value and the time of the check.
        val before = System.currentTimeMillis()
        val host = RnHost.launch()
        val splash = ShadowDialog.getLatestDialog()
        assertTrue(splash.isShowing)
        assertSame(host.rootView, host.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(host.activity, host.context.currentActivity)

        // single() fails if JS received anything other than exactly one call, so a second
        // runApplication would also fail the test.
        val (method, appKey, params) = host.jsCalls.single()
        assertEquals("runApplication", method)
        assertEquals("jzjy", appKey)
        val props = (params as ReadableMap).getMap("initialProps")!!
        assertEquals(setOf("appOnceKey"), props.toHashMap().keys)
        assertTrue(props.getString("appOnceKey")!!.toLong() in before..System.currentTimeMillis())

        host.call("SplashScreen", "hide")
        // Runs whatever the hide call queued on the main thread, so the dialog's state is only
        // checked after that work is done.
        ShadowLooper.idleMainLooper()
        assertFalse(splash.isShowing)
    }
}
