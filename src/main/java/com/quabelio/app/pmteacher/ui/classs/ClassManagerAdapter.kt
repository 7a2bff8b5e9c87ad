/*
 * Draws each class as a tappable name tag in the horizontal strip. Taps on the name view go to the
 * activity's child-click listener, which moves the single checked flag. A checked class gets the
 * blue background with white text, and every other class gets the grey one with dark text.
 */
package com.quabelio.app.pmteacher.ui.classs

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean

class ClassManagerAdapter(layoutResId: Int,data:MutableList<TeacherClassBean>): BaseQuickAdapter<TeacherClassBean,BaseViewHolder>(layoutResId,data) {

    init {
        //设置要点击的按钮
        addChildClickViewIds(R.id.name)
    }
    override fun convert(holder: BaseViewHolder, item: TeacherClassBean) {
        val name=holder.getView<TextView>(R.id.name)
        name.text=item.name

        if(item.isChecked){
            name.setBackgroundResource(R.drawable.shape_blue_3radius)
            name.setTextColor(MyApplication.instance.resources.getColor(R.color.white))
        }else{
            name.setBackgroundResource(R.drawable.shape_hui_3radius)
            name.setTextColor(MyApplication.instance.resources.getColor(R.color.my_black))
        }
    }
}
