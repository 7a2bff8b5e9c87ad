/*
 * Renders question types as name labels styled by QuestionTypeBean.isChecked, with the highlighted
 * background and white text for checked items; the flag is only read here, never changed.
 */
package com.quabelio.app.pmteacher.ui.conditions.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.QuestionTypeBean
import com.quabelio.app.pmteacher.weight.ext.unSelected

class ChooseTypeAdapter(layoutResId: Int, data: MutableList<QuestionTypeBean>) :
    BaseQuickAdapter<QuestionTypeBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: QuestionTypeBean) {
        val tv = holder.getView<TextView>(R.id.name)
        tv.text = item.name
        if (item.isChecked) {
            tv.setBackgroundResource(R.drawable.shape_oanth_btn)
            tv.setTextColor(
                MyApplication.instance.resources.getColor(
                    R.color.white
                )
            )
        } else {
            // Needed on reused holders: without this reset, a view that last showed a checked type
            // would keep its highlight.
            tv.unSelected()
        }
    }
}
