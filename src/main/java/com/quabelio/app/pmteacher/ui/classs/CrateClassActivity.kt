/*
 * Screen for creating a class. It loads grades through selectClassViewModel into a three-column
 * grid and lets the user pick one grade and toggle between two semesters. Each grade tap or
 * semester switch asks classViewModel for the courses of the grade child whose semester matches.
 * Confirm checks the two text fields, the grade and the matching child, then sends a
 * CreateClassReqBean. The response observer posts the new class on the "CREATE_CLASS" bus and
 * closes the screen. The checked flags inside gradeList and inside the loaded course objects are
 * the shared selection state that createClass reads back.
 */
package com.quabelio.app.pmteacher.ui.classs

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.CreateClassReqBean
import com.quabelio.app.pmteacher.bean.response.CourseBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.ActivityCrateClassBinding
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassViewModel
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseGradeAdapter
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.unSelected
import common.base.app.core.ui.view.StatusBarHelper
import library.common.core.module.network.BaseResponse

class CrateClassActivity : BaseActivity<ActivityCrateClassBinding>() {
    private val selectClassViewModel by viewModels<SelectClassViewModel>()
    private val classViewModel by viewModels<ClassViewModel>()
    /**
     * Built lazily over selectClassViewModel.gradeList, which the grades observer clears and
     * refills in place before notifying, so the adapter keeps showing that same list.
     */
    private val gradeAdapter by lazy {
        ChooseGradeAdapter(R.layout.item_question_condition, selectClassViewModel.gradeList)
    }
    // 1 for the upper semester, 2 for the lower one
    private var semester = 1
    override fun getLayoutId(): Int = R.layout.activity_crate_class

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.close, binding.confirm,binding.semesterUp,binding.semesterDown)
        binding.gradeListView.let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.isNestedScrollingEnabled = false
            it.adapter = gradeAdapter
            gradeAdapter.setOnItemClickListener { adapter, view, position ->
                selectClassViewModel.gradeList.forEach { item -> item.isChecked = false }
                selectClassViewModel.gradeList[position].isChecked = true
                // The course list is loaded for the grade child matching the semester active at
                // tap time. Toggling the semester later reloads the courses for the new semester.
                // No matching child means no course request, so the subject list keeps its
                // previous contents.
                reloadCourses()
                adapter.notifyDataSetChanged()
            }
        }
        // Starts with the upper semester highlighted, matching the initial value of semester.
        binding.semesterUp.selected()
        binding.semesterDown.unSelected()
        this.semester=1


    }

    override fun initData() {
        selectClassViewModel.requestGrades()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.close -> finish()
            binding.confirm -> createClass()
            binding.semesterUp -> {
                binding.semesterUp.selected()
                binding.semesterDown.unSelected()
                this.semester=1
                reloadCourses()
            }
            binding.semesterDown -> {
                binding.semesterDown.selected()
                binding.semesterUp.unSelected()
                this.semester=2
                reloadCourses()
            }
        }
    }

    override fun initListener() {
        // A null result is ignored, and the grid keeps whatever grades it already shows.
        selectClassViewModel.gradesResult.observe(this, Observer {
            it?.run {
                selectClassViewModel.gradeList.clear()
                selectClassViewModel.gradeList.addAll(it)
                gradeAdapter.notifyDataSetChanged()
            }
        })
        classViewModel.teacherClassLiveData.observe(this, CreateClassObserver())
        classViewModel.coursesLiveData.observe(this, CourseListObserver())


    }

    private fun reloadCourses() {
        // With no checked grade this returns at once, so switching semester before picking a grade
        // loads nothing.
        val grade = selectClassViewModel.gradeList.lastOrNull { it.isChecked } ?: return
        // For example, with children semester 1 id "a" and semester 2 id "b", semester 2 calls
        // loadCourses("b"). If several children share a semester, the last one wins.
        grade.gradeDomainChds.lastOrNull { it.semester == semester }?.id?.let { id ->
            classViewModel.loadCourses(id)
        }
    }

    private fun createClass() {
        val levelName = binding.xuejiEdit.text.toString()
        val name = binding.nameEdit.text.toString()
        if (levelName.isEmpty()) {
            ToastUtils.showShort("请输入学级")
            return
        }
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入名称")
            return
        }
        // Takes the last checked grade, which is the tapped one because taps keep a single
        // selection.
        val grade = selectClassViewModel.gradeList.filter { it.isChecked }.lastOrNull()
        if (grade == null) {
            ToastUtils.showShort("请选择年级")
            return
        }

        var gradeId:String?=null
        // forEach overwrites gradeId on every match, so the last child for the semester wins, as
        // in reloadCourses.
        grade.gradeDomainChds.filter {
            it.semester==this.semester
        }.forEach { item -> gradeId = item.id }
        // A grade with no child for the chosen semester shows the same prompt as having no grade
        // at all.
        if (gradeId == null) {
            ToastUtils.showShort("请选择年级")
            return
        }
        var subjectId:String?=null
        // The subject is optional. If no course is checked or the course list never loaded,
        // courseId is sent as null.
        classViewModel.coursesLiveData.value?.data?.filter { it.isChecked}?.lastOrNull()?.id?.run {
            subjectId = this
        }
        // gradeId is a var captured by the lambda above, so Kotlin cannot smart-cast it, hence the
        // !! after the null check.
        val bean=CreateClassReqBean(
            gradeId = gradeId!!, name = name, seriesName = levelName,
            courseId = subjectId
        )
        classViewModel.createClass(bean)



    }

    private inner class CreateClassObserver : Observer<BaseResponse<TeacherClassBean?>> {
        override fun onChanged(it: BaseResponse<TeacherClassBean?>) {
            it.check {
                // The created class is broadcast as a TeacherClassBean so other screens can pick
                // it up, then this screen finishes.
                LiveEventBus.get("CREATE_CLASS", TeacherClassBean::class.java).post(it.data)
                finish()
            }
        }

    }

    private inner class CourseListObserver : Observer<BaseResponse<List<CourseBean>?>> {
        override fun onChanged(it: BaseResponse<List<CourseBean>?>) {
            it.check {
                // Every course response replaces the layout manager and creates a new adapter.
                binding.subjectListView.let { listView ->
                    listView.isNestedScrollingEnabled = false
                    listView.layoutManager = GridLayoutManager(this@CrateClassActivity, 3)
                    // toMutableList copies the list but keeps the same CourseBean objects held in
                    // coursesLiveData.value, and createClass reads isChecked from those objects.
                    listView.adapter = ChooseCourseAdapter(R.layout.item_question_condition, it.data!!.toMutableList())
                }
            }
        }

    }

    companion object {
        /**
         * Launches the screen with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CrateClassActivity::class.java))
        }
    }
}
