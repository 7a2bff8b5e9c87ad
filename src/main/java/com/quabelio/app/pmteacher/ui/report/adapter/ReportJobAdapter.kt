/*
 * Shows test papers as names coloured by each bean's isChecked flag; a tap flips that flag on the
 * bean in the shared data list, so several papers can be checked at once.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TestPaperBean

class ReportJobAdapter(id: Int, data: MutableList<TestPaperBean>) :
    BaseQuickAdapter<TestPaperBean, BaseViewHolder>(id, data) {
    override fun convert(holder: BaseViewHolder, item: TestPaperBean) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.name
        if (item.isChecked){
            name.setTextColor(context.resources.getColor(R.color.appColor))
        }else{
            name.setTextColor(context.resources.getColor(R.color.my_black))
        }
        name.setOnClickListener {
            item.isChecked=!item.isChecked
            // Rebinding every row re-runs convert, which repaints this name from its new flag.
            notifyDataSetChanged()
        }
    }

}
