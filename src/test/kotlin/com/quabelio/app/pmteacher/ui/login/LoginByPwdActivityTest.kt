/*
 * Holds password-login helpers that other tests reuse, and tests the screen itself.
 * openPasswordLogin replays the intent that CodeLoginActivity starts from its password link.
 * loginByPassword fills the form, ticks the agreement, and returns the intent of whichever screen
 * the login leads to: main, organ choice or a setup step. The tests check each input toast in
 * order, plus the setup routing for a teacher whose profile is only partly set.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Intent
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import com.quabelio.app.pmteacher.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The password screen as the login screen's "密码登录" opens it. */
fun openPasswordLogin(): LoginByPwdActivity {
    val login = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
    login.binding.loginByPwd.performClick()
    // nextStartedActivity is read raw, so it is null if the click started nothing.
    return Robolectric.buildActivity(LoginByPwdActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
}

/** Logs in on the password screen; returns the screen it opens next. */
fun loginByPassword(mobile: String, password: String): Intent = openPasswordLogin().run {
    binding.phoneEdit.setText(mobile)
    binding.passwordEdit.setText(password)
    binding.checkBox.isChecked = true
    binding.loginText.performClick()
    // The last expression is the result, so callers check where the login leads.
    nextStarted(this)
}

@RunWith(RobolectricTestRunner::class)
class LoginByPwdActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** The set-up teacher logs in with the password and lands on the main screen. */
    @Test
    fun passwordLoginOpensMain() {
        assertEquals(MainActivity::class.java.name, loginByPassword("13800000001", "123456").component?.className)
        assertEquals("登录成功", lastToast())
    }

    @Test
    fun incompleteOrWrongInputIsRefused() {
        val page = openPasswordLogin()
        // Every field is refilled on each call, so exactly one input is wrong at a time, and the
        // latest toast is returned.
        fun submit(mobile: String, password: String, agreed: Boolean): String? {
            page.binding.phoneEdit.setText(mobile)
            page.binding.passwordEdit.setText(password)
            page.binding.checkBox.isChecked = agreed
            page.binding.loginText.performClick()
            return lastToast()
        }
        assertEquals("请输入账号", submit("", "123456", true))
        // Seven digits is refused as a mobile before the password is looked at.
        assertEquals("请输入正确的手机号", submit("1380000", "123456", true))
        assertEquals("请输入密码", submit("13800000001", "", true))
        assertEquals("请阅读并同意《用户协议和隐私条款》", submit("13800000001", "123456", false))
        // A wrong password is refused by the backend, so its toast comes later and must be waited
        // for.
        submit("13800000001", "wrong1", true)
        waitUntil { lastToast() == "账号或密码错误" }
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /** Setup resumes school -> subject -> grade, the order of the screens' own chain. */
    @Test
    fun missingSubjectIsAskedBeforeGrade() {
        // Giving the second teacher school s1 and a remembered organ o1 skips the organ and school
        // steps. That leaves subject as the first step still missing.
        Backend.db().find("users", "id", "u2").addProperty("schoolId", "s1")
        // The default MMKV store is keyed by mobile, and the value is the chosen organ id.
        MMKV.defaultMMKV().encode("13800000002", "o1")
        assertEquals(SubjectActivity::class.java.name, loginByPassword("13800000002", "654321").component?.className)
    }
}
