/*
 * Binds each test paper to a row, showing its name and its creation time formatted as date and
 * clock time.
 */
package com.quabelio.app.pmteacher.ui.testPaper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.TestPaperBean
import com.blankj.utilcode.util.TimeUtils

class TestPaperAdapter(layoutResId: Int, data: MutableList<TestPaperBean>) :
    BaseQuickAdapter<TestPaperBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TestPaperBean) {
        holder.setText(R.id.name, item.name)
            .setText(R.id.time, TimeUtils.millis2String(item.createTime, "yyyyMMdd HH:mm:ss"))

    }
}
