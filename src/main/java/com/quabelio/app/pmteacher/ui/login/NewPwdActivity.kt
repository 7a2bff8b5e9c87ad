/*
 * Reads a verification code and a phone number from the launching Intent and lets the user type a
 * new password, with a show/hide toggle. It sends the code, password and phone through
 * OauthViewModel.smsLogin. The result observer only shows a success or error toast and leaves the
 * screen open. start builds the Intent with the same keys that initView reads.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityNewPwdBinding
import common.base.app.core.ui.view.StatusBarHelper

class NewPwdActivity : BaseActivity<ActivityNewPwdBinding>() {
    private val viewModel by viewModels<OauthViewModel>()
    /**
     * Drives the toggle branch in onClick and starts false.
     */
    private var passwordVisible = false
    private var code = ""
    private lateinit var phone: String

    override fun initListener() {
        viewModel.smsLoginLiveData.observe(this) {
            if (it.code == 0) {
                ToastUtils.showShort("重置密码成功")
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.activity_new_pwd

    override fun initView() {
        intent.extras?.let {
            // A missing extra becomes an empty string.
            code = it.getString(CODE_KEY, "")
            phone = it.getString(PHONE, "")
            val message = "CODE: $code"
        }
        binding.run { StatusBarHelper.setOnClickListeners(this@NewPwdActivity, backImage, finishButton, toggleImage) }
    }

    private fun submitNewPassword() {
        // The length test alone implies non-empty: 7 characters get the toast and send nothing,
        // while 8 or more are submitted.
        if (binding.editText.text.isNotEmpty() && binding.editText.text.length >= 8) {
            viewModel.smsLogin(code, binding.editText.text.toString(), phone)
        } else {
            ToastUtils.showShort("请输入8位及以上字符")
        }


    }

    override fun onClick(p0: View?) {
        when (p0) {
            binding.backImage -> finish()
            binding.finishButton -> {
                submitNewPassword()
            }
            binding.toggleImage -> {
                // The branch is chosen by the value before the flip below, so each tap alternates
                // icon and input type.
                if (passwordVisible) {
                    binding.toggleImage.setImageResource(R.mipmap.show_pwd)
                    // 145 and 129 are InputType values: visible-password text and hidden-password
                    // text respectively.
                    binding.editText.inputType = 145
                } else {
                    binding.toggleImage.setImageResource(R.mipmap.hide_pwd)
                    binding.editText.inputType = 129
                }
                passwordVisible = !passwordVisible
            }
        }
    }

    companion object {
        const val PHONE = "PHONE"
        const val CODE_KEY = "CODE"

        /**
         * The phone and code must go in under PHONE and CODE_KEY, because initView reads them back
         * by those keys.
         */
        fun start(context: Context, code: String, phone: String) {
            val intent = Intent(context, NewPwdActivity::class.java)
            intent.putExtra(CODE_KEY, code)
            intent.putExtra(PHONE, phone)
            context.startActivity(intent)
        }
    }
}
