/*
 * Validates an account and password, sends them to OauthViewModel, and reacts to three results it
 * observes from that model: login, the organ list and user info. A failed step hides the loading
 * indicator and shows the server message. A good organ list picks which organ to load user info
 * for: the only one returned, or the one remembered for this account. If neither applies, the user
 * chooses in OrganActivity. Good user info opens the first setup screen still missing, or
 * MainActivity, and closes this screen.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityLoginByPwdBinding
import com.quabelio.app.pmteacher.ui.agreement.AgreementActivity
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.ClassActivity
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import library.common.core.module.util.PreferenceDelegate
import common.base.app.core.ui.view.StatusBarHelper
import com.blankj.utilcode.util.RegexUtils

class LoginByPwdActivity : BaseActivity<ActivityLoginByPwdBinding>(), View.OnClickListener {

    /**
     * viewModels scopes the model to this activity, so the observed LiveData outlives
     * configuration changes.
     */
    private val viewModel by viewModels<OauthViewModel>()

    override fun initListener() {
        viewModel.run {
            loginLiveData.observe(this@LoginByPwdActivity) {
                // Only a failed login is handled here; a successful one leaves the loading
                // indicator showing and is left to the observers below.
                if (it.code != 0) {
                    hideLoading()
                    ToastUtils.showShort(it.msg)
                }
            }
            organsLiveData.observe(this@LoginByPwdActivity) {
                if (it.code == 0) {
                    // organ chosen before, stored under the entered account
                    var userOrganId by PreferenceDelegate(binding.phoneEdit.text.toString(), "")
                    if (userOrganId.isNullOrEmpty()) {
                        // After the empty check, size <= 1 means exactly one organ: one entry is
                        // loaded and remembered, while zero or two or more send the user to
                        // choose.
                        if (!it.data.isNullOrEmpty() && it.data.size <= 1) {
                            viewModel.getUserInfo(it.data[0].organId)
                            userOrganId = it.data[0].organId
                        } else {
                            hideLoading()
                            OrganActivity.start(this@LoginByPwdActivity)
                        }
                    } else {
                        // The map only serves as a membership test on IDs. If the stored ID is "A"
                        // and the list holds "B" and "C", the user picks again.
                        val map = it.data.associateBy({ it.organId }, { it.organId })
                        if (map.containsKey(userOrganId)) {
                            viewModel.getUserInfo(userOrganId)
                        } else {
                            OrganActivity.start(this@LoginByPwdActivity)
                        }
                    }
                } else {
                    hideLoading()
                    ToastUtils.showShort(it.msg)
                }
            }
            userInfo.observe(this@LoginByPwdActivity) {
                if (it.code == 0) {
                    hideLoading()
                    ToastUtils.showShort("登录成功")
                    // Setup resumes at the first missing step: school, then subject, then grade;
                    // only a fully set user reaches MainActivity.
                    if (it.data.schoolDomain == null) {
                        SelectSchoolActivity.start(this@LoginByPwdActivity, true)
                    } else if (it.data.subjectDomain == null) {
                        startActivity(Intent(this@LoginByPwdActivity, SubjectActivity::class.java))
                    } else if (it.data.gradeDomain == null) {
                        startActivity(Intent(this@LoginByPwdActivity, ClassActivity::class.java))
                    } else {
                        MainActivity.start(this@LoginByPwdActivity)
                    }
                    // The screen closes only once a next screen was started.
                    finish()
                } else {
                    hideLoading()
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.activity_login_by_pwd

    override fun initView() {
        // One listener serves all four views; onClick dispatches by comparing the clicked view.
        binding.run { StatusBarHelper.setOnClickListeners(this@LoginByPwdActivity, loginText, forgetPwdText, loginByCodeText, backView) }
        // Each bracketed title gets its own ClickableSpan, which opens AgreementActivity with that
        // same title.
        SpanUtils.with(binding.agreementText)
                .append("我已阅读并同意")
                .append("《用户服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        AgreementActivity.start(this@LoginByPwdActivity, "《用户服务协议》")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super applies the default link styling first, so the three settings
                        // after it override the color and underline.
                        super.updateDrawState(ds)
                        ds.color = getResources().getColor(R.color.appColor)
                        ds.bgColor = Color.parseColor("#ffffff")
                        ds.isUnderlineText = false
                    }
                })
                .append("《用户隐私政策》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        AgreementActivity.start(this@LoginByPwdActivity, "《用户隐私政策》")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getResources().getColor(R.color.appColor)
                        ds.bgColor = Color.parseColor("#ffffff")
                        ds.isUnderlineText = false
                    }
                })
                .create()
    }

    private fun submitLogin() {
        when {
            // Checks run in order and stop at the first failure, so one toast shows and no request
            // is sent until all pass.
            binding.phoneEdit.text.isNullOrEmpty() -> ToastUtils.showShort("请输入账号")
            !RegexUtils.isMobileExact(binding.phoneEdit.text) -> ToastUtils.showShort("请输入正确的手机号")
            binding.passwordEdit.text.isNullOrEmpty() -> ToastUtils.showShort("请输入密码")
            !binding.checkBox.isChecked -> ToastUtils.showShort("请阅读并同意《用户协议和隐私条款》")
            else -> {
                viewModel.loginByPassword(binding.phoneEdit.text.toString(), binding.passwordEdit.text.toString())
                // The indicator shown here is hidden by the observers above, on any failure or
                // when user info arrives.
                showLoading()
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0) {
            binding.loginText -> submitLogin()
            binding.forgetPwdText -> startActivity(Intent(this, ForgetPwdActivity::class.java))
            // Both views simply leave this screen.
            binding.loginByCodeText -> finish()
            binding.backView -> finish()
        }
    }
}
