/*
 * Binds a list of selectable strings, showing each text and styling the name view from isChecked.
 * The adapter only reflects the flags. Changing them is left to whatever handles the child click
 * registered on name.
 */
package com.quabelio.app.pmteacher.ui.questionic.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.SelectStringBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class SelectStringAdapter(layoutId: Int, data: MutableList<SelectStringBean>) :
    BaseQuickAdapter<SelectStringBean, BaseViewHolder>(layoutId, data) {

    init {
        addChildClickViewIds(R.id.name)
    }

    override fun convert(holder: BaseViewHolder, item: SelectStringBean) {
        val name: TextView = holder.getView(R.id.name)
        if (item.isChecked) {
            name.selected()
        } else name.unSelected()
        name.text = item.string
    }
}
