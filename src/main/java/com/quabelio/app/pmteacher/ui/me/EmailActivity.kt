/*
 * Lets the user bind an email by requesting a verification code and then submitting the address
 * with that code. onClick validates input with RegexUtils.isEmail and forwards it to
 * EmailViewModel. initListener observes the view model's sendCodeResult and verifyCodeResult to
 * show toasts and to close the screen on success. After a code request, startCountdown locks the
 * request button for 60 seconds.
 */
package com.quabelio.app.pmteacher.ui.me

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityEmailBinding
import com.blankj.utilcode.util.RegexUtils
import library.common.core.module.network.BaseResponse
import common.base.app.core.ui.view.StatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description  填写邮箱
 */

class EmailActivity : BaseActivity<ActivityEmailBinding>() {

    private val viewModel by viewModels<EmailViewModel>()

    override fun getLayoutId(): Int{
        return R.layout.activity_email
    }

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this,binding.back,binding.delete,binding.getCode,binding.bind)
    }

    /**
     * 发送验证码结果
     */
    object ToastObserver : Observer<BaseResponse<String>> {
        override fun onChanged(result: BaseResponse<String>) {
            // 根据result直接显示Toast
            if (result.code == 0) {
                ToastUtils.showShort("验证码已发送请去邮箱查收")
            }
        }
    }


    override fun onClick(v: View?) {
        when(v){
            binding.back -> {
                finish()
            }
            binding.delete -> {
                binding.email.setText("")
            }
            binding.getCode -> {
                // The code is sent and the countdown started only when RegexUtils.isEmail accepts the
                // current text. Otherwise the button stays enabled and a toast is shown.
                if (RegexUtils.isEmail(binding.email.text.toString())){
                    val email = binding.email.text.toString()
                    viewModel.sendCode(email)
                    // The countdown starts as soon as the request is launched, without waiting for
                    // sendCodeResult, so the button is locked even if the request fails.
                    startCountdown()
                }else{
                    ToastUtils.showShort("请输入正确邮箱")
                }
            }

            binding.bind -> {
                // The email is checked before the code, so an invalid address gets the email toast
                // even when the code field is also empty.
                if (RegexUtils.isEmail(binding.email.text.toString())){
                    if (!binding.code.text.isNullOrEmpty()){
                        val email = binding.email.text.toString()
                        val code = binding.code.text.toString()
                        viewModel.verifyCode(email,code)
                    }else{
                        ToastUtils.showShort("请输入验证码")
                    }
                }else{
                    ToastUtils.showShort("请输入正确邮箱")
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        viewModel.sendCodeResult.observe(this, ToastObserver)
        // Only a response with code 0 shows the toast and finishes the activity; other codes leave
        // the screen open with no message.
        viewModel.verifyCodeResult.observe(this){
            if (it.code == 0 ){
                ToastUtils.showShort("邮箱绑定成功")
                finish()
            }
        }
    }

    private fun startCountdown(){
        binding.getCode.isEnabled = false
        binding.getCode.setBackgroundResource(R.drawable.shape_oanth_hui_btn)

        // lifecycleScope cancels this loop if the activity is destroyed mid-countdown, and while
        // it runs the disabled button cannot start a second one.
        lifecycleScope.launch {
            for (i in 0..59){
                delay(1000)
                binding.getCode.text = "重新获取(${60-i})"
                // Each pass waits one second and then shows 60-i, so the label counts 60 down to
                // 1. On the last pass, with i = 59 after 60 seconds, the plain label, the enabled
                // state and the active background are restored.
                if (i > 58){
                    binding.getCode.text = "重新获取"
                    binding.getCode.isEnabled = true
                    binding.getCode.setBackgroundResource(R.drawable.shape_oanth_btn)
                }
            }
        }
    }

}
