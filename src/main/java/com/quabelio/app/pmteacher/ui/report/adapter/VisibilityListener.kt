/*
 * Maps a compound button's checked state to a RecyclerView's visibility: checked shows the view,
 * and unchecked uses GONE so it takes no layout space; a null view is ignored.
 */
package com.quabelio.app.pmteacher.ui.report.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

/**
 * @description RecyclerView 选中事件
 */
class VisibilityListener(private val view: RecyclerView?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) view?.visibility = View.VISIBLE else view?.visibility = View.GONE
    }

}
