/*
 * Builds a screen where the user sets conditions and exports a question paper, in one of two modes
 * chosen by the WHERE extra. The chosen grade, subject, edition and classes are kept as JSON in
 * conditionsViewModel.errorCondition. Each reader parses it with toErrorConditionBean, and each
 * change is stored by writing toJson back; missing parts are filled from base data. Chapter,
 * section and knowledge picks cascade: checking chapters loads sections, and checking sections
 * loads knowledge points, each shown in a three-column grid. Export runs from the name popup,
 * through a message on the LAYER_QUESTION_NAME channel, to a docx request, a download and the
 * share popup, with optional email and a PDF print path.
 */
package com.quabelio.app.pmteacher.ui.questionbank.other

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.LayerReqBean
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.ActivityOtherQuestionBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.conditions.ConditionsViewModel
import com.quabelio.app.pmteacher.ui.conditions.adapter.ChooseChapterAdapter
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankViewModel
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassActivity
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseClassAdapter
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.selected
import com.quabelio.app.pmteacher.weight.ext.unSelected
import com.quabelio.app.pmteacher.weight.ext.toJson
import com.permissionx.guolindev.PermissionX
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.util.ShareUtils
import common.base.app.core.widget.CommonPopupWindow
import java.text.DecimalFormat

/**
 * initView, initData and initListener override BaseActivity hooks. The observers attached in
 * initListener turn every request started elsewhere in this class into UI changes, so a new
 * request needs a matching observer there.
 */
class OtherQuestionActivity : BaseActivity<ActivityOtherQuestionBinding>() {

    private val conditionsViewModel by viewModels<ConditionsViewModel> { defaultViewModelProviderFactory }
    private val questionBankViewModel by viewModels<QuestionBankViewModel> { defaultViewModelProviderFactory }
    /**
     * Each adapter is built lazily over a view-model list and is never given a new list. Observers
     * clear and refill that same list in place and then notify, so the list instances must not be
     * swapped out.
     */
    private val classAdapter by lazy { ChooseClassAdapter(R.layout.item_question_condition, questionBankViewModel.teacherClasses) }
    private val chapterAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.treeAllList) }
    private val knowledgeAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.sectionList) }
    private val nodeAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.knowledgeList) }

    /**
     * Mode from the WHERE extra. 0 uses the layer seek bar and the list docx request; any other
     * value uses the correct-rate range and the single docx request.
     */
    private var where = 0
    /**
     * Three-character flag string built by the popup's next button. It must be set before an
     * outFuseSet_ message is handled, where it replaces aaa in the header type.
     */
    private lateinit var contentString: String
    /**
     * Rebound to a new view each time showNamePopup inflates its layout. It is filled by
     * queryNameResult and read when the export request is built.
     */
    private lateinit var nameEdit: EditText
    /**
     * Checked classes in teacherClasses order, rebuilt on every updateSelectedClasses call; at
     * most the first three names are shown as labels.
     */
    private lateinit var showClasses: MutableList<TeacherClassBean>

    /** 出卷后是否自动发送邮箱 */
    private var emailAfterExport = true
    /**
     * Set to 1 or 2 by the two type buttons in the name popup and sent as qrType. It keeps its
     * last value between popups.
     */
    private var questionType = 1
    private lateinit var questionBankName: String

    override fun getLayoutId() = R.layout.activity_other_question

    override fun initView() {
        where = intent.getIntExtra("WHERE", 0)
        // Every view listed here is matched in onClick. A view dropped from this list stops
        // reacting even if its branch in onClick remains.
        StatusBarHelper.setOnClickListeners(this,
            binding.backImage, binding.fifthFrame, binding.firstFrame, binding.fourthFrame, binding.seventhFrame,
            binding.secondFrame, binding.rangeText, binding.ninthText, binding.eighthText,
            binding.firstLabel, binding.secondLabel, binding.thirdLabel, binding.arrowImage,
            binding.optionLabel, binding.sixthText, binding.dateLabel, binding.titleText,
        )
        // Each check box only toggles the visibility of its list. The frames in onClick flip these
        // boxes, so tapping a row has the same effect as tapping its box.
        binding.firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.firstList.showView() else binding.firstList.hideView()
        }
        binding.thirdCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.thirdList.showView() else binding.thirdList.hideView()
        }
        binding.secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.secondList.showView() else binding.secondList.hideView()
        }
        binding.fourthCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.fifthList.showView() else binding.fifthList.hideView()
        }
        binding.fifthCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.contentLayout.showView() else binding.contentLayout.hideView()
        }
        with(binding.optionList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = classAdapter
        }
        // Toggles a class in place only. The labels and errorCondition.classIds change only when
        // updateSelectedClasses runs, through optionLabel or a new class list.
        classAdapter.setOnItemClickListener { _, _, position ->
            questionBankViewModel.teacherClasses[position].isChecked = !questionBankViewModel.teacherClasses[position].isChecked
            classAdapter.notifyDataSetChanged()
        }
        with(binding.firstList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = chapterAdapter
        }
        // Refetches sections for all checked chapters at once, so the section list follows the
        // whole chapter set and not just the tapped item.
        chapterAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.treeAllList[position].isChecked = !conditionsViewModel.treeAllList[position].isChecked
            requestSections()
            chapterAdapter.notifyDataSetChanged()
        }
        // secondList (knowledge_list_view) holds nodeAdapter while thirdList (node_list_view) holds
        // knowledgeAdapter. The check listeners above show thirdList from the node box and
        // secondList from the knowledge box.
        with(binding.secondList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = nodeAdapter
        }
        nodeAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.knowledgeList[position].isChecked = !conditionsViewModel.knowledgeList[position].isChecked
            nodeAdapter.notifyDataSetChanged()
        }
        with(binding.thirdList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = knowledgeAdapter
        }
        // Same cascade one level down: knowledge is refetched for every checked section.
        knowledgeAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.sectionList[position].isChecked = !conditionsViewModel.sectionList[position].isChecked
            requestKnowledge()
            knowledgeAdapter.notifyDataSetChanged()
        }

        // Set after the listeners are attached so the firstCheckBox listener fires and shows the
        // chapter list at start.
        binding.firstCheckBox.isChecked = true
        if (where == 0) {
            // Posted so the count is applied after the seek bar is laid out. rangeText resets to
            // the same count of 1, which thirdText shows as 2.
            binding.seekBar.post{
                binding.seekBar.count = 1
            }
            binding.sixthFrame.hideView()
            binding.rangeSeekBar.hideView()
        } else {
            binding.thirdFrame.hideView()
            binding.seekBar.hideView()
            binding.fourthText.hideView()
            binding.inputEdit.hideView()
            binding.fifthText.hideView()
            // The indicator shows whole numbers, and the full 0 to 100 range is selected by
            // default. These thumb values are formatted into the correct-rate fields on export.
            binding.rangeSeekBar.setIndicatorTextDecimalFormat("0")
            binding.rangeSeekBar.setProgress(0f, 100f)
        }
    }

    override fun initData() {
        // The chapter request below uses whatever errorCondition holds at this moment; a null
        // edition or subject is sent as an empty string.
        updateTitle()
        with(conditionsViewModel.errorCondition.toErrorConditionBean()) {
            conditionsViewModel.loadSectionChapters(
                SectionReqBean().apply {
                    editionId = edition?.id ?: ""
                    subjectId = subject?.id ?: ""
                    gradeId = littleGradeId
                    level = "1"
                },
            )
            // The class list is requested only when a grade child id exists. Otherwise
            // baseDataLoaded requests it after choosing one.
            if (!littleGradeId.isNullOrEmpty()) conditionsViewModel.loadClassList(littleGradeId)
        }
    }

    override fun initListener() {
        LiveEventBus.get("QUESTION_BANK_NAME", String::class.java).observe(this@OtherQuestionActivity) {
            // Only ERROR_QUESTION_REFRESH is handled; any other string on this channel is ignored.
            // The handler re-reads the title and reloads classes for the current grade child id.
            when(it) {
                "ERROR_QUESTION_REFRESH" -> {
                    updateTitle()
                    conditionsViewModel.loadClassList(conditionsViewModel.errorCondition.toErrorConditionBean().littleGradeId)
                }
            }
        }
        LiveEventBus.get("LAYER_QUESTION_NAME", String::class.java).observe(this@OtherQuestionActivity) { outIt ->
            if (outIt.startsWith("outFuseSet_")) {
                val headerType = outIt.substringAfter("outFuseSet_").replace("aaa", contentString)
                // The picks from sectionList (nodes) go into sectionIds and those from
                // knowledgeList into knowledgeIds. The adapter names are the other way round:
                // nodeAdapter is over knowledgeList and knowledgeAdapter over sectionList.
                var chapterIds = mutableListOf<String>()
                conditionsViewModel.treeAllList.filter { it.isChecked }.forEach {
                    chapterIds.add(it.id)
                }
                val nodeIds = mutableListOf<String>()
                conditionsViewModel.sectionList.filter { it.isChecked }.forEach {
                    nodeIds.add(it.id)
                }
                val knowledgeIds = mutableListOf<String>()
                conditionsViewModel.knowledgeList.filter { it.isChecked }.forEach {
                    knowledgeIds.add(it.id)
                }
                // Parsed fresh, so classIds reflect the last updateSelectedClasses call and not
                // unapplied toggles in teacherClasses. pushErrorCount falls back to 0 for empty or
                // non-numeric input, so both an empty field and abc give 0.
                with(conditionsViewModel.errorCondition.toErrorConditionBean()) {
                    //  0 开始时间 1 结束时间 2 班级 3 学科ID 4 年级ID 5 教材版本ID
                    val topicRequestBean = LayerReqBean(
                        beginTime = binding.dateView.startTime,
                        endTime = binding.dateView.endTime,
                        ctchClassIds = classIds,
                        subjectId = subject?.id ?: "",
                        gradeId = littleGradeId,
                        editionId = edition?.id ?: "",
                        outFuseSet = headerType,
                        chapterIds = chapterIds,
                        sectionIds = nodeIds,
                        knowledgeIds = knowledgeIds,
                        layereds = binding.seekBar.numbers,
                        pushErrorCount = binding.inputEdit.text.toString().toIntOrNull() ?: 0,
                        customName = nameEdit.text.toString(),
                        qrType = questionType,
                    )
                    // Both modes send the same bean; only the non-zero mode adds the correct-rate
                    // bounds before sending.
                    if (where == 0)  {
                        questionBankViewModel.loadQuestionDocxList(topicRequestBean)
                    } else {
                        // Pattern 0 rounds to a whole number using DecimalFormat's default
                        // half-even rounding. Example: a left thumb at 12.6 is sent as 13, and a
                        // right thumb at 100.0 as 100.
                        val format: DecimalFormat = DecimalFormat("0")
                        topicRequestBean.beginCorrectRate = format.format(
                            binding.rangeSeekBar.leftSeekBar.progress
                        )
                        topicRequestBean.endCorrectRate = format.format(
                            binding.rangeSeekBar.rightSeekBar.progress
                        )
                        questionBankViewModel.loadQuestionDocx(topicRequestBean)
                    }
                    // Loading stays shown until the docPath observer runs after the docx download.
                    showLoading()
                }
            }
        }
        conditionsViewModel.classList.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                questionBankViewModel.teacherClasses.clear()
                questionBankViewModel.teacherClasses.addAll(it.data)
                // Marks each incoming class whose id is in errorCondition.classIds, so a reload
                // keeps earlier picks. updateSelectedClasses then rebuilds classIds from these
                // marks, which drops ids that are missing from the new list.
                for (bean in questionBankViewModel.teacherClasses) {
                    for (cid in conditionsViewModel.errorCondition.toErrorConditionBean().classIds) {
                        if (bean.id == cid) {
                            bean.isChecked = true
                        }
                    }
                }
                updateSelectedClasses()
                classAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it?.msg.toString())
            }
        }
        conditionsViewModel.sectionChaptersData.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // The list is cleared first so repeated responses replace the chapters.
                conditionsViewModel.treeAllList.clear()
                conditionsViewModel.treeAllList.addAll(it.data)
                chapterAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it?.msg)
            }
        }
        // A non-zero code leaves the old sections shown and gives no toast.
        conditionsViewModel.sectionData.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                conditionsViewModel.sectionList.clear()
                conditionsViewModel.sectionList.addAll(it.data)
                knowledgeAdapter.notifyDataSetChanged()
            }
        }
        conditionsViewModel.knowledgeData.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                conditionsViewModel.knowledgeList.clear()
                conditionsViewModel.knowledgeList.addAll(it.data)
                nodeAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        // Runs once downloadFile delivers the docx path. It hides loading, opens the share popup
        // and, if the popup's email box was left checked, sends the email at once.
        conditionsViewModel.docPath.observe(this@OtherQuestionActivity) {
            ToastUtils.showShort("出卷成功")
            hideLoading()
            showSharePopup()
            updateTitle()
            if (emailAfterExport) exportQuestions()
        }
        conditionsViewModel.uploadResult.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // Example: data dir/paper.docx; gives the download url dir/paper.docx and the file
                // name paper.pdf. Every semicolon is stripped from both, and every docx in the
                // name becomes pdf.
                conditionsViewModel.downloadFile(it.data.replace(";", ""), it.data.substringAfterLast("/").replace("docx", "pdf").replace(";", ""))
            }
        }
        // Last step of the print path: hides loading and opens the downloaded file.
        conditionsViewModel.pdfPath.observe(this@OtherQuestionActivity) {
            hideLoading()
            ShareUtils.openFile(this@OtherQuestionActivity, it)
        }
        questionBankViewModel.queryNameResult.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // Puts the suggested name into the popup's current name field.
                nameEdit.setText(it.data.toString())
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        questionBankViewModel.questionDocxList.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // Only the first returned entry is downloaded, named qbrName plus .docx.
                // exportQuestions later takes qbrId from the same first entry.
                val data = it.data[0]
                conditionsViewModel.downloadFile(data.qbrUrl, data.qbrName + ".docx")
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        questionBankViewModel.questionDocx.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                val data = it.data
                conditionsViewModel.downloadFile(data.qbrUrl, data.qbrName + ".docx")
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        questionBankViewModel.emailResult.observe(this@OtherQuestionActivity) {
            hideLoading()
            if (it.code == 0) {
                ToastUtils.showLong("发送邮箱成功！")
            } else {
                ToastUtils.showShort(it?.msg.toString())
            }
        }
        // Fills only the missing parts of the condition, in the order grade, subject, edition. The
        // bean is saved only at the end, so an empty source list stops the handler with a toast
        // and also discards any defaults set earlier in the same pass.
        questionBankViewModel.baseDataLoaded.observe(this@OtherQuestionActivity) {
            val bean = conditionsViewModel.errorCondition.toErrorConditionBean()
            val user = parseUserInfo(conditionsViewModel.user)
            if (bean.grade == null) {
                val grade: GradeBean
                // With a user grade, littleGradeId is the first child of the matching entry in
                // grades; if several match the last one wins, and with no match it stays empty.
                // Example: user grade id matching grades[1] takes grades[1].gradeDomainChds[0].id.
                val littleGradeId = if (user?.gradeDomain != null) {
                    grade = GradeBean().also {
                        it.id = user.gradeDomain.id
                        it.name = user.gradeDomain.name
                    }
                    var id = ""
                    questionBankViewModel.grades.forEach { item ->
                        if (item.id == grade.id) {
                            id = item.gradeDomainChds[0].id
                        }
                    }
                    id
                } else {
                    if (questionBankViewModel.grades.isNullOrEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }
                    // Without a user grade, the first grade and its first child are used.
                    grade = questionBankViewModel.grades[0]
                    questionBankViewModel.grades[0].gradeDomainChds[0].id
                }
                bean.grade = grade
                bean.littleGradeId = littleGradeId
            }
            if (bean.subject == null) {
                val subject: SubjectBean = if (user?.subjectDomain != null) {
                    SubjectBean().also {
                        it.id = user.subjectDomain.id
                        it.name = user.subjectDomain.name
                    }
                } else {
                    if (questionBankViewModel.subjects.isNullOrEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }
                    questionBankViewModel.subjects[0]
                }
                bean.subject = subject
            }
            if (bean.edition == null) {
                if (questionBankViewModel.editions.isNullOrEmpty()) {
                    ToastUtils.showShort("内部错误")
                    return@observe
                }
                bean.edition = questionBankViewModel.editions[0]
            }
            // Written back as JSON so later parses see the defaults. updateTitle then finds the
            // names set and only writes the title.
            conditionsViewModel.errorCondition = bean.toJson()
            updateTitle()
            conditionsViewModel.loadClassList(bean.littleGradeId)
        }
    }

    /**
     * Frames and labels flip the matching check boxes, and the listeners set in initView turn that
     * into list visibility.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            binding.backImage -> finish()
            binding.firstFrame -> binding.firstCheckBox.isChecked = !binding.firstCheckBox.isChecked
            // fourthFrame flips thirdCheckBox and seventhFrame flips fourthCheckBox; the pairs do
            // not match by number.
            binding.fourthFrame -> binding.thirdCheckBox.isChecked = !binding.thirdCheckBox.isChecked
            binding.secondFrame -> binding.secondCheckBox.isChecked = !binding.secondCheckBox.isChecked
            binding.seventhFrame -> binding.fourthCheckBox.isChecked = !binding.fourthCheckBox.isChecked
            binding.ninthText -> SelectClassActivity.start(this, 0)
            binding.arrowImage -> binding.fifthCheckBox.isChecked = !binding.fifthCheckBox.isChecked
            binding.eighthText, binding.firstLabel, binding.secondLabel, binding.thirdLabel ->
                binding.fifthCheckBox.isChecked = !binding.fifthCheckBox.isChecked
            // Applies the current class toggles: rebuilds labels and classIds, then closes the
            // class list.
            binding.optionLabel -> updateSelectedClasses()
            // Export starts here and needs at least one saved class id; toggled but unapplied
            // classes do not count.
            binding.dateLabel -> {
                val bean = conditionsViewModel.errorCondition.toErrorConditionBean()
                if (bean.classIds.isNullOrEmpty()) {
                    ToastUtils.showShort("请先选择班级")
                } else {
                    showNamePopup()
                }
            }
            // Resets the date and clears every chapter pick, which also empties sections and
            // knowledge through requestSections. It then sets the count back to its start for the
            // current mode.
            binding.rangeText -> {
                binding.dateView.selectDefault()
                conditionsViewModel.treeAllList.forEach {
                    it.isChecked = false
                }
                chapterAdapter.notifyDataSetChanged()
                requestSections()
                binding.thirdText.text = "2"
                if (where == 0) {
                    binding.seekBar.count = 1
                } else {
                    binding.rangeSeekBar.setProgress(0f, 100f)
                }
            }
            // thirdText always shows count + 1. Example: count 2 shows 3; a tap here makes count 1
            // and the text 2.
            binding.sixthText -> {
                binding.seekBar.count -= 1
                binding.thirdText.text = (binding.seekBar.count + 1).toString()
            }
            binding.titleText -> {
                binding.seekBar.count += 1
                binding.thirdText.text = (binding.seekBar.count + 1).toString()
            }
            else -> {}
        }
    }

    /**
     * Derives showClasses and errorCondition.classIds from the isChecked flags in teacherClasses,
     * clearing the old ids first so unchecked classes are removed. No classes hides all labels;
     * one to three show that many names; four or more show the first three plus arrowImage.
     */
    private fun updateSelectedClasses() {
        showClasses = mutableListOf()
        val errorCondition = conditionsViewModel.errorCondition.toErrorConditionBean().also {
            it.classIds.clear()
        }
        questionBankViewModel.teacherClasses.forEach {
            if (it.isChecked) {
                showClasses.add(it)
                errorCondition.classIds.add(it.id)
            }
        }
        conditionsViewModel.errorCondition = errorCondition.toJson()
        // Each sized branch hides all four views before showing as many labels as there are
        // classes, so shrinking from three to one leaves no stale label.
        when (showClasses.size) {
            0 -> {
                binding.arrowImage.hideView()
                binding.firstLabel.hideView()
                binding.secondLabel.hideView()
                binding.thirdLabel.hideView()
            }
            1 -> {
                binding.arrowImage.hideView()
                binding.firstLabel.hideView()
                binding.secondLabel.hideView()
                binding.thirdLabel.hideView()
                binding.firstLabel.showView()
                binding.firstLabel.text = showClasses[0].name
            }
            2 -> {
                binding.arrowImage.hideView()
                binding.firstLabel.hideView()
                binding.secondLabel.hideView()
                binding.thirdLabel.hideView()
                binding.firstLabel.showView()
                binding.firstLabel.text = showClasses[0].name
                binding.secondLabel.showView()
                binding.secondLabel.text = showClasses[1].name
            }
            3 -> {
                binding.arrowImage.hideView()
                binding.firstLabel.hideView()
                binding.secondLabel.hideView()
                binding.thirdLabel.hideView()
                binding.firstLabel.showView()
                binding.firstLabel.text = showClasses[0].name
                binding.secondLabel.showView()
                binding.secondLabel.text = showClasses[1].name
                binding.thirdLabel.showView()
                binding.thirdLabel.text = showClasses[2].name
            }
            else -> {
                binding.firstLabel.showView()
                binding.firstLabel.text = showClasses[0].name
                binding.secondLabel.showView()
                binding.secondLabel.text = showClasses[1].name
                binding.thirdLabel.showView()
                binding.thirdLabel.text = showClasses[2].name
                binding.arrowImage.showView()
            }
        }
        // Closes contentLayout through the fifthCheckBox listener after each refresh.
        binding.fifthCheckBox.isChecked = false
    }

    /**
     * Asks for storage read and write access. Only when access is granted does it request a
     * suggested name and open the popup; each call inflates a new view.
     */
    private fun showNamePopup() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .request { isGranted, _, _ ->
                if (isGranted) {
                    // The name query reads errorCondition from questionBankViewModel, while every
                    // other place reads it from conditionsViewModel. The third argument is 2 when
                    // where == 0 and 3 otherwise.
                    val bean = questionBankViewModel.errorCondition.toErrorConditionBean()
                    questionBankViewModel.queryQuestionName(QueryNameReqBean(
                        bean.subject?.id ?: "",
                        bean.littleGradeId,
                        if(where == 0) 2 else 3
                    ))
                    val view = LayoutInflater.from(this).inflate(R.layout.pop_question_name, null)
                    nameEdit = view.findViewById(R.id.name)
                    val typeFl = view.findViewById<ConstraintLayout>(R.id.type_fl)
                    val type1 = view.findViewById<TextView>(R.id.type_1)
                    val type2 = view.findViewById<TextView>(R.id.type_2)

                    val checkBox1 = view.findViewById<CheckBox>(R.id.checkbox1)
                    val checkBox2 = view.findViewById<CheckBox>(R.id.checkbox2)
                    val checkBox3 = view.findViewById<CheckBox>(R.id.checkbox3)
                    val checkbox4 = view.findViewById<CheckBox>(R.id.checkbox4)
                    // Starts from the box's layout state each time the popup opens, then follows
                    // the box.
                    emailAfterExport = checkbox4.isChecked
                    checkbox4.setOnCheckedChangeListener { _, isChecked ->
                        emailAfterExport = isChecked
                    }
                    // The two type buttons are exclusive: each selects itself, unselects the other
                    // and sets questionType.
                    type1.setOnClickListener {
                        type1.selected()
                        type2.unSelected()
                        questionType = 1
                    }
                    type2.setOnClickListener {
                        type2.selected()
                        type1.unSelected()
                        questionType = 2
                    }
                    val customPopup = CommonPopupWindow.Builder(this)
                        .setView(view)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true)
                        .setOutsideTouchable(true)
                        .setOnDismissListener { ShareUtils.backgroundAlpha(this, 1f) }.create().also { it.showAtLocation(binding.secondLayout, 80, 0, 0) }
                    ShareUtils.backgroundAlpha(this, 0.5f)
                    view.findViewById<ImageView>(R.id.close).setOnClickListener {
                        customPopup.dismiss()
                    }
                    view.findViewById<Button>(R.id.next).setOnClickListener {
                        // Box 1 adds 1 when checked; boxes 2 and 3 add 0 when checked and 1 when
                        // not. Example: only box 2 checked gives 101; none checked gives 011,
                        // which is rejected below.
                        contentString = (if (checkBox1.isChecked) "1" else "0") +  (if (checkBox2.isChecked) "0" else "1") + (if (checkBox3.isChecked) "0" else "1")
                        if (contentString == "011") {
                            ToastUtils.showShort("请选择题目内容")
                            return@setOnClickListener
                        }
                        if (nameEdit.text.isNullOrEmpty()) {
                            ToastUtils.showShort("请输入试卷名称")
                            return@setOnClickListener
                        }
                        // Once both checks pass, opens the fragment keyed by LAYER_QUESTION_NAME.
                        // Request building continues in the outFuseSet_ handler in initListener
                        // when a matching message arrives there.
                        questionBankName = nameEdit.text.toString()
                        FragmentActivity.startFragment(this, R.id.navigation_qr_type, "LAYER_QUESTION_NAME")
                        customPopup.dismiss()
                    }
                } else {
                    ToastUtils.showShort("您没有读取手机存储权限，请打开权限以便生成试卷")
                }
            }
    }

    /**
     * Builds the header as grade, semester mark, subject, a space, then edition. semester 1 or 2
     * adds a mark followed by a space, and any other value adds nothing. If any of the grade,
     * subject or edition names is missing, it loads base data instead, and baseDataLoaded calls
     * this again afterwards.
     */
    private fun updateTitle() {
        val bean = conditionsViewModel.errorCondition.toErrorConditionBean()
        val grade = bean.grade?.name
        val term = bean.semester
        val semester = if (term == 1) "上 " else {
            if (term == 2) "下 " else ""
        }
        val edition = bean.edition?.name
        val subject = bean.subject?.name
        if (grade.isNullOrEmpty() || subject.isNullOrEmpty() || edition.isNullOrEmpty()) {
            questionBankViewModel.loadBaseData()
        } else {
            binding.ninthText.text = "$grade$semester$subject $edition"
        }
    }

    /**
     * Sends all checked chapter ids as parentIdList. With none checked, it clears sections and
     * knowledge locally without a request, since knowledge hangs off sections.
     */
    private fun requestSections() {
        val ids = mutableListOf<String>()
        conditionsViewModel.treeAllList.filter { it.isChecked }.forEach {
            ids.add(it.id)
        }
        if (ids.isEmpty()) {
            conditionsViewModel.sectionList.clear()
            knowledgeAdapter.notifyDataSetChanged()
            conditionsViewModel.knowledgeList.clear()
            nodeAdapter.notifyDataSetChanged()
            return
        }
        val sectionReq = SectionReqBean().also {
            it.parentIdList = ids
        }
        conditionsViewModel.loadSectionTree(sectionReq)
    }

    /**
     * Sends all checked section ids. With none checked, it clears only knowledge locally and sends
     * no request.
     */
    private fun requestKnowledge() {
        val ids = mutableListOf<String>()
        conditionsViewModel.sectionList.filter { it.isChecked }.forEach {
            ids.add(it.id)
        }
        if (ids.isEmpty()) {
            conditionsViewModel.knowledgeList.clear()
            nodeAdapter.notifyDataSetChanged()
            return
        }
        conditionsViewModel.loadKnowledge(KnowledgeReqBean(ids))
    }

    /**
     * The share targets read docPath.value, the last downloaded docx. Email and print both show
     * loading, which emailResult or pdfPath hides.
     */
    private fun showSharePopup() {
        val rootView = LayoutInflater.from(this).inflate(R.layout.pop_question_share, null)
        val customPopup = CommonPopupWindow.Builder(this)
            .setView(rootView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true)
            .setOutsideTouchable(true)
            .setOnDismissListener { ShareUtils.backgroundAlpha(this, 1f) }.create().also { it.showAtLocation(binding.secondLayout, 80, 0, 0) }
        ShareUtils.backgroundAlpha(this, 0.5f)
        rootView.findViewById<ImageView>(R.id.close).setOnClickListener {
            customPopup.dismiss()
        }
        rootView.findViewById<TextView>(R.id.wx).setOnClickListener {
            ShareUtils.shareToWeChat(this, conditionsViewModel.docPath.value)
        }
        rootView.findViewById<TextView>(R.id.qq).setOnClickListener {
            ShareUtils.shareToQQ(this, conditionsViewModel.docPath.value)
        }
        rootView.findViewById<TextView>(R.id.email).setOnClickListener {
            showLoading()
            exportQuestions()
        }
        rootView.findViewById<TextView>(R.id.print).setOnClickListener {
            showLoading()
            val docPath = conditionsViewModel.docPath.value
            if (docPath != null) {
                conditionsViewModel.uploadWordFile(docPath)
            }
        }
        rootView.findViewById<Button>(R.id.next).setOnClickListener {
            customPopup.dismiss()
        }
    }

    /**
     * Takes the checked classes from teacherClasses rather than errorCondition.classIds, so
     * unapplied toggles are included here.
     */
    private fun exportQuestions() {
        val clsIds = mutableListOf<String>()
        questionBankViewModel.teacherClasses.forEach {
            if (it.isChecked) clsIds.add(it.id)
        }
        if (clsIds.size > 0) {
            // where == 0 (layered) reads the id from questionDocxList, otherwise from questionDocx,
            // as the "outFuseSet_" handler loads them. An empty class list is sent as null.
            questionBankViewModel.shareQuestionByEmail(if (where == 0) questionBankViewModel.questionDocxList.value?.data?.get(0)?.qbrId.toString() else questionBankViewModel.questionDocx.value?.data?.qbrId.toString(), clsIds.toList())
        } else {
            questionBankViewModel.shareQuestionByEmail(if (where == 0) questionBankViewModel.questionDocxList.value?.data?.get(0)?.qbrId.toString() else questionBankViewModel.questionDocx.value?.data?.qbrId.toString(), null)
        }
    }

    companion object {
        /**
         * Entry point. where selects the mode read in initView, and a missing extra gives 0.
         */
        fun start(context: Context, where: Int) {
            context.startActivity(
                Intent(context, OtherQuestionActivity::class.java).putExtra("WHERE", where)
            )
        }
    }
}
