/*
 * Returns false for every URL, so any link followed in the row loads inside the same WebView.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class QuestionAdapterWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

}
