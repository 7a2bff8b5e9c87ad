/*
 * Lets the user narrow a question search by question bank, chapter, section, knowledge point,
 * question type and a 0–100 correct-rate range, and saves the choice for the rest of the app.
 * Three requests load the chapters, banks and types first. Chapter and section picks then load the
 * next level: checked chapters fetch their sections, and checked sections fetch their knowledge
 * points. Each list lives in the ViewModel and carries its own isChecked flags, and choices
 * already saved in appViewModel.questionBankMore are checked again as data arrives. The issue
 * button writes the checked ids and the rate bounds back, posts an event and closes.
 */
package com.quabelio.app.pmteacher.ui.conditions

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import common.base.app.core.ui.view.StatusBarHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.ErrorConditionBean
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionTypeReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.databinding.ActivityConditionsBinding
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseBookAdapter
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseChapterAdapter
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseTypeAdapter
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import java.text.DecimalFormat

class ConditionsActivity : BaseActivity<ActivityConditionsBinding>() {

    companion object {
        /**
         * Passes no extras: the screen reads its starting conditions from the ViewModel's
         * errorCondition and the shared appViewModel.questionBankMore.
         */
        fun startActivity(context: Context) {
            Intent(context, ConditionsActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    private var index = 0

    private val viewModel: ConditionsViewModel by viewModels()
    /**
     * Converted once, on first access, so every request in initData uses the same subject, edition
     * and grade values.
     */
    private val errorCondition: ErrorConditionBean by lazy {
        viewModel.errorCondition.toErrorConditionBean()
    }
    /**
     * Each adapter gets the ViewModel's list. The handlers below change those lists in place and
     * then call notifyDataSetChanged, so the adapters are expected to read straight from them.
     */
    private val bookAdapter by lazy { ChooseBookAdapter(R.layout.item_class, viewModel.bookList) }
    private val chapterAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.treeAllList
        )
    }
    private val nodeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.sectionList
        )
    }
    private val knowledgeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.knowledgeList
        )
    }
    private val typeAdapter by lazy {
        ChooseTypeAdapter(R.layout.item_question_condition, viewModel.questionTypeList)
    }

    override fun getLayoutId() = R.layout.activity_conditions

    override fun initView() {
        StatusBarHelper.setOnClickListeners(
            this, binding.back,
            binding.typeFl,
            binding.questionBankFl,
            binding.chapterFl,
            binding.nodeFl,
            binding.knowledgeFl,
            binding.preview,
            binding.issue
        )

        // These four check boxes only show or hide their lists. The matching row clicks in onClick
        // and the data observers toggle them, and that fires this listener.
        binding.questionCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.questionBankList.showView()
            } else {
                binding.questionBankList.hideView()
            }
        }

        binding.chapterCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.chapterList.showView()
            } else {
                binding.chapterList.hideView()
            }
        }

        binding.nodeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.nodeList.showView()
            } else {
                binding.nodeList.hideView()
            }
        }

        binding.knowledgeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.knowledgeList.showView()
            } else {
                binding.knowledgeList.hideView()
            }
        }

        // Three columns per row. Nested scrolling is off so these grids scroll with the page that
        // holds them rather than on their own.
        binding.chapterList.layoutManager = GridLayoutManager(this, 3)
        binding.chapterList.isNestedScrollingEnabled = false
        binding.chapterList.adapter = chapterAdapter
        // A chapter toggle rebuilds everything below it. loadSections either clears the section
        // and knowledge lists or requests the sections for all chapters that are now checked.
        chapterAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.treeAllList[position].isChecked = !viewModel.treeAllList[position].isChecked
            loadSections()
            adapter.notifyDataSetChanged()
        }

        binding.nodeList.layoutManager = GridLayoutManager(this, 3)
        binding.nodeList.isNestedScrollingEnabled = false
        binding.nodeList.adapter = nodeAdapter
        // A section toggle runs loadKnowledge again for the full set of checked sections. The
        // section list itself stays as it is.
        nodeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.sectionList[position].isChecked =
                !viewModel.sectionList[position].isChecked
            loadKnowledge()
            adapter.notifyDataSetChanged()
        }

        binding.knowledgeList.layoutManager = GridLayoutManager(this, 3)
        binding.knowledgeList.isNestedScrollingEnabled = false
        binding.knowledgeList.adapter = knowledgeAdapter
        // Knowledge points are the last level, so a toggle only flips the flag and redraws.
        knowledgeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.knowledgeList[position].isChecked =
                !viewModel.knowledgeList[position].isChecked
            adapter.notifyDataSetChanged()
        }

        // Question types use four columns, one more than the chapter grids.
        binding.typeList.layoutManager = GridLayoutManager(this, 4)
        binding.typeList.isNestedScrollingEnabled = false
        binding.typeList.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.questionTypeList[position].isChecked =
                !viewModel.questionTypeList[position].isChecked
            adapter.notifyDataSetChanged()
        }

        binding.questionBankList.layoutManager = LinearLayoutManager(this)
        binding.questionBankList.isNestedScrollingEnabled = false
        binding.questionBankList.adapter = bookAdapter

        // The indicator shows whole numbers. The 0–100 range is read back in onClick as the begin
        // and end correct rates.
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0")
        binding.rangeSeekBar.setRange(0f, 100f)
    }

    /**
     * Starts the three requests that need no user choice. A null edition or subject id is sent as
     * an empty string, and the results come back through the observers set up in initListener.
     */
    override fun initData() {
        val sectionReqBean = SectionReqBean()
        sectionReqBean.editionId = errorCondition.edition?.id ?: ""
        sectionReqBean.subjectId = errorCondition.subject?.id ?: ""
        sectionReqBean.gradeId = errorCondition.littleGradeId
        sectionReqBean.level = "1"
        viewModel.loadSectionChapters(sectionReqBean)
        viewModel.loadQuestions(
            QuestionReqBean(
                errorCondition.subject?.id ?: "",
                errorCondition.littleGradeId,
                errorCondition.edition?.id ?: ""
            )
        )
        viewModel.loadQuestionTypes(QuestionTypeReqBean(errorCondition.subject?.id ?: ""))
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                finish()
            }
            // the click is consumed without any action
            binding.typeFl -> { }
            binding.questionBankFl -> {
                // Tapping the row flips the check box, and the check box listener shows or hides
                // the list.
                binding.questionCheck.isChecked = !binding.questionCheck.isChecked
            }
            binding.chapterFl -> {
                binding.chapterCheck.isChecked = !binding.chapterCheck.isChecked
            }
            binding.nodeFl -> {
                binding.nodeCheck.isChecked = !binding.nodeCheck.isChecked
            }
            binding.knowledgeFl -> {
                binding.knowledgeCheck.isChecked = !binding.knowledgeCheck.isChecked
            }
            binding.preview -> {
                // Unchecks the banks, chapters and question types. Sections and knowledge points
                // are cleared rather than unchecked, because loadSections finds no checked chapter
                // and empties both lists. The range seek bar and the saved questionBankMore values
                // are left unchanged.
                for (bean in viewModel.bookList) {
                    for (chapterBean in bean.qbList) {
                        chapterBean.isChecked = false
                    }
                }
                bookAdapter.notifyDataSetChanged()
                for (bean in viewModel.treeAllList) {
                    bean.isChecked = false
                }
                chapterAdapter.notifyDataSetChanged()
                loadSections()
                for (bean in viewModel.questionTypeList) {
                    bean.isChecked = false
                }
                typeAdapter.notifyDataSetChanged()
            }
            binding.issue -> {
                // Each id list below is stored as null when nothing is checked, never as an empty
                // list, so the saved state is either null or has at least one id.
                val chapterIds = ArrayList<String>()
                for (bean in viewModel.treeAllList) {
                    if (bean.isChecked) {
                        chapterIds.add(bean.id)
                    }
                }
                appViewModel.questionBankMore.chapterIds = if (chapterIds.isEmpty()) null else chapterIds

                // The local name does not match the source: this collects ids from sectionList and
                // stores them as nodeIds.
                val knowledgeIds = ArrayList<String>()
                for (bean in viewModel.sectionList) {
                    if (bean.isChecked) {
                        knowledgeIds.add(bean.id)
                    }
                }
                appViewModel.questionBankMore.nodeIds = if (knowledgeIds.isEmpty()) null else knowledgeIds

                // Again the local name does not match: these ids come from knowledgeList and are
                // stored as knowledgeIds.
                val sectionIds = ArrayList<String>()
                for (bean in viewModel.knowledgeList) {
                    if (bean.isChecked) {
                        sectionIds.add(bean.id)
                    }
                }
                appViewModel.questionBankMore.knowledgeIds = if (sectionIds.isEmpty()) null else sectionIds

                // Banks are nested: only the checked entries inside each book's qbList are
                // collected, never the books themselves.
                val bookIds = ArrayList<String>()
                for (bean in viewModel.bookList) {
                    for (chapterBean in bean.qbList) {
                        if (chapterBean.isChecked) {
                            bookIds.add(chapterBean.id)
                        }
                    }
                }
                appViewModel.questionBankMore.bankIds = if (bookIds.isEmpty()) null else bookIds

                val questionTypes = ArrayList<String>()
                for (bean in viewModel.questionTypeList) {
                    if (bean.isChecked) {
                        questionTypes.add(bean.id)
                    }
                }
                appViewModel.questionBankMore.typeIds = if (questionTypes.size > 0) questionTypes else null
                // The float progress is formatted with no decimals and then parsed as an Int,
                // which rounds it. For example, 42.6 becomes "43" and then 43.
                appViewModel.questionBankMore.beginCorrectRate = DecimalFormat("0").format(binding.rangeSeekBar.leftSeekBar.progress).toInt()
                appViewModel.questionBankMore.endCorrectRate = DecimalFormat("0").format(binding.rangeSeekBar.rightSeekBar.progress).toInt()
                // Any listener on the QUESTION_BANK_NAME channel gets this string as its signal
                // that new conditions are saved. It posts before finish closes the screen.
                LiveEventBus.get<String>("QUESTION_BANK_NAME")
                    .post("ERROR_QUESTION_MORE_CONDITION_SURE")
                finish()
            }
        }
    }

    /**
     * Works on the current flags in treeAllList. It is called after a chapter toggle, after a
     * reset and after saved chapter ids are applied.
     */
    private fun loadSections() {
        val chapterIds = ArrayList<String>()
        for (bean in viewModel.treeAllList) {
            if (bean.isChecked) {
                chapterIds.add(bean.id)
            }
        }
        // With no chapter checked, no request is sent. Both dependent lists are emptied and
        // redrawn here, because no sectionData reply will come to do it.
        if (chapterIds.isEmpty()) {
            viewModel.sectionList.clear()
            nodeAdapter.notifyDataSetChanged()

            viewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }

        // All checked chapters go in one request. For example, with chapters A and B checked,
        // parentIdList is [A, B].
        val sectionReqBean = SectionReqBean()
        sectionReqBean.parentIdList = chapterIds
        viewModel.loadSectionTree(sectionReqBean)
    }

    /**
     * Same pattern one level down: checked section ids go into a single KnowledgeReqBean, and an
     * empty selection clears the knowledge list locally.
     */
    private fun loadKnowledge() {
        val nodeIds = java.util.ArrayList<String>()
        viewModel.sectionList.filter {
            it.isChecked
        }.forEach {
            nodeIds.add(it.id)
        }

        if (nodeIds.isEmpty()) {
            viewModel.knowledgeList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }

        viewModel.loadKnowledge(KnowledgeReqBean(nodeIds))
    }

    /**
     * Each observer runs only when code is 0. On other codes the lists stay unchanged and a toast
     * shows the message, except in the sectionData observer, which shows nothing.
     */
    override fun initListener() {
        viewModel.run {
            sectionChaptersData.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.treeAllList.clear()
                    viewModel.treeAllList.addAll(it.data)
                    // Saved chapter ids are applied by matching ids, so an id with no matching
                    // chapter is ignored. loadSections then runs so the saved chapters' sections
                    // are fetched without any tap.
                    if (!appViewModel.questionBankMore.chapterIds.isNullOrEmpty()) {
                        viewModel.treeAllList.forEach { bean ->
                            appViewModel.questionBankMore.chapterIds!!.forEach {ss->
                                if(bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                        loadSections()
                    }
                    chapterAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(it?.msg)
                }
            }

            sectionData.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    // The section list is replaced on every chapter change. This keeps the check
                    // on each section that is still in the new list, and drops sections whose
                    // chapter was unchecked.
                    val checkedNodeIds = viewModel.sectionList.filter { bean -> bean.isChecked }.map { bean -> bean.id }
                    viewModel.sectionList.clear()
                    viewModel.sectionList.addAll(it.data)
                    viewModel.sectionList.forEach { bean ->
                        if (bean.id in checkedNodeIds) {
                            bean.isChecked = true
                        }
                    }
                    // Saved nodeIds are applied again on every reload. So a saved section that the
                    // user unchecked becomes checked again if another chapter change reloads this
                    // list.
                    if (!appViewModel.questionBankMore.nodeIds.isNullOrEmpty()) {
                        viewModel.sectionList.forEach { bean ->
                            appViewModel.questionBankMore.nodeIds!!.forEach {ss->
                                if(bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                    }
                    loadKnowledge()
                    // Opens the section grid as soon as it has items, by setting the check box,
                    // which fires its show listener.
                    if (sectionList.size > 0) {
                        binding.nodeCheck.isChecked = true
                    }
                    nodeAdapter.notifyDataSetChanged()
                }
            }

            knowledgeData.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    // Keeps checked knowledge points across reloads in the same way the section
                    // observer does, then adds any saved knowledgeIds.
                    val checkedKnowledgeIds = viewModel.knowledgeList.filter { bean -> bean.isChecked }.map { bean -> bean.id }
                    viewModel.knowledgeList.clear()
                    viewModel.knowledgeList.addAll(it.data)
                    viewModel.knowledgeList.forEach { bean ->
                        if (bean.id in checkedKnowledgeIds) {
                            bean.isChecked = true
                        }
                    }
                    if (!appViewModel.questionBankMore.knowledgeIds.isNullOrEmpty()) {
                        viewModel.knowledgeList.forEach { bean ->
                            appViewModel.questionBankMore.knowledgeIds!!.forEach {ss->
                                if(bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                    }
                    knowledgeAdapter.notifyDataSetChanged()
                    // Only expands the list. An empty result leaves the check box and the list as
                    // they were.
                    if (knowledgeList.size > 0) {
                        binding.knowledgeCheck.isChecked = true
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }

            questionLiveData.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.bookList.clear()
                    viewModel.bookList.addAll(it.data)
                    // Saved bank ids are matched against the entries inside every book's qbList,
                    // in the same nested shape that onClick uses when it collects them.
                    if (!appViewModel.questionBankMore.bankIds.isNullOrEmpty()) {
                        viewModel.bookList.forEach { bean ->
                            bean.qbList.forEach {book ->
                                appViewModel.questionBankMore.bankIds!!.forEach {ss->
                                    if(book.id == ss) {
                                        book.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                    bookAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }

            questionTypeData.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.questionTypeList.clear()
                    viewModel.questionTypeList.addAll(it.data)
                    // Saved type ids are applied only here, when the types arrive, so a reset
                    // through the preview button is not undone until the types are loaded again.
                    if (!appViewModel.questionBankMore.typeIds.isNullOrEmpty()) {
                        viewModel.questionTypeList.forEach { bean ->
                            appViewModel.questionBankMore.typeIds!!.forEach { ss ->
                                if (bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
