/*
 * Returns false for every URL, so the WebView loads links itself.
 */
package com.quabelio.app.pmteacher.weight

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class UrlLoadingClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        //在当前页面链接打开
        return false
    }
}
