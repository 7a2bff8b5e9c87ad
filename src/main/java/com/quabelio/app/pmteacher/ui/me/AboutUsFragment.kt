/*
 * Renders an about screen whose rows open pages through AgreementActivity, close the screen, or
 * reveal an in-layout hotline overlay. initData passes the back button and four rows to
 * StatusBarHelper.setOnClickListeners together with this fragment, and onClick matches the clicked
 * view against those same binding views. The overlay is parentLayout, which setupListeners shows
 * and wires; its cancel and confirm buttons and taps on the overlay itself all hide it again.
 */
package com.quabelio.app.pmteacher.ui.me

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.databinding.FragmentAboutUsBinding
import com.quabelio.app.pmteacher.ui.agreement.AgreementActivity
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView
import common.base.app.core.ui.view.StatusBarHelper

/**
 *
 * @Description  关于我们
 */
class AboutUsFragment :
    BaseFragment<FragmentAboutUsBinding>(), View.OnClickListener {
    private val viewModel by viewModels<MeViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun initView() {
    }

    override fun initListener() {
    }
    private val serviceHotlineHtml = "客服热线：<font color='#FF7000'>12345678900</font>"
    // 显示客服热线弹窗并设置其按钮事件
    private fun setupListeners() {
        binding.parentLayout.showView()
        binding.tvTitle.text = Html.fromHtml(serviceHotlineHtml)
        // An empty listener still makes background clickable, so taps on it are consumed there
        // instead of falling through to views beneath it such as parentLayout, whose listener
        // hides the overlay.
        binding.background.setOnClickListener {  }
        binding.btnNo.setOnClickListener {
            binding.parentLayout.hideView()
        }
        binding.btnYes.setOnClickListener {
            binding.parentLayout.hideView()
            // Confirming hides the overlay first and then opens the dialer with the number
            // prefilled through a tel: URI; ACTION_DIAL does not place the call itself.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:12345678900")
            }
            startActivity(intent)
        }
        binding.parentLayout.setOnClickListener {
            binding.parentLayout.hideView()
        }
    }
    override fun initData() {
        StatusBarHelper.setOnClickListeners(
            this,
            binding.back,
            binding.flItem1,
            binding.flItem3,
            binding.flItem4,
            binding.flItem5
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.back -> {
                activity?.finish()
            }

            binding.flItem1 -> {
                AgreementActivity.startWithUrl(requireActivity(),"示例官网","https://official-site.example")
            }
            binding.flItem3 -> {
                setupListeners()
            }

            binding.flItem4 -> {
                AgreementActivity.start(requireActivity(),"《用户服务协议》")
            }

            binding.flItem5 -> {
                AgreementActivity.startWithUrl(requireActivity(),"《用户隐私政策》","https://official-site.example/agreement?type=2")
            }
        }
    }
}
