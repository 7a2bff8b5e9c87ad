/*
 * Shows each SubjectBean's name with selected or unSelected styling taken from its isChecked flag.
 * Selection lives only on the beans, so the caller updates isChecked and rebinds the rows to move
 * the highlight.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseSubjectAdapter (layoutResId: Int, data: MutableList<SubjectBean>) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        val name:TextView=holder.getView(R.id.name)
        name.text=item.name
        if (item.isChecked){
            name.selected()
        }else{
            name.unSelected()
        }
    }

}
