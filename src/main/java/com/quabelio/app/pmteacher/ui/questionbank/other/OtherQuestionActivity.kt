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
import com.quabelio.app.pmteacher.weight.ext.parseErrorCondition
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import com.quabelio.app.pmteacher.weight.ext.showView
import com.quabelio.app.pmteacher.weight.ext.goneView
import com.quabelio.app.pmteacher.weight.ext.selectView
import com.quabelio.app.pmteacher.weight.ext.deselectView
import com.quabelio.app.pmteacher.weight.ext.toJsonString
import e.h.a.c
import lib.base.core.common.util.ShareHelper
import lib.base.core.common.util.view.ViewUtils
import lib.base.core.common.widget.CustomPopup
import lib.base.core.common.widget.ShareUtil
import lib.base.core.common.window.WindowUtil
import java.text.DecimalFormat

class OtherQuestionActivity : BaseActivity<ActivityOtherQuestionBinding>() {

    private val conditionsViewModel by viewModels<ConditionsViewModel> { defaultViewModelProviderFactory }
    private val questionBankViewModel by viewModels<QuestionBankViewModel> { defaultViewModelProviderFactory }
    private val classAdapter by lazy { ChooseClassAdapter(R.layout.item_question_condition, questionBankViewModel.teacherClasses) }
    private val chapterAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.chapters) }
    private val knowledgeAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.knowledgeChapters) }
    private val nodeAdapter by lazy { ChooseChapterAdapter(R.layout.item_question_condition, conditionsViewModel.sectionChapters) }

    private var where = 0
    private lateinit var contentString: String
    private lateinit var nameEdit: EditText
    private lateinit var showClasses: MutableList<TeacherClassBean>

    /** 出卷后是否自动发送邮箱 */
    private var emailAfterExport = true
    private var questionType = 1
    private lateinit var questionBankName: String

    override fun getLayoutId() = R.layout.activity_other_question

    override fun initView() {
        where = intent.getIntExtra("WHERE", 0)
        ViewUtils.setOnClickListener(this,
            binding.backImage, binding.firstLayout, binding.firstText, binding.secondText, binding.thirdText,
            binding.fourthText, binding.rangeText, binding.titleBg, binding.eighthText,
            binding.class1, binding.class2, binding.class3, binding.arrowImage,
            binding.optionLabel, binding.sixthText, binding.dateLabel, binding.titleText,
        )
        binding.chapterCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.secondList.showView() else binding.secondList.hideView()
        }
        binding.nodeCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.fifthList.showView() else binding.fifthList.hideView()
        }
        binding.knowledgeCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.thirdList.showView() else binding.thirdList.hideView()
        }
        binding.scopeCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.fourthFrame.showView() else binding.fourthFrame.hideView()
        }
        binding.selectClassBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.fifthDivider.showView() else binding.fifthDivider.hideView()
        }
        with(binding.optionList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = classAdapter
        }
        classAdapter.setOnItemClickListener { _, _, position ->
            questionBankViewModel.teacherClasses[position].isChecked = !questionBankViewModel.teacherClasses[position].isChecked
            classAdapter.notifyDataSetChanged()
        }
        with(binding.secondList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = chapterAdapter
        }
        // Each chapter toggle reloads the dependent tree before the list is redrawn.
        chapterAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.chapters[position].isChecked = !conditionsViewModel.chapters[position].isChecked
            requestSections()
            chapterAdapter.notifyDataSetChanged()
        }
        // thirdList holds nodeAdapter while fifthList holds knowledgeAdapter. The check listeners
        // above show fifthList from nodeCheck and thirdList from knowledgeCheck.
        with(binding.thirdList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = nodeAdapter
        }
        nodeAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.sectionChapters[position].isChecked = !conditionsViewModel.sectionChapters[position].isChecked
            nodeAdapter.notifyDataSetChanged()
        }
        with(binding.fifthList) {
            layoutManager = GridLayoutManager(this@OtherQuestionActivity, 3)
            isNestedScrollingEnabled = false
            adapter = knowledgeAdapter
        }
        // Each toggle reloads the items that depend on this list.
        knowledgeAdapter.setOnItemClickListener { _, _, position ->
            conditionsViewModel.knowledgeChapters[position].isChecked = !conditionsViewModel.knowledgeChapters[position].isChecked
            requestKnowledge()
            knowledgeAdapter.notifyDataSetChanged()
        }

        binding.chapterCheck.isChecked = true
        if (where == 0) {
            // Posted so the count is applied after the seek bar has been laid out.
            binding.seekBar.post{
                binding.seekBar.count = 1
            }
            binding.rangeLabel.hideView()
            binding.rangeSeekBar.hideView()
        } else {
            binding.thirdFrame.hideView()
            binding.seekBar.hideView()
            binding.layerTitle.hideView()
            binding.questionNum.hideView()
            binding.fifthText.hideView()
            // Correct-rate range mode shows whole numbers and starts at the full 0 to 100 range.
            binding.rangeSeekBar.setIndicatorTextDecimalFormat("0")
            binding.rangeSeekBar.setProgress(0f, 100f)
        }
    }

    override fun initData() {
        updateTitle()
        with(parseErrorCondition(conditionsViewModel.errorCondition2)) {
            conditionsViewModel.loadSectionChapters(
                SectionReqBean().apply {
                    setEditionId(edition?.id ?: "")
                    setSubjectId(subject?.id ?: "")
                    setGradeId(littleGradeId)
                    setLevel("1")
                },
            )
            // The class list is only requested when a sub-grade id exists.
            if (!littleGradeId.isNullOrEmpty()) conditionsViewModel.loadClassList(littleGradeId)
        }
    }

    override fun initListener() {
        LiveEventBus.get("QUESTION_BANK_NAME", String::class.java).observe(this@OtherQuestionActivity) {
            when(it) {
                "ERROR_QUESTION_REFRESH" -> {
                    updateTitle()
                    conditionsViewModel.loadClassList(parseErrorCondition(conditionsViewModel.errorCondition2).littleGradeId)
                }
            }
        }
        LiveEventBus.get("LAYER_QUESTION_NAME", String::class.java).observe(this@OtherQuestionActivity) { outIt ->
            if (outIt.startsWith("outFuseSet_")) {
                // The payload after "outFuseSet_" has every "aaa" replaced by the content code
                // chosen in the name popup. contentString is lateinit and is only set by that
                // popup's next button, so a "outFuseSet_" event arriving before it throws.
                val headerType = outIt.substringAfter("outFuseSet_").replace("aaa", contentString)
                // Despite the local names, the list from knowledgeChapters goes into sectionIds
                // and the list from sectionChapters goes into knowledgeIds. This matches how the
                // adapters are wired, with nodeAdapter over sectionChapters and knowledgeAdapter
                // over knowledgeChapters.
                var chapterIds = mutableListOf<String>()
                conditionsViewModel.chapters.filter { it.isChecked }.forEach {
                    chapterIds.add(it.id)
                }
                val nodeIds = mutableListOf<String>()
                conditionsViewModel.knowledgeChapters.filter { it.isChecked }.forEach {
                    nodeIds.add(it.id)
                }
                val knowledgeIds = mutableListOf<String>()
                conditionsViewModel.sectionChapters.filter { it.isChecked }.forEach {
                    knowledgeIds.add(it.id)
                }
                with(parseErrorCondition(conditionsViewModel.errorCondition2)) {
                    //  0 开始时间 1 结束时间 2 班级 3 学科ID 4 年级ID 5 教材版本ID
                    val topicRequestBean = LayerReqBean(
                        beginTime = binding.dateView.startTime,
                        endTime = binding.dateView.endTime,
                        classIds = classIds,
                        subjectId = subject?.id ?: "",
                        gradeId = littleGradeId,
                        textBookId = edition?.id ?: "",
                        headerType = headerType,
                        chapterIds = chapterIds,
                        sectionIds = nodeIds,
                        knowledgeIds = knowledgeIds,
                        number = binding.seekBar.numbers,
                        custom = binding.questionNum.text.toString().toInt(),
                        questionName = nameEdit.text.toString(),
                        qbrType = questionType,
                    )
                    if (where == 0)  {
                        questionBankViewModel.loadQuestionDocx(topicRequestBean)
                    } else {
                        // Both correct rates are sent as whole-number strings, for example
                        // progress 37.6 becomes "38" with the "0" pattern.
                        val format: DecimalFormat = DecimalFormat("0")
                        topicRequestBean.beginCorrectRate = format.format(
                            binding.rangeSeekBar.leftSeekBar.progress
                        )
                        topicRequestBean.endCorrectRate = format.format(
                            binding.rangeSeekBar.rightSeekBar.progress
                        )
                        questionBankViewModel.loadQuestionDocxList(topicRequestBean)
                    }
                    showLoading()
                }
            }
        }
        conditionsViewModel.classList.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                questionBankViewModel.teacherClasses.clear()
                questionBankViewModel.teacherClasses.addAll(it.data)
                for (bean in questionBankViewModel.teacherClasses) {
                    // Re-checks classes whose ids are in the stored condition, so a refreshed list
                    // keeps the earlier selection. The condition is parsed again for every class.
                    for (cid in parseErrorCondition(conditionsViewModel.errorCondition2).classIds) {
                        if (bean.id == cid) {
                            bean.isChecked = true
                        }
                    }
                }
                // Writes the checked set back into the stored condition and redraws the class
                // labels.
                updateSelectedClasses()
                classAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.W(it?.message.toString())
            }
        }
        conditionsViewModel.sectionChapterState.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // Chapters are appended without clearing first, so repeated responses accumulate
                // duplicate entries.
                conditionsViewModel.chapters.addAll(it.data)
                chapterAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.W(it?.message)
            }
        }
        conditionsViewModel.sectionTreeState.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                conditionsViewModel.knowledgeChapters.clear()
                conditionsViewModel.knowledgeChapters.addAll(it.data)
                knowledgeAdapter.notifyDataSetChanged()
            }
        }
        conditionsViewModel.knowledgeState.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                conditionsViewModel.sectionChapters.clear()
                conditionsViewModel.sectionChapters.addAll(it.data)
                nodeAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.W(it.message)
            }
        }
        // After a document is ready, the share popup opens. The email is sent automatically unless
        // the popup's checkbox4 turned it off.
        conditionsViewModel.docPath.observe(this@OtherQuestionActivity) {
            ToastUtils.W("出卷成功")
            hideLoading()
            showSharePopup()
            updateTitle()
            if (emailAfterExport) exportQuestions()
        }
        conditionsViewModel.uploadResult.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // The upload result is used both as the download URL and, after its last "/", as
                // the local file name with "docx" replaced by "pdf". Every ";" is stripped from
                // both. For example "a/b/x.docx;" downloads "a/b/x.docx" to "x.pdf".
                conditionsViewModel.downloadFile(it.data.replace(";", ""), it.data.substringAfterLast("/").replace("docx", "pdf").replace(";", ""))
            }
        }
        conditionsViewModel.pdfPath.observe(this@OtherQuestionActivity) {
            // hideLoading runs here because the print button showed loading before the upload
            // started.
            hideLoading()
            ShareUtil.openFile(this@OtherQuestionActivity, it)
        }
        questionBankViewModel.queryNameResult.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                nameEdit.setText(it.data.toString())
            } else {
                ToastUtils.W(it.message)
            }
        }
        questionBankViewModel.questionDocxList.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                // Only the first entry of the returned list is downloaded. An empty data list
                // throws IndexOutOfBoundsException here.
                val data = it.data[0]
                conditionsViewModel.downloadFile(data.qbrUrl, data.qbrName + ".docx")
            } else {
                ToastUtils.W(it.message)
            }
        }
        questionBankViewModel.questionDocx.observe(this@OtherQuestionActivity) {
            if (it.code == 0) {
                val data = it.data
                conditionsViewModel.downloadFile(data.qbrUrl, data.qbrName + ".docx")
            } else {
                ToastUtils.W(it.message)
            }
        }
        questionBankViewModel.emailResult.observe(this@OtherQuestionActivity) {
            hideLoading()
            if (it.code == 0) {
                ToastUtils.S("发送邮箱成功！")
            } else {
                ToastUtils.W(it?.message.toString())
            }
        }
        questionBankViewModel.baseDataLoaded.observe(this@OtherQuestionActivity) {
            val bean = parseErrorCondition(conditionsViewModel.errorCondition2)
            val user = parseUserInfo(conditionsViewModel.user2)
            if (bean.grade == null) {
                val grade: GradeBean
                // A missing grade is filled from the user's grade domain. The sub-grade id is the
                // first child of the matching entry in grades, and stays "" if none matches. Any
                // matching entry with no children throws here.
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
                    // Without a user grade, the first grade and its first child are used. An empty
                    // grade list shows a toast and skips everything below, leaving the condition
                    // unsaved.
                    if (questionBankViewModel.grades.isNullOrEmpty()) {
                        ToastUtils.W("内部错误")
                        return@observe
                    }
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
                        ToastUtils.W("内部错误")
                        return@observe
                    }
                    questionBankViewModel.subjects[0]
                }
                bean.subject = subject
            }
            // Each missing field falls back independently. A failure on an earlier field still
            // returns before later fields are filled.
            if (bean.edition == null) {
                if (questionBankViewModel.editions.isNullOrEmpty()) {
                    ToastUtils.W("内部错误")
                    return@observe
                }
                bean.edition = questionBankViewModel.editions[0]
            }
            // The filled condition must be saved before updateTitle, or updateTitle would see
            // empty names and call loadBaseData again.
            conditionsViewModel.setErrorCondition(bean.toJsonString())
            updateTitle()
            // This loads classes through questionBankViewModel, while the classList observer
            // listens on conditionsViewModel.
            questionBankViewModel.loadClassList(bean.littleGradeId)
        }
    }

    override fun onClick(p0: View?) {
        when (p0) {
            binding.backImage -> finish()
            binding.firstText -> binding.chapterCheck.isChecked = !binding.chapterCheck.isChecked
            binding.secondText -> binding.nodeCheck.isChecked = !binding.nodeCheck.isChecked
            binding.fourthText -> binding.knowledgeCheck.isChecked = !binding.knowledgeCheck.isChecked
            binding.thirdText -> binding.scopeCheck.isChecked = !binding.scopeCheck.isChecked
            binding.titleBg -> SelectClassActivity.start(this, 0)
            binding.arrowImage -> binding.selectClassBox.isChecked = !binding.selectClassBox.isChecked
            binding.eighthText, binding.class1, binding.class2, binding.class3 ->
                binding.selectClassBox.isChecked = !binding.selectClassBox.isChecked
            binding.optionLabel -> updateSelectedClasses()
            binding.titleText -> {
                val bean = parseErrorCondition(conditionsViewModel.errorCondition2)
                // The name popup needs at least one class saved in the condition.
                if (bean.classIds.isNullOrEmpty()) {
                    ToastUtils.W("请先选择班级")
                } else {
                    showNamePopup()
                }
            }
            // Resets the date, chapters and dependent lists, and the layer count. The layer label
            // reads "2" because it always shows count + 1 and count resets to 1.
            binding.rangeText -> {
                binding.dateView.reset()
                conditionsViewModel.chapters.forEach {
                    it.isChecked = false
                }
                chapterAdapter.notifyDataSetChanged()
                requestSections()
                binding.layerNum.text = "2"
                if (where == 0) {
                    binding.seekBar.count = 1
                } else {
                    binding.rangeSeekBar.setProgress(0f, 100f)
                }
            }
            binding.sixthText -> {
                // The label mirrors count + 1. No lower bound is checked here.
                binding.seekBar.count -= 1
                binding.layerNum.text = (binding.seekBar.count + 1).toString()
            }
            binding.dateLabel -> {
                binding.seekBar.count += 1
                binding.layerNum.text = (binding.seekBar.count + 1).toString()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds showClasses and the condition's classIds from scratch on each call, so unchecked
     * classes are dropped. Up to three names are shown, and the arrow appears only for more than
     * three.
     */
    private fun updateSelectedClasses() {
        showClasses = mutableListOf()
        val errorCondition = parseErrorCondition(conditionsViewModel.errorCondition2).also {
            // Clears on the freshly parsed copy, then saves it below, so the stored ids always
            // equal the checked set.
            it.classIds.clear()
        }
        questionBankViewModel.teacherClasses.forEach {
            if (it.isChecked) {
                showClasses.add(it)
                errorCondition.classIds.add(it.id)
            }
        }
        conditionsViewModel.setErrorCondition(errorCondition.toJsonString())
        when (showClasses.size) {
            0 -> {
                binding.arrowImage.goneView()
                binding.class1.goneView()
                binding.class2.goneView()
                binding.class3.goneView()
            }
            1 -> {
                binding.arrowImage.goneView()
                binding.class1.goneView()
                binding.class2.goneView()
                binding.class3.goneView()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
            }
            2 -> {
                binding.arrowImage.goneView()
                binding.class1.goneView()
                binding.class2.goneView()
                binding.class3.goneView()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
            }
            3 -> {
                binding.arrowImage.goneView()
                binding.class1.goneView()
                binding.class2.goneView()
                binding.class3.goneView()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
                binding.class3.showView()
                binding.class3.text = showClasses[2].name
            }
            else -> {
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
                binding.class3.showView()
                binding.class3.text = showClasses[2].name
                binding.arrowImage.showView()
            }
        }
        // Collapses the class picker after applying the selection.
        binding.selectClassBox.isChecked = false
    }

    /**
     * Storage permissions are requested before the popup. When denied, only a toast is shown.
     */
    private fun showNamePopup() {
        c.b(this)
            .b(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .i { isGranted, _, _ ->
                if (isGranted) {
                    // The name query reads errorCondition2 from questionBankViewModel, while every
                    // other place reads it from conditionsViewModel. The third argument is 2 when
                    // where == 0 and 3 otherwise.
                    val bean = parseErrorCondition(questionBankViewModel.errorCondition2)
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
                    checkbox4.setOnCheckedChangeListener { _, isChecked ->
                        emailAfterExport = isChecked
                    }
                    type1.setOnClickListener {
                        selectView(type1)
                        deselectView(type2)
                        questionType = 1
                    }
                    type2.setOnClickListener {
                        selectView(type2)
                        deselectView(type1)
                        questionType = 2
                    }
                    val customPopup = CustomPopup.Builder(this)
                        .setContentView(view)
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOutsideTouchable(true)
                        .setOnDismissListener { WindowUtil.setWindowAlpha(this, 1f) }.build().showAsDropDown(binding.secondLayout, 80, 0, 0)
                    // The window is dimmed while the popup shows. The dismiss listener restores
                    // full alpha on any dismissal.
                    WindowUtil.setWindowAlpha(this, 0.5f)
                    view.findViewById<ImageView>(R.id.close).setOnClickListener {
                        customPopup.dismiss()
                    }
                    view.findViewById<Button>(R.id.next).setOnClickListener {
                        // Builds a three-character content code from the three checkboxes. The
                        // first box maps checked to "1", the other two map checked to "0". "011"
                        // therefore means none of the three is checked, which is refused below.
                        contentString = (if (checkBox1.isChecked) "1" else "0") +  (if (checkBox2.isChecked) "0" else "1") + (if (checkBox3.isChecked) "0" else "1")
                        if (contentString == "011") {
                            ToastUtils.W("请选择题目内容")
                            return@setOnClickListener
                        }
                        if (nameEdit.text.isNullOrEmpty()) {
                            ToastUtils.W("请输入试卷名称")
                            return@setOnClickListener
                        }
                        questionBankName = nameEdit.text.toString()
                        // Opens the type screen with the "LAYER_QUESTION_NAME" key. The
                        // "outFuseSet_" event observed in initListener on that key starts export.
                        FragmentActivity.navigationId(this, R.id.navigation_qr_type, "LAYER_QUESTION_NAME")
                        customPopup.dismiss()
                    }
                } else {
                    ToastUtils.W("您没有读取手机存储权限，请打开权限以便生成试卷")
                }
            }
    }

    /**
     * The title needs grade, subject and edition names. If any is missing, base data is requested
     * instead, and its observer fills the gaps and calls back here.
     */
    private fun updateTitle() {
        val bean = parseErrorCondition(conditionsViewModel.errorCondition2)
        val grade = bean.grade?.name
        val term = bean.semester
        // semester 1 adds "上 ", 2 adds "下 ", and any other value adds nothing.
        val semester = if (term == 1) "上 " else {
            if (term == 2) "下 " else ""
        }
        val edition = bean.edition?.name
        val subject = bean.subject?.name
        if (grade.isNullOrEmpty() || subject.isNullOrEmpty() || edition.isNullOrEmpty()) {
            questionBankViewModel.loadBaseData()
        } else {
            binding.titleBg.text = "$grade$semester$subject $edition"
        }
    }

    /**
     * With no checked chapters, both dependent lists are emptied locally and no request is made.
     */
    private fun requestSections() {
        val ids = mutableListOf<String>()
        conditionsViewModel.chapters.filter { it.isChecked }.forEach {
            ids.add(it.id)
        }
        if (ids.isEmpty()) {
            conditionsViewModel.knowledgeChapters.clear()
            knowledgeAdapter.notifyDataSetChanged()
            conditionsViewModel.sectionChapters.clear()
            nodeAdapter.notifyDataSetChanged()
            return
        }
        val sectionReq = SectionReqBean().also {
            it.setParentIdList(ids)
        }
        conditionsViewModel.loadSectionTree(sectionReq)
    }

    /**
     * With no checked entries, sectionChapters is emptied and no request is made.
     */
    private fun requestKnowledge() {
        val ids = mutableListOf<String>()
        conditionsViewModel.knowledgeChapters.filter { it.isChecked }.forEach {
            ids.add(it.id)
        }
        if (ids.isEmpty()) {
            conditionsViewModel.sectionChapters.clear()
            nodeAdapter.notifyDataSetChanged()
            return
        }
        conditionsViewModel.loadKnowledge(KnowledgeReqBean(ids))
    }

    private fun showSharePopup() {
        val rootView = LayoutInflater.from(this).inflate(R.layout.pop_question_share, null)
        val customPopup = CustomPopup.Builder(this)
            .setContentView(rootView)
            .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .setOnDismissListener { WindowUtil.setWindowAlpha(this, 1f) }.build().showAsDropDown(binding.secondLayout, 80, 0, 0)
        WindowUtil.setWindowAlpha(this, 0.5f)
        rootView.findViewById<ImageView>(R.id.close).setOnClickListener {
            customPopup.dismiss()
        }
        rootView.findViewById<TextView>(R.id.wx).setOnClickListener {
            ShareHelper.shareWechat(this, conditionsViewModel.docPath.value)
        }
        rootView.findViewById<TextView>(R.id.qq).setOnClickListener {
            ShareHelper.shareQq(this, conditionsViewModel.docPath.value)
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

    private fun exportQuestions() {
        val clsIds = mutableListOf<String>()
        questionBankViewModel.teacherClasses.forEach {
            // Class ids are gathered from the adapter's checked state, not from the stored
            // condition's classIds.
            if (it.isChecked) clsIds.add(it.id)
        }
        if (clsIds.size > 0) {
            // where == 0 reads the id from questionDocxList, otherwise from questionDocx. This is
            // the reverse of the load calls in the "outFuseSet_" handler, where where == 0 loads
            // questionDocx. A null chain yields the string "null". An empty class list is sent as
            // null.
            questionBankViewModel.shareQuestionByEmail(if (where == 0) questionBankViewModel.questionDocxList.value?.data?.get(0)?.qbrId.toString() else questionBankViewModel.questionDocx.value?.data?.qbrId.toString(), clsIds.toList())
        } else {
            questionBankViewModel.shareQuestionByEmail(if (where == 0) questionBankViewModel.questionDocxList.value?.data?.get(0)?.qbrId.toString() else questionBankViewModel.questionDocx.value?.data?.qbrId.toString(), null)
        }
    }

    companion object {
        /**
         * where 0 selects question-count mode, and any other value selects correct-rate range
         * mode.
         */
        fun start(context: Context, where: Int) {
            context.startActivity(
                Intent(context, OtherQuestionActivity::class.java).putExtra("WHERE", where)
            )
        }
    }
}
