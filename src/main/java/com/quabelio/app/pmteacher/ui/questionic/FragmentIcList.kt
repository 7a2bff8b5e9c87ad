/*
 * Shows the list of test papers and opens a paper when a row is tapped. The view model fetches the
 * papers, `TestPaperObserver` receives the response and hands a refill step to `check`, and that
 * step replaces the contents of `viewModel.testPapers` and redraws the adapter. The adapter is
 * built on that same list instance, so each row position is also an index into `testPapers`.
 * Tapping a row's button or the row itself opens `QuestionICActivity` with that paper's id.
 * Pull-to-refresh and load-more are both turned off.
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.response.TestPaperBean
import com.quabelio.app.pmteacher.databinding.FragmentIcListBinding
import com.quabelio.app.pmteacher.ui.questionic.adapter.QuestionIclListAdapter
import com.quabelio.app.pmteacher.weight.ext.check
import library.common.core.module.network.BaseResponse
import common.base.app.core.ui.view.StatusBarHelper

class FragmentIcList : BaseFragment<FragmentIcListBinding>() {

    /**
     * `viewModels()` scopes the view model to this fragment, so `testPapers` and the LiveData
     * outlive configuration changes but are not shared with the activity.
     */
    private val viewModel by viewModels<QuestionICViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_ic_list

    override fun initListener() {
        // The result comes back later through `testPaperLiveData`; a failed request sets nothing,
        // so the list simply stays as it was.
        viewModel.loadTestPapers()
    }

    override fun initData() {
        StatusBarHelper.setOnClickListeners(View.OnClickListener {
            // The listener is registered only for `icImage`, so this check just confirms which
            // view was tapped before closing the activity.
            if (it == binding.icImage) {
                activity?.finish()
            }
        }, binding.icImage)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@FragmentIcList.adapter
            this@FragmentIcList.adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter1: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position indexes `viewModel.testPapers` directly, which only lines up
                    // because the adapter shows that same list; the two branches differ only in
                    // the boolean passed.
                    when (view.id) {
                        R.id.btn -> QuestionICActivity.start(
                            requireActivity(),
                            viewModel.testPapers[position].id,
                            true
                        )

                        R.id.parent -> QuestionICActivity.start(
                            requireActivity(),
                            viewModel.testPapers[position].id,
                            false
                        )
                    }
                }
            })
        }
        // Both gestures are disabled because the list is loaded once, through `initListener`.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * The adapter is lazy, so it is built on first use and receives the view model's `testPapers`
     * list itself rather than a new one; this is why `ListUpdater` mutates that list in place
     * instead of replacing it.
     */
    private val adapter by lazy {
        QuestionIclListAdapter(
            R.layout.item_ic,
            viewModel.testPapers
        )
    }

    override fun initView() {
        viewModel.testPaperLiveData.observe(this, TestPaperObserver())
    }

    inner class TestPaperObserver : Observer<BaseResponse<List<TestPaperBean>>> {
        override fun onChanged(response: BaseResponse<List<TestPaperBean>>) {
            // The refill step is handed to `check` as a `() -> Unit` callback rather than run
            // here.
            response.check(ListUpdater(response))
        }

        private inner class ListUpdater(
            private val response: BaseResponse<List<TestPaperBean>>
        ) : () -> Unit {
            override fun invoke() {
                // The list is refilled, not appended to, so a repeated load shows each paper once.
                viewModel.testPapers.clear()
                viewModel.testPapers.addAll(response.data)
                // The whole data set is signalled as changed because every row may have been
                // replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
