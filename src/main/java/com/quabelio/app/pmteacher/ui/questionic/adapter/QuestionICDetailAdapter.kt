/*
 * Shows a stored question set read-only in three nested levels: a section per Detail, a row per
 * QuestionBankTopicDomain, and a horizontal option strip per row. The option beans are not stored
 * on the data; each row bind builds them from the row's qbTypeId, optionCount and answerContent,
 * so the saved answer decides which options appear checked. The add and minus buttons of the
 * shared row layout are hidden, and OptionAdapter sets no click handler of its own, so nothing in
 * these adapters changes the data on a tap.
 */
package com.quabelio.app.pmteacher.ui.questionic.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.OptionSelectTypeBean
import com.quabelio.app.pmteacher.bean.response.Detail
import com.quabelio.app.pmteacher.bean.response.QuestionBankTopicDomain
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class QuestionICDetailAdapter(layoutResId: Int, data: MutableList<Detail>) :
    BaseQuickAdapter<Detail, BaseViewHolder>(layoutResId, data) {

    /**
     * Each bind copies the section's rows into a new mutable list for a fresh child adapter; the
     * heading shows allTotalScore as given rather than a total computed from rows.
     */
    override fun convert(holder: BaseViewHolder, item: Detail) {
        val name: TextView = holder.getView(R.id.question_name)
        val rv: RecyclerView = holder.getView(R.id.list_view)
        name.text = item.name + "（" + item.allTotalScore + "分）"
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(rv.context)
        val adapter = QuestionNumAdapter(item.questionBankTopicDomains.toMutableList(), item.qbTypeId)
        rv.adapter = adapter
        adapter.setAddOrMinusListener(object : QuestionNumAdapter.DetailChangeListener {
            override fun notifyChanged() {
                notifyDataSetChanged()
            }
        })
    }

    class QuestionNumAdapter(
        data: MutableList<QuestionBankTopicDomain>,
        var type: String
    ) : BaseQuickAdapter<QuestionBankTopicDomain, BaseViewHolder>(R.layout.item_question_ic_child, data) {
        private var addOrMinusListener: DetailChangeListener? = null
        fun setAddOrMinusListener(addOrMinus: DetailChangeListener) {
            addOrMinusListener = addOrMinus
        }
       /**
        * Choice labels by position; optionCount decides how many are taken from the front.
        */
       private val optionLetters = listOf("A", "B", "C", "D", "E", "F")
        override fun convert(holder: BaseViewHolder, item: QuestionBankTopicDomain) {
            val childNum =holder.getView<TextView>(R.id.child_num)
            val minus = holder.getView<ImageView>(R.id.minus)
            val add = holder.getView<ImageView>(R.id.add)
            val optionRecycler = holder.getView<RecyclerView>(R.id.option_recycler)
            childNum.text = item.questionNumber
            optionRecycler.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(optionRecycler.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            optionRecycler.layoutManager = layoutManager
            val optionList = mutableListOf<OptionSelectTypeBean>()
            // For "103" and "102" one lettered option is made per count, checked when
            // answerContent contains that letter, e.g. optionCount 4 with answerContent "AC" gives
            // A and C checked. For "104" a √ and a × option are made, checked when answerContent
            // contains "对" or "错". Any other id leaves the strip empty.
            when(item.qbTypeId) {
                "103","102" -> {
                    for (i in 0 until item.optionCount) {
                        val optionSelectTypeBean = OptionSelectTypeBean(optionLetters[i], item.answerContent.contains(optionLetters[i]))
                        optionList.add(optionSelectTypeBean)
                    }
                }
                "104" -> {
                    val true1= OptionSelectTypeBean("√", item.answerContent.contains("对"))
                    val false0= OptionSelectTypeBean("×", item.answerContent.contains("错"))
                    optionList.add(true1)
                    optionList.add(false0)
                }

            }
            optionRecycler.adapter =OptionAdapter(optionList, type)
            // Rows are display-only here, so the count controls of the shared layout are hidden.
            minus.hideView()
            add.hideView()

        }

        interface DetailChangeListener {
            fun notifyChanged()
        }
    }

    /**
     * Draws each option's checked state as built by the row; the name view is registered for the
     * adapter's child-click listener.
     */
    class OptionAdapter(
        data: MutableList<OptionSelectTypeBean>,
        var type: String
    ) : BaseQuickAdapter<OptionSelectTypeBean, BaseViewHolder>(R.layout.item_option, data) {
        init {
            addChildClickViewIds(R.id.name)
        }

        override fun convert(holder: BaseViewHolder, item: OptionSelectTypeBean) {
            val name = holder.getView<TextView>(R.id.name)
            name.text = item.option
            if (item.isChecked) {
                name.selected()
            } else {
                name.unSelected()
            }
        }
    }
}
