/*
 * Shows a screen for logging in with this phone's number, with a choice between this phone and
 * another phone, and an agreement line whose two bracketed titles are tappable links. initData
 * routes taps on both phone views to onClick and builds the styled agreement text. initView and
 * initListener leave the screen unchanged.
 */
package com.quabelio.app.pmteacher.ui.login

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.databinding.OauthFragmentBinding
import common.base.app.core.ui.view.StatusBarHelper

class OauthFragment : BaseFragment<OauthFragmentBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = OauthFragment()
    }

    private val viewModel: OauthViewModel by viewModels()

    override fun initView() {

    }

    override fun initData() {
        // Registers this fragment as the click listener of both phone views, so their taps arrive
        // in onClick below.
        StatusBarHelper.setOnClickListeners(this, binding.thisPhone,binding.otherPhone)

        // Each setClickSpan() call turns the segment appended just before it into a clickable link, so the
        // two bracketed titles are links and the plain text stays inert.
        SpanUtils.with(binding.agreement).append("我同意").append("《中国移动认证服务条款》").setClickSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ToastUtils.showShort("《中国移动认证服务条款》")
                }

                // Runs when the span is drawn: super applies the default link styling first, then
                // the colour becomes the app colour, a white background is painted behind the link
                // and the underline is removed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.appColor)
                    ds.bgColor = Color.parseColor("#ffffff")
                    ds.isUnderlineText = false //去除下划线
                }
            }).append("并使用本机号码登录，登录即同意").append("《用户协议和隐私条款》").setClickSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ToastUtils.showShort("《中国移动认证服务条款》")
                }

                // Uses the same styling as the first link, so both titles look alike.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.appColor)
                    ds.bgColor = Color.parseColor("#ffffff")
                    ds.isUnderlineText = false //去除下划线
                }
            }).create()
    }


    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.oauth_fragment

    }

    override fun onClick(v: View?) {
       // Matches by comparing against the bound views; a null v yields false for both branches.
       if (v==binding.thisPhone){
           ToastUtils.showShort("this phone click")
       }else if (v==binding.otherPhone){

       }
    }
}
