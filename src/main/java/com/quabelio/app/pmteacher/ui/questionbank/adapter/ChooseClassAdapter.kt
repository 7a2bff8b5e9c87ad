/*
 * Binds each TeacherClassBean to a row's name view, drawing checked items with the shape_oanth_btn
 * background and white text and restyling unchecked ones through unSelected. Taps on the name are
 * reported as child clicks, so the owner's child-click listener decides what a tap changes.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseClassAdapter (layoutResId: Int, data: MutableList<TeacherClassBean>) :
    BaseQuickAdapter<TeacherClassBean, BaseViewHolder>(layoutResId, data){
    init {
        addChildClickViewIds(R.id.name)
    }
    override fun convert(holder: BaseViewHolder, item: TeacherClassBean) {
        val name:TextView=holder.getView(R.id.name)
        name.text=item.name
        // Both branches restyle the view on every bind, so a recycled row never keeps the previous
        // item's look.
        if (item.isChecked){
            name.setBackgroundResource(R.drawable.shape_oanth_btn)
            name.setTextColor(MyApplication.instance.resources.getColor(R.color.white))
        }else{
            name.unSelected()
        }
    }

}
