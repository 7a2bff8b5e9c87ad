/*
 * Returns false for every URL, so links clicked in a cached question load inside the same WebView.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class QuestionCacheAdapterWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

}
