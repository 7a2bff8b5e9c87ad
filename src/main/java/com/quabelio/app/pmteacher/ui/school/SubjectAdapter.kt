/*
 * Binds each `SubjectBean` in a grid cell to its subject `TextView`. It shows the name and calls
 * `selected()` or `unSelected()` from `isChecked`, so a cell's look follows the flag that
 * `SubjectActivity` sets before calling `notifyDataSetChanged`.
 */
package com.quabelio.app.pmteacher.ui.school

import android.os.Build
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class SubjectAdapter(layoutResId: Int, data: MutableList<SubjectBean>?) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Lint treats this binding as needing API level 23 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        holder.getView<TextView>(R.id.subject).apply {
            text = item.name
            if (item.isChecked) {
                selected()
            } else {
                unSelected()
            }
        }
    }


}
