/*
 * Shows a knowledge report as two lists that the user switches between with a pair of checkboxes.
 * One list holds the teacher's classes, each carrying its own student report summary; the other
 * holds grade-wide report entries. Every request is built from the view model's error condition
 * plus the filters in appViewModel.reportMore. initListener starts the loads, and the observers in
 * initView clear and refill the view model's lists before notifying the adapters, which were built
 * over those same lists.
 */
package com.quabelio.app.pmteacher.ui.report.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.request.ReportClassReqBean
import com.quabelio.app.pmteacher.databinding.FragmentReportKnowledgeBinding
import com.quabelio.app.pmteacher.ui.report.ReportDetailActivity
import com.quabelio.app.pmteacher.ui.report.ReportViewModel
import com.quabelio.app.pmteacher.ui.report.adapter.KnowledgeClassInAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.KnowledgeClassOutAdapter
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean

class ReportKnowledgeFragment : BaseFragment<FragmentReportKnowledgeBinding>() {

    private val viewModel: ReportViewModel by viewModels()

    /**
     * Lazy, so the adapter is created on first access, which happens in initData.
     */
    private val inAdapter by lazy {
        KnowledgeClassInAdapter (R.layout.item_report_knowledge_class, viewModel.teacherClassList)
    }

    private val outAdapter by lazy { KnowledgeClassOutAdapter (R.layout.item_report_knowledge_class, viewModel.reportJsons) }


    override fun getLayoutId(): Int = R.layout.fragment_report_knowledge

    override fun initListener() {
        val errorObj = viewModel.errorCondition.toErrorConditionBean()
        // A null or empty grade id is sent as null rather than as an empty string.
        if (!errorObj.littleGradeId.isNullOrEmpty()) {
            viewModel.loadTeacherClasses(errorObj.littleGradeId)
        } else {
            viewModel.loadTeacherClasses(null)
        }
        // Grade-wide request with no class id. Missing subject or edition ids become empty
        // strings, while littleGradeId is passed on as is and may be null.
        viewModel.loadStudentReportByGrade(ReportClassReqBean(errorObj.subject?.id?:"",
            errorObj.littleGradeId, errorObj.edition?.id?:"", appViewModel.reportMore.bankIds, appViewModel.reportMore.jobs, appViewModel.reportMore.chapterIds, appViewModel.reportMore.nodeIds, appViewModel.reportMore.knowledgeIds))
    }

    override fun initData() {
        // The two checkboxes behave as a toggle between the class list and the report list
        binding.checkboxIn.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxOut.isChecked = !isChecked
        }
        // Checking either box unchecks the other, and only this listener switches visibility.
        // Checking "in" unchecks "out", whose listener then shows recycler. A CompoundButton only
        // fires its listener when the state actually changes, so the two listeners do not loop.
        binding.checkboxOut.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxIn.isChecked = !isChecked
            binding.recycler.visibility = if (isChecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.rightRecycler.visibility = if (isChecked) {
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        binding.recycler.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = inAdapter
            // Checking a class in the list asks for that class's summary, and
            // liveStudentReportSummary later attaches it.
            inAdapter.setOnCheckedListener {
                sendClassReport(it.id)
            }
            inAdapter.setOnDetailClickListener {
                ReportDetailActivity.start(requireActivity(), it)
            }
        }

        binding.rightRecycler.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = outAdapter
            outAdapter.setOnDetailClick {
                ReportDetailActivity.start(requireActivity(), it)
            }
        }
    }

    /**
     * Builds the same request as the grade-wide load, with classId appended.
     */
    private fun sendClassReport(classId: String) {
        val errorObj = viewModel.errorCondition.toErrorConditionBean()
        viewModel.loadStudentReportSummary(ReportClassReqBean(errorObj.subject?.id?:"",
            errorObj.littleGradeId, errorObj.edition?.id?:"", appViewModel.reportMore.bankIds, appViewModel.reportMore.jobs, appViewModel.reportMore.chapterIds, appViewModel.reportMore.nodeIds, appViewModel.reportMore.knowledgeIds, classId))
    }


    override fun initView() {
        viewModel.liveTeacherClasses.observe(this) { result ->
            result.check {
                viewModel.teacherClassList.clear()
                viewModel.teacherClassList.addAll(result.data)
                inAdapter.notifyDataSetChanged()
            }
        }
        viewModel.liveStudentReportSummary.observe(this) { result ->
            result.check {
                // The summary is attached to each class whose id equals its classId. If the data
                // is null, the id is compared against null.
                viewModel.teacherClassList.forEach {
                    if (it.id == result.data?.classId){
                        it.studentReportBean = result.data
                    }
                }
                inAdapter.notifyDataSetChanged()
            }
        }
        viewModel.liveStudentReportByGrade.observe(this) { result ->
            result.check {
                viewModel.reportJsons.clear()
                // If the data or its reportJsons is null, the list is left empty after the clear.
                result.data?.reportJsons?.let { viewModel.reportJsons.addAll(it) }
                outAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends one summary request for each checked class, then reloads the grade-wide list. If no
     * class is checked, only the grade-wide request goes out.
     */
    fun submitReport() {
        val errorObj = viewModel.errorCondition.toErrorConditionBean()
        viewModel.teacherClassList.forEach {
            if (it.isChecked){
                sendClassReport(it.id)
            }
        }

        viewModel.loadStudentReportByGrade(ReportClassReqBean(errorObj.subject?.id?:"",
            errorObj.littleGradeId
            , errorObj.edition?.id?:"", appViewModel.reportMore.bankIds, appViewModel.reportMore.jobs, appViewModel.reportMore.chapterIds, appViewModel.reportMore.nodeIds, appViewModel.reportMore.knowledgeIds))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
