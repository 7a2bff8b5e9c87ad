package com.quabelio.app.pmteacher.ui.conditions

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.ext.view.setOnClickListeners
import com.blankj.utilcode.util.ToastUtils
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
import com.quabelio.app.pmteacher.weight.ext.hide
import com.quabelio.app.pmteacher.weight.ext.show
import com.quabelio.app.pmteacher.weight.ext.toErrorCondition
import java.text.DecimalFormat

/**
 * Filter screen for the question bank. It loads books, chapters, nodes, knowledge points and
 * question types for the current error condition. Picks already stored in
 * appViewModel.questionBankMore are pre-checked, and the chosen ids are written back on confirm.
 */
class ConditionsActivity : BaseActivity<ActivityConditionsBinding>() {

    companion object {
        fun startActivity(context: Context) {
            Intent(context, ConditionsActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    private var index = 0

    private val viewModel: ConditionsViewModel by viewModels()
    /**
     * Converted once from the view model. The request fields in initData all derive from it.
     */
    private val errorCondition: ErrorConditionBean by lazy {
        viewModel.errorCondition2.toErrorCondition()
    }
    private val bookAdapter by lazy { ChooseBookAdapter(R.layout.item_class, viewModel.books) }
    private val chapterAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.chapters
        )
    }
    private val nodeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.knowledgeChapters
        )
    }
    private val knowledgeAdapter by lazy {
        ChooseChapterAdapter(
            R.layout.item_question_condition,
            viewModel.sectionChapters
        )
    }
    private val typeAdapter by lazy {
        ChooseTypeAdapter(R.layout.item_question_condition, viewModel.questionTypes)
    }

    override fun getLayoutId() = R.layout.activity_conditions

    override fun initView() {
        setOnClickListeners(
            mBinding.back,
            mBinding.contentLayout,
            mBinding.questionLayout,
            mBinding.chapterLayout,
            mBinding.nodeLayout,
            mBinding.knowledgeLayout,
            mBinding.reset,
            mBinding.sure
        )

        // Each checkbox only toggles the visibility of its list. The header layouts flip the
        // checkbox in onClick, which lands here.
        mBinding.questionCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.questionRecycler.show()
            } else {
                mBinding.questionRecycler.hide()
            }
        }

        mBinding.chapterCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.chapterRecycler.show()
            } else {
                mBinding.chapterRecycler.hide()
            }
        }

        mBinding.nodeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.nodeRecycler.show()
            } else {
                mBinding.nodeRecycler.hide()
            }
        }

        mBinding.knowledgeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.knowledgeRecycler.show()
            } else {
                mBinding.knowledgeRecycler.hide()
            }
        }

        mBinding.chapterRecycler.layoutManager = GridLayoutManager(this, 3)
        // Nested scrolling is off so the grids scroll with the outer page instead of inside
        // themselves.
        mBinding.chapterRecycler.isNestedScrollingEnabled = false
        mBinding.chapterRecycler.adapter = chapterAdapter
        // Toggling a chapter changes which nodes apply, so the node level is refetched on every
        // click.
        chapterAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.chapters[position].isChecked = !viewModel.chapters[position].isChecked
            loadSections()
            adapter.notifyDataSetChanged()
        }

        mBinding.nodeRecycler.layoutManager = GridLayoutManager(this, 3)
        mBinding.nodeRecycler.isNestedScrollingEnabled = false
        mBinding.nodeRecycler.adapter = nodeAdapter
        // Toggling a node refetches the knowledge level beneath it.
        nodeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.knowledgeChapters[position].isChecked =
                !viewModel.knowledgeChapters[position].isChecked
            loadKnowledge()
            adapter.notifyDataSetChanged()
        }

        mBinding.knowledgeRecycler.layoutManager = GridLayoutManager(this, 3)
        mBinding.knowledgeRecycler.isNestedScrollingEnabled = false
        mBinding.knowledgeRecycler.adapter = knowledgeAdapter
        // Knowledge points and question types are leaves, so a click only flips the flag and
        // redraws.
        knowledgeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.sectionChapters[position].isChecked =
                !viewModel.sectionChapters[position].isChecked
            adapter.notifyDataSetChanged()
        }

        mBinding.typeRecycler.layoutManager = GridLayoutManager(this, 4)
        mBinding.typeRecycler.isNestedScrollingEnabled = false
        mBinding.typeRecycler.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.questionTypes[position].isChecked =
                !viewModel.questionTypes[position].isChecked
            adapter.notifyDataSetChanged()
        }

        mBinding.questionRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.questionRecycler.isNestedScrollingEnabled = false
        mBinding.questionRecycler.adapter = bookAdapter

        // The indicator shows whole numbers over a 0 to 100 range, matching the integer rates
        // stored on confirm.
        mBinding.rangeSeekBar.setIndicatorTextDecimalFormat("0")
        mBinding.rangeSeekBar.setRange(0f, 100f)
    }

    override fun initData() {
        val sectionReqBean = SectionReqBean()
        // A missing edition or subject is sent as an empty id rather than skipping the request.
        sectionReqBean.editionId = errorCondition.edition?.id ?: ""
        sectionReqBean.subjectId = errorCondition.subject?.id ?: ""
        sectionReqBean.gradeId = errorCondition.littleGradeId
        // Requests the level "1" section list that fills the chapter grid. Deeper levels are
        // fetched by parent ids through loadSectionTree.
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
            mBinding.back -> {
                finish()
            }
            // the click is consumed without any action
            mBinding.contentLayout -> { }
            mBinding.questionLayout -> {
                mBinding.questionCheck.isChecked = !mBinding.questionCheck.isChecked
            }
            mBinding.chapterLayout -> {
                mBinding.chapterCheck.isChecked = !mBinding.chapterCheck.isChecked
            }
            mBinding.nodeLayout -> {
                mBinding.nodeCheck.isChecked = !mBinding.nodeCheck.isChecked
            }
            mBinding.knowledgeLayout -> {
                mBinding.knowledgeCheck.isChecked = !mBinding.knowledgeCheck.isChecked
            }
            mBinding.reset -> {
                for (bean in viewModel.books) {
                    for (chapterBean in bean.qbList) {
                        chapterBean.isChecked = false
                    }
                }
                bookAdapter.notifyDataSetChanged()
                for (bean in viewModel.chapters) {
                    bean.isChecked = false
                }
                chapterAdapter.notifyDataSetChanged()
                // Reset unchecks the chapters and then runs loadSections. With no chapter checked,
                // that clears the node and knowledge lists instead of unchecking them one by one.
                loadSections()
                for (bean in viewModel.questionTypes) {
                    bean.isChecked = false
                }
                typeAdapter.notifyDataSetChanged()
            }
            mBinding.sure -> {
                val chapterIds = ArrayList<String>()
                for (bean in viewModel.chapters) {
                    if (bean.isChecked) {
                        chapterIds.add(bean.id)
                    }
                }
                // An empty selection is stored as null rather than an empty list. The observers
                // treat null or empty as "nothing to restore".
                appViewModel.questionBankMore.chapterIds = if (chapterIds.isEmpty()) null else chapterIds

                val knowledgeIds = ArrayList<String>()
                for (bean in viewModel.knowledgeChapters) {
                    if (bean.isChecked) {
                        knowledgeIds.add(bean.id)
                    }
                }
                // The ids from knowledgeChapters, the list shown in nodeRecycler, are stored as
                // nodeIds. sectionTreeState reads the same field when restoring, so both sides
                // must change together.
                appViewModel.questionBankMore.nodeIds = if (knowledgeIds.isEmpty()) null else knowledgeIds

                val sectionIds = ArrayList<String>()
                for (bean in viewModel.sectionChapters) {
                    if (bean.isChecked) {
                        sectionIds.add(bean.id)
                    }
                }
                // The ids from sectionChapters, the third-level list shown in knowledgeRecycler,
                // are stored as knowledgeIds. Observers read them back from the same field, so
                // this pairing must stay consistent with knowledgeState.
                appViewModel.questionBankMore.knowledgeIds = if (sectionIds.isEmpty()) null else sectionIds

                val bookIds = ArrayList<String>()
                for (bean in viewModel.books) {
                    for (chapterBean in bean.qbList) {
                        if (chapterBean.isChecked) {
                            bookIds.add(chapterBean.id)
                        }
                    }
                }
                appViewModel.questionBankMore.bankIds = if (bookIds.isEmpty()) null else bookIds

                val questionTypes = ArrayList<String>()
                for (bean in viewModel.questionTypes) {
                    if (bean.isChecked) {
                        questionTypes.add(bean.id)
                    }
                }
                appViewModel.questionBankMore.typeIds = if (questionTypes.size > 0) questionTypes else null
                // DecimalFormat("0") rounds half-even, so a thumb at 42.5 becomes "42" → 42 and
                // one at 43.5 becomes "44" → 44. The stored bounds are always whole numbers from 0
                // to 100.
                appViewModel.questionBankMore.beginCorrectRate = DecimalFormat("0").format(mBinding.rangeSeekBar.leftSeekBar.progress).toInt()
                appViewModel.questionBankMore.endCorrectRate = DecimalFormat("0").format(mBinding.rangeSeekBar.rightSeekBar.progress).toInt()
                // Notifies the listener on "QUESTION_BANK_NAME" that new conditions were saved.
                // The values are written to questionBankMore before this post, so a receiver sees
                // the new filter.
                LiveEventBus.get<String>("QUESTION_BANK_NAME")
                    .post("ERROR_QUESTION_MORE_CONDITION_SURE")
                finish()
            }
        }
    }

    private fun loadSections() {
        val chapterIds = ArrayList<String>()
        for (bean in viewModel.chapters) {
            if (bean.isChecked) {
                chapterIds.add(bean.id)
            }
        }
        // When no chapter is checked, both dependent levels are cleared locally instead of
        // requesting an empty tree. This keeps nodes and knowledge points from outliving their
        // parent chapters.
        if (chapterIds.isEmpty()) {
            viewModel.knowledgeChapters.clear()
            nodeAdapter.notifyDataSetChanged()

            viewModel.sectionChapters.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }

        val sectionReqBean = SectionReqBean()
        sectionReqBean.parentIdList = chapterIds
        viewModel.loadSectionTree(sectionReqBean)
    }

    private fun loadKnowledge() {
        val nodeIds = java.util.ArrayList<String>()
        viewModel.knowledgeChapters.filter {
            it.isChecked
        }.forEach {
            nodeIds.add(it.id)
        }

        // With no checked node, only the knowledge level is cleared. The chapter and node lists
        // are left as they are.
        if (nodeIds.isEmpty()) {
            viewModel.sectionChapters.clear()
            knowledgeAdapter.notifyDataSetChanged()
            return
        }

        viewModel.loadKnowledge(KnowledgeReqBean(nodeIds))
    }

    override fun initListener() {
        viewModel.run {
            sectionChapterState.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.chapters.clear()
                    viewModel.chapters.addAll(it.data)
                    // The previous selection is restored only after the chapter list has arrived,
                    // because the ids can only be matched against loaded beans. loadSections is
                    // then called so the node level is fetched for the restored chapters, which
                    // continues the cascade.
                    if (!appViewModel.questionBankMore.chapterIds.isNullOrEmpty()) {
                        viewModel.chapters.forEach { bean ->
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
                    // On a non-zero code the current chapter list is kept and the server message
                    // is shown.
                    ToastUtils.W(it?.msg)
                }
            }

            sectionTreeState.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.knowledgeChapters.clear()
                    viewModel.knowledgeChapters.addAll(it.data)
                    // Restores stored node picks and calls loadKnowledge, so the knowledge level
                    // also follows the restored state. Without this, a reopened screen would show
                    // nodes checked but an empty knowledge list.
                    if (!appViewModel.questionBankMore.nodeIds.isNullOrEmpty()) {
                        viewModel.knowledgeChapters.forEach { bean ->
                            appViewModel.questionBankMore.nodeIds!!.forEach {ss->
                                if(bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                        loadKnowledge()
                    }
                    // The node section is expanded whenever the tree returns any items. Setting
                    // the checkbox fires its listener, which shows nodeRecycler.
                    if (knowledgeChapters.size > 0) {
                        mBinding.nodeCheck.isChecked = true
                    }
                    nodeAdapter.notifyDataSetChanged()
                }
            }

            knowledgeState.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.sectionChapters.clear()
                    viewModel.sectionChapters.addAll(it.data)
                    if (!appViewModel.questionBankMore.knowledgeIds.isNullOrEmpty()) {
                        viewModel.sectionChapters.forEach { bean ->
                            appViewModel.questionBankMore.knowledgeIds!!.forEach {ss->
                                if(bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                    }
                    knowledgeAdapter.notifyDataSetChanged()
                    // The knowledge section is expanded in the same way once it has items.
                    if (sectionChapters.size > 0) {
                        mBinding.knowledgeCheck.isChecked = true
                    }
                } else {
                    ToastUtils.W(it.msg)
                }
            }

            questionState.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.books.clear()
                    viewModel.books.addAll(it.data)
                    if (!appViewModel.questionBankMore.bankIds.isNullOrEmpty()) {
                        viewModel.books.forEach { bean ->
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
                    ToastUtils.W(it.msg)
                }
            }

            questionTypeState.observe(this@ConditionsActivity) {
                if (it.code == 0) {
                    viewModel.questionTypes.clear()
                    viewModel.questionTypes.addAll(it.data)
                    if (!appViewModel.questionBankMore.typeIds.isNullOrEmpty()) {
                        viewModel.questionTypes.forEach { bean ->
                            appViewModel.questionBankMore.typeIds!!.forEach { ss ->
                                if (bean.id == ss) {
                                    bean.isChecked = true
                                }
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.W(it.msg)
                }
            }
        }
    }
}
