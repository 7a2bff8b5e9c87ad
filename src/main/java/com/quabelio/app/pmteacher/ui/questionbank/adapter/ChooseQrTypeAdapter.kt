/*
 * Shows each QrTypeBean as an image loaded by Glide from item.img, next to a checkbox that mirrors
 * isChecked. The load uses the application context, so it is not tied to an activity's lifecycle.
 */
package com.quabelio.app.pmteacher.ui.questionbank.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.QrTypeBean

class ChooseQrTypeAdapter (layoutResId: Int, data: MutableList<QrTypeBean>) :
    BaseQuickAdapter<QrTypeBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: QrTypeBean) {
        val img: ImageView = holder.getView(R.id.img)
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        checkBox.isChecked = item.isChecked
        Glide.with(MyApplication.context)
            .load(item.img)
            .into(img)
        // With the box disabled it only displays state; a user tap cannot toggle it apart from the
        // bean, so selection must change through the data.
        checkBox.isEnabled=false
    }
}
