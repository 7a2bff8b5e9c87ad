/*
 * Shows the teacher home screen: two image banners and six entry tiles that each open a different
 * activity. It also observes app update responses and opens an update screen when one reports an
 * upgrade. The base fragment's hooks drive setup. initData registers click handling and builds
 * both banners, and initView subscribes to appUpdate. All tile clicks go through one onClick,
 * which matches the clicked view against the binding's fields.
 */
package com.quabelio.app.pmteacher.ui.home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.response.UpdateBean
import com.quabelio.app.pmteacher.databinding.FragmentHomeBinding
import com.quabelio.app.pmteacher.ui.classs.ClassManagerActivity
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankActivity
import com.quabelio.app.pmteacher.ui.questionbank.type.SelectTypeActivity
import com.quabelio.app.pmteacher.ui.questionic.QuestionICActivity
import com.quabelio.app.pmteacher.ui.report.ReportActivity
import com.quabelio.app.pmteacher.ui.testPaper.TestPaperActivity
import com.quabelio.app.pmteacher.ui.update.UpdateActivity
import com.quabelio.app.pmteacher.weight.ext.check
import com.youth.banner.indicator.CircleIndicator
import library.common.core.module.network.BaseResponse
import common.base.app.core.ui.view.StatusBarHelper
import kotlin.jvm.JvmStatic

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * This is the plain BaseViewModel type scoped to this fragment, so appUpdate comes from that
     * base class rather than from HomeViewModel.
     */
    private val viewModel by viewModels<BaseViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * bannerDrawables feeds the lower banner with two images. homeDrawables feeds the top banner
     * with three.
     */
    private val bannerDrawables: MutableList<Int> =
        mutableListOf(R.mipmap.banner1, R.mipmap.banner2)
    private val homeDrawables: MutableList<Int> =
        mutableListOf(R.mipmap.home_01, R.mipmap.home_02, R.mipmap.home_03)

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The top banner turns auto-loop off, so its three pages change only when the user swipes.
     * Adding the lifecycle observer ties the banner to this fragment's lifecycle.
     */
    private fun initTopBanner() {
        binding.banner2.addBannerLifecycleObserver(this)
            .setAdapter(ImageAdapter(homeDrawables))
            .setIndicator(CircleIndicator(activity))
            .setIndicatorSelectedColor(ContextCompat.getColor(MyApplication.context, R.color.white))
            .isAutoLoop(false)
            .start()

    }

    /**
     * Unlike the top banner, this one leaves isAutoLoop unset and keeps the library's default
     * behaviour.
     */
    private fun initBanner() {
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(ImageAdapter(bannerDrawables))
            .setIndicator(CircleIndicator(activity))
            .setIndicatorSelectedColor(ContextCompat.getColor(MyApplication.context, R.color.white))
            .start()

    }

    override fun initData() {
        // onClick only receives the views passed here. A tile left out of this list would never
        // reach its when branch.
        StatusBarHelper.setOnClickListeners(
            this,
            binding.classManager,
            binding.errorQuestion,
            binding.question,
            binding.fastCard,
            binding.report,
            binding.testPaper
        )
        initBanner()
        initTopBanner()
    }

    override fun initView() {
        viewModel.appUpdate.observe(this, UpdateObserver())
    }

    inner class UpdateObserver : Observer<BaseResponse<UpdateBean>> {
        /**
         * Opens UpdateActivity only inside check and only when appUpgrade is true; a response
         * without an upgrade does nothing.
         */
        override fun onChanged(t: BaseResponse<UpdateBean>) {
            t.check {
                if (t.data.appUpgrade) {//如果有更新
                    UpdateActivity.start(requireActivity(), t.data.localDownloadUrl, t.data.hint)
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {
        // when compares v by equality with each binding view. A null view, or any view not listed
        // here, matches no branch and is ignored.
        when (v) {
            binding.classManager -> {
                ClassManagerActivity.start(requireActivity())
            }
            binding.errorQuestion -> {
                // activity?.let skips the launch when the fragment has no activity. The
                // requireActivity branches would throw in that case instead.
                activity?.let { SelectTypeActivity.launch(it) }
            }
            binding.question -> {
                activity?.let { QuestionBankActivity.start(it, 0) }
            }
            binding.fastCard -> {
                activity?.let { QuestionICActivity.start(it) }
            }
            binding.report -> {
                ReportActivity.start(requireActivity())
            }
            binding.testPaper -> {
                TestPaperActivity.start(requireActivity())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
