/*
 * Builds, shows and publishes a question card ("IC") to a teacher's classes. With no "id" extra
 * the screen is in add mode: the grade, subject and edition come from a JSON error condition, and
 * items arrive one at a time over the event bus. With an "id" it loads a saved card, shows its
 * details read-only in the same list, and restores class checks and checkbox states. Publishing
 * takes two steps: submitQuestionIc fills checkedClassIds and titleDomains and opens
 * CreateIcActivity, then the CREATE_IC_EVENT handler sends those same two fields to
 * viewModel.addQuestion. The class grid shows at most three classes (teacherClasses) until "more"
 * copies in the full list (teacherClasses2).
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.OptionSelectTypeBean
import com.quabelio.app.pmteacher.bean.QuestionIcItemBean
import com.quabelio.app.pmteacher.bean.request.AddQuestionICBean
import com.quabelio.app.pmteacher.bean.request.CreateIcBean
import com.quabelio.app.pmteacher.bean.request.QbrTitleDomain
import com.quabelio.app.pmteacher.bean.request.QuestionBankTopicDomain
import com.quabelio.app.pmteacher.bean.request.QuestionRegroupDomain
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.IcDetailBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.databinding.ActivityQuestionIcBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankViewModel
import com.quabelio.app.pmteacher.ui.questionbank.SelectClassActivity
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseClassAdapter
import com.quabelio.app.pmteacher.ui.questionic.adapter.QuestionICAdapter
import com.quabelio.app.pmteacher.ui.questionic.adapter.QuestionICDetailAdapter
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import com.quabelio.app.pmteacher.weight.ext.toJson
import common.base.app.core.ui.view.StatusBarHelper

/**
 * errorCondition: { littleGradeId, semester, grade, subject, edition, classIds }
 */
class QuestionICActivity : BaseActivity<ActivityQuestionIcBinding>() {

    /**
     * Holds the lists the adapters display, plus the error-condition JSON that updateTitle reads.
     * The lists are changed in place, and each change is followed by a manual
     * notifyDataSetChanged.
     */
    private val viewModel by viewModels<QuestionICViewModel>()

    companion object {
        // With no extras, initView reads an empty id and canEdit true, so the screen opens in add
        // mode.
        fun start(context: Context) {
            context.startActivity(Intent(context, QuestionICActivity::class.java))
        }

        // A non-empty id makes initData load that card's detail. canEdit false hides the publish
        // button and disables the editing controls in initView.
        fun start(context: Context, id: String, canEdit: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    QuestionICActivity::class.java
                ).putExtra("id", id).putExtra("canEdit", canEdit)
            )
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a class must be checked,
     * there must be at least one item, and every numbered option must have an answer. Only the
     * visible teacherClasses are read. A class that is checked but sits past the first three
     * counts only after "more" has expanded the grid.
     */
    private fun submitQuestionIc() {
        // Both output lists are reused across attempts, so they are emptied first; otherwise a
        // second tap would send duplicates.
        checkedClassIds.clear()
        viewModel.teacherClasses.forEach { bean ->
            if (bean.isChecked) {
                checkedClassIds.add(bean.id)
            }
        }
        if (checkedClassIds.isEmpty()) {
            ToastUtils.showShort("请选择发布班级")
            return
        }
        if (viewModel.questionItems.isEmpty()) {
            ToastUtils.showShort("请添加题卡")
            return
        }
        titleDomains.clear()
        viewModel.questionItems.forEach { item ->
            val qList = ArrayList<QuestionBankTopicDomain>()
            item.optionNumberBeans.forEach { opt ->
                val sb = joinOptionAnswers(opt.options)
                if (sb.isEmpty()) {
                    ToastUtils.showShort("您有题目未添加答案")
                    // forEach is inline, so this return leaves submitQuestionIc itself.
                    // titleDomains stays partly filled and CreateIcActivity is not opened; the
                    // next attempt clears the list again.
                    return
                }
                qList.add(
                    QuestionBankTopicDomain(
                        opt.options.size,
                        item.scopeNum,
                        sb,
                        opt.number
                    )
                )
            }
            // The item's type label picks the type code. Any label other than the three listed
            // falls back to 102.
            val qsType = when (item.type) {
                "单选题" -> 102
                "多选题" -> 103
                "判断题" -> 104
                else -> 102
            }
            // The title joins the big-question number and the type label, for example bigNum 2
            // with "多选题" gives "2、多选题".
            titleDomains.add(QbrTitleDomain(item.bigNum.toString() + "、" + item.type, qsType, qList))
        }
        // total score: each numbered option counts the item's score
        var ii: Int = 0
        // The item's score is added once per numbered option. Example: an item scoring 2 with
        // three numbered options plus an item scoring 5 with one gives 2×3 + 5 = 11.
        viewModel.questionItems.forEach { item ->
            item.optionNumberBeans.forEach { opt ->
                ii += item.scopeNum
            }
        }

        // The total score goes to CreateIcActivity. The publish request is built later, when
        // CREATE_IC_EVENT arrives, from the checkedClassIds and titleDomains filled above.
        CreateIcActivity.start(this, ii)
    }

    /**
     * Joins the labels of the checked options in list order, turning "√" into "对" and "×" into
     * "错". Checked A and C give "AC"; nothing checked gives "", which submitQuestionIc treats as a
     * missing answer.
     */
    private fun joinOptionAnswers(options: List<OptionSelectTypeBean>): String {
        val sb = StringBuilder()
        options.filter { it.isChecked }.forEach {
            when (it.option) {
                "√" -> {
                    sb.append("对")
                }
                "×" -> {
                    sb.append("错")
                }
                else -> {
                    sb.append(it.option)
                }
            }

        }
        return sb.toString()
    }

    /**
     * The adapters are built lazily on the view model's own lists, so in-place edits to those
     * lists show after a notify.
     */
    private val questionAdapter by lazy {
        QuestionICAdapter(R.layout.item_question_card, viewModel.questionItems)
    }
    private val detailAdapter by lazy {
        QuestionICDetailAdapter(R.layout.item_question_card, viewModel.details)
    }
    private val classAdapter by lazy {
        ChooseClassAdapter(R.layout.item_question_condition, viewModel.teacherClasses)
    }

    /**
     * Supplies the base data (grades with child grades, subjects, editions), the user info used
     * for add-mode defaults, and its own errorCondition string.
     */
    private val viewModel2 by viewModels<QuestionBankViewModel>()

    /**
     * Written by submitQuestionIc and read by the CREATE_IC_EVENT handler, so a submit must come
     * before that event.
     */
    private val checkedClassIds = arrayListOf<String>()
    private var titleDomains = mutableListOf<QbrTitleDomain>()

    private fun handleDetailTypes(dataBean: IcDetailBean) {
        dataBean.detailList.forEach { domain ->
            when(domain.qbTypeId){
                "102"->{

                }
                "103"->{

                }
                "104"->{

                }
            }
        }

    }

    /**
     * If the grade, subject or edition name is missing, only loadBaseData is called. Its
     * baseDataLoaded observer fills defaults and calls updateTitle again. Otherwise the title is
     * set and the classes for littleGradeId are loaded.
     */
    private fun updateTitle() {
        val errorCondition = viewModel.errorCondition.toErrorConditionBean()
        val gradeNAme = errorCondition.grade?.name
        // Semester 1 and 2 add a suffix with a trailing space; any other value adds nothing.
        val semester = when (errorCondition.semester) {
            1 -> {
                "上 "
            }
            2 -> {
                "下 "
            }
            else -> ""
        }
        val editionName = errorCondition.edition?.name
        val subjectName = errorCondition.subject?.name
        if (gradeNAme.isNullOrEmpty() || subjectName.isNullOrEmpty() || editionName.isNullOrEmpty()) {
            viewModel2.loadBaseData()
        } else {
            // Example: grade "G", semester 1, subject "S", edition "E" give "G上 S E".
            binding.titleBg.text = "$gradeNAme${semester}$subjectName $editionName"

            if (!errorCondition.littleGradeId.isNullOrEmpty()) {
                viewModel.loadClassList(errorCondition.littleGradeId)
            }
        }
    }

    private var canEdit: Boolean = true

    private lateinit var id: String
    /**
     * The id and canEdit extras must be read here, before initData and the observers use them. An
     * empty id means add mode.
     */
    override fun initView() {
        id = intent.getStringExtra("id") ?: ""
        canEdit = intent.getBooleanExtra("canEdit", true)

        StatusBarHelper.setOnClickListeners(this,
            binding.back,
            binding.more,
            binding.titleBg,
            binding.myIcs, binding.add, binding.issue
        )
        binding.questionItemListView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@QuestionICActivity)
            isNestedScrollingEnabled = false
            adapter = questionAdapter
        }
        binding.classListView.apply {
            layoutManager = GridLayoutManager(this@QuestionICActivity, 3)
            isNestedScrollingEnabled = false
            adapter = classAdapter
        }

        // Tapping a class flips its check and redraws the whole grid. The bean is the same object
        // held in teacherClasses2, so the check carries over when "more" expands the list.
        classAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.teacherClasses[position].isChecked =
                !viewModel.teacherClasses[position].isChecked
            adapter.notifyDataSetChanged()
        }

        binding.apply {
            // Each pair is kept mutually exclusive. Setting the partner fires its listener, which
            // sets this box back to the value it already has. CompoundButton does not notify when
            // the state is unchanged, so the chain stops there.
            checkboxJob.setOnCheckedChangeListener { buttonView, isChecked ->
                checkboxExam.isChecked = !isChecked
            }
            checkboxExam.setOnCheckedChangeListener { buttonView, isChecked ->
                checkboxJob.isChecked = !isChecked
            }
            checkboxNeed.setOnCheckedChangeListener { buttonView, isChecked ->
                checkboxNoNeed.isChecked = !isChecked
            }
            checkboxNoNeed.setOnCheckedChangeListener { buttonView, isChecked ->
                checkboxNeed.isChecked = !isChecked
            }
        }

        updateTitle()

        // Read-only mode hides publishing and disables every input except back and "more".
        if (!canEdit) {
            binding.issue.hideView()
            binding.add.isEnabled = false
            binding.apply {
                checkboxJob.isEnabled = false
                checkboxExam.isEnabled = false
                checkboxNeed.isEnabled = false
                checkboxNoNeed.isEnabled = false
                binding.myIcs.isEnabled = false
                titleBg.isEnabled = false
            }

        }
    }

    override fun initData() {
        // An empty id means add mode, which has no detail to load; its data comes from updateTitle
        // instead.
        if (id.isNotEmpty()) {
            viewModel.loadDetail(id)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_ic
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                finish()
            }
            binding.titleBg -> {
                SelectClassActivity.start(this, 3)
            }
            binding.more -> {
                // Swaps the three-item preview for the full class list and keeps the same bean
                // objects, so existing checks remain.
                viewModel.teacherClasses.clear()
                viewModel.teacherClasses.addAll(viewModel.teacherClasses2)
                classAdapter.notifyDataSetChanged()
            }
            binding.add -> {
                AddIcActivity.launch(this)
            }
            binding.issue -> {
                submitQuestionIc()
            }
            binding.myIcs -> {
                FragmentActivity.start(this, R.id.navigation_ic_list)
            }
        }

    }

    override fun initListener() {
        // Any payload that is not a QuestionIcItemBean throws ClassCastException at this cast.
        LiveEventBus.get<Any>("ADD_QUESTION_IC_ITEM")
            .observe(this) {
                viewModel.questionItems.add(it as QuestionIcItemBean)
                questionAdapter.notifyDataSetChanged()
            }
        LiveEventBus.get("QUESTION_BANK_NAME", String::class.java)
            .observe(this) {
                // Only this exact value re-runs updateTitle; other names sent on the channel are
                // ignored.
                if (it == "ERROR_QUESTION_REFRESH") {
                    updateTitle()
                }

            }
        // Job checked sends 1, otherwise 2. Photo needed sends 0, otherwise 1; the detail observer
        // restores the boxes with the same mapping. A null subject or edition becomes the string
        // "null" through toString.
        LiveEventBus.get<Any>("CREATE_IC_EVENT").observe(this) {
            val errorCondition = viewModel.errorCondition.toErrorConditionBean()
            val bean = it as CreateIcBean
            viewModel.addQuestion(
                AddQuestionICBean(
                    checkedClassIds,
                    errorCondition.subject?.id.toString(),
                    errorCondition.littleGradeId,
                    errorCondition.edition?.id.toString(),
                    QuestionRegroupDomain(
                        bean.name,
                        bean.startTime,
                        bean.endTime,
                        if (binding.checkboxJob.isChecked) 1 else 2,
                        if (binding.checkboxNeed.isChecked) 0 else 1,
                        bean.answer,
                        bean.score
                    ),
                    titleDomains
                )
            )
        }

        // Edit mode re-checks the classes saved with the card; add mode re-checks the classIds in
        // the error condition. Then the first three classes become the visible list.
        viewModel.classList.observe(this) {
            it.check {
                if (id.isNotEmpty()) {
                    viewModel.teacherClasses2.clear()
                    // In edit mode null data throws here, through !!.
                    viewModel.teacherClasses2.addAll(it.data!!)
                    // If the detail has not arrived yet, the check block stops, and teacherClasses
                    // and the grid are left unchanged.
                    val detailBean = viewModel.detailLiveData.value?.data ?: return@check
                    viewModel.teacherClasses2.forEach { bean ->
                        detailBean.qbrClassDomains.forEach { classDomain ->
                            if (bean.id == classDomain.classId) {
                                bean.isChecked = true
                            }
                        }
                    }
                    viewModel.teacherClasses.clear()
                    // return@forEach only skips an element, so the loop still runs to the end but
                    // adds items only at indexes 0, 1 and 2.
                    var ii = 0
                    viewModel.teacherClasses2.forEach {
                        if (ii > 2) {
                            return@forEach
                        }
                        viewModel.teacherClasses.add(it)
                        ii++
                    }
                } else {
                    viewModel.teacherClasses2.clear()
                    // In add mode null data leaves the full list empty.
                    it.data?.toMutableList()?.let { it1 ->
                        viewModel.teacherClasses2.addAll(it1)
                    }
                    val parseErrorCondition = viewModel.errorCondition.toErrorConditionBean()
                    viewModel.teacherClasses2.forEach { bean ->
                        parseErrorCondition.classIds.forEach { s ->
                            if (bean.id == s) {
                                bean.isChecked = true
                            }
                        }
                    }
                    viewModel.teacherClasses.clear()
                    var ii = 0
                    viewModel.teacherClasses2.forEach {
                        if (ii > 2) {
                            return@forEach
                        }
                        viewModel.teacherClasses.add(it)
                        ii++
                    }
                }

                classAdapter.notifyDataSetChanged()
            }
        }
        // After a successful publish, the draft items are cleared and the success screen opens.
        viewModel.docxLiveData.observe(this) {
            it.check {
                viewModel.questionItems.clear()
                questionAdapter.notifyDataSetChanged()
                ToastUtils.showShort("发布成功")
                FragmentActivity.start(this, R.id.navigation_success)
            }
        }
        // Switches the list to the detail adapter. The class list is requested only after
        // detailLiveData holds this value, so the classList observer can find the saved class ids.
        viewModel.detailLiveData.observe(this) {
            it.check {
                viewModel.details.clear()
                viewModel.details.addAll(it.data.detailList)
                binding.questionItemListView.apply {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(this@QuestionICActivity)
                    isNestedScrollingEnabled = false
                    adapter = detailAdapter
                }
                viewModel.loadClassList(it.data.questionRegroupDomain.gradeId)
                viewModel2.loadBaseData()
                binding.checkboxJob.isChecked =
                    it.data.questionRegroupDomain.qrType == 1
                binding.checkboxExam.isChecked =
                    it.data.questionRegroupDomain.qrType == 2
                binding.checkboxNeed.isChecked =
                    it.data.questionRegroupDomain.isPhoto == 0
                binding.checkboxNoNeed.isChecked =
                    it.data.questionRegroupDomain.isPhoto == 1
            }
        }
        // Edit mode builds the title from the names whose ids match the detail's gradeId (among
        // child grades), subjectId and editionId, each later part joined by a space. Add mode
        // fills any missing grade, subject or edition, saves the condition, then refreshes the
        // title and the classes.
        viewModel2.baseDataLoaded.observe(this) {
            val isAddMode = id.isEmpty()
            if (!isAddMode) {
                if (viewModel2.grades.isEmpty()) {
                    // Nothing happens until grades are loaded; a later emission can fill the
                    // title.
                    return@observe
                }
                val sb = StringBuilder()
                viewModel2.grades.forEach { bean ->
                    bean.gradeDomainChds.forEach { little ->
                        if (viewModel.detailLiveData.value?.data?.questionRegroupDomain?.gradeId == little.id) {
                            sb.append(little.name)
                        }
                    }
                }
                viewModel2.subjects.forEach {
                    if (viewModel.detailLiveData.value?.data?.questionRegroupDomain?.subjectId == it.id) {
                        sb.append(" " + it.name)
                    }
                }
                viewModel2.editions.forEach {
                    if (viewModel.detailLiveData.value?.data?.questionRegroupDomain?.editionId == it.id) {
                        sb.append(" " + it.name)
                    }
                }
                binding.titleBg.text = sb
            } else {
                val parseErrorCondition = viewModel2.errorCondition.toErrorConditionBean()
                val user = parseUserInfo(viewModel2.user)
                if (parseErrorCondition.grade == null) {
                    var g = GradeBean()
                    var littleGradeId = ""
                    val gradeDomain = user?.gradeDomain
                    if (gradeDomain != null) {
                        g.id = gradeDomain.id
                        g.name = gradeDomain.name
                        viewModel2.grades.forEach {
                            if (it.id == g.id) {
                                // The first child of the grade matching the user's grade is used.
                                // If no grade matches, littleGradeId stays "".
                                littleGradeId = it.gradeDomainChds[0].id

                            }
                        }

                    } else {
                        // Any empty base list stops with a toast, and no condition is saved.
                        if (viewModel2.grades.isEmpty()) {
                            ToastUtils.showShort("内部错误")
                            return@observe
                        }
                        g = viewModel2.grades[0]
                        littleGradeId = viewModel2.grades[0].gradeDomainChds[0].id
                    }
                    parseErrorCondition.grade = g
                    parseErrorCondition.littleGradeId = littleGradeId
                }
                if (parseErrorCondition.subject == null) {
                    var s = SubjectBean()
                    val subjectDomain = user?.subjectDomain
                    if (subjectDomain != null) {
                        s.id = subjectDomain.id
                        s.name = subjectDomain.name

                    } else {
                        if (viewModel2.subjects.isEmpty()) {
                            ToastUtils.showShort("内部错误")
                            return@observe
                        }
                        s = viewModel2.subjects[0]
                    }
                    parseErrorCondition.subject = s
                }
                if (parseErrorCondition.edition == null) {
                    if (viewModel2.editions.isEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }
                    parseErrorCondition.edition = viewModel2.editions[0]
                }
                // Written back as JSON before updateTitle, which then finds the grade, subject and
                // edition filled in.
                viewModel2.errorCondition = parseErrorCondition.toJson()
                updateTitle()
                viewModel.loadClassList(parseErrorCondition.littleGradeId)
            }

        }
    }
}
