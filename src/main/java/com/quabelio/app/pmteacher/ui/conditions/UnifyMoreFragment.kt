/*
 * Lets the user narrow an error-question list by date range, by a chapter → node → knowledge-point
 * cascade and by a correct-rate range, then hands the choices back through the shared
 * appViewModel.moreCondition. initListener requests level-1 chapters for the current edition,
 * subject and grade. Each load result refills a list kept in the view model and re-checks ids
 * saved at the last confirmation; for chapters and nodes it then requests the next level for
 * whatever is checked. The three adapters display those same view-model lists, so every change is
 * made to the list first and then announced with notifyDataSetChanged. Confirming copies all
 * choices into moreCondition, posts an event on LiveEventBus and closes the host activity;
 * resetting clears them and reruns setup.
 */
package com.quabelio.app.pmteacher.ui.conditions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.bean.ErrorConditionBean
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.databinding.FragmentUnifyMoreBinding
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseChapterAdapter
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import common.base.app.core.ui.view.StatusBarHelper
import lib.util.common.time.TimeUtil
import java.text.DecimalFormat

class UnifyMoreFragment : BaseFragment<FragmentUnifyMoreBinding>(), View.OnClickListener {
    /**
     * 跳转逻辑
     */
    companion object {
        /**
         * Opens the host FragmentActivity on the navigation_unify_more destination.
         */
        fun start(context: Context, where: Int) {
            FragmentActivity.start(context, R.id.navigation_unify_more)
        }
    }

    private val viewModel: ConditionsViewModel by viewModels()
    /**
     * Converted once, on first access, from the view model's errorCondition; initListener reads
     * its edition, subject and grade to scope the chapter request.
     */
    private val errorCondition: ErrorConditionBean by lazy { viewModel.errorCondition.toErrorConditionBean() }

    /**
     * Each adapter is built on the view model's list itself, so filling or clearing that list
     * changes what is shown after the next notifyDataSetChanged.
     */
    private val chapterAdapter: ChooseChapterAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, viewModel.treeAllList) }
    private val nodeAdapter: ChooseChapterAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, viewModel.sectionList) }
    private val knowledgeAdapter: ChooseChapterAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, viewModel.knowledgeList) }

    /**
     * Starts false; reset sets it true just before rerunning initData, whose applyTimeRange call
     * consumes it.
     */
    private var skipRestore = false

    override fun getLayoutId(): Int = R.layout.fragment_unify_more

    /**
     * Derives the node request from the checked chapters. With none checked it empties both lower
     * levels instead of querying, so nodes and knowledge points from earlier chapters do not
     * remain. For example, checking chapters A and B sends parentIdList [A, B], and the result
     * arrives in the sectionData observer.
     */
    private fun requestNodesForChapters() {
        val chapterIds = mutableListOf<String>()
        viewModel.treeAllList.filter { it.isChecked }.forEach { chapterIds.add(it.id) }
        if (chapterIds.isEmpty()) {
            viewModel.sectionList.clear()
            nodeAdapter.notifyDataSetChanged()
            viewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }
        val knowledgeReqBean = SectionReqBean()
        knowledgeReqBean.parentIdList = chapterIds
        viewModel.loadSectionTree(knowledgeReqBean)
    }

    /**
     * Same pattern one level down: checked node ids become a KnowledgeReqBean, answered in the
     * knowledgeData observer, and with no node checked the knowledge list is emptied.
     */
    private fun requestKnowledgeForNodes() {
        val nodeIds = mutableListOf<String>()
        viewModel.sectionList.filter { it.isChecked }.forEach { nodeIds.add(it.id) }
        if (nodeIds.isEmpty()) {
            viewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }
        viewModel.loadKnowledge(KnowledgeReqBean(nodeIds))
    }

    /**
     * Starts the cascade by asking for level "1" chapters of the selected edition, subject and
     * grade; a missing edition or subject is sent as an empty id. Reset calls it again to reload
     * from scratch.
     */
    override fun initListener() {
        val knowledgeReqBean = SectionReqBean()
        knowledgeReqBean.editionId = errorCondition.edition?.id ?: ""
        knowledgeReqBean.subjectId = errorCondition.subject?.id ?: ""
        knowledgeReqBean.gradeId = errorCondition.littleGradeId
        knowledgeReqBean.level = "1"
        viewModel.loadSectionChapters(knowledgeReqBean)
    }

    @SuppressLint("WrongConstant")
    override fun initData() {
        // Registers this fragment as the click handler for these views; onClick tells them apart
        // by identity.
        StatusBarHelper.setOnClickListeners(
            this,
            binding.back,
            binding.questionBankFl,
            binding.chapterFl,
            binding.nodeFl,
            binding.knowledgeFl,
            binding.reset,
            binding.sure
        )
        //章节监听
        binding.chapterCheck.setOnCheckedChangeListener { _, isChecked -> if (isChecked) binding.chapterListView.showView() else binding.chapterListView.hideView() }
        //节点监听
        binding.nodeCheck.setOnCheckedChangeListener { _, isChecked -> if (isChecked) binding.nodeListView.showView() else binding.nodeListView.hideView() }
        //知识点监听
        binding.knowledgeCheck.setOnCheckedChangeListener { _, isChecked -> if (isChecked) binding.knowledgeListView.showView() else binding.knowledgeListView.hideView() }

        // Three-column grid with nested scrolling off; the node and knowledge lists below get the
        // same setup.
        binding.chapterListView.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            isNestedScrollingEnabled = false
            adapter = chapterAdapter
        }
        // Toggling a chapter changes the set of parents, so the node level is re-requested or
        // emptied at once; knowledge points follow when the new nodes arrive.
        chapterAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.treeAllList[position].isChecked = !viewModel.treeAllList[position].isChecked
            requestNodesForChapters()
            adapter.notifyDataSetChanged()
        }

        binding.nodeListView.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            isNestedScrollingEnabled = false
            adapter = nodeAdapter
        }
        // Toggling a node re-derives the knowledge list the same way.
        nodeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.sectionList[position].isChecked = !viewModel.sectionList[position].isChecked
            requestKnowledgeForNodes()
            adapter.notifyDataSetChanged()
        }

        binding.knowledgeListView.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            isNestedScrollingEnabled = false
            adapter = knowledgeAdapter
        }
        // Knowledge points are the last level, so a toggle only updates the view.
        knowledgeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.knowledgeList[position].isChecked = !viewModel.knowledgeList[position].isChecked
            adapter.notifyDataSetChanged()
        }
        //只有章节面板显示
        binding.chapterCheck.isChecked = true

        //恢复日期
        applyTimeRange()
        //正确率比例板
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0")
        // Starts the correct-rate range at the full 0–100 span; the indicator format "0" shows
        // whole numbers.
        binding.rangeSeekBar.setProgress(0f, 100f)
    }

    /**
     * Copies the saved date range into dateView. It is skipped once after reset so the dates that
     * dateView.selectDefault() just set are not overwritten by the old ones.
     */
    private fun applyTimeRange() {
        if (skipRestore) {
            skipRestore = false
            return
        }
        // flag is passed along with the two times; these are the same three values that sure reads
        // back from dateView.
        binding.dateView.applyRange(appViewModel.moreCondition.flag, appViewModel.moreCondition.startTime, appViewModel.moreCondition.endTime)
    }

    override fun initView() {
        // A code of 0 means success here; any other code shows the server message and leaves the
        // chapter list unchanged.
        viewModel.sectionChaptersData.observe(this, Observer {
            if (it.code == 0) {
                viewModel.treeAllList.clear()
                val list = it.data
                viewModel.treeAllList.addAll(list)
                // Saved chapter ids re-check matching chapters, and only then is the node level
                // requested; with nothing saved the lower levels wait for the user's first tap.
                if (!appViewModel.moreCondition.chapterIds.isNullOrEmpty()) {
                    viewModel.treeAllList.forEach {
                        for (chapterId in appViewModel.moreCondition.chapterIds!!) {
                            if (it.id == chapterId) {
                                it.isChecked = true
                            }
                        }
                    }
                    requestNodesForChapters()
                }
                chapterAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // Each reload re-applies the saved node ids, so a node saved at the last confirmation is
        // checked again whenever it reappears under newly chosen chapters.
        viewModel.sectionData.observe(this, Observer {
            if (it.code == 0) {
                viewModel.sectionList.clear()
                viewModel.sectionList.addAll(it.data)
                // Saved node ids are matched only after this list loads. The knowledge list then
                // follows the nodes checked now, and is emptied when none are.
                if (!appViewModel.moreCondition.nodeIds.isNullOrEmpty()) {
                    viewModel.sectionList.forEach {
                        for (chapterId in appViewModel.moreCondition.nodeIds!!) {
                            if (it.id == chapterId) {
                                it.isChecked = true
                            }
                        }
                    }
                }
                requestKnowledgeForNodes()
                nodeAdapter.notifyDataSetChanged()
            }
        })
        // Last level: saved knowledge ids are re-checked the same way, with no further request.
        viewModel.knowledgeData.observe(this, Observer {
            if (it.code == 0) {
                viewModel.knowledgeList.clear()
                viewModel.knowledgeList.addAll(it.data)
                if (!appViewModel.moreCondition.knowledgeIds.isNullOrEmpty()) {
                    viewModel.knowledgeList.forEach {
                        for (chapterId in appViewModel.moreCondition.knowledgeIds!!) {
                            if (it.id == chapterId) {
                                it.isChecked = true
                            }
                        }
                    }
                }
                knowledgeAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
    }

    /**
     * Views are matched by reference against the binding.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            binding.back -> {
                activity?.finish()
            }
            // Flipping the checkbox fires its listener set in initData, which shows or hides the
            // matching list.
            binding.chapterFl -> {
                binding.chapterCheck.isChecked = !binding.chapterCheck.isChecked
            }
            binding.nodeFl -> {
                binding.nodeCheck.isChecked = !binding.nodeCheck.isChecked
            }
            binding.knowledgeFl -> {
                binding.knowledgeCheck.isChecked = !binding.knowledgeCheck.isChecked
            }
            binding.reset -> {
                // Default window: getMillisFromNow is given -30 and one day in milliseconds
                // (24*60*60*1000 = 86,400,000), and the end is now.
                appViewModel.moreCondition.startTime = TimeUtil.getMillisFromNow(-30, 24 * 60 * 60 * 1000)
                appViewModel.moreCondition.endTime = System.currentTimeMillis()
                appViewModel.moreCondition.chapterIds = null
                appViewModel.moreCondition.nodeIds = null
                appViewModel.moreCondition.knowledgeIds = null
                appViewModel.moreCondition.beginCorrectRate = 0
                appViewModel.moreCondition.endCorrectRate = 100
                binding.rangeSeekBar.setProgress(0f, 100f)
                // The lists are emptied here. The chapters refill when the request from
                // initListener returns, and because the saved ids were just nulled, nothing is
                // re-checked.
                viewModel.treeAllList.clear()
                viewModel.sectionList.clear()
                viewModel.knowledgeList.clear()
                binding.dateView.selectDefault()
                // Order matters: selectDefault first, then the flag, then initData, which consumes
                // it.
                skipRestore = true
                // Rerunning initData reattaches listeners and adapters, reopens the chapter panel
                // and resets the seek bar; initListener then reloads chapters.
                initData()
                initListener()
            }
            binding.sure -> {
                appViewModel.moreCondition.startTime = binding.dateView.startTime
                appViewModel.moreCondition.endTime = binding.dateView.endTime
                appViewModel.moreCondition.flag = binding.dateView.flag
                // Each id list is rebuilt from the checked items in display order, so an empty
                // list rather than null means nothing was checked at confirmation.
                appViewModel.moreCondition.chapterIds = mutableListOf()
                viewModel.treeAllList.forEach {
                    if (it.isChecked) appViewModel.moreCondition.chapterIds?.add(it.id)
                }
                appViewModel.moreCondition.nodeIds = mutableListOf()
                viewModel.sectionList.forEach {
                    if (it.isChecked) appViewModel.moreCondition.nodeIds?.add(it.id)
                }
                appViewModel.moreCondition.knowledgeIds = mutableListOf()
                viewModel.knowledgeList.forEach {
                    if (it.isChecked) appViewModel.moreCondition.knowledgeIds?.add(it.id)
                }
                // DecimalFormat("0") rounds the float progress to a whole number with half-even
                // rounding before toInt; for example, 72.6 becomes "73" and then 73.
                appViewModel.moreCondition.beginCorrectRate = DecimalFormat("0").format(binding.rangeSeekBar.leftSeekBar.progress).toInt()
                appViewModel.moreCondition.endCorrectRate = DecimalFormat("0").format(binding.rangeSeekBar.rightSeekBar.progress).toInt()
                // Posted only after moreCondition is fully written, so a receiver that reads it on
                // this signal sees the new values.
                LiveEventBus.get<String>("errorQuestionName").post("ERROR_QUESTION_MORE_CONDITION_SURE")
                // Closes the host activity; the choices stay in appViewModel.moreCondition.
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
