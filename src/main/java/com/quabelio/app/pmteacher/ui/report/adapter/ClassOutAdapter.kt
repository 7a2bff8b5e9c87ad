/*
 * Renders a list of ReportJson groups. Each group has a tappable header row whose checkbox expands
 * or collapses a nested list of that group's BaseReport entries. The expanded state lives in each
 * item's isChecked: convert restores it on every bind, and the checkbox listener writes changes
 * back. Each bind builds a fresh ClassOutChildAdapter with an inflated header showing school-wide
 * averages. A tap on a child row's error count passes its BaseReport to the child's callback,
 * which forwards it to the callback set through setOnDetailClickListener on this adapter.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.BaseReport
import com.quabelio.app.pmteacher.bean.response.ReportJson
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean

class ClassOutAdapter(id: Int, data: MutableList<ReportJson>, private val counts: List<String>) :
    BaseQuickAdapter<ReportJson, BaseViewHolder>(id, data) {
    private lateinit var classListener: (TeacherClassBean) -> Unit
    private lateinit var detailClick: (BaseReport) -> Unit

    override fun convert(holder: BaseViewHolder, item: ReportJson) {
        val recycler = holder.getView<RecyclerView>(R.id.recycler)
        val fl = holder.getView<FrameLayout>(R.id.fl)
        val check = holder.getView<CheckBox>(R.id.check)
        val name = holder.getView<TextView>(R.id.name)
        val number = holder.getView<TextView>(R.id.number)
        name.text = item.name
        // Detaching the listener first stops the isChecked assignment below from firing a listener
        // left by an earlier bind of this recycled holder, which would write the state into that
        // earlier item.
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.isChecked
        // Visibility is set here directly because no listener is attached yet.
        recycler.visibility = if (check.isChecked) View.VISIBLE else View.GONE
        val visibilityListener = CheckedVisibilityListener(recycler)
        // Each bind captures the current item, so toggling updates this item's flag and shows or
        // hides its nested list.
        check.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isChecked = isChecked
            visibilityListener.onCheckedChanged(buttonView, isChecked)
        }
        fl.setOnClickListener {
            // Toggling fires the listener above, so item.isChecked is already updated when the
            // rows are rebound.
            check.isChecked = !check.isChecked
            // Rebinds every row, which rebuilds each nested adapter and header; the checkbox state
            // is kept in the item.
            notifyDataSetChanged()
        }

        // 设置子RecyclerView属性
        recycler.isNestedScrollingEnabled = false
        // A new layout manager and child adapter are created on each bind, so the header added
        // below is the only one on that adapter.
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        // 设置Adapter
        val childAdapter =
            ClassOutChildAdapter(R.layout.item_report_child_class, item.baseReports.toMutableList())
        recycler.adapter = childAdapter
        val head =
            LayoutInflater.from(recycler.context).inflate(R.layout.view_report_class_head, null)
        // For example, allStudentErrorAvgCount 3 and allCorrectAvgRate 85 give 校均错3题 校均正确率85%.
        head.findViewById<TextView>(R.id.number).text =
            "校均错" + item.allStudentErrorAvgCount + "题" + " 校均正确率" + item.allCorrectAvgRate + "%"
        childAdapter.addHeaderView(head)
        // The lambda reads detailClick when a tap happens, so the outer callback must be set
        // before the first tap but may be set after binding.
        childAdapter.setOnDetailClickListener { detailClick.invoke(it) }
    }

    fun setClassListener(str: (TeacherClassBean) -> Unit) {
        classListener = str
    }

    class ClassOutChildAdapter(id: Int, data: MutableList<BaseReport>) :
        BaseQuickAdapter<BaseReport, BaseViewHolder>(id, data) {
        private lateinit var detailClick: (BaseReport) -> Unit

        override fun convert(holder: BaseViewHolder, item: BaseReport) {
            val tv1 = holder.getView<TextView>(R.id.tv1)
            val tv2 = holder.getView<TextView>(R.id.tv2)
            val tv3 = holder.getView<TextView>(R.id.tv3)
            val tv4 = holder.getView<TextView>(R.id.tv4)
            val tv5 = holder.getView<TextView>(R.id.tv5)
            tv1.text = item.name
            tv2.text = "${item.sfsStudentCount}"
            tv3.text = "${item.errorSfsCount}"
            tv3.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tv4.text = "${item.correctRate}"
            tv5.text = "${item.errorSfsStudentCount}"
            // Striping uses the item's index in the data list, which excludes the header: indexes
            // 0, 2 and 4 get a white background, and 1, 3 and 5 get the grey shape.
            val nameBg = holder.getView<TextView>(R.id.name_bg)
            //判断布局显示什么颜色
            if (getItemPosition(item) % 2 == 0) {
                //偶数 白色
                nameBg.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                //奇数 灰色底
                nameBg.setBackgroundResource(R.drawable.shape_hui_bg_18radius)
            }
            // Only the underlined error-count cell reports taps; detailClick must be set through
            // setOnDetailClickListener first, or reading the lateinit field throws.
            tv3.setOnClickListener { detailClick.invoke(item) }
        }

        fun setOnDetailClickListener(str: (BaseReport) -> Unit) {
            detailClick = str
        }

    }

    /**
     * Maps the checked state to the nested list's visibility; GONE removes the list from layout,
     * so the row collapses instead of leaving a blank gap.
     */
    class CheckedVisibilityListener(private val mRecycler: RecyclerView) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                mRecycler.visibility = View.VISIBLE
            } else {
                mRecycler.visibility = View.GONE
            }
        }

    }

    /**
     * The callback receives the BaseReport behind any tapped error count in any group's nested
     * list.
     */
    fun setOnDetailClickListener(str: (BaseReport) -> Unit) {
        detailClick = str
    }
}
