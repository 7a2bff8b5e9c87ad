/*
 * Handles the SMS verification-code step for the phone number passed in the "PHONE" extra.
 * Depending on the "CODE_TYPE" extra, it either logs in with the code or hands the code to the
 * new-password screen. A 60-second coroutine countdown controls when the resend button is enabled
 * again. Observers on the view model's code, login, organization and user-info results hide the
 * loading state, show errors, pick the stored or only organization, and finally open the setup or
 * main screen. The fields phone, codeType and countdown are shared between the click handlers and
 * these observers.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityCodeBinding
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.ClassActivity
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import com.quabelio.app.pmteacher.weight.PhoneCode
import library.common.core.module.util.PreferenceDelegate
import common.base.app.core.ui.view.StatusBarHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeActivity : BaseActivity<ActivityCodeBinding>(), View.OnClickListener {
    // 0 表示登录验证码, 其他表示修改密码验证码
    private var codeType = 0
    /**
     * This is filled from the "PHONE" extra in initView. It is used both as the argument to the
     * view model calls and as the preference key for the stored organization id.
     */
    private lateinit var phone: String
    /**
     * This holds the job started by startCountdown so that the code-result observer can cancel it
     * when sending fails.
     */
    private var countdown: Job? = null
    private val viewModel: OauthViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.activity_code
    }

    override fun initView() {
        intent.extras?.let { extras ->
            phone = extras.getString("PHONE").toString()
            // When the extra is missing, the default of 0 selects login mode.
            codeType = extras.getInt("CODE_TYPE", 0)
            binding.tvSecond.text = "短信已发送至${phone}"
        }

        // All three views are dispatched to onClick, which tells them apart by identity.
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.next, binding.reget)

        //开启获取验证码倒计时
        startCountdown()

        // In login mode, finishing the input submits at once, so the next button is only needed to
        // retry. In password mode, the user still has to tap next.
        binding.phoneCode.setOnInputListener(object : PhoneCode.OnInputListener {
            override fun onInputFinished(code: String?) {
                binding.next.setBackgroundResource(R.drawable.shape_oanth_btn)
                binding.next.isEnabled = true
                if (codeType == 0) {
                    showLoading()
                    // 输入完成, 登录
                    viewModel.loginByVerifyCode(phone, binding.phoneCode.phoneCode)
                }
            }

            override fun onInputCleared() {
                // 清除输入, 禁用下一步按钮
                binding.next.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
                binding.next.isEnabled = false
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> finish()

            binding.next -> {
                if (codeType == 0) {
                    // 登录
                    showLoading()
                    viewModel.loginByVerifyCode(phone, binding.phoneCode.phoneCode)
                } else {
                    // 修改密码
                    NewPwdActivity.start(this, binding.phoneCode.phoneCode, phone)
                }
            }

            binding.reget -> {
                // 重新获取验证码
                viewModel.sendVerifyCode(phone)
                // 开启倒计时
                startCountdown()
                // The matching hideLoading happens in the codeLiveData observer once the send
                // result arrives.
                showLoading()
            }
        }
    }

    /**
     * The loop runs in lifecycleScope, so it stops when the activity is destroyed. After each
     * one-second delay the label shows 60 - i: 60 after 1 s, 59 after 2 s, and so on. It does not
     * disable the button itself; the send-result observer does that.
     */
    private fun startCountdown() {
        countdown = lifecycleScope.launch {
            for (i in 0 until 60) {
                delay(1000) // Wait for 1 second
                binding.reget.text = "重新获取(${60 - i})"
                // This is true only for i = 59, the last pass. The "(1)" text is replaced by the
                // plain label and the button is enabled after about 60 s.
                if (i > 58) {
                    binding.reget.text = "重新获取"
                    binding.reget.isEnabled = true
                    binding.reget.setBackgroundResource(R.drawable.shape_oanth_btn)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        //获取验证码
        viewModel.codeLiveData.observe(this) {
            hideLoading()
            // A code of 0 means the send succeeded, so resend stays disabled until the countdown
            // ends. Any other code enables it immediately.
            if (it.code == 0) {
                binding.reget.isEnabled = false
                binding.reget.setBackgroundResource(R.drawable.shape_oanth_hui_btn)

            } else {
                binding.reget.isEnabled = true
                binding.reget.setBackgroundResource(R.drawable.shape_oanth_btn)
                // Only the running countdown stops; a later reget starts a new one.
                countdown?.cancel()

            }

        }

        //登录
        viewModel.loginLiveData.observe(this) {
            // Success is not handled here, and loading stays visible. It is hidden later by the
            // organization or user-info observer.
            if (it.code != 0) {
                //失败
                hideLoading()
                ToastUtils.showShort(it.msg)
            }
        }

        //组织列表返回
        viewModel.organsLiveData.observe(this) {
            // Example: with no id stored for this phone and a list of exactly one organization,
            // that organization is used and saved. With an empty list or two or more
            // organizations, the user is sent to OrganActivity to choose.
            if (it.code == 0) {
                //存储userOrganId ----登录的id
                var userOrganId by PreferenceDelegate(phone, "")
                // 如果为空，则说明是第一次登录,直接取出组织列表的第一个
                if (userOrganId.isNullOrEmpty()) {
                    // 如果组织列表不为空且不超过1个, 获取用户信息
                    if (!it.data.isNullOrEmpty() && it.data.size <= 1) {
                        viewModel.getUserInfo(it.data[0].organId)
                        // Assigning the delegated variable writes the id to preferences under the
                        // phone key, so the next login takes the stored-id branch.
                        userOrganId = it.data[0].organId
                    } else {
                        // 跳转到选择组织列表
                        hideLoading()
                        OrganActivity.start(this)
                    }
                } else {
                    // 比较过去登录时缓存的数据和组织id,如果存在则获取用户信息 否则跳转组织列表列表选择
                    for (organ in it.data) {
                        if (organ.organId == userOrganId) {
                            viewModel.getUserInfo(userOrganId)
                            // This leaves only the observer lambda, which skips the OrganActivity
                            // fallback below.
                            return@observe
                        }
                    }
                    OrganActivity.start(this)
                }

            } else {
                hideLoading()
                ToastUtils.showShort(it.msg)
            }
        }

        //用户信息返回
        viewModel.userInfo.observe(this) {
            hideLoading()
            if (it.code == 0) {
                ToastUtils.showShort("登录成功")
                // The user's school, subject and grade are checked in that order, and the first
                // one missing decides which setup screen opens. MainActivity opens only when all
                // three are set.
                if (it.data.schoolDomain == null) {
                    // 跳转到选择学校
                    SelectSchoolActivity.start(this, true)
                } else if (it.data.subjectDomain == null) {
                    // 跳转到选择学科
                    startActivity(Intent(this, SubjectActivity::class.java))
                } else if (it.data.gradeDomain == null) {
                    // 跳转到选择班级
                    startActivity(Intent(this, ClassActivity::class.java))
                } else {
                    // 跳转到主界面
                    MainActivity.start(this@CodeActivity)
                }
            } else {
                ToastUtils.showShort(it.msg)
            }
            // This screen closes after the user-info result whether it succeeded or failed.
            finish()
        }
    }

}
