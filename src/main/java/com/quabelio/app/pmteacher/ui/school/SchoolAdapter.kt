/*
 * Binds each school in a plain list by writing its schoolName into the name view of the given item
 * layout.
 */
package com.quabelio.app.pmteacher.ui.school

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.SchoolBean

class SchoolAdapter(layoutResId: Int, data: MutableList<SchoolBean>?) :
    BaseQuickAdapter<SchoolBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SchoolBean) {
        holder.setText(R.id.name, item.schoolName)
    }


}
