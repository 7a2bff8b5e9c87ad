/*
 * Tests the password change screen, reached from PersonalActivity's password row once a teacher
 * has logged in by password. commit fills the code field and both password fields, then submits.
 * The checks run in order: length, then the two passwords matching, then the SMS code. The refusal
 * test therefore fixes one input at a time to reach each toast. A successful reset finishes the
 * screen and is read back from the users table.
 */
package com.quabelio.app.pmteacher.ui.login

import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.me.PersonalActivity
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPwdActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** The change-password screen of the logged-in teacher, from the profile's password row. */
    private fun open(): ForgetPwdActivity {
        // The login must come first, so that the profile and this screen show the stored mobile.
        loginByPassword("13800000001", "123456")
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        personal.binding.flPwd.performClick()
        return Robolectric.buildActivity(ForgetPwdActivity::class.java, nextStarted(personal)).setup().get()
    }

    private fun ForgetPwdActivity.commit(code: String, pwd: String, again: String) {
        binding.codeEdit.setText(code)
        binding.pwdEdit.setText(pwd)
        binding.rePwdEdit.setText(again)
        binding.commitButton.performClick()
    }

    /** An SMS code to the stored mobile resets the password. */
    @Test
    fun resetPasswordWithSmsCode() {
        val page = open()
        assertEquals("13800000001", page.binding.phoneText.text.toString())
        page.binding.getCodeText.performClick()
        // The get-code button is disabled as soon as it is tapped.
        assertFalse(page.binding.getCodeText.isEnabled)
        waitUntil { lastToast() == "发送验证码成功，请注意查收" }
        // The code the backend recorded for this number is the only valid one.
        page.commit(Backend.sentCode("13800000001")!!, "abcdef", "abcdef")
        waitUntil { page.isFinishing }
        assertEquals("修改密码成功", lastToast())
        assertEquals("abcdef", Backend.db().find("users", "mobile", "13800000001").get("password").asString)
    }

    @Test
    fun shortMismatchedOrWrongCodeIsRefused() {
        val page = open()
        // "abc" is shorter than six characters, so it fails the length check before the code is
        // looked at.
        page.commit("000000", "abc", "abc")
        assertEquals("请输入6位及以上字符", lastToast())
        // Two six-character passwords that differ in their last letter fail the match check.
        page.commit("000000", "abcdef", "abcdeg")
        assertEquals("两次输入的密码不一致", lastToast())
        page.commit("000000", "abcdef", "abcdef")
        // Only this third commit reaches the backend, which rejects the code, and the screen stays
        // open.
        waitUntil { lastToast() == "验证码错误或已过期" }
        assertTrue(!page.isFinishing)
    }
}
