/*
 * Lists test papers one per row, showing name, subject name, and publish and deadline times. Taps
 * on the btn and parent views are reported through the adapter's child-click listener.
 */
package com.quabelio.app.pmteacher.ui.questionic.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TestPaperBean

import com.blankj.utilcode.util.TimeUtils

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
        // startTime and finishTime are millisecond timestamps formatted by TimeUtils with the same
        // year-month-day-hour-minute pattern.
        startTime.text = "发布时间：" + TimeUtils.millis2String(item.startTime,"yyyy年MM月dd日HH时mm分")
        endTime.text = "截止时间：" + TimeUtils.millis2String(item.finishTime,"yyyy年MM月dd日HH时mm分")
        subject.text = item.subjectDomain.name

    }
}
