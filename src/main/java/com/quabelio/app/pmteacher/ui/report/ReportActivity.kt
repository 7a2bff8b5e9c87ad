/*
 * Shows a report screen with a student tab and a knowledge tab, each backed by a fragment in the
 * group container. At startup only the student fragment is added. The knowledge fragment is
 * created on its first tab click, and each tab click hides both fragments in one transaction, then
 * shows or adds the chosen one in a second. The title is built from the view model's
 * errorCondition. It is rebuilt, and both fragments are refreshed, when the "QUESTION_BANK_NAME"
 * bus channel delivers "ERROR_QUESTION_REFRESH".
 */
package com.quabelio.app.pmteacher.ui.report

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityReportBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassActivity
import com.quabelio.app.pmteacher.ui.report.fragment.ReportKnowledgeFragment
import com.quabelio.app.pmteacher.ui.report.fragment.ReportStudentFragment
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import com.quabelio.app.pmteacher.weight.ext.showView
import common.base.app.core.ui.view.StatusBarHelper

/**
 * 报告
 */
class ReportActivity : BaseActivity<ActivityReportBinding>() {

    private val viewModel: ReportViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initData() {
    }

    /**
     * Joins the grade name, a semester suffix, the subject name and the edition name. Semester 1
     * adds "上 ", 2 adds "下 ", and any other value adds nothing, so grade A, semester 2, subject B
     * and edition C give "A下 B C".
     */
    private fun updateTitle(){
        val info = viewModel.errorCondition.toErrorConditionBean()
        val gradeName = info.grade?.name
        val semesterName = when (info.semester) {
            1 -> "上 "
            2 -> "下 "
            else -> ""
        }
        val subjectName = info.subject?.name
        val editionName = info.edition?.name
        val title = "$gradeName$semesterName$subjectName $editionName"
        // The string template would print a missing name as "null", so the title is written only
        // when grade, subject and edition are all non-empty; otherwise the previous text stays.
        if (!gradeName.isNullOrEmpty() && !subjectName.isNullOrEmpty() && !editionName.isNullOrEmpty()) {
            binding.titleBg.text = title
        }
    }

    /**
     * Shared by every tab switch; each use begins a fresh transaction before touching it, so it
     * only ever holds the latest one.
     */
    private var transaction: FragmentTransaction? = null

    /**
     * 隐藏全部
     */
    private fun hideFragments() {
        // 每次选中之前先清楚掉上次的选中状态
        transaction = supportFragmentManager
            .beginTransaction()
        // Fragments not yet created are skipped; the knowledge fragment stays null until its tab
        // is chosen for the first time.
        if (null != studentFragment) {
            transaction!!.hide(studentFragment!!)
        }
        if (null != knowledgeFragment) {
            transaction!!.hide(knowledgeFragment!!)
        }
        // The hide is committed as its own transaction, and the caller's show or add follows in a
        // second one that the fragment manager runs after this.
        transaction!!.commit()
    }

    /**
     * Kept after creation so later tab switches reuse the same instance instead of adding a new
     * one.
     */
    private var studentFragment: ReportStudentFragment? = null
    private var knowledgeFragment: ReportKnowledgeFragment? = null

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.titleBg, binding.more, binding.student, binding.knowledge)

        // Only the student fragment is added here; the knowledge fragment is created on demand in
        // onClick.
        transaction = supportFragmentManager.beginTransaction()//开启事务
        studentFragment =  ReportStudentFragment()
        transaction!!.add(R.id.group, studentFragment!!)
        transaction!!.commit()
        updateTitle()
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.back -> { finish() }
            binding.titleBg -> {
                SelectClassActivity.start(this,4)
            }
            binding.more -> {
                FragmentActivity.start(this, R.id.navigation_report_more)
            }
            binding.student ->{
                binding.studentV.showView()
                binding.knowledgeV.hideView()

                binding.student.setTextColor(resources.getColor(R.color.my_black))
                binding.knowledge.setTextColor(resources.getColor(R.color.color6))
                // 先隐藏
                hideFragments()

                transaction = supportFragmentManager.beginTransaction()//开启事务
                if (null != studentFragment) {
                    transaction!!.run {
                        show(studentFragment!!)
                        commit()
                    }
                } else {
                    studentFragment =  ReportStudentFragment()
                    transaction!!.run {
                        add(R.id.group, studentFragment!!)
                        commit()
                    }
                }
            }
            binding.knowledge ->{
                binding.studentV.hideView()
                binding.knowledgeV.showView()

                binding.knowledge.setTextColor(resources.getColor(R.color.my_black))
                binding.student.setTextColor(resources.getColor(R.color.color6))
                // 先隐藏
                hideFragments()

                transaction = supportFragmentManager.beginTransaction()//开启事务
                // The first knowledge click adds the fragment; later clicks only show it again, so
                // its state is kept between switches.
                if (null != knowledgeFragment) {
                    transaction!!.run {
                        show(knowledgeFragment!!)
                        commit()
                    }
                } else {
                    knowledgeFragment =  ReportKnowledgeFragment()
                    transaction!!.run {
                        add(R.id.group, knowledgeFragment!!)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Observed with this activity as owner, so delivery follows its lifecycle. Any string other
     * than "ERROR_QUESTION_REFRESH" is ignored, and the safe calls skip fragments not yet created.
     */
    override fun initListener() {
        LiveEventBus
            .get("QUESTION_BANK_NAME", String::class.java)
            .observe(this, Observer<String?> { event ->
                when (event) {
                    "ERROR_QUESTION_REFRESH" -> {
                        updateTitle()
                        studentFragment?.initListener()
                        knowledgeFragment?.submitReport()
                    }
                }
            });
    }

    companion object {
        /**
         * Passes no extras; the screen takes its title data from the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, ReportActivity::class.java)
            context.startActivity(intent)
        }
    }
}
