package com.quabelio.app.pmteacher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import kotlinx.coroutines.runBlocking
import library.common.core.module.data.api.QuestionApi
import library.common.core.module.network.ApiConfig
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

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
fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        Thread.sleep(10)
    }
}

/** The next activity [activity] started, waiting for it. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
    return intent!!
}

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
