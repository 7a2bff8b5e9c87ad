/*
 * The test checks that the manifest declares TestActivity, builds it, then clicks its five buttons
 * in order. After each click it reads the intent the click started, and compares the list of
 * target class names with the expected screens.
 */
package com.quabelio.app.pmteacher.ui

import android.content.ComponentName
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.ClassActivity
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import com.quabelio.app.pmteacher.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    /** The developer menu is declared, opens when started, and each button starts its screen. */
    @Test
    fun buttonsStartTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // getActivityInfo throws NameNotFoundException when the activity is missing from the
        // manifest, which fails the test.
        app.packageManager.getActivityInfo(ComponentName(app, TestActivity::class.java), 0)
        val menu = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val started = menu.binding.run { listOf(toSplash, toSchool, toSubject, toClass, toMain) }.map {
            it.performClick()
            // Each intent is taken right after its click, so the list keeps the same order as the
            // buttons.
            shadowOf(menu).nextStartedActivity.component?.className
        }
        assertEquals(listOf(SplashActivity::class, SelectSchoolActivity::class, SubjectActivity::class,
            ClassActivity::class, MainActivity::class).map { it.java.name }, started)
    }
}
