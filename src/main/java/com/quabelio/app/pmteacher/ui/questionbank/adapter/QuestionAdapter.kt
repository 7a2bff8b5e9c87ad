/*
 * Lists question-bank items, each with a checkbox, a stats line, a question number and the
 * question HTML rendered in a per-row WebView. Checkbox changes are capped at maxNum selected
 * beans and otherwise forwarded by position to the OnQuestionCheckListener, which must be set
 * before any box can change.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.QuestionBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class QuestionAdapter (layoutResId: Int, data: MutableList<QuestionBean>?) :
    BaseQuickAdapter<QuestionBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Upper bound on how many beans may be checked at once; the default of 30 holds until
     * setMaxNum is called.
     */
    private var maxNum = 30

    init {
        //对于不需要处理Click事件的点击事件，可以使用此方法添加子View，然后单独给其设置ClickListener
        addChildClickViewIds(R.id.tv_mask)
    }


    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        // The old listener is cleared before setting the state, so a recycled row's old listener
        // does not fire with another item's position.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setChecked(item.isChecked)
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Counts checked beans across the whole list, so it reflects earlier picks only if
                // the listener's owner writes isChecked back onto the beans.
                var selNum = 0;
                for (bean in data) {
                    if (bean.isChecked) {
                        selNum++
                    }
                }
                // Example: maxNum 30 and 30 beans checked, so checking a 31st gives selNum 30 >=
                // 30 and the check is refused. Unchecking is never blocked.
                if (isChecked && selNum >= maxNum) {
                    ToastUtils.showShort("您已达到最大选题数量")
                    // The listener is still attached, so this call fires onCheckedChanged again
                    // with isChecked false, which takes the else branch and reports an uncheck for
                    // this position.
                    checkBox.setChecked(false);
                } else {
                    listener.onItemChecked(isChecked, holder.getPosition());
                }
            }
        })
        val hintTv: TextView = holder.getView(R.id.hint_tv)
        // Builds the stats line from correctRate, qbtErrorCount and teacherMakeCount.
        val hintStr="正确率：${item.correctRate}%   错："+item.qbtErrorCount+"人  已出："+item.teacherMakeCount+"次"
        hintTv.text=hintStr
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
        // This second call replaces NARROW_COLUMNS, so SINGLE_COLUMN is the layout in effect.
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webView.setWebViewClient(QuestionAdapterWebViewClient())
        webView.setWebChromeClient(WebChromeClient())
        // Inserts the item's HTML at the placeholder; a null showQbdContent leaves an empty body.
        // The null base URL means relative links have no origin to resolve against.
        webView!!.loadDataWithBaseURL(
            null,
            htmlTemplate.replace(
                "html_format",
                item.showQbdContent ?: "",
                false
            ),
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * The img rule scales every picture to the full WebView width; html_format is the exact token
     * convert replaces.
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
     * Must be called before any checkbox changes, because listener is lateinit and reading it
     * unset throws.
     */
    fun setListener(listener: OnQuestionCheckListener) {
        this.listener = listener
    }

    /**
     * Replaces the selection cap used by later checkbox changes; rows already checked beyond the
     * new cap stay checked.
     */
    fun setMaxNum(_maxNum: Int) {
        val message = "setMaxNum: $_maxNum"
        maxNum = _maxNum
    }

    private lateinit var listener: OnQuestionCheckListener

    /**
     * Receives the new checked state and the row position read from the holder at the moment of
     * the change.
     */
    interface OnQuestionCheckListener {
        fun onItemChecked(isChecked: Boolean, position: Int)
    }
}
