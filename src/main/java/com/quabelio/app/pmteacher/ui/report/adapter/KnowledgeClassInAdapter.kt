/*
 * Lists TeacherClassBean classes, each with a checkbox row that expands a nested table of
 * knowledge-point BaseReport entries and a class summary line. The checked flag is stored in the
 * bean, restored on every bind and written back by the checkbox listener. Checking a class, but
 * not unchecking it, also passes the bean to the callback set through setOnCheckedListener. Each
 * bind builds a new ChildAdapter from the class's studentReportBean with a relabelled header. Taps
 * on a child's error count go through the child's callback to the one set through
 * setOnDetailClickListener.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.BaseReport
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean

class KnowledgeClassInAdapter(id: Int, data: MutableList<TeacherClassBean>) :
    BaseQuickAdapter<TeacherClassBean, BaseViewHolder>(id, data) {
    /**
     * Called only when a row becomes checked through the checkbox listener, never when convert
     * restores the state.
     */
    private lateinit var checkedListener: (TeacherClassBean) -> Unit

    // 定义点击事件
    private lateinit var detailClick: (BaseReport) -> Unit
    override fun convert(holder: BaseViewHolder, item: TeacherClassBean) {
        val recycler = holder.getView<RecyclerView>(R.id.recycler)
        val fl = holder.getView<FrameLayout>(R.id.fl)
        val check = holder.getView<CheckBox>(R.id.check)
        val name = holder.getView<TextView>(R.id.name)
        val number = holder.getView<TextView>(R.id.number)
        name.text = item.name
        // With the listener detached, restoring the state below neither writes into an item from a
        // previous bind nor calls checkedListener again.
        check.setOnCheckedChangeListener(null)
        // The flag is compared with true, so a null flag binds as unchecked.
        check.isChecked = item.isChecked == true
        recycler.visibility = if (check.isChecked) View.VISIBLE else View.GONE
        number.visibility = if (check.isChecked) View.VISIBLE else View.GONE
        // The summary text and the nested table are always shown and hidden together.
        check.setOnCheckedChangeListener { buttonView, isChecked ->
            recycler.visibility = if (isChecked) View.VISIBLE else View.GONE
            number.visibility = if (isChecked) View.VISIBLE else View.GONE
            // The bean keeps the checked flag, and convert restores check.isChecked from it.
            item.isChecked = isChecked
            // Unchecking only collapses the row; no callback is made.
            if (isChecked) {
                checkedListener.invoke(item)
            }
        }
        fl.setOnClickListener {
            // Toggling fires the listener above, so the item flag and checkedListener are updated
            // before the list rebinds.
            check.isChecked = !check.isChecked
            notifyDataSetChanged()
        }
        val studentReportBean = item.studentReportBean
        // Without a studentReportBean, the nested table shows only its header.
        val baseReports = studentReportBean?.baseReports ?: emptyList()
        // 设置子RecyclerView属性
        recycler.isNestedScrollingEnabled = false
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        // 设置Adapter
        val adapter = ChildAdapter(R.layout.item_student, baseReports.toMutableList())
        recycler.adapter = adapter
        val head =
            LayoutInflater.from(recycler.context).inflate(R.layout.view_report_student_head, null)
        // The header reuses the student header layout and relabels its four columns. ChildAdapter
        // fills the same ids in the same order: number gets the knowledge-point name and name gets
        // the error count.
        head.findViewById<TextView>(R.id.number).text = "知识点"
        head.findViewById<TextView>(R.id.name).text = "错题数"
        head.findViewById<TextView>(R.id.email).text = "正确率"
        head.findViewById<TextView>(R.id.active).text = "错题人次"
        adapter.addHeaderView(head)
        adapter.setOnDetailClickListener { detailClick.invoke(it) }
        // For example, studentCount 40, allStudentErrorAvgCount 2 and allCorrectAvgRate 90 give
        // 40人  班人均错2题  班人均正确率90%.
        studentReportBean?.apply {
            number.text = "${studentCount}人  班人均错${allStudentErrorAvgCount}题  班人均正确率${allCorrectAvgRate}%"
        }
    }

    /**
     * Must be set before the user first checks a row, since the listener reads it at that moment.
     */
    fun setOnCheckedListener(str: (TeacherClassBean) -> Unit) {
        checkedListener = str
    }

    fun setOnDetailClickListener(str: (BaseReport) -> Unit) {
        detailClick = str
    }

    class ChildAdapter(layoutId: Int, data: MutableList<BaseReport>) :
        BaseQuickAdapter<BaseReport, BaseViewHolder>(layoutId, data) {
        private lateinit var detailClick: (BaseReport) -> Unit

        override fun convert(holder: BaseViewHolder, item: BaseReport) {
            val number = holder.getView<TextView>(R.id.number)
            val name = holder.getView<TextView>(R.id.name)
            val email = holder.getView<TextView>(R.id.email)
            val active = holder.getView<TextView>(R.id.active)
            number.text = item.name
            name.text = "${item.errorSfsCount}"
            email.text = "${item.correctRate}"
            active.text = "${item.errorSfsStudentCount}" ?: "0"
            // The error-count column is underlined and tinted because it is the cell that reports
            // taps.
            name.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            name.setTextColor(context.resources.getColor(R.color.appColor))
            email.setTextColor(context.resources.getColor(R.color.my_black))
            // Striping follows the index in the data list, header excluded: even indexes get white
            // and odd ones get the grey shape.
            val nameBg = holder.getView<TextView>(R.id.name_bg)
            //判断布局显示什么颜色
            if (getItemPosition(item) % 2 == 0) {
                //偶数 白色
                nameBg.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                //奇数 灰色底
                nameBg.setBackgroundResource(R.drawable.shape_hui_bg_18radius)
            }
            // detailClick is read when the tap happens; the outer adapter sets it on each bind,
            // before any row can be tapped.
            name.setOnClickListener { detailClick.invoke(item) }
        }

        fun setOnDetailClickListener(str: (BaseReport) -> Unit) {
            detailClick = str
        }
    }
}
