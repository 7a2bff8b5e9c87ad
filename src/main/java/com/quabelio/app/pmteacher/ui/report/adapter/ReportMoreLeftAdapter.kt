/*
 * Shows a list of text options, painting checked ones with their own background and text colours;
 * it sets no click handling, so the flags have to be changed on the beans outside this adapter and
 * the list refreshed afterwards.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.SelectStringBean

class ReportMoreLeftAdapter(id: Int, data: MutableList<SelectStringBean>) :
    BaseQuickAdapter<SelectStringBean, BaseViewHolder>(id, data) {
    override fun convert(holder: BaseViewHolder, item: SelectStringBean) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.string
        // Both branches set both colours so that a reused row never keeps a previous item's
        // highlight.
        if (item.isChecked){
            name.setBackgroundColor(context.resources.getColor(R.color.f1f5f9))
            name.setTextColor(context.resources.getColor(R.color.appColor))
        }else{
            name.setBackgroundColor(context.resources.getColor(R.color.f8))
            name.setTextColor(context.resources.getColor(R.color.my_black))
        }
    }

}
