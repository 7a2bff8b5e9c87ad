/*
 * Shows a list of test papers split across two tabs, the job tab and the exam tab, each backed by
 * its own list in TestPaperViewModel. On startup, initData asks the view model for both lists at
 * once. Each result arrives on its own LiveData, and the observers copy it into the matching list
 * and refresh its adapter. onClick switches tabs by putting the other adapter on the same
 * RecyclerView. It then sets the load state from the lists already held, without fetching again.
 */
package com.quabelio.app.pmteacher.ui.testPaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityTestPaperBinding
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showEmpty
import com.quabelio.app.pmteacher.weight.ext.showLoading
import com.quabelio.app.pmteacher.weight.ext.showNoNet
import common.base.app.core.ui.view.StatusBarHelper

class TestPaperActivity : BaseActivity<ActivityTestPaperBinding>() {
    private val testPaperViewModel: TestPaperViewModel by viewModels()
    /**
     * The list belongs to the view model and is refilled in place with clear and addAll, never
     * replaced, so this adapter keeps showing current data after notifyDataSetChanged.
     */
    private val mTestPaperAdapter: TestPaperAdapter by lazy {
        TestPaperAdapter(R.layout.item_test_paper, testPaperViewModel.paperList)
    }
    private val mMyPaperAdapter: TestPaperAdapter by lazy {
        TestPaperAdapter(R.layout.item_test_paper, testPaperViewModel.secondPaperList)
    }


    override fun getLayoutId(): Int
        = R.layout.activity_test_paper
    override fun getLoadTarget(): View
        = binding.listView

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.jobLabel, binding.examLabel)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@TestPaperActivity)
            // The job tab is the one shown first.
            adapter = mTestPaperAdapter
        }


    }

    /**
     * Both requests start together. Without a connection, neither is sent and the no-network state
     * stays up.
     */
    override fun initData() {
        if (NetworkUtils.isConnected()) {
            // A qrType of 1 routes the result to paperLiveData, and 2 routes it to secondLiveData;
            // the second argument is the isCard value.
            testPaperViewModel.loadPapers(1, "1")
            testPaperViewModel.loadPapers(2, "1")
            loadsir.showLoading()
        } else {
            loadsir.showNoNet()
        }


    }

    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View?) {
        if (v == binding.back) {
            finish()
        } else if (v == binding.jobLabel) { //作业

            // Putting the other adapter on the shared list view is what switches tabs; a new
            // layout manager is created on every switch.
            binding.listView.apply {
                layoutManager = LinearLayoutManager(this@TestPaperActivity)
                adapter = mTestPaperAdapter
            }

            binding.jobValue.showView()
            binding.examValue.hideView()
            binding.jobLabel.setTextColor(resources.getColor(R.color.my_black))
            binding.examLabel.setTextColor(resources.getColor(R.color.color6))
            // The state comes from the cached list, e.g. a list with 0 items shows the empty view
            // and no reload is attempted.
            if (testPaperViewModel.paperList.size > 0) {
                loadsir.showSuccess()
            } else {
                loadsir.showEmpty()
            }
        } else if (v == binding.examLabel) { //考试
            binding.listView.apply {
                layoutManager = LinearLayoutManager(this@TestPaperActivity)
                adapter = mMyPaperAdapter
            }

            binding.examValue.showView()
            binding.jobValue.hideView()
            binding.examLabel.setTextColor(resources.getColor(R.color.my_black))
            binding.jobLabel.setTextColor(resources.getColor(R.color.color6))
            if (testPaperViewModel.secondPaperList.size > 0) {
                loadsir.showSuccess()
            } else {
                loadsir.showEmpty()
            }
        }
    }

    override fun initListener() {
        // This observer sets the load state whatever tab is showing. For example, if result.data
        // holds 3 papers, the size is 3 and the success state is shown.
        testPaperViewModel.paperLiveData.observe(this) { result ->
            result.check {
                testPaperViewModel.paperList.clear()
                testPaperViewModel.paperList.addAll(result.data)
                if (testPaperViewModel.paperList.size > 0) {
                    loadsir.showSuccess()
                } else {
                    loadsir.showEmpty()
                }

                mTestPaperAdapter.notifyDataSetChanged()
            }
        }
        testPaperViewModel.secondLiveData.observe(this) { result ->
            result.check {
                // The exam result changes the load state only while the exam tab is on screen.
                testPaperViewModel.secondPaperList.clear()
                testPaperViewModel.secondPaperList.addAll(result.data)
                mMyPaperAdapter.notifyDataSetChanged()
                // The visible tab is found by comparing the list view's current adapter with the
                // exam adapter by equality.
                if (binding.listView.adapter == mMyPaperAdapter) {
                    if (testPaperViewModel.secondPaperList.size > 0) {
                        loadsir.showSuccess()
                    } else {
                        loadsir.showEmpty()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Only a Context is needed; the screen takes no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, TestPaperActivity::class.java)
            context.startActivity(starter)
        }
    }
}
