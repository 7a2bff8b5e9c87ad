/*
 * Shows each school stage as a titled row holding a three-column grid of its grades, and keeps at
 * most one grade checked across all stages. For every row, convert builds a new InterAdapter over
 * a copied list of that stage's grades and gives it the outer data list. The copy is a new list
 * but holds the same GradeBean objects, so isChecked flags set through the outer data show in the
 * nested grids. A tap on a grade clears every flag, checks the tapped grade and refreshes the
 * outer adapter, which rebinds all rows and their grids.
 */
package com.quabelio.app.pmteacher.ui.school

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.GradeFatherBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ClassAdapter : BaseQuickAdapter<GradeFatherBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<GradeFatherBean>, context: Context) : super(
        layoutResId,
        data
    )

    override fun convert(holder: BaseViewHolder, item: GradeFatherBean) {
        holder.setText(R.id.title, item.name)
        var recycleview = holder.getView<RecyclerView>(R.id.list_view)
        // Each bind gives the recycled RecyclerView a new layout manager, so rows never share one.
        recycleview.layoutManager = GridLayoutManager(recycleview.context, 3)
        var interAdapter =
            InterAdapter(R.layout.item_subject, item.grades.toMutableList(), data)
        interAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                dapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only one grade across all stages can be checked at a time
                for(item in data ){
                    for(child in item.grades){
                        child.isChecked = false
                    }
                }

                // Here item is the stage bound in convert, not the loop variable, and position
                // indexes its grades in the same order as the copied list.
                item.grades.get(position).isChecked = true
                // Rebinding every outer row rebuilds each nested adapter, so all grids redraw from
                // the updated flags.
                notifyDataSetChanged()
            }
        })
        recycleview.adapter = interAdapter

    }


    class InterAdapter(layoutResId: Int, data: MutableList<GradeBean>?,var list: List<GradeFatherBean>) :
        BaseQuickAdapter<GradeBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: GradeBean) {
            holder.getView<TextView>(R.id.subject).text = item.name
            var subject = holder.getView<TextView>(R.id.subject)

            // The checked grade is drawn selected and all others plain.
            if (item.isChecked) {
                subject.selected()
            } else {
                subject.unSelected()
            }

        }

        /**
         * Without this registration, taps on the subject view never reach onItemChildClick.
         */
        init {
            addChildClickViewIds(R.id.subject)
        }
    }
}
