/*
 * Shows each student entry as a single name on a white background, with no selection state.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.response.StudentFlawSweeperDomain2

class ReportStudentAdapter(id: Int, data: MutableList<StudentFlawSweeperDomain2>) :
    BaseQuickAdapter<StudentFlawSweeperDomain2, BaseViewHolder>(id, data) {
    override fun convert(holder: BaseViewHolder, item: StudentFlawSweeperDomain2) {
        val name1 = holder.getView<TextView>(R.id.name)

        // A missing studentDomain or name falls back to an empty string, since a null in the
        // template below would print as the text null.
        val name = item.studentDomain?.name?:""
        name1.text = "${name}"
        name1.setBackgroundColor(context.resources.getColor(R.color.white))

    }
}
