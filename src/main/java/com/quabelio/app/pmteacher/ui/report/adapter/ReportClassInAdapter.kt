/*
 * Binds each TeacherClassBean as an expandable row with a summary line and a nested RecyclerView.
 * The nested list is flat, using StudentAdapter over baseReports, when reportJsons is null;
 * otherwise ReportClassChildIAdapter groups reports under expandable ReportJson headings, and each
 * heading nests its own StudentAdapter. Expansion state lives in isChecked at both levels, and
 * every toggle calls notifyDataSetChanged, which rebuilds the nested adapters. Detail clicks
 * bubble from StudentAdapter through each level's setOnDetailClick to detailClick. Both lambdas
 * are lateinit and are read on taps, so they must be set before the user expands a class or taps a
 * count.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.BaseReport
import com.quabelio.app.pmteacher.bean.response.ReportJson
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView

class ReportClassInAdapter(layoutId: Int,data: MutableList<TeacherClassBean>)
    : BaseQuickAdapter<TeacherClassBean,BaseViewHolder>(layoutId, data) {

    /**
     * Called only when a class changes from collapsed to expanded, never on collapse.
     */
    private lateinit var checkedListener:(bean: TeacherClassBean) -> Unit
    private lateinit var detailClick:(str:BaseReport)->Unit

    fun setOnCheckedListener(str:(bean: TeacherClassBean) -> Unit){
        checkedListener = str
    }
    fun setOnDetailClick(str:(str: BaseReport)->Unit){
        detailClick = str
    }

    override fun convert(holder: BaseViewHolder, item: TeacherClassBean) {
        var img = holder.getView<ImageView>(R.id.img)
        var number = holder.getView<TextView>(R.id.number)
        var view = holder.getView<RecyclerView>(R.id.recycler)

        var studentReportBean = item.studentReportBean
        // A null studentReportBean gives an empty list, and reportJsons is null, so the flat
        // branch is taken.
        var baseReports = studentReportBean?.baseReports?: emptyList()
        var reportJsons = studentReportBean?.reportJsons

        view.isNestedScrollingEnabled = false
        view.layoutManager = LinearLayoutManager(view.context)

        // Only null selects the flat layout; an empty reportJsons list still selects the grouped
        // adapter, which then shows no rows and no header.
        if (reportJsons==null){
            var adapter = StudentAdapter(R.layout.item_student, baseReports.toMutableList())
            view.adapter = adapter
            // The header keeps the labels defined in its layout; nothing is overridden here.
            var headerView1 = LayoutInflater.from(view.context).inflate(R.layout.view_report_student_head, null)
            adapter.addHeaderView(headerView1)
            adapter.setOnDetailClick {
                    st ->detailClick(st)
            }
        }else{
            var adapter = ReportClassChildIAdapter(R.layout.item_report_class, reportJsons.toMutableList())
            view.adapter = adapter
            adapter.setOnDetailClick {
                    st ->detailClick(st)
            }
        }

        // Example: studentCount 30, average errors 2.5 and rate 80 give "30人  班人均错2.5题
        // 班人均正确率80%".
        studentReportBean?.let {
            number.text = it.studentCount.toString() + "人  班人均错${it.allStudentErrorAvgCount}题  班人均正确率${it.allCorrectAvgRate}%"
        }

        holder.setText(R.id.name,item.name)

        // When collapsed, both the summary and the nested list are hidden.
        if (item.isChecked){
            img.setImageResource(R.mipmap.minus)
            number.showView()
            view.showView()
        }else{
            img.setImageResource(R.mipmap.add)
            number.hideView()
            view.hideView()
        }
        img.setOnClickListener {
            item.isChecked = !item.isChecked
            if (item.isChecked){
                checkedListener(item)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Shows one student per row: student number, name, error count (underlined and clickable) and
     * correct rate, striped by data index just like the other child lists.
     */
    class StudentAdapter(layoutId: Int, data: MutableList<BaseReport>)
        : BaseQuickAdapter<BaseReport, BaseViewHolder>(layoutId, data) {

        private lateinit var detailClick:(str:BaseReport)->Unit

        fun setOnDetailClick(str:(str: BaseReport)->Unit){
            detailClick = str
        }

        override fun convert(holder: BaseViewHolder, item: BaseReport) {
            holder.setText(R.id.number,item.studentNum.toString())
            holder.setText(R.id.name,item.name)

            var email = holder.getView<TextView>(R.id.email)
            email.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            var active = holder.getView<TextView>(R.id.active)
            var name_bg = holder.getView<TextView>(R.id.name_bg)

            if (getItemPosition(item) % 2 ==0){
                name_bg.setBackgroundColor(context.resources.getColor(R.color.white))
            }else{
                name_bg.setBackgroundResource(R.drawable.shape_hui_bg_18radius)
            }

            email.text = item.errorSfsCount.toString() + ""
            active.text = item.correctRate.toString() + ""

            email.setOnClickListener {
                detailClick(item)
            }
        }
    }

    /**
     * Shows one ReportJson heading per row. Each heading expands into its own StudentAdapter, and
     * the number field is always hidden.
     */
    class ReportClassChildIAdapter(layoutId: Int,data: MutableList<ReportJson>)
        : BaseQuickAdapter<ReportJson,BaseViewHolder>(layoutId, data) {

        private lateinit var detailClick:(str:BaseReport)->Unit

        fun setOnDetailClick(str:(str: BaseReport)->Unit){
            detailClick = str
        }

        override fun convert(holder: BaseViewHolder, item: ReportJson) {
            var img = holder.getView<ImageView>(R.id.img)
            var number = holder.getView<TextView>(R.id.number)
            var view = holder.getView<RecyclerView>(R.id.recycler)
            holder.setText(R.id.name,item.name)
            number.hideView()
            if (item.isChecked){
                img.setImageResource(R.mipmap.minus)
                view.showView()
            }else{
                img.setImageResource(R.mipmap.add)
                view.hideView()
            }

            // The list is copied with toMutableList, but the ReportJson objects are shared, so a
            // toggled isChecked survives when the outer adapter rebuilds this one.
            img.setOnClickListener {
                item.isChecked = !item.isChecked
                notifyDataSetChanged()
            }

            var list = item.baseReports
            // With a null or empty list any previous adapter on a recycled RecyclerView is
            // cleared.
            if(!list.isNullOrEmpty()){
                view.isNestedScrollingEnabled = false
                view.layoutManager = LinearLayoutManager(view.context)
                // The list is non-null here because of the isNullOrEmpty check above.
                var adapter = StudentAdapter(R.layout.item_student, list!!.toMutableList())
                view.adapter = adapter
                var headerView1 = LayoutInflater.from(view.context).inflate(R.layout.view_report_student_head, null)
                adapter.addHeaderView(headerView1)
                adapter.setOnDetailClick {
                        str -> detailClick(str)
                }
            } else {
                view.adapter = null
            }
        }
    }
}
