/*
 * Shows the detail rows of one report in one of two modes, chosen by a boolean intent extra: a
 * student mode that loads the report's errorSfsIds, or a class mode that loads its sfsIds and lets
 * a row open a bottom popup grid of students. initView reads the extras and attaches the adapter.
 * initData starts the load and shows a loading indicator, and it needs bean, which initView sets.
 * The observers in initListener hide the indicator, clear and refill the matching view model list,
 * and refresh the adapter built over that list.
 */
package com.quabelio.app.pmteacher.ui.report

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.response.BaseReport
import com.quabelio.app.pmteacher.bean.response.StudentFlawSweeperDomain2
import com.quabelio.app.pmteacher.databinding.FragmentReportDetailBinding
import com.quabelio.app.pmteacher.ui.report.adapter.ClassReportDetailAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.ReportDetailAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.ReportStudentAdapter
import com.quabelio.app.pmteacher.weight.ext.check
import common.base.app.core.widget.CommonPopupWindow
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.util.ShareUtils
import timber.log.Timber

class ReportDetailActivity : BaseActivity<FragmentReportDetailBinding>() {

    /**
     * Must be read from the intent before detailAdapter is first touched, because the lazy
     * initializer picks the adapter type from it only once.
     */
    private var isStudent = false

    private val viewModel: ReportViewModel by viewModels()

    companion object {

        // Sends no isStudent extra, so the activity opens in class mode because the extra defaults
        // to false.
        fun start(context: Context, bean: BaseReport) {
            val intent = Intent(context, ReportDetailActivity::class.java).putExtra("bean", bean)
            context.startActivity(intent)

        }

        fun startWithMode(context: Context, bean: BaseReport, isStudent: Boolean) {
            val intent = Intent(context, ReportDetailActivity::class.java)
                .putExtra("bean", bean)
                .putExtra("isStudent", isStudent)

            context.startActivity(intent)

        }


    }

    lateinit var bean: BaseReport

    /**
     * First accessed in initView after isStudent is set. An earlier access would fix the class
     * adapter for the activity's lifetime.
     */
    private val detailAdapter by lazy {
        if (isStudent) {
            ReportDetailAdapter(
                R.layout.item_report_detail,
                viewModel.reportDetailList
            )
        } else {


            ClassReportDetailAdapter(R.layout.item_class_report_detail, viewModel.detailBeans)

        }

    }

    private fun showStudentPopup(list: List<StudentFlawSweeperDomain2>) {

        // Inflated with no parent, so the popup's size comes only from the builder's MATCH_PARENT
        // by WRAP_CONTENT.
        val view = LayoutInflater.from(this).inflate(R.layout.pop_report_student_list, null)
        val popup =
            CommonPopupWindow.Builder(this).setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true).setOnDismissListener {
                    // Undoes the 0.5 dimming applied after showing. It runs on any dismissal,
                    // whether from the close icon or from outside the focusable popup.
                    ShareUtils.backgroundAlpha(this, 1f)
                }.create()
        popup.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)


        ShareUtils.backgroundAlpha(this, 0.5f)

        val closeView = view.findViewById<ImageView>(R.id.close)

        closeView.setOnClickListener {
            popup.dismiss()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)

        // toMutableList copies the row's students, so the popup adapter does not share the list
        // passed in.
        val adapter = ReportStudentAdapter(R.layout.item_report_student, list.toMutableList())

        // Lays students out four per row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)

        recyclerView.adapter = adapter


    }

    override fun initView() {
        isStudent = intent.getBooleanExtra("isStudent", false)

        Timber.d("initView: $isStudent")
        // The cast throws if the bean extra is missing or is not a BaseReport.
        bean = intent.getSerializableExtra("bean") as BaseReport

        binding.title.text = bean.name


        StatusBarHelper.fitStatusBar(this, binding.backImage)
        StatusBarHelper.setOnClickListeners(this, binding.backImage)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.recyclerView.adapter = detailAdapter

        // The cast matches the branch the lazy adapter takes when isStudent is false. The listener
        // hands the tapped row's students to the popup.
        if (!isStudent) {
            (detailAdapter as ClassReportDetailAdapter).setOnLookListener {
                //弹窗
                showStudentPopup(it)
            }
        }


    }

    override fun initData() {

        Timber.d("initData: $isStudent")

        if (isStudent)
            viewModel.loadReportDetails(bean.errorSfsIds)
        else {
            viewModel.loadClassReportDetails(bean.sfsIds)
        }


        // Hidden again by whichever observer in initListener receives a result.
        showLoading()
    }

    override fun onClick(view: View?) {

        when (view) {
            binding.backImage -> finish()
        }

    }

    override fun initListener() {
        // hideLoading runs before check, so the indicator is cleared even when the block passed to
        // check does not refill the list.
        viewModel.liveReportDetails.observe(this, { result ->

            hideLoading()

            result.check {

                viewModel.reportDetailList.clear()
                viewModel.reportDetailList.addAll(result.data.detailList)

                // In class mode this refreshes the class adapter, which is not built over
                // reportDetailList.
                detailAdapter.notifyDataSetChanged()

            }
        })

        // Feeds detailBeans, the list the class-mode adapter was built over.
        viewModel.liveClassReportDetails.observe(this, { result ->

            hideLoading()

            result.check {

                viewModel.detailBeans.clear()
                viewModel.detailBeans.addAll(result.data.detailList)

                detailAdapter.notifyDataSetChanged()

            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_report_detail
}
