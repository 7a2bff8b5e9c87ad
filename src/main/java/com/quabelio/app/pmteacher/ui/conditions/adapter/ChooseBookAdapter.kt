/*
 * Renders books grouped by year, each row holding a two-column grid of its Qb entries that toggle
 * on tap. Each bind builds a fresh InterAdapter over a copy of item.qbList that holds the same Qb
 * objects, so a tap flips isChecked on the shared bean and then rebinds the whole outer list;
 * selection lives in the beans, not in the views.
 */
package com.quabelio.app.pmteacher.ui.conditions.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.BookResBeanItem
import com.quabelio.app.pmteacher.bean.response.Qb
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseBookAdapter(layoutResId: Int, data: MutableList<BookResBeanItem>) :
    BaseQuickAdapter<BookResBeanItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BookResBeanItem) {
        holder.setText(R.id.title, item.year.toString())
        val listView = holder.getView<RecyclerView>(R.id.list_view)
        // A new layout manager and inner adapter are set on every bind, so a recycled row shows
        // only the current book's entries.
        listView.layoutManager = GridLayoutManager(listView.context, 2)
        listView.isNestedScrollingEnabled = false
        val adapter = InterAdapter(R.layout.item_question_condition, item.qbList.toMutableList())
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes the inner copy, which keeps item.qbList's order, so the flip
                // hits the Qb that was tapped.
                item.qbList[position].isChecked = !item.qbList[position].isChecked
                // Rebinding the outer rows recreates the inner adapters, which then read the new
                // flag.
                this@ChooseBookAdapter.notifyDataSetChanged()
            }
        })
        listView.adapter = adapter
    }


    class InterAdapter(layoutResId: Int, data: MutableList<Qb>) :
        BaseQuickAdapter<Qb, BaseViewHolder>(layoutResId, data) {
        init {
            // Only the name view is registered, so only taps on it reach the listener set in the
            // outer convert.
            addChildClickViewIds(R.id.name)
        }

        override fun convert(holder: BaseViewHolder, item: Qb) {
            val tv = holder.getView<TextView>(R.id.name)
            tv.text = item.name
            if (item.isChecked) {
                tv.setBackgroundResource(R.drawable.shape_oanth_btn)
                tv.setTextColor(
                    MyApplication.instance.resources.getColor(
                        R.color.white
                    )
                )
            } else {
                tv.unSelected()
            }
        }
    }

}
