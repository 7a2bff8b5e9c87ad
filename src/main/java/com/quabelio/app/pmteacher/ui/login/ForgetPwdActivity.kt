/*
 * Lets a user reset the login password with an SMS code sent to the mobile number parsed from the
 * view model's user data. onClick dispatches the three clickable views: get-code asks the view
 * model to send a code and starts a 60-second countdown on that button, while commit checks the
 * two passwords locally before calling smsLogin with the code, the new password and the mobile.
 * Text watchers on the three input fields keep the commit button's background in step with the
 * input. Two LiveData observers report the server replies, and the screen closes after a
 * successful change.
 */
package com.quabelio.app.pmteacher.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import common.base.app.core.ui.view.StatusBarHelper
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.response.UserInfoBean
import com.quabelio.app.pmteacher.databinding.ActivityForgetPwdBinding
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 忘记登录密码
 */
class ForgetPwdActivity : BaseActivity<ActivityForgetPwdBinding>() {
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val viewModel: OauthViewModel by viewModels()

    /**
     * lazy reads user once, on first use, and keeps that result.
     */
    private val userBean: UserInfoBean? by lazy {
        parseUserInfo(viewModel.user)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd;
    }

    override fun initView() {
        binding.phoneText.text = userBean?.mobile
        StatusBarHelper.setOnClickListeners(this, binding.backView, binding.getCodeText, binding.commitButton)

        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Caps the code at 6 characters; setText fires this callback again, which then
                // sees length 6 and only refreshes the button. For example, pasting "1234567"
                // leaves "123456".
                if (s?.length!! > 6) {
                    binding.codeEdit.setText(s.subSequence(0, 6))
                }
                refreshCommitBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.pwdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshCommitBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.rePwdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshCommitBtn()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backView -> {
                finish()
            }
            binding.getCodeText -> {
                // When no mobile is known, no SMS request is made, but the countdown below still
                // starts.
                userBean?.mobile?.let { viewModel.sendSmsCode(it) }
                startCountDownTimeDown()
            }
            binding.commitButton -> {
                onCommit()
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        viewModel.codeLiveData.observe(this, {
            hideLoading()
            // A code of 0 is treated as success; any other code shows the server's message.
            if (it.code == 0) {
                ToastUtils.showShort("发送验证码成功，请注意查收")
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // Carries the reply to the password-change request sent by onCommit; on success the
        // activity finishes.
        viewModel.smsLoginLiveData.observe(this, {
            hideLoading()
            if (it.code == 0) {
                ToastUtils.showShort("修改密码成功")
                finish()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
    }

    //刷新提交按钮状态
    private fun refreshCommitBtn() {
        // Only the background changes and the button stays clickable, so onCommit repeats the real
        // checks. The button is highlighted when the code has 6 characters, the password at least
        // 6, and the confirmation the same length. For example, "abcdef" and "abcdeg" highlight
        // the button, but onCommit rejects them as different.
        if (binding.codeEdit.text.length == 6) {
            if (binding.pwdEdit.text.length > 5) {
                if (binding.rePwdEdit.text.length == binding.pwdEdit.text.length) {
                    binding.commitButton.setBackgroundResource(R.drawable.shape_oanth_btn)
                } else {
                    binding.commitButton.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
                }
            } else {
                binding.commitButton.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
            }
        } else {
            binding.commitButton.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
        }
    }

    /**
     * 提交
     */
    private fun onCommit() {
        // Uses the same minimum of 6 that refreshCommitBtn expresses as "> 5".
        if (binding.pwdEdit.text.length < 6) {
            ToastUtils.showShort("请输入6位及以上字符")
            return
        }
        if (binding.pwdEdit.text.toString() != binding.rePwdEdit.text.toString()) {
            ToastUtils.showShort("两次输入的密码不一致")
            return
        }
        viewModel.smsLogin(
            binding.codeEdit.text.toString(),
            binding.pwdEdit.text.toString(),
            userBean?.mobile.toString()
        )
    }

    //开始倒计时
    private fun startCountDownTimeDown() {
        binding.getCodeText.isEnabled = false
        binding.getCodeText.setTextColor(resources.getColor(R.color.color9))
        // Running in lifecycleScope means the countdown is cancelled when the activity is
        // destroyed, so it never touches a dead view.
        lifecycleScope.launch {
            // The index runs from 0 to 59, and each step waits one second before showing 60 - it,
            // so the label counts down from 60 to 1. At the last step (it = 59) the label is reset
            // and the button is re-enabled, about 60 seconds after the tap.
            repeat(60)
            {
                delay(1000)
                binding.getCodeText.text = "重新获取(${60 - it})"
                if (it > 58) {
                    binding.getCodeText.text = "重新获取"
                    binding.getCodeText.isEnabled = true
                    binding.getCodeText.setTextColor(resources.getColor(R.color.appColor))
                }
            }
        }
    }
}
