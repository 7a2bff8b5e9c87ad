/*
 * A filter screen that lets the user check question banks inside textbooks, papers from two lists,
 * and a chapter, node and knowledge-point tree, then stores the checked ids in the shared
 * appViewModel.reportMore and posts a refresh event. initData wires the views and must run before
 * initListener, because initListener reads errorConditionBean, which initData assigns.
 * initListener starts the loads, and the observers registered in initView fill the view-model
 * lists and check again any ids already stored in reportMore. Checking chapters reloads the nodes,
 * and checking nodes reloads the knowledge points, so the three levels stay linked.
 */
package com.quabelio.app.pmteacher.ui.report.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.ErrorConditionBean
import com.quabelio.app.pmteacher.bean.ReportMoreBean
import com.quabelio.app.pmteacher.bean.SelectStringBean
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.databinding.FragmentReportMoreBinding
import com.quabelio.app.pmteacher.ui.conditions.ConditionsViewModel
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseBookAdapter
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseChapterAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.ReportJobAdapter
import com.quabelio.app.pmteacher.ui.report.adapter.ReportMoreLeftAdapter
import com.quabelio.app.pmteacher.ui.testPaper.TestPaperViewModel
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import common.base.app.core.ui.view.StatusBarHelper

/**
 * onClick picks its branch by comparing the clicked view against binding fields, so one listener
 * serves every clickable view passed in initData.
 */
class ReportMoreFragment : BaseFragment<FragmentReportMoreBinding>() ,
    View.OnClickListener {
    /**
     * The position of each entry must match the when in leftAdapter's click listener: 0 shows
     * recycler1 (books), 1 shows recycler2 (paperList), 2 shows recycler3 (secondPaperList) and 3
     * shows nestedScroll (the chapter tree); the first tab starts checked.
     */
    private val tabList = mutableListOf(
        SelectStringBean("教辅", true),
        SelectStringBean("作业", false),
        SelectStringBean("考试", false),
        SelectStringBean("知识点", false)

    )
    /**
     * The adapter shares tabList itself, so a flag changed in the click listener shows after
     * notifyDataSetChanged.
     */
    private val leftAdapter by lazy { ReportMoreLeftAdapter(
        R.layout.item_report_more_left,tabList
    ) }
    /**
     * Assigned in initData from conditionsViewModel.errorCondition; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorConditionBean: ErrorConditionBean
    private val conditionsViewModel: ConditionsViewModel by viewModels()
    private val testPaperViewModel: TestPaperViewModel by viewModels()
    /**
     * Every adapter below is given a view-model list by reference, and the observers refill those
     * same list instances with clear and addAll, so the adapters keep seeing current data.
     */
    private val bookAdapter by lazy { ChooseBookAdapter(R.layout.item_class, conditionsViewModel.bookList) }
    private val chapterAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            conditionsViewModel.treeAllList
        )
    }
    /**
     * Same adapter type as the chapter grid, reused for the node level with sectionList.
     */
    private val nodeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            conditionsViewModel.sectionList
        )
    }
    /**
     * Same adapter type again, for the knowledge-point level backed by knowledgeList.
     */
    private val knowledgeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            conditionsViewModel.knowledgeList
        )
    }
    /**
     * paperList is filled by the paperLiveData observer and secondPaperList by the secondLiveData
     * observer.
     */
    private val paperAdapter by lazy { ReportJobAdapter(R.layout.item_report_job, testPaperViewModel.paperList) }
    private val practiceAdapter by lazy { ReportJobAdapter(R.layout.item_report_job, testPaperViewModel.secondPaperList) }

    /**
     * Called before showing a panel so that only the chosen tab's panel stays visible.
     */
    private fun hideFilterPanels() {
        binding.recycler1.hideView()
        binding.recycler2.hideView()
        binding.recycler3.hideView()
        binding.nestedScroll.hideView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With no checked node the knowledge level is cleared locally and no request is made;
     * otherwise the reply arrives through the knowledgeData observer.
     */
    private fun requestKnowledgeForNodes() {
        val parentIds = conditionsViewModel.sectionList.filter { it.isChecked }.map { it.id }
            .toMutableList()
        if (parentIds.isEmpty()) {
            conditionsViewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }
        conditionsViewModel.loadKnowledge(KnowledgeReqBean(parentIds))
    }

    /**
     * For example, with chapters A and C checked, parentIdList is [A.id, C.id]. With none checked,
     * both lower levels are emptied at once, because knowledge points hang under nodes.
     */
    private fun requestSectionsForChapters() {
        val parentIds = conditionsViewModel.treeAllList.filter { it.isChecked }.map { it.id }
            .toMutableList()
        if (parentIds.isEmpty()) {
            conditionsViewModel.sectionList.clear()
            nodeAdapter.notifyDataSetChanged()
            conditionsViewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }
        val sectionReqBean = SectionReqBean()
        sectionReqBean.parentIdList = parentIds
        conditionsViewModel.loadSectionTree(sectionReqBean)
    }

    /**
     * Each level is written to reportMore as null when nothing is checked, never as an empty list. The
     * observers only echo a selection back when the stored list is non-empty. Checked nodes go to
     * nodeIds and checked knowledge points go to knowledgeIds.
     */
    private fun submitErrorConditions() {
        val chapterIds = conditionsViewModel.treeAllList.filter { it.isChecked }.map { it.id }.toMutableList()
        if (chapterIds.isNotEmpty()) {
            appViewModel.reportMore.chapterIds = chapterIds
        } else {
            appViewModel.reportMore.chapterIds = null
        }
        val sectionIds = conditionsViewModel.sectionList.filter { it.isChecked }.map { it.id }.toMutableList()
        if (sectionIds.isNotEmpty()) {
            appViewModel.reportMore.nodeIds = sectionIds
        } else {
            appViewModel.reportMore.nodeIds = null
        }
        val nodeIds = conditionsViewModel.knowledgeList.filter { it.isChecked }.map { it.id }.toMutableList()
        if (nodeIds.isNotEmpty()) {
            appViewModel.reportMore.knowledgeIds = nodeIds
        } else {
            appViewModel.reportMore.knowledgeIds = null
        }
        // Only the question banks nested in each book carry selectable ids, so the books' qbList
        // entries are flattened before filtering.
        val questionIds = conditionsViewModel.bookList.flatMap { it.qbList }.filter { it.isChecked }.map { it.id }.toMutableList()
        if (questionIds.isNotEmpty()) {
            appViewModel.reportMore.bankIds = questionIds
        } else {
            appViewModel.reportMore.bankIds = null
        }
        // Both paper lists go into the single jobs field; with two checked in paperList and one in
        // secondPaperList, jobs holds three ids, and both observers match against that same list
        // when echoing.
        val papers = testPaperViewModel.paperList.filter { it.isChecked }.map { it.id }.plus(testPaperViewModel.secondPaperList.filter { it.isChecked }.map { it.id }).toMutableList()
        if (papers.isNotEmpty()) {
            appViewModel.reportMore.jobs = papers
        } else {
            appViewModel.reportMore.jobs = null
        }
        // The selection is stored in reportMore before the event is posted and the screen is closed, so
        // the receiver reads the new values.
        LiveEventBus.get<Any>("QUESTION_BANK_NAME").post("ERROR_QUESTION_REFRESH")
        activity?.finish()
    }

    /**
     * A missing edition or subject becomes an empty string. Level 1 asks for the top of the
     * chapter tree. Four requests go out here, and each reply is handled by its own observer in
     * initView.
     */
    override fun initListener() {
        val requestBean = SectionReqBean()
        val editionId = errorConditionBean.edition?.id ?: ""
        val subjectId = errorConditionBean.subject?.id ?: ""
        val littleGradeId = errorConditionBean.littleGradeId
        requestBean.editionId = editionId
            ?: ""
        requestBean.subjectId = subjectId
            ?: ""
        requestBean.gradeId = errorConditionBean.littleGradeId
        requestBean.level = "1"
        conditionsViewModel.loadSectionChapters(requestBean)
        conditionsViewModel.loadQuestions(QuestionReqBean(subjectId, littleGradeId, editionId))
        testPaperViewModel.loadPapers(1, null, editionId, subjectId, littleGradeId)
        testPaperViewModel.loadPapers(2, null, editionId, subjectId, littleGradeId)
    }

    override fun getLayoutId() = R.layout.fragment_report_more

    /**
     * errorConditionBean is set first because initListener reads it.
     */
    override fun initData() {
        errorConditionBean = conditionsViewModel.errorCondition.toErrorConditionBean()
        // These are the same views that onClick compares against; a click on any other view does
        // nothing.
        StatusBarHelper.setOnClickListeners(
            this,
            binding.back,
            binding.reset,
            binding.confirm,
            binding.chapterFl,
            binding.nodeFl,
            binding.knowledgeFl
        )
        binding.leftRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.leftRecycler.adapter = leftAdapter
        // Single-select: every flag is cleared, then only the tapped tab is set, and the panel for
        // that position is shown.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            tabList.forEach {
                it.isChecked=false
            }
            tabList[position].isChecked = true
            adapter.notifyDataSetChanged()
            hideFilterPanels()
            when (position) {
                0 -> {
                    binding.recycler1.showView()
                }
                1 -> {
                    binding.recycler2.showView()

                }
                2 -> {
                    binding.recycler3.showView()

                }
                3 -> {
                    binding.nestedScroll.showView()

                }
            }
        }
        // The chapterFl, nodeFl and knowledgeFl branches of onClick flip these checks, which in
        // turn fire these listeners to show or hide the matching grid.
        binding.chapterCheck.setOnCheckedChangeListener { g, c ->
            if (c){
                binding.chapterListView.showView()
            }else binding.chapterListView.hideView()
        }
        binding.nodeCheck.setOnCheckedChangeListener { g, c ->
            if (c){
                binding.nodeListView.showView()
            }else binding.nodeListView.hideView()
        }
        binding.knowledgeCheck.setOnCheckedChangeListener { g, c ->
            if (c){
                binding.knowledgeListView.showView()
            }else binding.knowledgeListView.hideView()
        }
        // Three columns; nested scrolling is off because the grids sit inside nestedScroll, which
        // does the scrolling.
        binding.chapterListView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.chapterListView.isNestedScrollingEnabled=false
        binding.chapterListView.adapter = chapterAdapter
        // A tap toggles one chapter, then nodes are requested for all chapters checked now, not
        // only the tapped one.
        chapterAdapter.setOnItemClickListener { adapter, view, position ->
            conditionsViewModel.treeAllList[position].isChecked = !conditionsViewModel.treeAllList[position].isChecked
            requestSectionsForChapters()
            adapter.notifyDataSetChanged()
        }
        binding.nodeListView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.nodeListView.isNestedScrollingEnabled=false
        binding.nodeListView.adapter = nodeAdapter
        // A tap toggles one node, then knowledge points are requested for every node checked now.
        nodeAdapter.setOnItemClickListener { adapter, view, position ->
            conditionsViewModel.sectionList[position].isChecked = !conditionsViewModel.sectionList[position].isChecked
            requestKnowledgeForNodes()
            adapter.notifyDataSetChanged()
        }
        binding.knowledgeListView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.knowledgeListView.isNestedScrollingEnabled=false
        binding.knowledgeListView.adapter = knowledgeAdapter
        // Knowledge points are the last level, so a tap only toggles the flag and triggers no
        // request.
        knowledgeAdapter.setOnItemClickListener { adapter, view, position ->
            conditionsViewModel.knowledgeList[position].isChecked = !conditionsViewModel.knowledgeList[position].isChecked
            adapter.notifyDataSetChanged()
        }
        binding.recycler1.layoutManager = LinearLayoutManager(requireActivity())
        binding.recycler1.isNestedScrollingEnabled=false
        binding.recycler1.adapter = bookAdapter
        binding.recycler2.layoutManager = LinearLayoutManager(requireActivity())
        binding.recycler2.adapter =paperAdapter
        binding.recycler3.layoutManager = LinearLayoutManager(requireActivity())
        binding.recycler3.adapter = practiceAdapter
        // Setting this last fires the listener above, so the chapter grid starts open; the node
        // and knowledge grids are opened by their observers once data arrives.
        binding.chapterCheck.isChecked=true
    }

    override fun initView() {
        // Flags come from the new data items, and then each paper whose id is in reportMore.jobs
        // is checked; for example, jobs [5, 9] against ids 3, 5 and 7 checks only 5.
        testPaperViewModel.paperLiveData.observe(this, Observer {
            // When code is not 0 the list is left as it was and msg is shown in a toast.
            if (it.code == 0) {
                testPaperViewModel.paperList.clear()
                testPaperViewModel.paperList.addAll(it.data)
                for (i in testPaperViewModel.paperList) {
                    //推荐回显
                    appViewModel.reportMore?.jobs?.forEach {
                        if (i.id == it) {
                            i.isChecked = true
                        }
                    }
                }
                paperAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // Same echo as above, using the same jobs list, for the second paper list.
        testPaperViewModel.secondLiveData.observe(this, Observer {
            if (it.code == 0) {
                testPaperViewModel.secondPaperList.clear()
                testPaperViewModel.secondPaperList.addAll(it.data)
                for (i in testPaperViewModel.secondPaperList) {
                    //推荐回显
                    appViewModel.reportMore?.jobs?.forEach {
                        if (i.id == it) {
                            i.isChecked = true
                        }
                    }
                }
                practiceAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // After restoring chapterIds, requestSectionsForChapters starts the chain: the node reply
        // echoes nodeIds and requests knowledge, whose reply echoes knowledgeIds.
        conditionsViewModel.sectionChaptersData.observe(this, Observer {
            if (it.code == 0) {
                conditionsViewModel.treeAllList.clear()
                conditionsViewModel.treeAllList.addAll(it.data)
                //推荐回显
                if (appViewModel.reportMore.chapterIds.isNullOrEmpty().not()) {
                    conditionsViewModel.treeAllList.forEach {
                        appViewModel.reportMore.chapterIds!!.forEach { id ->
                            if (it.id == id) {
                                it.isChecked = true
                            }
                        }
                    }
                    requestSectionsForChapters()
                }
                chapterAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // Unlike the other observers, a non-zero code here is silently ignored.
        conditionsViewModel.sectionData.observe(this, Observer {
            if (it.code == 0) {
                conditionsViewModel.sectionList.clear()
                conditionsViewModel.sectionList.addAll(it.data)
                //推荐回显
                if (appViewModel.reportMore.nodeIds.isNullOrEmpty().not()) {
                    conditionsViewModel.sectionList.forEach {
                        appViewModel.reportMore.nodeIds!!.forEach { id ->
                            if (it.id == id) {
                                it.isChecked = true
                            }
                        }
                    }
                }
                // Continues the chain into the knowledge points, using the nodes checked now; with
                // none checked the knowledge list is emptied.
                requestKnowledgeForNodes()
                // The node grid is opened when nodes exist but is not closed when the list is
                // empty.
                if(conditionsViewModel.sectionList.size>0){
                    binding.nodeCheck.isChecked=true
                }
                nodeAdapter.notifyDataSetChanged()
            }
        })
        conditionsViewModel.knowledgeData.observe(this, Observer {
            if (it.code == 0) {
                conditionsViewModel.knowledgeList.clear()
                conditionsViewModel.knowledgeList.addAll(it.data)
                //推荐回显
                if (appViewModel.reportMore.knowledgeIds.isNullOrEmpty().not()) {
                    conditionsViewModel.knowledgeList.forEach {
                        appViewModel.reportMore.knowledgeIds!!.forEach { id ->
                            if (it.id == id) {
                                it.isChecked = true
                            }
                        }
                    }
                }
                knowledgeAdapter.notifyDataSetChanged()
                // As with nodes, the grid opens only when at least one knowledge point was
                // returned.
                if(conditionsViewModel.knowledgeList.size>0){
                    binding.knowledgeCheck.isChecked=true
                }
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // bankIds are matched against the question banks inside each book, not against the books
        // themselves.
        conditionsViewModel.questionLiveData.observe(this, Observer {
            if (it.code == 0) {
                conditionsViewModel.bookList.clear()
                conditionsViewModel.bookList.addAll(it.data)
                //推荐回显
                if (appViewModel.reportMore.bankIds.isNullOrEmpty().not()) {
                    conditionsViewModel.bookList.forEach {
                        it.qbList.forEach {
                            appViewModel.reportMore.bankIds!!.forEach { id ->
                                if (it.id == id) {
                                    it.isChecked = true
                                }
                            }
                        }
                    }
                }
                bookAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
    }

    /**
     * Each branch handles one of the views registered in initData.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                activity?.finish()
            }
            // Clearing the chapter flags and then calling requestSectionsForChapters empties the
            // node and knowledge lists, because no parent ids remain. reportMore is replaced
            // afterwards, so a later reload echoes nothing back.
            binding.reset -> {
                // Reset clears the flags in the lists and refreshes each adapter; no event is
                // posted and the screen stays open.
                conditionsViewModel.bookList.forEach {
                    it.qbList.forEach {
                        it.isChecked = false
                    }
                }
                bookAdapter.notifyDataSetChanged()
                conditionsViewModel.treeAllList.forEach {
                    it.isChecked = false
                }
                chapterAdapter.notifyDataSetChanged()
                requestSectionsForChapters()
                testPaperViewModel.paperList.forEach {
                    it.isChecked = false
                }
                paperAdapter.notifyDataSetChanged()
                testPaperViewModel.secondPaperList.forEach {
                    it.isChecked = false
                }
                practiceAdapter.notifyDataSetChanged()
                // A fresh ReportMoreBean drops every stored id; the receiver hears of this only if
                // confirm is pressed later.
                appViewModel.reportMore= ReportMoreBean()
            }
            binding.confirm -> {
                // Writes the checked ids, posts the refresh event and closes the activity.
                submitErrorConditions()
            }
            binding.chapterFl -> {
                // Flips the check, whose listener shows or hides the chapter grid.
                binding.chapterCheck.isChecked = !binding.chapterCheck.isChecked

            }
            binding.nodeFl -> {
                // Flips the check, whose listener shows or hides the node grid.
                binding.nodeCheck.isChecked = !binding.nodeCheck.isChecked
            }
            binding.knowledgeFl -> {
                // Flips the check, whose listener shows or hides the knowledge grid.
                binding.knowledgeCheck.isChecked = !binding.knowledgeCheck.isChecked
            }
        }
    }
}
