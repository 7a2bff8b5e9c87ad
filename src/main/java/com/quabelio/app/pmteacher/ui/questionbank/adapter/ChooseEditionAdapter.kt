/*
 * Shows each EditionsBean's name and styles it with the selected or unSelected extension according
 * to isChecked. The adapter keeps no selection state of its own, so the caller has to flip
 * isChecked on the beans and rebind the rows.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.EditionsBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseEditionAdapter (layoutResId: Int, data: MutableList<EditionsBean>) :
    BaseQuickAdapter<EditionsBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: EditionsBean) {
        val name:TextView=holder.getView(R.id.name)
        name.text=item.name
        if (item.isChecked){
            name.selected()
        }else{
            name.unSelected()
        }
    }
}
