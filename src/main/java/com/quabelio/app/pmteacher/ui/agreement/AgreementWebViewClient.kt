/*
 * Lets the WebView load every navigated URL itself, since shouldOverrideUrlLoading always returns
 * false.
 */
package com.quabelio.app.pmteacher.ui.agreement

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class AgreementWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
