package com.quabelio.app.pmteacher.ui.questionic.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TestPaperBean

import e.b.a.c.f1

/**
 * Both the button and the whole row report child clicks, so the listener must tell them apart by
 * view id.
 */
class QuestionIclListAdapter(layoutId: Int, data: MutableList<TestPaperBean>) :
    BaseQuickAdapter<TestPaperBean, BaseViewHolder>(layoutId, data) {
    init {
        addChildClickViewIds(R.id.btn, R.id.parent)
    }

    override fun convert(holder: BaseViewHolder, item: TestPaperBean) {
        val name: TextView = holder.getView(R.id.name)
        val parent: ConstraintLayout = holder.getView(R.id.parent)
        val subject: TextView = holder.getView(R.id.subject)
        val startTime: TextView = holder.getView(R.id.start_time)
        val endTime: TextView = holder.getView(R.id.end_time)
        name.text = item.name
        // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:00 and 2:00 read the
        // same.
        startTime.text = "发布时间：" + f1.Q0(item.startTime,"yyyy年MM月dd日hh时mm分")
        endTime.text = "截止时间：" + f1.Q0(item.finishTime,"yyyy年MM月dd日hh时mm分")
        subject.text = item.subjectDomain.name

    }
}
