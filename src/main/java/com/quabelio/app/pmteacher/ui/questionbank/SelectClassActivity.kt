/*
 * Lets the user pick a grade, subject, edition and semester, saves them as JSON in the view
 * model's errorCondition, and signals a refresh over LiveEventBus. The view model's request calls
 * load the three lists. Each observer refills its shared list and pre-checks the entry whose id
 * matches the stored condition. The grid adapters show those same lists, and their click handlers
 * keep one entry checked per list. Confirm reads the checked entries back and refuses to close
 * while a grade, subject or edition is missing.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import common.base.app.core.ui.view.StatusBarHelper
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivitySelectClassBinding
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseEditionAdapter
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseGradeAdapter
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseSubjectAdapter
import com.quabelio.app.pmteacher.weight.ext.*

class SelectClassActivity : BaseActivity<ActivitySelectClassBinding>() {
    companion object Navigator {
        /**
         * Starts the screen with the WHERE extra set to int. A value of 1 later sends the confirm
         * event to errorQuestionName, and any other value sends it to QUESTION_BANK_NAME.
         */
        fun start(context: Context, int: Int) {
            context.startActivity(
                Intent(
                    context,
                    SelectClassActivity::class.java
                ).putExtra("WHERE", int)
            )
        }
    }

    private val viewModel: SelectClassViewModel by viewModels()
    var whereType = 0
    // Chosen semester, 1 or 2. It also decides which gradeDomainChds entry supplies littleGradeId
    // on confirm.
    var semester = 1

    override fun getLayoutId(): Int = R.layout.activity_select_class

    override fun initView() {
        whereType = intent.getIntExtra("WHERE", 0)

        StatusBarHelper.setOnClickListeners(
            this,
            binding.confirm,
            binding.close,
            binding.subjectAll,
            binding.semesterUp,
            binding.semesterDown,
        )
        binding.gradeListView.run {

            layoutManager = GridLayoutManager(this@SelectClassActivity, 3)
            isNestedScrollingEnabled = false
            adapter = gradeAdapter
        }

        // Keeps the grade grid to a single choice: all flags are cleared, the tapped grade is
        // checked, and the whole grid is redrawn. The subject and edition grids below follow the
        // same pattern.
        gradeAdapter.setOnItemClickListener { adapter, _, position ->
            for (g in viewModel.gradeList) {
                g.isChecked = false
            }
            viewModel.gradeList[position].isChecked = true
            adapter.notifyDataSetChanged()
        }
        binding.subjectListView.run {
            layoutManager = GridLayoutManager(this@SelectClassActivity, 3)
            isNestedScrollingEnabled = false
            adapter = subjectAdapter
        }

        subjectAdapter.setOnItemClickListener { adapter, _, position ->
            for (s in viewModel.subjectList) {
                s.isChecked = false
            }
            viewModel.subjectList[position].isChecked = true
            adapter.notifyDataSetChanged()
        }
        binding.versionListView.run {
            layoutManager = GridLayoutManager(this@SelectClassActivity, 3)
            isNestedScrollingEnabled = false
            adapter = editionAdapter
        }
        editionAdapter.setOnItemClickListener { adapter, _, position ->

            for (e in viewModel.editionList) {
                e.isChecked = false
            }
            viewModel.editionList[position].isChecked = true
            adapter.notifyDataSetChanged()
        }

        // Restores the semester buttons from the stored condition. A semester other than 1 or 2
        // leaves semester at 1 and neither button marked.
        val ifo = viewModel.errorCondition.toErrorConditionBean()
        when (ifo.semester) {
            1 -> {
                binding.semesterUp.selected()
                binding.semesterDown.unSelected()
                semester = 1
            }
            2 -> {
                binding.semesterDown.selected()
                binding.semesterUp.unSelected()
                semester = 2
            }
        }
    }

    // Each adapter is built on the view model's own list, so the observers refill that list in
    // place with clear and addAll instead of giving the adapter a new one.
    private val gradeAdapter: ChooseGradeAdapter by lazy {
        ChooseGradeAdapter(R.layout.item_question_condition, viewModel.gradeList)
    }

    private val subjectAdapter: ChooseSubjectAdapter by lazy {
        ChooseSubjectAdapter(R.layout.item_question_condition, viewModel.subjectList)
    }
    private val editionAdapter: ChooseEditionAdapter by lazy {
        ChooseEditionAdapter(
            R.layout.item_question_condition,
            viewModel.editionList
        )
    }

    override fun initData() {

        // All three requests are fired together, and their results arrive through the observers
        // set up in initListener.
        viewModel.requestGrades()
        viewModel.requestSubjects()
        viewModel.requestEditions()

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.confirm -> {
                // Starts from the stored condition, so any field not assigned below keeps the
                // value parsed from it.
                val ifo = viewModel.errorCondition.toErrorConditionBean()
                ifo.semester = semester
                for (grade in viewModel.gradeList) {
                    if (grade.isChecked) {
                        ifo.grade = grade
                        // littleGradeId comes from the child of the checked grade whose semester
                        // equals the chosen one. If no child matches, it keeps its earlier value.
                        for (ch in grade.gradeDomainChds) {
                            if (semester == ch.semester) {
                                ifo.littleGradeId = ch.id
                            }
                        }
                    }
                }

                // After subjectAll checks every subject, the last checked subject in list order is
                // the one saved.
                for (sbj in viewModel.subjectList) {
                    if (sbj.isChecked) {
                        ifo.subject = sbj
                    }
                }
                for (ev in viewModel.editionList) {
                    if (ev.isChecked) {
                        ifo.edition = ev
                    }
                }
                when {
                    // Checked in the order grade, subject, edition. The first missing one shows a
                    // toast and returns without saving or posting.
                    ifo.grade == null -> {
                        ToastUtils.showShort("请选择年级")
                        return
                    }
                    ifo.subject == null -> {
                        ToastUtils.showShort("请选择学科")
                        return
                    }
                    ifo.edition == null -> {
                        ToastUtils.showShort("选择版本")
                        return
                    }
                }

                // Saved only after all three checks pass, so the next parse of errorCondition sees
                // the new choices.
                viewModel.errorCondition = ifo.toJson()
                logE("onClick: ${viewModel.errorCondition}")
                // The same refresh marker is posted on either channel; only the channel name
                // depends on whereType.
                LiveEventBus.get<String>(
                    if (whereType == 1)
                        "errorQuestionName"
                    else
                        "QUESTION_BANK_NAME"
                )
                    .post("ERROR_QUESTION_REFRESH")
                finish()
            }
            binding.close -> {
                finish()
            }
            // Marks every subject checked at once. A later tap on a single subject clears them
            // again.
            binding.subjectAll -> {
                for (s in viewModel.subjectList) {
                    s.isChecked = true
                }
                subjectAdapter.notifyDataSetChanged()
            }
            binding.semesterUp -> {
                binding.semesterUp.selected()
                binding.semesterDown.unSelected()
                semester = 1
            }
            binding.semesterDown -> {
                binding.semesterDown.selected()
                binding.semesterUp.unSelected()
                semester = 2
            }
        }
    }

    override fun initListener() {
        // Each observer ignores null results, replaces its list with the received one, and checks
        // the entry whose id matches the stored condition, so the earlier choice shows again after
        // loading. For example, a stored grade whose id equals the third loaded grade's id checks
        // that third grade.
        viewModel.gradesResult.observe(this, {
            it?.let {
                viewModel.gradeList.clear()
                viewModel.gradeList.addAll(it)
                val ifo = viewModel.errorCondition.toErrorConditionBean()
                viewModel.gradeList.apply {
                    forEach { g ->
                        if (ifo.grade?.id == g.id) {
                            g.isChecked = true
                        }
                    }
                }
                gradeAdapter.notifyDataSetChanged()
            }
        })
        viewModel.subjectsResult.observe(this, {
            it?.let {
                viewModel.subjectList.clear()
                viewModel.subjectList.addAll(it)

                val ifo = viewModel.errorCondition.toErrorConditionBean()

                viewModel.subjectList.apply {
                    forEach { sub ->
                        if (ifo.subject?.id == sub.id) {
                            sub.isChecked = true
                        }
                    }
                }
                subjectAdapter.notifyDataSetChanged()
            }
        })

        viewModel.editionsResult.observe(this, {
            it?.let {
                viewModel.editionList.clear()
                viewModel.editionList.addAll(it)

                val ifo = viewModel.errorCondition.toErrorConditionBean()
                viewModel.editionList.apply {
                    forEach { sub ->
                        if (ifo.edition?.id == sub.id) {
                            sub.isChecked = true
                        }
                    }
                }
                editionAdapter.notifyDataSetChanged()

            }
        })

    }

}
