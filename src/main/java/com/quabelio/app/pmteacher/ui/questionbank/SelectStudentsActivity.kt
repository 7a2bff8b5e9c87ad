/*
 * Drives a two-grid picker over the shared lists of QuestionBankViewModel. The class grid shows
 * teacherClasses, and the student grid shows students, which are refilled each time a class is
 * opened. initData asks for the classes of the condition's grade. When they arrive the first class
 * opens, and each student list that arrives is re-ticked from picked. Every tick goes through
 * keepPicks, so picked is the only record that survives switching classes. Confirm writes it back
 * into the JSON errorCondition before posting the refresh message.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivitySelectStudentsBinding
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseClassAdapter
import com.quabelio.app.pmteacher.ui.questionbank.adapter.TeacherClassAdapter
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import com.quabelio.app.pmteacher.weight.ext.toJson
import common.base.app.core.ui.view.StatusBarHelper

/**
 * Picks students of the teacher's classes in the current grade: a class is opened to tick its
 * students (or all of them). Confirm keeps the classes that hold a ticked student as the
 * condition's classes and tells the calling screen ("WHERE" 1: error questions, otherwise the
 * question bank) to reload, as SelectClassActivity does.
 */
class SelectStudentsActivity : BaseActivity<ActivitySelectStudentsBinding>() {
    companion object {
        fun start(context: Context, where: Int) {
            context.startActivity(Intent(context, SelectStudentsActivity::class.java).putExtra("WHERE", where))
        }
    }

    /**
     * Scoped to this activity. The adapters hold its lists directly, so the lists are cleared and
     * refilled in place to keep the adapters in step.
     */
    private val viewModel by viewModels<QuestionBankViewModel>()
    private var where = 0
    /** Ticked student ids by class id, kept while other classes are opened. */
    private val picked = mutableMapOf<String, MutableSet<String>>()
    /**
     * The id of the open class. Picks are stored under this id, and it is null only until the
     * first class opens.
     */
    private var classId: String? = null
    private val classAdapter by lazy { ChooseClassAdapter(R.layout.item_question_condition, viewModel.teacherClasses) }
    private val studentAdapter by lazy {
        TeacherClassAdapter.InterAdapter(R.layout.item_subject, viewModel.students, viewModel.teacherClasses)
    }

    override fun getLayoutId() = R.layout.activity_select_students

    override fun initView() {
        where = intent.getIntExtra("WHERE", 0)
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.all, binding.sure)
        binding.classListView.layoutManager = GridLayoutManager(this, 3)
        binding.classListView.adapter = classAdapter
        classAdapter.setOnItemClickListener { _, _, position -> openClass(position) }
        binding.studentListView.layoutManager = GridLayoutManager(this, 3)
        binding.studentListView.adapter = studentAdapter
        // A tick flips one student and then records the whole open class again, so picked for that
        // class matches the ticked students on screen.
        studentAdapter.setOnItemChildClickListener { _, _, position ->
            viewModel.students[position].isChecked = !viewModel.students[position].isChecked
            keepPicks()
            studentAdapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        // The grade comes from the current condition JSON. The class list that comes back triggers
        // openClass(0).
        viewModel.loadClassList(viewModel.errorCondition.toErrorConditionBean().littleGradeId)
    }

    private fun openClass(position: Int) {
        // Only one class is highlighted at a time.
        viewModel.teacherClasses.forEach { it.isChecked = false }
        viewModel.teacherClasses[position].isChecked = true
        classAdapter.notifyDataSetChanged()
        // classId is set before the request goes out, so the studentsResult observer re-ticks the
        // new list against this class.
        classId = viewModel.teacherClasses[position].id
        viewModel.loadStudents(viewModel.teacherClasses[position].id)
    }

    private fun keepPicks() {
        // Nothing is stored before a class is open. An emptied set is kept rather than removed.
        // For example, ticking s1 and s2 in class A gives A={s1,s2}, and unticking both gives
        // A={}, which confirm then ignores.
        classId?.let { id ->
            picked[id] = viewModel.students.filter { it.isChecked }.map { it.id }.toMutableSet()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> finish()
            binding.all -> {
                // Ticks every student of the open class only; other classes keep their own picks.
                viewModel.students.forEach { it.isChecked = true }
                keepPicks()
                studentAdapter.notifyDataSetChanged()
            }
            binding.sure -> {
                // For example, picked {A:{s1}, B:{}} gives class ids [A], and B is left out
                // because its set is empty. Only class ids are written to the condition, not
                // student ids.
                val classIds = picked.filterValues { it.isNotEmpty() }.keys
                if (classIds.isEmpty()) {
                    // If no student is ticked in any class, a toast is shown and the screen stays
                    // open.
                    ToastUtils.showShort("请先选择学生")
                    return
                }
                val condition = viewModel.errorCondition.toErrorConditionBean()
                condition.classIds = classIds.toMutableList()
                // The condition is kept as JSON in the view model, so it is decoded, changed and
                // encoded back.
                viewModel.errorCondition = condition.toJson()
                // where 1 selects the error-question channel, and any other value selects the
                // question-bank channel. Both channels receive the same refresh message.
                LiveEventBus.get<String>(if (where == 1) "errorQuestionName" else "QUESTION_BANK_NAME")
                    .post("ERROR_QUESTION_REFRESH")
                finish()
            }
        }
    }

    override fun initListener() {
        viewModel.classList.observe(this) {
            // Code 0 is treated as success; any other code shows the server's message.
            if (it.code == 0) {
                viewModel.teacherClasses.clear()
                viewModel.teacherClasses.addAll(it.data)
                classAdapter.notifyDataSetChanged()
                // Opening the first class fetches its students at once. An empty class list leaves
                // the student grid as it was.
                if (viewModel.teacherClasses.isNotEmpty()) openClass(0)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        viewModel.studentsResult.observe(this) {
            if (it.code == 0) {
                // Cleared and refilled in place because the student adapter holds this same list.
                viewModel.students.clear()
                viewModel.students.addAll(it.data)
                // Students ticked earlier in this class are ticked again.
                viewModel.students.forEach { s -> s.isChecked = picked[classId]?.contains(s.id) == true }
                studentAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }
}
