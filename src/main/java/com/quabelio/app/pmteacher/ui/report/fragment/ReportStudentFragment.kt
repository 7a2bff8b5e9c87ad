/*
 * Shows a teacher's error report screen with two panes that a pair of checkboxes switch between: a
 * list of the teacher's classes and a report for the whole school. initListener reads the stored
 * error condition, then either loads the class list and a default report or opens
 * SelectClassActivity. The observers in initView refill the class list, attach a per-class report
 * to selectedClass, and rebuild the right-hand pane. Picking a class sets selectedClass before its
 * report is requested, so the response is stored on that class.
 */
package com.quabelio.app.pmteacher.ui.report.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.request.ReportClassReqBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.FragmentReportStudentBinding
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassActivity
import com.quabelio.app.pmteacher.ui.report.ReportDetailActivity
import com.quabelio.app.pmteacher.ui.report.ReportViewModel
import com.quabelio.app.pmteacher.ui.report.adapter.ClassOutAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.ReportClassInAdapter
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean

class ReportStudentFragment : BaseFragment<FragmentReportStudentBinding>() {

    private val viewModel by viewModels<ReportViewModel>()
    /**
     * Created on first use with the view model's teacherClassList; the classList observer refills
     * that list in place rather than replacing it, then notifies this adapter.
     */
    private val adapter by lazy { ReportClassInAdapter(R.layout.item_report_class, viewModel.teacherClassList) }
    /**
     * The class whose report is awaited; set by the adapter's checked listener and reset to null
     * in initListener.
     */
    var selectedClass: TeacherClassBean? = null

    override fun getLayoutId() = R.layout.fragment_report_student

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        viewModel.classList.observe(this) {
            it.check {
                viewModel.teacherClassList.clear()
                viewModel.teacherClassList.addAll(it.data)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.liveClassStudentReport.observe(this) {
            it.check {
                // When no class is selected, for example after initListener resets it, the report
                // is dropped but the list is still refreshed.
                selectedClass?.let { studentClass ->
                    studentClass.studentReportBean = it.data
                }
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.liveStudentReport.observe(this) {
            it.check {
                val reportJsons = it.data.reportJsons
                val baseReports = it.data.baseReports
                // reportJsons wins when both are present; when both are null the pane keeps
                // whatever adapter it already had.
                if (reportJsons != null) {
                    binding.rightRecycler.run {
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(requireActivity())
                        // A new adapter is built on every response; the two school averages are
                        // passed as strings in the order error count, then correct rate.
                        val adapter = ClassOutAdapter(R.layout.item_report_knowledge_class,
                                reportJsons.toMutableList(),
                                listOf(it.data.allStudentErrorAvgCount.toString(),
                                        it.data.allCorrectAvgRate.toString()))
                        this.adapter = adapter
                        adapter.setOnDetailClickListener { report ->
                            ReportDetailActivity.start(requireActivity(), report)
                        }
                    }
                } else if (baseReports != null) {
                    binding.rightRecycler.run {
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(requireActivity())
                        val adapter = ClassOutAdapter.ClassOutChildAdapter(R.layout.item_report_child_class,
                                baseReports.toMutableList())
                        this.adapter = adapter
                        // The header shows allStudentErrorAvgCount and allCorrectAvgRate followed
                        // by a percent sign; it is inflated with no parent and attached through
                        // addHeaderView.
                        LayoutInflater.from(context).inflate(R.layout.view_report_class_head, null).run {
                            findViewById<TextView>(R.id.number).text =
                                    "校均错" + it.data.allStudentErrorAvgCount + "题 校均正确率" + it.data.allCorrectAvgRate + "%"
                            adapter.addHeaderView(this)
                        }
                        adapter.setOnDetailClickListener { report ->
                            ReportDetailActivity.start(requireActivity(), report)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // Keeps the checkboxes exclusive: checking checkboxIn unchecks checkboxOut, whose listener
        // hides rightRecycler and sets checkboxIn back to checked, which is unchanged, so that
        // listener does not fire again.
        binding.checkboxIn.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.checkboxOut.isChecked = !isChecked
            binding.recycler.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.checkboxOut.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.checkboxIn.isChecked = !isChecked
            binding.rightRecycler.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@ReportStudentFragment.adapter
        }
        // selectedClass must be set before the request so that the liveClassStudentReport observer
        // stores the result on this class.
        adapter.setOnCheckedListener { teacherClassBean ->
            selectedClass = teacherClassBean
            requestReport(teacherClassBean.id)
        }
        // Class rows open the detail screen through startWithMode with true, while right-pane rows
        // use the plain start.
        adapter.setOnDetailClick { report ->
            ReportDetailActivity.startWithMode(requireActivity(), report, true)
        }
    }

    override fun initListener() {
        // The report is only queried when grade, subject and edition ids are all non-empty.
        val condition = viewModel.errorCondition.toErrorConditionBean()
        if (!condition.littleGradeId.isNullOrEmpty() &&
                !condition.subject?.id.isNullOrEmpty() &&
                !condition.edition?.id.isNullOrEmpty()) {
            if (!condition.littleGradeId.isNullOrEmpty()) {
                viewModel.loadClassList(condition.littleGradeId)
            } else {
                viewModel.loadClassList(null)
            }
            // After this reset, a class report that arrives before a new class is picked is not
            // stored on any class.
            selectedClass = null
            // 触发默认查询
            viewModel.loadStudentReport(ReportClassReqBean(
                    condition.subject?.id ?: "",
                    condition.littleGradeId,
                    condition.edition?.id ?: "",

                    appViewModel.reportMore.bankIds,
                    appViewModel.reportMore.jobs,
                    appViewModel.reportMore.chapterIds,
                    appViewModel.reportMore.nodeIds,
                    appViewModel.reportMore.knowledgeIds
            ))
        } else {
            // With an incomplete condition, no report is loaded and the class selection screen
            // opens with mode 4 instead.
            SelectClassActivity.start(requireActivity(), 4)
        }
    }

    /**
     * Builds the same request as the default query in initListener plus classId; missing subject
     * or edition ids are sent as empty strings, and littleGradeId is passed as it is, even if
     * null.
     */
    private fun requestReport(classId: String?) {
        val condition = viewModel.errorCondition.toErrorConditionBean()
        viewModel.loadClassStudentReport(
                ReportClassReqBean(
                        condition.subject?.id ?: "",
                        condition.littleGradeId,
                        condition.edition?.id ?: "",

                        appViewModel.reportMore.bankIds,
                        appViewModel.reportMore.jobs,
                        appViewModel.reportMore.chapterIds,
                        appViewModel.reportMore.nodeIds,
                        appViewModel.reportMore.knowledgeIds,

                        classId)
        )
    }
}
