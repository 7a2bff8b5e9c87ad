/*
 * Binds each ClassStudentBean to a student row. It shows the number and name, alternates the name
 * cell background by position, shows whether an email exists as 有 or 无, and shows the weekly flag
 * as 是 or 否, greying the negative cases with color c0.
 */
package com.quabelio.app.pmteacher.ui.classs

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.ClassStudentBean

class StudentAdapter(layoutId: Int, data: MutableList<ClassStudentBean>) :
    BaseQuickAdapter<ClassStudentBean,BaseViewHolder>(layoutId, data) {


    override fun convert(holder: BaseViewHolder, item: ClassStudentBean) {
        holder.setText(R.id.number,item.studentNum.toString())
        holder.setText(R.id.name,item.name)
        val email=holder.getView<TextView>(R.id.email)
        val active=holder.getView<TextView>(R.id.active)
        val nameBg=holder.getView<TextView>(R.id.name_bg)
        // getItemPosition finds the item's index in the data. Position 0 gets white and position 1
        // gets the rounded grey drawable. Both branches set a background, so a recycled row never
        // keeps the previous one.
        if (getItemPosition(item) % 2 == 0)
            nameBg.setBackgroundColor(context.resources.getColor(R.color.white))
        else  nameBg.setBackgroundResource(R.drawable.shape_hui_bg_18radius)
        // A null email and an empty email both count as none.
        if( item.email==null||item.email!!.isEmpty()){
            email.text = "无"
            email.setTextColor ( context.resources.getColor(R.color.c0 ) )
        }
        else{
            email.text = "有"
            email.setTextColor ( context.resources.getColor(R.color.my_black ) )
        }

        // Only weekly equal to 1 shows 是. Any other value, including 0, shows 否.
        if( item.weekly==1){
            active.text = "是"
            active.setTextColor ( context.resources.getColor(R.color.my_black ) )
        }
        else{
            active.text = "否"
            active.setTextColor ( context.resources.getColor(R.color.c0 ) )
        }

    }
}
