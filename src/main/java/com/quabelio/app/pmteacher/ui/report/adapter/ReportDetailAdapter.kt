/*
 * Shows each ReportDetail as three HTML views: the question, the reference answer and the
 * student's answer. Each HTML fragment is inserted into a template by replacing the literal
 * placeholder html_format. A student answer starting with "http" is treated as an image URL and
 * loaded with Glide; tapping the image opens the photo destination with that URL. tv_mask is
 * registered as a child click view, so taps on it reach the host's child-click listener.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.ReportDetail
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.weight.MyWebView
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView

class ReportDetailAdapter(layoutResId: Int, data: MutableList<ReportDetail>?)
    : BaseQuickAdapter<ReportDetail,BaseViewHolder>(layoutResId,data) {

    //题目
    private var topicTemplate = "<html>\n" +
            "<head>\n" +
            "<meta charset=\"utf-8\">\n" +
            "</head>\n" +
            "<body>\n" +
            "<style type=\"text/css\">\n" +
            "   img{\n" +
            "    width: 100%;\n" +
            "   }\n" +
            "  </style>\n" +
            "html_format\n" +
            "</body>\n" +
            "</html>"

    //答案
    private var answerTemplate = "<html>\n" +
            "<head>\n" +
            "<meta charset=\"utf-8\">\n" +
            "</head>\n" +
            "<body >\n" +
            "<style type=\"text/css\">\n" +
            "\n" +
            "body{\n" +
            "font-size:200%;\n" +
            "}\n" +
            "   \n" +
            "   \n" +
            "  </style>\n" +
            "html_format\n" +
            "</body>\n" +
            "</html>"

    init {
        addChildClickViewIds(R.id.tv_mask)
    }

    override fun convert(holder: BaseViewHolder, item: ReportDetail) {
        var web = holder.getView<MyWebView>(R.id.web)
        var rightWeb = holder.getView<MyWebView>(R.id.right_web)
        var errorWeb = holder.getView<MyWebView>(R.id.error_web)
        var errorImg = holder.getView<ImageView>(R.id.error_img)
        holder.setText(R.id.num,item.questionNumber)
        // A null topicContent gives an empty body, and the null base URL leaves relative links
        // unresolved.
        web.loadDataWithBaseURL(
            null,
            topicTemplate.replace("html_format", item.topicContent?:"", false),
            "text/html",
            "utf-8",
            null
        );
        rightWeb.loadDataWithBaseURL(
            null,
            answerTemplate.replace("html_format", item.answerContent?:"", false),
            "text/html",
            "utf-8",
            null
        );

        var student = item.studentFlawSweeperDomain
        // A missing domain or userAnswer becomes "", which fails the prefix test below, so the web
        // view branch is used.
        var anwser = student?.userAnswer?: ""
        // The test is case-sensitive; "https" URLs also match.
        if (anwser.startsWith("http")){
            errorWeb.hideView()
            errorImg.showView()
            Glide.with(context).load(anwser).into(errorImg)
            errorImg.setOnClickListener {
                FragmentActivity.startFragment(context,R.id.navigation_photo,anwser)
            }
        }else{
            errorWeb.showView()
            errorImg.hideView()
        }

        // This runs in both branches, so in the image case the URL text is also loaded into the
        // hidden web view.
        errorWeb.loadDataWithBaseURL(
            null,
            answerTemplate.replace("html_format", anwser, false),
            "text/html",
            "utf-8",
            null
        );
    }
}
