/*
 * TeacherClassAdapter sets each class row's class_name text. Its nested InterAdapter lists
 * StudentBean rows by student name, styles them with selected or unSelected from isChecked,
 * reports taps on the subject view as child clicks, and keeps the class list it was given.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.StudentBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class TeacherClassAdapter (layoutResId: Int, data: MutableList<TeacherClassBean>) :
    BaseQuickAdapter<TeacherClassBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TeacherClassBean) {
        holder.setText(R.id.class_name, item.name)
        val recyclerView: RecyclerView = holder.getView(R.id.recyler)
    }

    /**
     * Takes the student rows as data and the teacher's classes as list; only data drives the rows.
     */
    class InterAdapter(layoutResId: Int, data: MutableList<StudentBean>?, list: MutableList<TeacherClassBean>) :
        BaseQuickAdapter<StudentBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Holds the very list object passed in, not a copy, so changes made through either
         * reference are shared.
         */
        var classList:MutableList<TeacherClassBean>?=null
        init {
            classList=list
            addChildClickViewIds(R.id.subject)
        }

        override fun convert(holder: BaseViewHolder, item: StudentBean) {
            val name: TextView = holder.getView(R.id.subject)
            // Shows an empty string when studentDomain, pmuserDomain or name is null, so a student
            // without a name gets a blank row instead of the text null.
            name?.text =
                if (item.studentDomain?.pmuserDomain?.name == null) "" else item?.studentDomain?.pmuserDomain?.name
            // Both states restyle the view on every bind, so a recycled row never carries over
            // another student's highlight.
            if (item.isChecked) {
                name.selected()
            } else {
                name!!.unSelected()
            }
        }
    }


}
