/*
 * Shows a titled web page, either a bundled agreement page or a caller-supplied URL. The companion
 * start helpers put a "name" extra and, optionally, a "url" extra. initView reads both, sets the
 * title and configures the WebView. Only after that does it load a page, so the settings and
 * AgreementWebViewClient already apply to the first load. The back button is fitted under the
 * status bar and finishes the activity when tapped.
 */
package com.quabelio.app.pmteacher.ui.agreement

import android.content.Context
import android.content.Intent
import android.view.View
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityAgreementBinding
import com.tencent.smtt.sdk.WebSettings
import common.base.app.core.ui.view.StatusBarHelper

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    companion object {
        /**
         * Passes no url extra, so only a name that matches one of the bundled titles in initView
         * opens a real page.
         */
        fun start(context: Context, name: String) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra("name", name))
        }
        fun startWithUrl(context: Context, name: String, url: String) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra("name", name).putExtra("url", url))
        }
    }

    /**
     * Turns on JavaScript and DOM storage and turns off zoom. It also uses a wide viewport with
     * overview mode, so pages are fitted to the screen width.
     */
    private fun setupWebView() {
        val webSetting = binding.webView.settings

        webSetting.blockNetworkImage = false
        webSetting.blockNetworkLoads = false
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.domStorageEnabled = true
        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)
        webSetting.displayZoomControls = false //隐藏原生的缩放控件
        webSetting.allowFileAccess = true
        webSetting.databaseEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        // Keeps link navigation inside this WebView rather than handing it off elsewhere.
        binding.webView.webViewClient = AgreementWebViewClient()
    }

    override fun initView() {
        StatusBarHelper.fitStatusBar(this, binding.backButton)
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("name")
        // The title also picks the page in the when below, so it must exactly match a bundled
        // title, brackets included.
        binding.titleView.text = title
        setupWebView()
        // Known agreement titles open the bundled pages, anything else opens the passed url
        when (title) {
            "《用户服务协议》" -> {
                binding.webView.loadUrl("file:///android_asset/web/service_agreement.html")
            }
            "《用户隐私政策》" -> {
                binding.webView.loadUrl("file:///android_asset/web/privacy_agreement.html")
            }
            else -> binding.webView.loadUrl(url)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun initData() {
    }

    override fun initListener() {
        StatusBarHelper.setOnClickListeners(this, binding.backButton)
    }

    /**
     * Only the back button is handled; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> {
                finish()
            }
        }
    }
}
