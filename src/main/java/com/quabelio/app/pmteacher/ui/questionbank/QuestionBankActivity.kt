/*
 * Shows a paged, filtered list of question bank items, lets the teacher tick questions, and runs
 * paper export through a chain of popups. The filter comes from the view model's error condition
 * JSON plus the extra filters in appViewModel.questionBankMore; when grade, subject or edition is
 * missing, defaults are loaded first and baseDataLoaded fills them in and reloads. Ticking a row
 * sends a request through the view model, and the count observed on appViewModel enables the issue
 * and selected buttons. Export goes from the issue button to the storage permission, the name
 * popup, the class popup and a fragment screen, which posts an "outFuseSet_" command back on the
 * QUESTION_BANK_NAME bus; the docPath result then opens the share popup for share, email or print.
 * page, viewModel.questions, teacherClasses, contentString and questionBankName are shared between
 * these steps, so the name popup must finish before the export command arrives.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.util.ShareUtils
import common.base.app.core.widget.CommonPopupWindow
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.AddQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.MiniQbdRedisDomains
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.ActivityQuestionBankBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.conditions.ConditionsActivity
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseClassAdapter
import com.quabelio.app.pmteacher.ui.questionbank.adapter.QuestionAdapter
import com.quabelio.app.pmteacher.ui.questionbank.cache.QuestionCacheActivity
import com.quabelio.app.pmteacher.ui.questionbank.detail.QuestionDetailActivity
import com.quabelio.app.pmteacher.weight.ext.*
import com.permissionx.guolindev.PermissionX

/**
 * Question bank screen. The where value from the launch Intent is only passed on to
 * SelectStudentsActivity.
 */
class QuestionBankActivity : BaseActivity<ActivityQuestionBankBinding>() {
    companion object {
        /**
         * 启动
         */
        fun start(context: Context, where: Int) {
            // where travels in the "WHERE" extra, and initView reads it back with 0 as the
            // default.
            context.startActivity(Intent(context, QuestionBankActivity::class.java).putExtra("WHERE", where))
        }
    }
    /**
     * Holds the question and class lists the adapters display, plus the error condition JSON that
     * every load re-parses.
     */
    private val viewModel by viewModels<QuestionBankViewModel>()
    /**
     * One-based page number sent in QuestionReqBean. It is reset to 1 on refresh and on condition
     * changes, raised on load-more, and lowered again when offline.
     */
    private var page = 1
    /**
     * Assigned only when the name popup is built. The queryNameResult observer writes the
     * suggested name into it, and that query is only issued from the same popup.
     */
    private lateinit var nameEdit:EditText
    /**
     * 试卷名称
     */
    private lateinit var questionBankName:String
    /**
     * 选中的类型：1 或 2
     */
    private var questionType = 1
    //出卷内容
    private lateinit var contentString:String
    /**
     * Mirrors the size of the list in appViewModel.questionCount. When it is zero, the issue and
     * selected buttons only show a toast.
     */
    private var selectedCount = 0
    /**
     * The adapter is bound to viewModel.questions itself, so every clear or addAll on that list is
     * followed by notifyDataSetChanged.
     */
    private val questionAdapter by lazy {
        QuestionAdapter(R.layout.item_question, viewModel.questions)
    }
    /**
     * Grid adapter over viewModel.teacherClasses, shown in the class popup. It toggles the
     * isChecked flags that submitExport reads.
     */
    private val classAdapter by lazy { ChooseClassAdapter(R.layout.item_question_condition, viewModel.teacherClasses) }

    /**
     * 班级数据
     */
    private var classes:List<TeacherClassBean> ?= null

    /**
     * 来源
     */
    private var where = 0
    /**
     * Reads the launch source and wires the click targets, the question list, pull-to-refresh and
     * the class panel toggle.
     */
    override fun initView() {
        where = intent.getIntExtra("WHERE", 0)
        logE("startObserve: $where")
        // Every listed view uses this activity as its click listener, and onClick dispatches by
        // view identity.
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.more, binding.issue, binding.titleBg,
            binding.choosed, binding.studentBtn, binding.imgMore, binding.selectClass, binding.classSure)
        binding.questionListView.run {
            layoutManager = LinearLayoutManager(this@QuestionBankActivity)
            isNestedScrollingEnabled = false
            adapter = questionAdapter
            questionAdapter.setListener(object : QuestionAdapter.OnQuestionCheckListener {
                override fun onItemChecked(isChecked: Boolean, position: Int) {
                    viewModel.questions[position].run {
                        // Pairs the row's questionBankId with its own id. This is the single entry
                        // the request carries.
                        val miniQbdRedisDomains = MiniQbdRedisDomains(questionBankId, id)
                        // The condition is re-parsed on each tap, so the request uses the subject,
                        // grade and edition current at that moment.
                        val errorCondition2 = viewModel.errorCondition.toErrorConditionBean()
                        errorCondition2.run {
                            AddQuestionReqBean("1",this.subject?.id.toString(),littleGradeId,this.edition?.id.toString(), listOf(miniQbdRedisDomains)).let {
                                // Ticking calls addQuestion and unticking calls addQuestionRecord.
                                // The observers of both statuses reload the cached count, which
                                // updates selectedCount.
                                if (isChecked)viewModel.addQuestion(it) else viewModel.addQuestionRecord(it)
                            }
                        }
                        // The row's flag is set as soon as the request is sent, without waiting
                        // for its result.
                        setChecked(isChecked)
                    }
                }
            })
            // A child click opens the detail screen for that row's question.
            questionAdapter.setOnItemChildClickListener { _, _, position ->
                QuestionDetailActivity.start(this@QuestionBankActivity, viewModel.questions[position])
            }

        }
        binding.smartRefresh.run {
            //下拉刷新
            setOnRefreshListener {
                // Refresh restarts at page 1 and empties the list before loading, so old rows are
                // not kept alongside the new first page.
                page = 1
                viewModel.questions.clear()
                questionAdapter.notifyDataSetChanged()
                loadQuestions()
            }
            setOnLoadMoreListener {
                // Load-more asks for the next page. The questionOutput observer appends the
                // results to the existing rows.
                page++
                loadQuestions()
            }
        }
        // The checkbox alone controls whether the class layout is visible. imgMore and the back
        // key only flip its checked state.
        binding.selectClassBox.setOnCheckedChangeListener { _, p1 ->
            if(p1) binding.classLayout.showView() else binding.classLayout.hideView()
        }
        // The class selector and its checkbox start hidden.
        binding.selectClass.hideView()
        binding.selectClassBox.hideView()
    }

    /**
     * Builds the request from the stored condition and asks for one page, or loads the base data
     * when the condition is incomplete.
     */
    private fun loadQuestions() {
        val errorCondition2 = viewModel.errorCondition.toErrorConditionBean()
        val gradeName = errorCondition2.grade?.name
        // Semester 1 adds "上 " and 2 adds "下 ", each with a trailing space; any other value adds
        // nothing. For grade G, semester 1, subject S and edition E, the title reads "G上 S E".
        val semester = when (errorCondition2.semester) {
            1 -> "上 "
            2 -> "下 "
            else -> ""
        }
        val editionName = errorCondition2.edition?.name
        val subjectName = errorCondition2.subject?.name
        // Questions are requested only when grade, subject and edition names are all present.
        // Otherwise the defaults are loaded, and baseDataLoaded calls back here once they are
        // filled in.
        if (!gradeName.isNullOrEmpty() && !subjectName.isNullOrEmpty() && !editionName.isNullOrEmpty()) {
            binding.titleBg.text = "$gradeName$semester$subjectName $editionName"
            // The extra filters (banks, types, chapters, sections, knowledge points, correct-rate
            // range) are kept on appViewModel and shared with the conditions screen.
            val moreCondition = appViewModel.questionBankMore
            val questionReqBean = QuestionReqBean(
                errorCondition2.subject?.id.toString(),
                errorCondition2.littleGradeId,
                errorCondition2.edition?.id.toString(),
                page,
                questionBankIds = moreCondition.bankIds,
                qbTypeIds = moreCondition.typeIds,
                chapterIds = moreCondition.chapterIds,
                sectionIds = moreCondition.nodeIds,
                knowledgeIds = moreCondition.knowledgeIds,
                beginCorrectRate = moreCondition.beginCorrectRate,
                endCorrectRate = moreCondition.endCorrectRate
            )
            // When offline, both refresh animations are stopped and a load-more page bump is
            // undone, so the next pull retries the same page. For example, page 3 goes back to 2.
            if (NetworkUtils.isConnected()) {
                viewModel.loadQuestionOut(questionReqBean)
                // The loading state is shown only over an empty list, so load-more does not hide
                // rows already shown.
                if (viewModel.questions.isNullOrEmpty()) loadsir.showLoading()
            } else {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                if (page > 1) page--
                loadsir.showNoNet()
            }
            return
        }
        //条件不完整时先加载默认条件
        viewModel.loadBaseData()
    }

    /**
     * Loads the first page, then the classes for the stored small grade, the cached picks when a
     * subject id exists, and the selection limit.
     */
    override fun initData() {
        loadQuestions()
        val errorCondition2 = viewModel.errorCondition.toErrorConditionBean()
        if(!errorCondition2.littleGradeId.isNullOrEmpty())viewModel.loadClassList(errorCondition2.littleGradeId)
        if(!errorCondition2?.subject?.id.isNullOrEmpty())appViewModel.loadQuestionCache("1")
        viewModel.loadQuestionCount()
    }

    /**
     * Handles clicks on the top bar, the bottom buttons and the class panel controls.
     */
    override fun onClick(v: View?) {
        when(v) {
            binding.back -> finish()
            binding.more -> ConditionsActivity.startActivity(this)
            binding.issue -> {
                // Paper export needs at least one ticked question, taken from the cached count.
                if(selectedCount == 0) {
                    ToastUtils.showShort("请先勾选题目")
                    return
                }
                showNamePopup()
            }
            // Passes on the where value read at launch.
            binding.studentBtn -> SelectStudentsActivity.start(this, where)
            binding.choosed -> {
                if(selectedCount == 0) {
                    ToastUtils.showShort("请先勾选题目")
                    return
                }
                // The selected-questions screen opens only when something is ticked.
                QuestionCacheActivity.start(this, 0)
            }
            // Tapping the title opens SelectClassActivity with 0.
            binding.titleBg -> SelectClassActivity.start(this, 0)
            // Flips the checkbox; its change listener shows or hides the class layout.
            binding.imgMore ->{
                binding.selectClassBox.run {
                    isChecked = !binding.selectClassBox.isChecked
                }
            }
            binding.selectClass -> {
                binding.selectClassBox.run {
                    isChecked = !binding.selectClassBox.isChecked
                    if(isChecked) binding.classLayout.showView() else binding.classLayout.hideView()
                }
            }
            binding.classSure -> {

            }
        }
    }

    /**
     * While the class panel is open, back only unchecks the checkbox and consumes the event.
     * Otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(binding.selectClassBox.isChecked) {
                binding.selectClassBox.run {
                    isChecked = !binding.selectClassBox.isChecked
                    return true
                }
            }else{
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Subscribes to the string commands on the QUESTION_BANK_NAME bus, to the view model results
     * and to the shared selection count.
     */
    override fun initListener() {
        LiveEventBus.get("QUESTION_BANK_NAME", String::class.java).observe(this
        ) {
            when(it) {
                "ERROR_QUESTION_MORE_CONDITION_SURE" -> {
                    //更多弹窗确定
                    viewModel.questions.clear()
                    page = 1
                    loadQuestions()
                }
                "ERROR_QUESTION_REFRESH" -> {
                    // A full refresh reloads page 1, then the classes for the current small grade,
                    // then the cached picks.
                    viewModel.questions.clear()
                    page = 1
                    loadQuestions()
                    //加载班级
                    val errorCondition2 = viewModel.errorCondition.toErrorConditionBean()
                    if(!errorCondition2.littleGradeId.isNullOrEmpty())viewModel.loadClassList(errorCondition2.littleGradeId)
                    appViewModel.loadQuestionCache("1")
                }
                "ERROR_QUESTION_CACHE" -> showNamePopup()
                else -> {
                    // The text after the "outFuseSet_" prefix has each "aaa" replaced by
                    // contentString. For example, "outFuseSet_x,aaa" with contentString "100"
                    // becomes "x,100". contentString and questionBankName must already have been
                    // set by the name popup's Next button.
                    if(it.startsWith("outFuseSet_")){
                        val substringAfter = it.substringAfter("outFuseSet_")
                        val outFuseSet = substringAfter.replace("aaa", contentString)
                        //出卷
                        viewModel.createQuestionName(questionBankName, questionType, outFuseSet, 1)
                        showLoading()
                    }
                }
            }
        }
        with(viewModel) {
            // Both spinners stop on every result. Only code 0 appends rows and chooses between the
            // success and empty states.
            questionOutput.observe(this@QuestionBankActivity) {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                if(it.code == 0) {
                    it.data.detailList?.let { it1 -> viewModel.questions.addAll(it1) }
                    if(viewModel.questions.size > 0) {
                        loadsir.showSuccess()
                    } else {
                        loadsir.showEmpty()
                    }
                    questionAdapter.notifyDataSetChanged()
                }
            }
            // The count returned here becomes the adapter's maximum number of selectable
            // questions.
            questionCount.observe(this@QuestionBankActivity) {
                it.check {
                    questionAdapter.setMaxNum(it.data.toInt())
                }
            }
            // Semicolons are stripped from the returned path, and the file name is its last
            // segment with "docx" turned into "pdf". For example, "a/b/paper.docx;" downloads from
            // "a/b/paper.docx" as "paper.pdf".
            uploadResult.observe(this@QuestionBankActivity) {
                if(it.code == 0) {
                    logE("startObserve: ${it.data}")
                    viewModel.downloadFile(
                        it.data.replace(";", ""),
                        it.data.substringAfterLast("/").replace("docx", "pdf").replace(";", "")
                    )
                } else {
                    hideLoading()
                }
            }
            // Only status 0 refreshes the cached picks. The record call's result refreshes them in
            // every case.
            addQuestionStatus.observe(this@QuestionBankActivity) {
                if (it == 0) appViewModel.loadQuestionCache("1")
            }
            addQuestionRecordStatus.observe(this@QuestionBankActivity) {
                appViewModel.loadQuestionCache("1")
            }
            // On success the Word file is downloaded as qbrName plus ".docx". submitExport later
            // reads qbrId from this same LiveData value.
            questionDocx.observe(this@QuestionBankActivity) {
                if(it.code == 0) {
                    downloadFile(it.data.qbrUrl, "${it.data.qbrName}.docx")
                }
            }
            // This hides the loading started by the email action or by the automatic send after
            // export.
            emailResult.observe(this@QuestionBankActivity) {
                hideLoading()
                if(it.code == 0) {
                    ToastUtils.showLong("发送邮箱成功！")
                } else {
                    ToastUtils.showShort(it?.msg.toString())
                }
            }
            // Loaded classes replace the old list and all start ticked. An email export therefore
            // targets every class unless the teacher unticks some in the class popup.
            classList.observe(this@QuestionBankActivity) {
                if(it.code == 0) {
                    viewModel.teacherClasses.clear()
                    viewModel.teacherClasses.addAll(it.data.toMutableList())
                    viewModel.teacherClasses.apply { forEach { it.isChecked = true } }
                }  else{
                    ToastUtils.showShort(it?.msg.toString())
                }
            }
            // The suggested paper name fills the name field; on failure the server message is
            // shown as a toast.
            queryNameResult.observe(this@QuestionBankActivity) {
                if(it.code == 0) {
                    nameEdit.setText(it.data.toString())
                }
                else ToastUtils.showShort(it.msg)
            }
            // After export it reports success, opens the share popup and reloads from page 1. If
            // the fourth checkbox in the name popup was ticked, it also sends the email right
            // away.
            docPath.observe(this@QuestionBankActivity) { //出卷状态
                logE("startObserve: $it")
                ToastUtils.showShort("出卷成功")
                hideLoading()
                showSharePopup()
                viewModel.questions.clear()
                page = 1
                loadQuestions()
                //勾选后直接发送邮箱
                if(shouldShareAfterExport) submitExport()

            }
            // This is the last step of the print chain: the downloaded PDF path is opened through
            // ShareUtils.
            pdfPath.observe(this@QuestionBankActivity) {
                hideLoading()
                //打开文件
                ShareUtils.openFile(this@QuestionBankActivity, it)
            }
            //补全年级、学科和版本
            baseDataLoaded.observe(this@QuestionBankActivity) {
                // Fills only the parts of the condition that are missing, saves the condition and
                // reloads. An empty grade, subject or edition list shows a toast and returns
                // before anything is saved.
                val errorCondition2 = viewModel.errorCondition.toErrorConditionBean()
                val userInfoBean = parseUserInfo(viewModel.user)
                // With a profile grade, the small grade is the first child of the matching entry
                // in viewModel.grades; if no entry matches, it stays "". Without a profile grade,
                // the first grade and its first child are used.
                if (errorCondition2.grade == null) {
                    var gradeBec2 = GradeBean()
                    var gradeId = ""
                    if(userInfoBean?.gradeDomain != null) {
                        //有个人信息
                        gradeBec2.id = userInfoBean.gradeDomain.id
                        gradeBec2.name = userInfoBean.gradeDomain.name
                        viewModel.grades.forEach {
                            if(it.id == gradeBec2.id) {
                                gradeId = it.gradeDomainChds[0].id
                            }
                        }

                    } else {
                        //用第一个年级
                        gradeBec2 =  if(viewModel.grades.isNullOrEmpty()) {
                            ToastUtils.showShort("内部错误")
                            return@observe
                        }  else  viewModel.grades[0]
                        gradeId = viewModel.grades[0].gradeDomainChds[0].id
                    }
                    errorCondition2.littleGradeId = gradeId
                    errorCondition2.grade = gradeBec2
                }
                // The profile subject is used when present; otherwise the first loaded subject is
                // used.
                if (errorCondition2.subject == null) {
                    var subjectBean2 = SubjectBean()
                    if(userInfoBean?.subjectDomain != null) {
                        //有个人信息
                        subjectBean2.id = userInfoBean.subjectDomain.id
                        subjectBean2.name = userInfoBean.subjectDomain.name
                    } else {
                        //用第一个学科
                        subjectBean2 =  if(viewModel.subjects.isNullOrEmpty()) {
                            ToastUtils.showShort("内部错误")
                            return@observe
                        }  else  viewModel.subjects[0]
                    }
                    errorCondition2.subject = subjectBean2
                }

                // The edition never comes from the profile, only from the first loaded edition.
                if (errorCondition2.edition == null) {
                    //用第一个版本
                    val subjectBean2 =  if(viewModel.editions.isNullOrEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }  else  viewModel.editions[0]
                    errorCondition2.edition = subjectBean2
                }
                // The condition is saved before loadQuestions, because that method re-parses
                // viewModel.errorCondition rather than using this local copy.
                viewModel.errorCondition = errorCondition2.toJson()
                //重新加载数据
                loadQuestions()
                //加载班级
                viewModel.loadClassList(errorCondition2.littleGradeId)
            }
        }
        // The count of cached picks is shared through appViewModel, so picks made on other screens
        // update this button as well.
        appViewModel.run {
            questionCount.observe(this@QuestionBankActivity) {
                if (it.code == 0) {
                    selectedCount = it.data.size
                    // The count appears in orange brackets. The issue button uses the grey shape
                    // at zero and the active shape otherwise.
                    binding.choosed.text = Html.fromHtml("已勾题目<font color='#FF5B00'>（${selectedCount}）</font>")
                    if (selectedCount == 0) {
                        binding.issue.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
                    } else {
                        binding.issue.setBackgroundResource(R.drawable.shape_oanth_btn)
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    /**
     * Needs both storage permissions before building the popup; a refusal only shows a toast.
     */
    private fun showNamePopup() {
        PermissionX.init(this)
            .permissions(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .request { allGranted, _, _ ->
                logE("initView: $allGranted")
                // The suggested name is requested with the subject id (or "" when absent), the
                // small grade and 1, and arrives through queryNameResult.
                if(allGranted)  {
                    //加载试卷名称
                    viewModel.errorCondition.toErrorConditionBean().apply {
                        // The paper name is fetched as the popup opens; queryNameResult writes it
                        // into nameEdit as the suggested name.
                        viewModel.queryQuestionName(QueryNameReqBean(subject?.id?:"",littleGradeId,1))
                    }

                    val ydmUploadView: View =
                        LayoutInflater.from(this@QuestionBankActivity)
                            .inflate(R.layout.pop_question_name, null)
                    // The field is stored on the activity so the queryNameResult observer can fill
                    // it later.
                    nameEdit = ydmUploadView.findViewById<View>(R.id.name) as EditText
                    val type_fl = ydmUploadView.findViewById<ConstraintLayout>(R.id.type_fl)
                    val type_1 = ydmUploadView.findViewById<TextView>(R.id.type_1)
                    val type_2 = ydmUploadView.findViewById<TextView>(R.id.type_2)
                    val checkbox1 = ydmUploadView.findViewById<CheckBox>(R.id.checkbox1)
                    val checkbox2 = ydmUploadView.findViewById<CheckBox>(R.id.checkbox2)
                    val checkbox3 = ydmUploadView.findViewById<CheckBox>(R.id.checkbox3)
                    // The starting checked state sets shouldShareAfterExport, and later toggles
                    // keep the two in step.
                    val checkbox4 = ydmUploadView.findViewById<CheckBox>(R.id.checkbox4).apply {
                        shouldShareAfterExport = isChecked
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            shouldShareAfterExport = isChecked
                        }
                    }
                    // The type tabs are exclusive. questionType keeps its last value, 1 by
                    // default, across popups.
                    type_1.setOnClickListener {
                        type_1.selected()
                        type_2.unSelected()
                        questionType = 1
                    }
                    type_2.setOnClickListener {
                        type_2.selected()
                        type_1.unSelected()
                        questionType = 2
                    }
                    // Each popup is anchored at the bottom of the root view and dims the window.
                    // Its dismiss listener restores full opacity.
                    val popupWindow = CommonPopupWindow.Builder(this@QuestionBankActivity)
                        .setView(ydmUploadView).size(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        .setFocusable(true)
                        .setOnDismissListener(PopupWindow.OnDismissListener {
                            setWindowAlpha(1f)
                        })
                        .create()
                        .also { it.showAtLocation(this@QuestionBankActivity.binding.root, Gravity.BOTTOM, 0, 0) }
                    setWindowAlpha(0.5f)
                    ydmUploadView.findViewById<ImageView>(R.id.close).setOnClickListener { popupWindow.dismiss() }
                    ydmUploadView.findViewById<Button>(R.id.next).setOnClickListener {
                        // Three flags: checkbox1 ticked gives "1", but checkbox2 and checkbox3
                        // give "0" when ticked. For example, all three ticked gives "100", and
                        // none ticked gives "011", which is rejected below.
                        contentString =
                            (if(checkbox1.isChecked) "1" else "0") + (if(checkbox2.isChecked) "0" else "1").toString() + (if(checkbox3.isChecked) "0" else "1").toString()
                        if("011" ==  contentString) {
                            ToastUtils.showShort("请选择题目内容")
                            return@setOnClickListener
                        }
                        if(nameEdit.text.isNullOrEmpty()) {
                            ToastUtils.showShort("请输入试卷名称")
                            return@setOnClickListener
                        }
                        // contentString and questionBankName are set here, before the class popup,
                        // because the later outFuseSet command reads both.
                        questionBankName = "${nameEdit.text}"
                        popupWindow.dismiss()
                        //显示班级弹窗
                        showClassPopup()
                    }
                }  else{
                    ToastUtils.showShort("您没有读取手机存储权限，请打开权限以便生成试卷")
                }
            }

    }

    /**
     * Lets the teacher untick classes, then hands off to the fragment screen that completes the
     * export settings.
     */
    private fun showClassPopup() {
        val view = LayoutInflater.from(this@QuestionBankActivity)
            .inflate(R.layout.pop_question_class, null)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        val popupWindow = CommonPopupWindow.Builder(this@QuestionBankActivity)
            .setView(view).size(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            .setFocusable(true)
            .setOnDismissListener(PopupWindow.OnDismissListener {
                setWindowAlpha(1f)
            })
            .create()
            .also { it.showAtLocation(this@QuestionBankActivity.binding.root, Gravity.BOTTOM, 0, 0) }
        setWindowAlpha(0.5f)
        view.findViewById<ImageView>(R.id.close).setOnClickListener { popupWindow.dismiss() }
        recycler.run {
            // The class grid is three columns wide.
            layoutManager = GridLayoutManager(this@QuestionBankActivity, 3)
            adapter = classAdapter
        }
        classAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.teacherClasses[position].isChecked = !viewModel.teacherClasses[position].isChecked
            adapter.notifyDataSetChanged()
        }
        view.findViewById<Button>(R.id.next).setOnClickListener {
            // Opens the navigation_qr_type fragment under the QUESTION_BANK_NAME key. Its result
            // comes back as a bus command handled in initListener.
            FragmentActivity.startFragment(this, R.id.navigation_qr_type, "QUESTION_BANK_NAME")
            popupWindow.dismiss()
        }
    }

    /**
     * Starts as true and is overwritten by checkbox4 each time the name popup is built. docPath
     * reads it to decide whether to email right away.
     */
    private var shouldShareAfterExport = true

    /**
     * Shown after each successful export to share, email or print the file at docPath.
     */
    private fun showSharePopup() {
        val view = LayoutInflater.from(this@QuestionBankActivity).inflate(R.layout.pop_question_share, null)
        val popupWindow = CommonPopupWindow.Builder(this@QuestionBankActivity)
            .setView(view).size(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            .setFocusable(true)
            .setOnDismissListener(PopupWindow.OnDismissListener {
                setWindowAlpha(1f)
            })
            .create()
            .also { it.showAtLocation(this@QuestionBankActivity.binding.root, Gravity.BOTTOM, 0, 0) }
        setWindowAlpha(0.5f)
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            popupWindow.dismiss()
        }
        // Both share targets are given the current docPath value.
        view.findViewById<TextView>(R.id.wx).setOnClickListener { ShareUtils.shareToWeChat(this@QuestionBankActivity, this.viewModel.docPath.value) }
        view.findViewById<TextView>(R.id.qq).setOnClickListener { ShareUtils.shareToQQ(this@QuestionBankActivity, this.viewModel.docPath.value) }
        view.findViewById<TextView>(R.id.email).setOnClickListener {
            showLoading()
            submitExport()
        }
        // Print goes through uploadWordFile, then uploadResult, downloadFile, pdfPath and finally
        // openFile. Loading ends on an upload failure or when the PDF path arrives.
        view.findViewById<TextView>(R.id.print).apply {
            setOnClickListener {
                showLoading()
                viewModel.docPath.value?.let { it1 -> viewModel.uploadWordFile(it1) }
            }

        }
        view.findViewById<Button>(R.id.next).setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Collects the ids of the ticked classes and sends them with the paper id from questionDocx.
     * With no ticked class, null is sent in place of the list.
     */
    private fun submitExport() {
        val arrayList = arrayListOf<String>()
        viewModel.teacherClasses.forEach { if(it.isChecked) arrayList.add(it.id) }
        if(arrayList.size > 0) {
            viewModel.shareQuestionByEmail(viewModel.questionDocx.value?.data?.qbrId.toString(), arrayList.toList())
        } else {
            viewModel.shareQuestionByEmail(viewModel.questionDocx.value?.data?.qbrId.toString(),
                null)
        }
    }
    /**
     * The window's attributes are written back after changing alpha, so the dimming takes effect.
     */
    private fun setWindowAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_question_bank
    }

    /**
     * The loading, empty and no-network states are drawn over the refresh container.
     */
    override fun getLoadTarget(): View? {
        return binding.smartRefresh
    }

}
