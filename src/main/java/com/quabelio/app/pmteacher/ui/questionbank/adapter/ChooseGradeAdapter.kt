/*
 * Renders GradeBean names, styled by selected or unSelected from each bean's isChecked flag. The
 * constructor accepts a null list and passes it straight to BaseQuickAdapter; selection changes
 * come from outside by updating the beans and rebinding.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseGradeAdapter (layoutResId: Int, data: MutableList<GradeBean>?) :
    BaseQuickAdapter<GradeBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: GradeBean) {
        val name:TextView=holder.getView(R.id.name)
        name.text=item.name
        if (item.isChecked){
            name.selected()
        }else{
            name.unSelected()
        }
    }
}
