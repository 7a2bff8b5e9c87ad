/*
 * Binds CourseBean items to a single-choice list in which each row's name is styled with selected
 * or unSelected according to isChecked. Tapping a name clears every item's flag and then checks
 * only that item.
 */
package com.quabelio.app.pmteacher.ui.classs

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.CourseBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseCourseAdapter(layoutResId: Int, data: MutableList<CourseBean>?) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.name
        if (item.isChecked) {
            name.selected()
        } else {
            name.unSelected()
        }
        name.setOnClickListener {
            for (bean in data) {
                bean.isChecked = false
            }
            item.isChecked = true
            // A full refresh is needed because the row that was checked before may sit anywhere in
            // the list and must be restyled too.
            this@ChooseCourseAdapter.notifyDataSetChanged()
        }
    }
}
