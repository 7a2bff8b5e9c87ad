/*
 * Lists cached questions, each with a checkbox, a question number and the question stem rendered
 * as HTML in a per-row WebView. Checkbox changes go to the OnQuestionCacheCheckListener together
 * with the bean itself, with no cap on how many can be checked. setListener must run before any
 * box changes, since the listener is lateinit.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.QuestionCacheBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class QuestionCacheAdapter (layoutResId: Int, data: MutableList<QuestionCacheBean>?) :
    BaseQuickAdapter<QuestionCacheBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: QuestionCacheBean) {
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        // Set with no listener attached, so a recycled row's previous listener can't fire with the
        // old bean.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setChecked(item.isChecked)
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
               // Passes the bean captured at this bind instead of a position. Each bind replaces
               // the listener, so the bean always matches the item the row currently shows.
               listener.onItemChecked(isChecked,item);
                }
        })
        holder.setText(R.id.question_num,item.questionNumber)
        val webView: WebView = holder.getView(R.id.webview)
        val webseting: WebSettings = webView.getSettings()
        webseting.setJavaScriptEnabled(true)
        webseting.setUseWideViewPort(true)
        webseting.setLoadWithOverviewMode(true)
        webseting.setSupportZoom(false)
        webseting.setBuiltInZoomControls(false)
        webseting.setBlockNetworkImage(false)
        webseting.setAllowFileAccess(false)
        webseting.setSaveFormData(false)
        webseting.setDomStorageEnabled(true)
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // Overrides the NARROW_COLUMNS call just above, leaving SINGLE_COLUMN in effect.
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        // The client returns false for every URL, so links open inside this row's WebView.
        webView.setWebViewClient(QuestionCacheAdapterWebViewClient())
        webView.setWebChromeClient(WebChromeClient())
        // Puts questionStem in place of the html_format token; null becomes an empty body, and the
        // null base URL gives relative links no origin.
        webView!!.loadDataWithBaseURL(
            null,
            htmlTemplate.replace(
                "html_format",
                item.questionStem ?: "",
                false
            ),
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Stretches images to the view width; the html_format token must match the one replaced in
     * convert.
     */
    private val htmlTemplate = """
<html>
<head>
<meta charset="utf-8">
</head>
<body>
<style type="text/css">
   img{
    width: 100%;
   }
  </style>
html_format
</body>
</html>
    """.trimIndent()


    /**
     * Required before the first checkbox change, because reading the lateinit listener before it
     * is set throws.
     */
    fun setListener(listener: OnQuestionCacheCheckListener) {
        this.listener = listener
    }



    private lateinit var listener: OnQuestionCacheCheckListener

    /**
     * Receives the new checked state and the bound bean, so the receiver can update that bean
     * directly.
     */
    interface OnQuestionCacheCheckListener {
        fun onItemChecked(isChecked: Boolean, bean: QuestionCacheBean)
    }
}
