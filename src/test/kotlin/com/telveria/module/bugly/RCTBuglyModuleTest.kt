/*
 * Calls the crash-report module through the bridge and checks each call against CrashReport's own
 * state. The app id must be set after init, a user data entry must exist after put, and it must be
 * gone after remove. testCrash must throw a RuntimeException out of the bridge call rather than
 * having it caught.
 */
package com.telveria.module.bugly

import com.telveria.MainApplication
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class RCTBuglyModuleTest {

    @Test
    fun initAttachesUserDataAndTestCrashThrows() {
        val host = RnHost.launch()
        host.call("RCTBuglyModule", "initCrashReport", "a1b2c3")
        assertEquals("a1b2c3", CrashReport.getAppID())
        host.call("RCTBuglyModule", "putUserData", "userId", "u1")
        assertEquals("u1", CrashReport.getUserData(host.context, "userId"))
        host.call("RCTBuglyModule", "removeUserData", "userId")
        // After removal, getUserData returns null rather than an empty string.
        assertNull(CrashReport.getUserData(host.context, "userId"))
        assertThrows(RuntimeException::class.java) { host.call("RCTBuglyModule", "testCrash") }
    }
}
