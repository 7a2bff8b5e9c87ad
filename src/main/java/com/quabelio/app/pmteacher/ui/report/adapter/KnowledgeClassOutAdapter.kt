/*
 * Binds each ReportJson as a row with a name, a check box and a nested RecyclerView that lists the
 * row's BaseReport entries through ChildAdapter under a relabelled header. The check box and the
 * surrounding frame both toggle the row, and the expanded state is stored in item.isChecked.
 * Detail clicks travel from a child row's underlined count through ChildAdapter.setOnDetailClick
 * to this adapter's detailClick. Both detailClick fields are lateinit and are read only when a
 * click happens, so setOnDetailClick must have been called before the user taps a count.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.BaseReport
import com.quabelio.app.pmteacher.bean.response.ReportJson

class KnowledgeClassOutAdapter(id: Int,data: MutableList<ReportJson>)
    : BaseQuickAdapter<ReportJson,BaseViewHolder>(id, data) {
    private lateinit var detailClick:(str:BaseReport)->Unit

    fun setOnDetailClick(str:(str: BaseReport)->Unit){
        detailClick = str
    }

    override fun convert(holder: BaseViewHolder, item: ReportJson) {
        var view = holder.getView<RecyclerView>(R.id.recycler)
        var fl = holder.getView<FrameLayout>(R.id.fl)
        var check = holder.getView<CheckBox>(R.id.check)
        var name = holder.getView<TextView>(R.id.name)
        var number = holder.getView<TextView>(R.id.number)
        name.text = item.name

        // The check box state drives the nested list's visibility; each item's expanded state is
        // kept in the item and restored on every bind.
        val visibility = VisibilityListener(view)
        // The listener is replaced before isChecked is assigned, so the assignment below cannot
        // write into the item previously bound to this recycled holder; if the value changes, the
        // new listener copies it into this item and updates visibility.
        check.setOnCheckedChangeListener { button, isChecked ->
            item.isChecked = isChecked
            visibility.onCheckedChanged(button, isChecked)
        }
        check.isChecked = item.isChecked
        // Toggling the box runs the listener above; notifyDataSetChanged then rebinds every row.
        fl.setOnClickListener {
            check.isChecked = !check.isChecked
            notifyDataSetChanged()
        }

        // A null baseReports gives a nested list with only the header.
        var baseReports : List<BaseReport> = item.baseReports?: emptyList()

        view.isNestedScrollingEnabled = false
        view.layoutManager = LinearLayoutManager(view.context)
        // A new child adapter and header are built on every bind, and the child gets its own copy
        // of the list.
        var adapter = ChildAdapter(R.layout.item_student, baseReports.toMutableList())
        view.adapter = adapter
        var headerView = LayoutInflater.from(view.context).inflate(R.layout.view_report_student_head, null)
        headerView.findViewById<TextView>(R.id.number).text = "班级"
        headerView.findViewById<TextView>(R.id.name).text = "错题数"
        headerView.findViewById<TextView>(R.id.email).text = "正确率"
        headerView.findViewById<TextView>(R.id.active).text = "错题人次"
        adapter.addHeaderView(headerView)
        // The lambda reads detailClick at click time, not at bind time.
        adapter.setOnDetailClick {
                str -> detailClick(str)
        }
    }

    /**
     * Shows one BaseReport per row: name, error count, correct rate and error-person count, with
     * the error count underlined and clickable.
     */
    class ChildAdapter(layoutId: Int, data: MutableList<BaseReport>)
        : BaseQuickAdapter<BaseReport, BaseViewHolder>(layoutId, data) {

        private lateinit var detailClick:(str:BaseReport)->Unit

        fun setOnDetailClick(str:(str: BaseReport)->Unit){
            detailClick = str
        }

        override fun convert(holder: BaseViewHolder, item: BaseReport) {
            var number = holder.getView<TextView>(R.id.number)
            var name = holder.getView<TextView>(R.id.name)
            var email = holder.getView<TextView>(R.id.email)
            var active = holder.getView<TextView>(R.id.active)
            number.text = item.name
            name.text = item.errorSfsCount.toString()
            email.text = item.correctRate.toString() + ""
            active.text = item.errorSfsStudentCount.toString()?: "0"
            name.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            name.setTextColor(context.resources.getColor(R.color.appColor))
            email.setTextColor(context.resources.getColor(R.color.my_black))

            var name_bg = holder.getView<TextView>(R.id.name_bg)
            // getItemPosition gives the index in the data list, not counting the header, so rows
            // are striped: index 0 is white, index 1 uses the shape drawable, index 2 is white
            // again.
            if (getItemPosition(item) % 2 ==0){
                name_bg.setBackgroundColor(context.resources.getColor(R.color.white))
            }else{
                name_bg.setBackgroundResource(R.drawable.shape_hui_bg_18radius)
            }

            name.setOnClickListener {
                detailClick(item)
            }
        }
    }
}
