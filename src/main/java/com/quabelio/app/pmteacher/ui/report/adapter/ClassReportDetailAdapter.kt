/*
 * Binds one question-report row per DetailBean: the question number, the question and answer HTML
 * rendered into two web views, and the count of students who got it wrong. Each HTML page is built
 * by putting content into a template at its html_format placeholder. For rows whose qbTypeId is
 * 102, a nested list shows per-option entries from A to F, each with its own student list. Taps on
 * the error-students button and on any option's look button all hand a student list to the single
 * callback set through setOnLookListener.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.DetailBean
import com.quabelio.app.pmteacher.bean.response.ReportOptions
import com.quabelio.app.pmteacher.bean.response.StudentFlawSweeperDomain2
import com.quabelio.app.pmteacher.weight.MyWebView
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView

class ClassReportDetailAdapter(layoutResId: Int, data: MutableList<DetailBean>?) :
    BaseQuickAdapter<DetailBean, BaseViewHolder>(layoutResId, data) {
    private lateinit var lookListener: (List<StudentFlawSweeperDomain2>) -> Unit
    /**
     * The html_format placeholder receives the question content, and the style stretches every
     * image to the web view's width.
     */
    private var questionHtmlTemplate = """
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
    """.trimIndent();
    /**
     * Uses the same placeholder scheme for the answer content, with body text at twice the default
     * size.
     */
    private var answerHtmlTemplate = """
        <html>
        <head>
        <meta charset="utf-8">
        </head>
        <body >
        <style type="text/css">
        
        body{
        font-size:200%;
        }
           
           
          </style>
        html_format
        </body>
        </html>
    """.trimIndent();

    override fun convert(holder: BaseViewHolder, item: DetailBean) {
        val web = holder.getView<MyWebView>(R.id.web)
        val rightWeb = holder.getView<MyWebView>(R.id.right_web)
        val errorSee: TextView = holder.getView<TextView>(R.id.error_see)
        val error: TextView = holder.getView<TextView>(R.id.error)
        val optionGroup = holder.getView<RecyclerView>(R.id.option_group)
        holder.setText(R.id.num, item.questionNumber)
        // A null topicContent is replaced by an empty string, leaving a page with only the
        // template's markup; the page is loaded as UTF-8 HTML with a null base URL.
        web.loadDataWithBaseURL(
            null,
            questionHtmlTemplate.replace("html_format", item.topicContent ?: ""),
            "text/html",
            "utf-8",
            null
        )
        rightWeb.loadDataWithBaseURL(
            null,
            answerHtmlTemplate.replace("html_format", item.answerContent ?: ""),
            "text/html",
            "utf-8",
            null
        )
        // For example, three entries in studentFlawSweeperDomains show 错误学生  3人.
        error.text = "错误学生  ${item.studentFlawSweeperDomains.size}人"
        // Hands the full list of wrong students for this question to lookListener, which must
        // already be set through setOnLookListener or the lateinit read throws.
        errorSee.setOnClickListener {
            lookListener.invoke(item.studentFlawSweeperDomains)
        }
        //题型为102时显示各选项的统计
        if (item.qbTypeId == "102") {
            optionGroup.showView()
            //选项 A B C D E F
            val list = mutableListOf<ReportOptions>()
            // An optionCount of 0 lists all six options from A to F. Otherwise the first
            // optionCount letters are listed, so 4 gives A, B, C and D. Counts above 6 still stop
            // at F because the when has no branch past index 5.
            if (item.optionCount == 0) {
                list.add(ReportOptions("A", item.sfsas))
                list.add(ReportOptions("B", item.sfsbs))
                list.add(ReportOptions("C", item.sfscs))
                list.add(ReportOptions("D", item.sfsds))
                list.add(ReportOptions("E", item.sfses))
                list.add(ReportOptions("F", item.sfsfs))

            } else {
                for (i in 0 until item.optionCount) {
                    when (i) {
                        0 -> {
                            list.add(ReportOptions("A", item.sfsas))
                        }

                        1 -> {
                            list.add(ReportOptions("B", item.sfsbs))
                        }

                        2 -> {
                            list.add(ReportOptions("C", item.sfscs))
                        }

                        3 -> {
                            list.add(ReportOptions("D", item.sfsds))
                        }

                        4 -> {
                            list.add(ReportOptions("E", item.sfses))
                        }

                        5 -> {
                            list.add(ReportOptions("F", item.sfsfs))
                        }
                    }
                }
            }
            // 设置子RecyclerView属性
            optionGroup.isNestedScrollingEnabled = false
            // A fresh layout manager and option adapter replace the previous ones on each bind, so
            // a recycled row shows only this question's options.
            optionGroup.layoutManager = LinearLayoutManager(optionGroup.context)
            // 设置Adapter
            val adapter =
                ClassReportOptionAdapter(R.layout.item_report_detail_options, list)
            optionGroup.adapter = adapter
        } else {
            optionGroup.hideView()
        }
    }

    /**
     * One callback serves both the per-question button and every option's look button.
     */
    fun setOnLookListener(listener: (List<StudentFlawSweeperDomain2>) -> Unit) {
        lookListener = listener
    }

    /**
     * Declared inner so that its rows can reach the outer adapter's lookListener.
     */
    inner class ClassReportOptionAdapter(layoutResId: Int, data: MutableList<ReportOptions>?) :
        BaseQuickAdapter<ReportOptions, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: ReportOptions) {
            val option = holder.getView<TextView>(R.id.option)
            val look = holder.getView<TextView>(R.id.look)
            // Each option row shows its letter and student count; for example, B with 2 students
            // shows B   2人.
            val size = item.studentFlawSweeperDomains?.size
            option.text = item.option + "   " + "${size}人"
            // An option that no student chose hides its look button, since there is no list to
            // open.
            look.visibility = if (size == 0) View.GONE else View.VISIBLE
            look.setOnClickListener {
                lookListener.invoke(item.studentFlawSweeperDomains)
            }
        }

    }
}
