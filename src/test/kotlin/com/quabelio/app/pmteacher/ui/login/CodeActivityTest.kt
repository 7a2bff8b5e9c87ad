/*
 * Robolectric tests of the SMS-code screen, run against the HTTP backend that BackendRule starts.
 * The tests read each code the backend sent with Backend.sentCode and type it into the screen.
 * They cover the login path from CodeLoginActivity, including the resend countdown and a rejected
 * old code. They also cover codes starting with 0 and the reset-code path on to NewPwdActivity. No
 * ScreensRule is used, so activities built here are never destroyed by a rule.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.settle
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.waitUntil
import kotlinx.coroutines.runBlocking
import library.common.core.module.data.api.QuestionApi
import library.common.core.module.network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CodeActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Sets the whole code at once in phoneCode's second child, its EditText; the tests then expect
     * the screen to act without any further tap.
     */
    private fun CodeActivity.type(code: String) = (binding.phoneCode.getChildAt(1) as EditText).setText(code)

    /** Asks [send] for codes to 13800000001 until one starts with 0, as a tenth of them do. */
    private fun codeStartingWithZero(send: suspend QuestionApi.(String) -> Any): String {
        // Uses the same repository path as the app, so the backend records each code it sends.
        val api = QuestionApi.create(ApiConfig.create())
        // Each request makes the backend record a new code, and the loop repeats until that code
        // starts with "0". The !! fails the test if nothing was recorded.
        do runBlocking { api.send("13800000001") } while (!Backend.sentCode("13800000001")!!.startsWith("0"))
        return Backend.sentCode("13800000001")!!
    }

    /** The code sent from the login screen logs in; after the countdown the code can be sent again. */
    @Test
    fun loginWithSmsCodeAfterResend() {
        // setup() drives the activity through create, start and resume so it can take input.
        val login = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        login.binding.edit.setText("13800000001")
        login.binding.check.isChecked = true
        login.binding.getCode.performClick()
        // The screen is opened with the intent that the login screen started, so it carries the
        // phone number.
        val page = Robolectric.buildActivity(CodeActivity::class.java, nextStarted(login)).setup().get()
        val first = Backend.sentCode("13800000001")
        assertFalse(page.binding.reget.isEnabled)
        // After 30 of the 60-odd countdown seconds, the button shows a remaining time in the 30s.
        // After 31 more, 61 in total, it is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(page.binding.reget.text.matches(Regex("重新获取\\(3\\d\\)")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(page.binding.reget.isEnabled)
        page.binding.reget.performClick()
        waitUntil { !page.binding.reget.isEnabled }
        // A resent code must differ, so the first code can then be checked as rejected.
        assertNotEquals(first, Backend.sentCode("13800000001"))
        page.type(first!!)
        waitUntil { lastToast() != null }
        assertEquals("验证码错误或已过期", lastToast())
        page.type(Backend.sentCode("13800000001")!!)
        // A correct code opens MainActivity and shows the success toast.
        assertEquals(MainActivity::class.java.name, nextStarted(page).component?.className)
        assertEquals("登录成功", lastToast())
    }

    /** A code that starts with 0 logs in as typed. */
    @Test
    fun loginWithACodeStartingWithZero() {
        // Opened directly with only PHONE, as the login flow would open it.
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CodeActivity::class.java)
            .putExtra("PHONE", "13800000001")
        val page = Robolectric.buildActivity(CodeActivity::class.java, intent).setup().get()
        page.type(codeStartingWithZero { sendVerifyCode(it) })
        assertEquals(MainActivity::class.java.name, nextStarted(page).component?.className)
    }

    /**
     * No screen opens CodeActivity with CODE_TYPE=1; opened so (as the ForgetPwd code would be
     * sent), "next" hands the code, here one that starts with 0, to NewPwdActivity, which sets
     * the new password.
     */
    @Test
    fun newPasswordAfterResetCode() {
        // The reset code is fetched before the page opens, through the reset endpoint.
        val code = codeStartingWithZero { sendSmsCode(it) }
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CodeActivity::class.java)
            .putExtra("PHONE", "13800000001").putExtra("CODE_TYPE", 1)
        val page = Robolectric.buildActivity(CodeActivity::class.java, intent).setup().get()
        page.type(code)
        settle()
        // No toast appears, because a reset code does not log in.
        assertEquals(null, lastToast()) // the reset code logs nobody in
        page.binding.next.performClick()
        val newPwd = Robolectric.buildActivity(NewPwdActivity::class.java, nextStarted(page)).setup().get()
        val edit = newPwd.binding.editText
        newPwd.binding.toggleImage.performClick()
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so the text is
        // hidden. 145 adds VISIBLE_PASSWORD (144) to 1 instead, so it shows.
        assertEquals(129, edit.inputType)
        newPwd.binding.toggleImage.performClick()
        assertEquals(145, edit.inputType)
        edit.setText("1234567")
        newPwd.binding.finishButton.performClick()
        // Seven characters are refused, and eight are the minimum accepted.
        assertEquals("请输入8位及以上字符", lastToast())
        edit.setText("12345678")
        newPwd.binding.finishButton.performClick()
        waitUntil { lastToast() == "重置密码成功" }
        // The backend's users row for the phone must now hold the new password.
        assertEquals("12345678", Backend.db().find("users", "mobile", "13800000001").get("password").asString)
    }
}
