/*
 * Collects settings for a range of question numbers, expands them into one item per number and
 * posts the batch on the event bus. The user picks a question type and a bigNum entry from two
 * grids backed by the view model's lists, sets the option count and score with plus and minus
 * views, and types start and end numbers. Checked state lives on the list items themselves, so
 * each selection handler clears every flag, sets one and refreshes its adapter. submitQuestions
 * validates the input, builds a QuestionIcItemBean, posts it under ADD_QUESTION_IC_ITEM and closes
 * the screen.
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.OptionNumberBean
import com.quabelio.app.pmteacher.bean.OptionSelectTypeBean
import com.quabelio.app.pmteacher.bean.QuestionIcItemBean
import com.quabelio.app.pmteacher.databinding.ActivityAddIcBinding
import com.quabelio.app.pmteacher.ui.questionic.adapter.SelectStringAdapter
import common.base.app.core.ui.view.StatusBarHelper

class AddIcActivity : BaseActivity<ActivityAddIcBinding>() {
    private val viewModel: QuestionICViewModel by viewModels()
    /**
     * Shows viewModel.difficultyOptions. The moreView click changes that list's contents in place,
     * so this adapter has to be refreshed afterwards.
     */
    private val bigNumAdapter: SelectStringAdapter by lazy {
        SelectStringAdapter(R.layout.item_string, viewModel.difficultyOptions)
    }
    private val typeAdapter: SelectStringAdapter by lazy {
        SelectStringAdapter(R.layout.item_string, viewModel.questionTypes)
    }
    /**
     * Current option count, starting at 4. After setOptionCount it stays within 2 to 6, and 6
     * matches the six entries of optionLabels, which supplies one label per option.
     */
    private var optionCount: Int = 4
    /**
     * Score per question, starting at 1. setScore never lets it drop below 1 and sets no upper
     * limit.
     */
    private var score: Int = 1
    private var optionLabels = listOf("A", "B", "C", "D", "E", "F")

    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, AddIcActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_ic

    override fun initView() {
        StatusBarHelper.setOnClickListeners(
            this,
            binding.closeView,
            binding.sureButton,
            binding.moreView,
            binding.scoreAddView,
            binding.optionAddView,
            binding.scoreMinusView,
            binding.optionMinusView
        )

        // Question type grid with three columns. Its named listener also enables or greys the
        // option-count controls.
        binding.typeRecycler.run {
            layoutManager = GridLayoutManager(this@AddIcActivity, 3)
            adapter = this@AddIcActivity.typeAdapter
            typeAdapter.setOnItemChildClickListener(TypeSelectClickListener(this, this@AddIcActivity))
        }

        binding.bigNumRecycler.run {
            layoutManager = GridLayoutManager(this@AddIcActivity, 5)
            adapter = bigNumAdapter
            bigNumAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Single choice: clearing every flag before checking the tapped entry leaves
                    // exactly one difficulty option checked, which submitQuestions reads as
                    // filter[0].
                    viewModel.difficultyOptions.forEach { it.isChecked = false }
                    viewModel.difficultyOptions[position].isChecked = true
                    bigNumAdapter.notifyDataSetChanged()
                }
            })
        }

        binding.startNumEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //起始题号不能小于 1
                if (!s.isNullOrEmpty() && s.toString().toInt() < 1) {
                    // setText re-enters this watcher with "1", and that value passes this check.
                    binding.startNumEdit.setText("1")
                }

                val endStr = binding.endNumEdit.text.toString()
                // When start exceeds a non-empty end, end is raised to match. For example, with
                // end 5, typing start 8 shows a toast and sets end to 8.
                if (endStr.isNotEmpty() && !s.isNullOrEmpty() && s.toString()
                        .toInt() > endStr.toInt()
                ) {
                    ToastUtils.showShort("起始题号不能大于结束题号")
                    binding.endNumEdit.setText(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.endNumEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Takes the requested count, then corrects it for the first checked question type. 判断题 always
     * gets 2. Other types are clamped: 2 or less becomes 2, and 6 or more becomes 6. So minus from
     * 2 asks for 1 and stays at 2, and plus from 6 asks for 7 and stays at 6. A type must be
     * checked, because filterTypes[0] is read.
     */
    private fun setOptionCount(count: Int) {
        optionCount = count
        val filterTypes = viewModel.questionTypes.filter { it.isChecked }
        when (filterTypes[0].string) {
            "判断题" -> {
                optionCount = 2
            }

            else -> {
                if (optionCount < 3) {
                    optionCount = 2
                }
                if (optionCount > 5) {
                    optionCount = 6
                }
            }
        }
        binding.optionNumView.text = optionCount.toString()
    }

    /**
     * Floors the score at 1, so minus at 1 keeps 1. The label is updated on every call.
     */
    private fun setScore(sco: Int) {
        score = sco
        if (score < 1) {
            score = 1
        }
        binding.scoreNumView.text = score.toString()
    }

    private fun submitQuestions() {


        // Checks run in this order: both numbers present, a difficulty option checked, start not
        // above end. Each failed check shows a toast and keeps the screen open.
        if (binding.startNumEdit.text.isNullOrEmpty()
            || binding.endNumEdit.text.isNullOrEmpty()
        ) {
            ToastUtils.showShort("请输入起止题号")
            return
        }


        val filter = viewModel.difficultyOptions.filter { it.isChecked }
        if (filter.isEmpty()) {
            ToastUtils.showShort("请选择大题编号")
        } else {
            if (binding.startNumEdit.text.toString().toInt() > binding.endNumEdit.text.toString()
                    .toInt()
            ) {
                ToastUtils.showShort("结束题号不能小于起始题号")
                return
            }
            //整合数据
            val questionIcItemBean = QuestionIcItemBean(
                startNum = binding.startNumEdit.text.toString(),
                endNum = binding.endNumEdit.text.toString(), optionNum = optionCount, scopeNum = score
            )
            // Type and bigNum come from the first checked entry of each list. Both grids' click
            // handlers leave exactly one entry checked.
            val filterTypes = viewModel.questionTypes.filter { it.isChecked }
            questionIcItemBean.type = filterTypes[0].string
            questionIcItemBean.bigNum = filter[0].string

            //生成 题号
            if (questionIcItemBean.type == "判断题") {
                // Every number in the inclusive range gets its own fixed pair of options, √ and ×,
                // whatever optionCount is.
                for (iIndex in questionIcItemBean.startNum.toInt()..questionIcItemBean.endNum.toInt()) {
                    val arrayList = mutableListOf(OptionSelectTypeBean("√"), OptionSelectTypeBean("×"))
                    questionIcItemBean.optionNumberBeans.add(
                        OptionNumberBean(
                            iIndex.toString(),
                            arrayList
                        )
                    )
                }
            } else {

                // Other types get the first optionCount labels. For example, start 3, end 5 and
                // optionCount 4 give items "3", "4" and "5", each with options A to D. A new list
                // is built for each number, so no two items share option objects.
                for (iIndex in questionIcItemBean.startNum.toInt()..questionIcItemBean.endNum.toInt()) {
                    val arrayList = arrayListOf<OptionSelectTypeBean>()
                    for (iI in 0 until optionCount) {
                        arrayList.add(OptionSelectTypeBean(optionLabels[iI]))
                    }
                    questionIcItemBean.optionNumberBeans.add(
                        OptionNumberBean(
                            iIndex.toString(),
                            arrayList
                        )
                    )
                }
            }
            // Posts the bean to any observer of this key, then closes. No activity result is set.
            LiveEventBus.get<Any>("ADD_QUESTION_IC_ITEM").post(questionIcItemBean)
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        if (v == binding.closeView) {
            finish()
        } else if (v == binding.sureButton) {
            submitQuestions()
        } else if (v == binding.moreView) {
            // Replaces the bigNum grid's entries with countOptions by changing the list in place.
            // It then disables moreView, so the replacement can happen only once. Any previously
            // checked entry is removed along with the rest.
            viewModel.difficultyOptions.clear()
            viewModel.difficultyOptions.addAll(viewModel.countOptions)
            bigNumAdapter.notifyDataSetChanged()
            binding.moreView.isEnabled = false
        } else if (v == binding.scoreAddView) {
            // Plus and minus pass the next value through the setters, which apply the limits.
            setScore(score + 1)
        } else if (v == binding.scoreMinusView) {
            setScore(score - 1)
        } else if (v == binding.optionAddView) {
            setOptionCount(optionCount + 1)
        } else if (v == binding.optionMinusView) {
            setOptionCount(optionCount - 1)
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * Selects one question type and sets the option controls to match. For 判断题 it disables and
     * greys plus and minus and forces 2 options. For any other type it re-enables them and resets
     * the count to 4. It holds the activity to reach its binding, its view model and the private
     * setOptionCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class TypeSelectClickListener(
        private val recycler: RecyclerView,
        private val activity: AddIcActivity
    ) :
        OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The flags must be updated before setOptionCount runs, because it reads the checked
            // type to decide the count.
            activity.viewModel.questionTypes.forEach { it.isChecked = false }
            activity.viewModel.questionTypes[position].isChecked = true
            var count = 4
            if (activity.viewModel.questionTypes[position].string == "判断题") {
                count = 2
                activity.binding.optionMinusView.isEnabled = false
                activity.binding.optionAddView.isEnabled = false
                activity.binding.optionAddView.setBackgroundResource(R.drawable.shape_layer_add_hui)
                activity.binding.optionNumView.setBackgroundResource(R.drawable.shape_layer_center_hui)
                activity.binding.optionMinusView.setBackgroundResource(R.drawable.shape_layer_minus_hui)
                activity.binding.optionMinusView.setTextColor(recycler.resources.getColor(R.color.d8))
                activity.binding.optionNumView.setTextColor(recycler.resources.getColor(R.color.d8))
                activity.binding.optionAddView.setTextColor(recycler.resources.getColor(R.color.d8))


            } else {
                activity.binding.optionMinusView.isEnabled = true
                activity.binding.optionAddView.isEnabled = true
                activity.binding.optionAddView.setBackgroundResource(R.drawable.shape_layer_add)
                activity.binding.optionNumView.setBackgroundResource(R.drawable.shape_layer_center)
                activity.binding.optionMinusView.setBackgroundResource(R.drawable.shape_layer_minus)
                activity.binding.optionMinusView.setTextColor(recycler.resources.getColor(R.color.appColor))
                activity.binding.optionNumView.setTextColor(recycler.resources.getColor(R.color.appColor))
                activity.binding.optionAddView.setTextColor(recycler.resources.getColor(R.color.appColor))
            }

            // Picking any type other than 判断题 discards a previously adjusted count and starts
            // again at 4.
            activity.setOptionCount(count)
            activity.typeAdapter.notifyDataSetChanged()
        }
    }
}
