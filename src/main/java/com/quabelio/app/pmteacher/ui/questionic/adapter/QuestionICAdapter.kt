/*
 * Builds an editable answer-sheet list in three nested RecyclerView levels: a section per
 * QuestionIcItemBean, a numbered row per OptionNumberBean, and a horizontal strip of options per
 * row. Each outer bind creates a fresh QuestionNumAdapter over the section's rows and wires two
 * callbacks back into the outer adapter. One callback redraws every section after a row is added
 * or removed. The other drops the whole section once its last row is removed. Option choice is
 * handled inside OptionAdapter, which flips isChecked on the beans and redraws that strip.
 */
package com.quabelio.app.pmteacher.ui.questionic.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.OptionNumberBean
import com.quabelio.app.pmteacher.bean.OptionSelectTypeBean
import com.quabelio.app.pmteacher.bean.QuestionIcItemBean
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected

class QuestionICAdapter(layoutResId: Int, data: MutableList<QuestionIcItemBean>) :
    BaseQuickAdapter<QuestionIcItemBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs for each section on every bind, so the nested adapter and both callbacks are rebuilt
     * each time the outer list is refreshed.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionIcItemBean) {
        val name: TextView = holder.getView(R.id.question_name)
        val rv: RecyclerView = holder.getView(R.id.list_view)
        // The score in the heading is scopeNum times the number of rows, e.g. scopeNum 2 with 5
        // rows shows 10, and it is recomputed only when this section is bound again.
        name.text = item.bigNum + "、" + item.type + "（" + item.scopeNum*item.optionNumberBeans.size+ "分）"
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The section's position is captured at this bind and handed back later through
        // setOnEmpty, so it is the position as it stood when this section was last bound.
        val adapter = QuestionNumAdapter(item.optionNumberBeans, item.type,getItemPosition(item))
        rv.adapter = adapter
        // Adding or removing a row changes the row count, so the child asks the outer adapter to
        // redraw all sections, which rebinds each heading and its score.
        adapter.setAddOrMinusListener(object : QuestionNumAdapter.AddOrMinusListener {
            override fun notifyChanged() {
                notifyDataSetChanged()
            }
        })
        // Called with the captured position once a section has no rows left; that section is
        // removed from the outer list and everything is redrawn.
        adapter.setOnEmpty {
            data.removeAt(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Shows one section's numbered rows, each with minus and add buttons and its own options
     * strip; type is passed down to OptionAdapter to decide how option taps behave.
     */
    class QuestionNumAdapter(
        data: MutableList<OptionNumberBean>,
        var type: String,
        private val inFatherPosition: Int,

    ) : BaseQuickAdapter<OptionNumberBean, BaseViewHolder>(R.layout.item_question_ic_child, data) {
        private var addOrMinusListener: AddOrMinusListener? = null
        fun setAddOrMinusListener(addOrMinus: AddOrMinusListener) {
            addOrMinusListener = addOrMinus
        }
        /**
         * Must be set through setOnEmpty before a minus tap can empty the list, since reading an
         * unset lateinit throws.
         */
        private lateinit var onDataNull:(Int)->Unit
        fun setOnEmpty(s : (Int)->Unit){
            onDataNull=s
        }
        override fun convert(holder: BaseViewHolder, item: OptionNumberBean) {
            val childNum =holder.getView<TextView>(R.id.child_num)
            val minus = holder.getView<ImageView>(R.id.minus)
            val add = holder.getView<ImageView>(R.id.add)
            val optionRecycler = holder.getView<RecyclerView>(R.id.option_recycler)
            childNum.text = item.number
            optionRecycler.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(optionRecycler.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            optionRecycler.layoutManager = layoutManager
            optionRecycler.adapter =OptionAdapter(item.options, type)
            // After a removal the remaining rows are renumbered consecutively from whichever row
            // is now first: rows 3,4,5,6 with 4 removed become 3,4,5, while removing 3 leaves
            // 4,5,6.
            minus.setOnClickListener {
               data.remove(item)
               // An emptied section is not redrawn here; the parent is told to delete it instead.
               if(data.size<1){
                   onDataNull.invoke(inFatherPosition)
               }else{
                   // renumber the remaining rows starting from the first row's number
                   val first = data[0].number.toInt()
                   data.forEachIndexed{i,it->
                       it.number =(first+i-0).toString()
                   }
                   // The parent is refreshed for the heading score and this list for the new
                   // numbers.
                   addOrMinusListener?.notifyChanged()
                   notifyDataSetChanged()
               }
            }
            // A new row is always appended at the end, numbered one past the last row (last 7
            // gives 8), with new option beans built from only the option text of the tapped row,
            // without passing on its checked state.
            add.setOnClickListener {
                val lastItem = data.last()
                val newItem = OptionNumberBean((lastItem.number.toInt() + 1).toString(),
                    mutableListOf<OptionSelectTypeBean>().apply {
                        item.options.forEach {
                            add(OptionSelectTypeBean(it.option))
                        }
                    })
                data.add(newItem)
                addOrMinusListener?.notifyChanged()
                notifyDataSetChanged()
            }

        }

        /**
         * Lets a row change in the child list refresh the enclosing section adapter.
         */
        interface AddOrMinusListener {
            fun notifyChanged()
        }
    }

    /**
     * Renders one row's options horizontally and keeps their isChecked flags in step with taps.
     */
    class OptionAdapter(
        data: MutableList<OptionSelectTypeBean>,
        private var type: String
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
            // For "判断题" and "单选题" the tapped option becomes the only checked one, for "多选题" it
            // toggles, and any other type only redraws.
            name.setOnClickListener {
                when (type) {
                    "判断题", "单选题" -> {
                        data.forEach {
                            it.isChecked = false
                        }
                        item.isChecked = true
                        notifyDataSetChanged()
                    }

                    "多选题" -> {
                        item.isChecked = !item.isChecked
                        notifyDataSetChanged()
                    }

                    else -> notifyDataSetChanged()
                }
            }
        }
    }
}
