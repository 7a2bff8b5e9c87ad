/*
 * Shows a paged list of wrongly answered questions, filtered by a condition that the view model
 * stores as a JSON string. The teacher can tick questions and classes, then turn the ticked
 * questions into a paper that is downloaded, opened, shared or emailed. Each method that touches
 * the condition decodes it, changes it and encodes it back. The time range, chapters and
 * correct-rate bounds come from appViewModel.moreCondition instead. initView wires the views,
 * initData sends the first requests, and the observers in initListener react to each result;
 * making a paper runs from the name popup, through a fragment that answers on the
 * "errorQuestionName" bus, to createQuestionName and the download observers.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.util.ShareUtils
import common.base.app.core.widget.CommonPopupWindow
import library.common.core.module.network.BaseResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.AddQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.ErrorQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.MiniQbdRedisDomains
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.ActivityQuestionBankBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseClassAdapter
import com.quabelio.app.pmteacher.ui.questionbank.adapter.QuestionAdapter
import com.quabelio.app.pmteacher.ui.questionbank.cache.QuestionCacheActivity
import com.quabelio.app.pmteacher.ui.questionbank.detail.QuestionDetailActivity
import com.quabelio.app.pmteacher.weight.ext.*
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import java.util.ArrayList

/**
 * The question list loads only when the screen was opened with the "WHERE" extra equal to 1. With
 * any other entry value, the list is never requested, while the class and tick features still
 * work.
 */
class ErrorQuestionBankActivity : BaseActivity<ActivityQuestionBankBinding>() {

    /**
     * Read from the "WHERE" extra in initView and passed on unchanged to SelectStudentsActivity
     * and QuestionCacheActivity; loadQuestions returns at once unless it is 1.
     */
    private var entryPoint = 0
    /**
     * Set only from the size of appViewModel.questionCount's data list; while it is zero, the
     * issue and choosed buttons show a toast instead of acting, and the issue button gets the
     * greyed background.
     */
    private var selectedCount = 0  // 已选择题目数量
    private val viewModel by viewModels<QuestionBankViewModel>()
    /**
     * One-based page sent as pageNumber. It is reset to 1 on refresh, on a filter change, on class
     * confirmation and after a paper is made, and load more raises it. The questionOutput observer
     * clears the held list only when it is 1.
     */
    private var pageIndex = 1

    /**
     * The adapter reads viewModel.questions directly, so every change to that list needs
     * notifyDataSetChanged before the rows match it.
     */
    private val questionAdapter by lazy {
        QuestionAdapter(R.layout.item_question, viewModel.questions)
    }
    /**
     * Bound to viewModel.teacherClasses, whose isChecked flags are the class selection read by
     * refreshClassSelection, sendQuestionEmail and the issue check.
     */
    private val classAdapter by lazy {
        ChooseClassAdapter(R.layout.item_question_condition, viewModel.teacherClasses)
    }
    /**
     * Rebuilt by refreshClassSelection as the checked classes in list order; only its first three
     * names are ever placed on screen.
     */
    private lateinit var showClasses: MutableList<TeacherClassBean>

    companion object Launcher {
        // Stores the entry value under the "WHERE" key, which initView reads back with a default
        // of 0.
        fun start(context: Context, from: Int) {
            context.startActivity(Intent(context, ErrorQuestionBankActivity::class.java)
                .putExtra("WHERE", from))
        }
    }

    /**
     * Reassigned each time the name popup is built, so it always points at the latest popup; the
     * queryNameResult observer writes the suggested name into it.
     */
    private lateinit var nameEdit: EditText // 试卷名称
    /**
     * Either 1 or 2, set by the two option views in the name popup and passed to
     * createQuestionName; it keeps its last value from one popup to the next.
     */
    private var questionType = 1 // 成卷形式
    /**
     * Taken from checkbox4's initial state whenever the popup opens and kept in step with it; when
     * true, the docPath observer also emails the new paper.
     */
    private var sendAfterExport = true  // 导出后是否立即发送邮箱
    /**
     * Both this and contentString are filled only when the popup's next button passes validation,
     * and the "outFuseSet_" bus handler reads them afterwards.
     */
    private lateinit var questionBankName: String
    /**
     * Three characters, one per content checkbox; it replaces every "aaa" in the layout text
     * returned through the bus.
     */
    private lateinit var contentString: String


    /**
     * Dims the whole activity window by rewriting its layout attributes. Each popup sets 0.5 when
     * shown, and its dismiss listener restores 1.
     */
    private fun setBackgroundAlpha(alpha: Float) {
        val window = window
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    /**
     * Copies the checked classes into showClasses and into the condition's classIds, replacing any
     * earlier ids, then saves the condition back. Up to three names fill class1 to class3, and
     * with four or more, imgMore appears as well. It finally closes the picker and reloads from
     * page 1.
     */
    private fun refreshClassSelection() {
        showClasses = mutableListOf()
        // The decoded bean is a working copy; the change reaches later readers only because it is
        // encoded back with toJson below.
        val errorCondition = viewModel.errorCondition.toErrorConditionBean()
        errorCondition.classIds.clear()
        for (teacherClassBean in viewModel.teacherClasses) {
            if (teacherClassBean.isChecked) {
                showClasses.add(teacherClassBean)
                errorCondition.classIds.add(teacherClassBean.id)
            }
        }
        viewModel.errorCondition = errorCondition.toJson()

        // Example: with classes A and B checked, all four views are hidden first, then class1
        // shows A and class2 shows B, while class3 and imgMore stay hidden.
        when (showClasses.size) {
            1 -> {
                hideClassViews()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
            }
            2 -> {
                hideClassViews()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
            }
            3 -> {
                hideClassViews()
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
                binding.class3.showView()
                binding.class3.text = showClasses[2].name
            }
            0 -> {
                hideClassViews()
            }
            else -> {
                binding.class1.showView()
                binding.class1.text = showClasses[0].name
                binding.class2.showView()
                binding.class2.text = showClasses[1].name
                binding.class3.showView()
                binding.class3.text = showClasses[2].name
                binding.imgMore.showView()
            }
        }
        // Unchecking fires the box's change listener, which hides classLayout.
        binding.selectClassBox.isChecked = false
        pageIndex = 1
        loadQuestions()
    }

    private fun hideClassViews(){
        binding.imgMore.hideView()
        binding.class1.hideView()
        binding.class2.hideView()
        binding.class3.hideView()
    }

    /**
     * Asks for external storage read and write access first. Only when both are granted does it
     * request a suggested name and open the bottom popup. There the paper is named, its form and
     * content are chosen, and the email option is set. A denial only shows a toast.
     */
    private fun showNamePopup(){
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : RequestCallback {
                override fun onResult(grantAll: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    Log.d("ErrorQuestionBankActivity", "initView: $grantAll")
                    if (grantAll) {
                        val errorCondition = viewModel.errorCondition.toErrorConditionBean()

                        // 获取试卷名称
                        val queryNameReqBean =
                            QueryNameReqBean(
                                errorCondition.subject?.id ?: "",
                                errorCondition.littleGradeId, 1)
                        // The suggested name arrives later through queryNameResult and is written
                        // into nameEdit, so it may replace text typed before it arrives.
                        viewModel.queryQuestionName(queryNameReqBean)

                        // 打开popupwindow
                        val popView = LayoutInflater.from(this@ErrorQuestionBankActivity).inflate(R.layout.pop_question_name, null)
                        nameEdit = popView.findViewById(R.id.name)
                        val linearLayout = popView.findViewById<ConstraintLayout>(R.id.type_fl)

                        val tvOption1 = popView.findViewById<TextView>(R.id.type_1)
                        val tvOption2 = popView.findViewById<TextView>(R.id.type_2)
                        // 题目内容
                        val anaCheckbox =popView. findViewById<CheckBox>(R.id.checkbox1)
                        val solCheckbox =popView. findViewById<CheckBox>(R.id.checkbox2)
                        val ansCheckbox = popView.findViewById<CheckBox>(R.id.checkbox3)
                        // 导出后是否立即发送邮箱
                        val cb4 = popView.findViewById<CheckBox>(R.id.checkbox4)
                        // Starting from the layout's own check state means a choice made in an
                        // earlier popup is not carried over.
                        sendAfterExport = cb4.isChecked
                        cb4.setOnCheckedChangeListener { _,isCheck ->
                            sendAfterExport = isCheck
                        }

                        tvOption1.setOnClickListener {
                            tvOption1.selected()
                            tvOption2.unSelected()
                            questionType = 1
                        }

                        tvOption2.setOnClickListener {
                            tvOption2.selected()
                            tvOption1.unSelected()
                            questionType = 2
                        }

                        val popupWindow= CommonPopupWindow.Builder(this@ErrorQuestionBankActivity)
                            .setView(popView)
                            .size(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .setOnDismissListener{ setBackgroundAlpha(1f)}
                            .create()
                            .also { it.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }

                        setBackgroundAlpha(0.5f)

                        popView.findViewById<ImageView>(R.id.close).setOnClickListener {
                            popupWindow.dismiss()
                        }

                        // Builds contentString and rejects an empty content choice or an empty
                        // name, then stores the name. It opens the fragment at navigation_qr_type
                        // with the key "errorQuestionName", whose answer comes back on the bus
                        // handled in initListener.
                        popView.findViewById<Button>(R.id.next).setOnClickListener {
                            // The first box adds 1 when checked, but the other two add 0 when
                            // checked. So all three checked give "100", only the first gives
                            // "111", and none gives "011", the value rejected below.
                            val anaChecked = if (anaCheckbox.isChecked) "1" else "0"
                            val solChecked = if (solCheckbox.isChecked) "0" else "1"
                            val ansChecked = if (ansCheckbox.isChecked) "0" else "1"
                            contentString = anaChecked + solChecked
                            contentString += ansChecked
                            if (contentString == "011"){
                                ToastUtils.showShort("请选择题目内容")
                                return@setOnClickListener
                            }
                            if (nameEdit.text.isNullOrEmpty()){
                                ToastUtils.showShort("请输入试卷名称")
                                return@setOnClickListener
                            }

                            questionBankName = nameEdit.text.toString()
                            FragmentActivity.startFragment(
                                this@ErrorQuestionBankActivity,
                                R.id.navigation_qr_type,
                                "errorQuestionName"
                            )
                            // Dismissing runs the dismiss listener, which restores full window
                            // alpha.
                            popupWindow.dismiss()
                        }

                    }  else {
                        ToastUtils.showShort("您没有读取手机存储权限，请打开权限以便生成试卷")
                    }
                }

            })
    }

    /**
     * Builds a request for one page from the saved condition and the shared more-conditions, and
     * sends it when online. If the grade, subject or edition name is missing, it loads base data
     * instead, and the baseDataLoaded observer fills defaults and calls back here.
     */
    private fun loadQuestions() {
        if (entryPoint != 1){
            return
        }

        val errorCondition = viewModel.errorCondition.toErrorConditionBean()

        val gradeName = errorCondition.grade?.name
        // Semester 1 or 2 adds a short label with a trailing space to the title; any other value
        // adds nothing.
        val semesterName = when (errorCondition.semester) {
            1 -> "上 "
            2 -> "下 "
             else -> ""
        }

        val editionName = errorCondition.edition?.name
        val subjectName = errorCondition.subject?.name

        // Returning here leaves the title and the list unchanged until base data arrives.
        if (gradeName.isNullOrEmpty() || subjectName.isNullOrEmpty() || editionName.isNullOrEmpty()){
            viewModel.loadBaseData()
            return
        }

        // 标题
        binding.titleBg.text = StringBuilder()
            .append(gradeName)
            .append(semesterName)
            .append(subjectName)
            .append(" ")
            .append(editionName)
            .toString()

        // Combines subject, grade child id, edition and class ids from the saved condition with
        // the time range, chapter, node, knowledge and correct-rate filters from appViewModel,
        // plus the current page.
        val errorQuestionReqBean = ErrorQuestionReqBean(
            beginTime = appViewModel.moreCondition.startTime,
            endTime = appViewModel.moreCondition.endTime,
            subjectId = errorCondition.subject?.id.toString(),
            gradeId = errorCondition.littleGradeId,
            editionId = errorCondition.edition?.id.toString(),
            ctchClassIds = errorCondition.classIds,
            chapterIds = appViewModel.moreCondition.chapterIds,
            nodeIds = appViewModel.moreCondition.nodeIds,
            knowledgeIds = appViewModel.moreCondition.knowledgeIds,
            pageNumber = pageIndex,
            beginCorrectRate = appViewModel.moreCondition.beginCorrectRate,
            endCorrectRate = appViewModel.moreCondition.endCorrectRate)

        // Offline, both refresh indicators are stopped here, since no response will come back to
        // stop them.
        if (NetworkUtils.isConnected()) {
            viewModel.submitErrorQuestion(errorQuestionReqBean)
            // The loading state shows only while the list is empty; the questionOutput observer
            // sets the final success or empty state.
            if (viewModel.questions.isNullOrEmpty()){
                loadsir.showLoading()
            }
        } else {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            // A load more that cannot be sent takes back its increment, so page 3 becomes 2 again
            // and the next pull asks for page 3 once more; page 1 stays 1.
            if (pageIndex > 1) pageIndex--
            loadsir.showNoNet()
        }
    }

    /**
     * Bottom popup that shares the document path to WeChat or QQ, emails the paper, or uploads it.
     * Email and upload show the loading indicator, which the emailResult and pdfPath observers
     * hide.
     */
    private fun showSharePopup() {
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.pop_question_share, null)
        val popupWindow = CommonPopupWindow.Builder(this)
            .setView(popupView)
            .size(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusable(true)
            .setOnDismissListener{ setBackgroundAlpha(1f)}
            .create()
            .also { it.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }

        setBackgroundAlpha(0.5f)

        // 关闭弹出窗口
        popupView.findViewById<ImageView>(R.id.close).setOnClickListener { popupWindow.dismiss() }

        popupView.findViewById<TextView>(R.id.wx).setOnClickListener {    // 点击微信
            ShareUtils.shareToWeChat(this, viewModel.docPath.value)
        }

        popupView.findViewById<TextView>(R.id.qq).setOnClickListener {    // 点击QQ
            ShareUtils.shareToQQ(this, viewModel.docPath.value)
        }

        popupView.findViewById<TextView>(R.id.email).setOnClickListener {   // 点击邮箱
            showLoading()
            sendQuestionEmail()
        }

        popupView.findViewById<TextView>(R.id.print).setOnClickListener {   // 点击上传（打印）
            showLoading()
            // Upload starts only when docPath holds a value; uploadResult then starts a download
            // of the PDF version.
            viewModel.docPath.value?.let { it1 -> viewModel.uploadWordFile(it1) }
        }

        popupView.findViewById<Button>(R.id.next).setOnClickListener {    // 关闭
            popupWindow.dismiss()
        }
    }

    /**
     * Gathers the ids of the checked classes and emails the paper named by the last questionDocx
     * response's qbrId; with no class checked, it passes null instead of an empty list.
     */
    private fun sendQuestionEmail() {
        val ids = ArrayList<String>()
        for (teacherClass in viewModel.teacherClasses) {
            if (teacherClass.isChecked)
                ids.add(teacherClass.id)
        }

        if (ids.size > 0)
            viewModel.shareQuestionByEmail(
                viewModel.questionDocx.value?.data?.qbrId.toString(),
                ids.toList()
            )
        else
            viewModel.shareQuestionByEmail(
                viewModel.questionDocx.value?.data?.qbrId.toString(),
                null
            )
    }

    override fun getLoadTarget(): View? = binding.smartRefresh

    override fun getLayoutId(): Int = R.layout.activity_question_bank

    /**
     * Reads the entry value and routes clicks of the listed views to onClick. It also sets up pull
     * refresh and load more, the question list with its tick and detail callbacks, the
     * three-column class grid, and the picker toggle.
     */
    override fun initView() {
        entryPoint = intent.getIntExtra("WHERE",0)
        Log.d("ErrorQuestionBankActivity", "startObserve: $entryPoint")
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.more, binding.issue,
            binding.titleBg, binding.choosed, binding.studentBtn, binding.imgMore,
            binding.selectClass, binding.class1, binding.class2, binding.class3, binding.classSure)

        // 下拉刷新
        binding.smartRefresh.setOnRefreshListener { it ->
            pageIndex = 1
            // Clearing before the request keeps the list empty, so loadQuestions shows the loading
            // state rather than stale rows.
            viewModel.questions.clear()
            questionAdapter.notifyDataSetChanged()
            loadQuestions()
        }

        binding.smartRefresh.setOnLoadMoreListener { it ->
            pageIndex++
            loadQuestions()
        }

        binding.questionListView.apply {
            layoutManager = LinearLayoutManager(this@ErrorQuestionBankActivity)
            isNestedScrollingEnabled = false
            adapter = questionAdapter
        }

        // Each tick or untick sends a one-question request built from the saved condition. Ticking
        // calls addQuestion and unticking calls addQuestionRecord, and the status observers then
        // reload the ticked list. The local isChecked flag is set without waiting for the reply.
        questionAdapter.setListener(object : QuestionAdapter.OnQuestionCheckListener{
            override fun onItemChecked(checked: Boolean, position: Int) {
                val question = viewModel.questions[position]

                val errorCondition = viewModel.errorCondition.toErrorConditionBean()
                val miniQbdRedisDomains = MiniQbdRedisDomains(question.questionBankId, question.id)
                val addQuestionReqBean = AddQuestionReqBean(
                    subjectId = errorCondition.subject?.id.toString(),
                    gradeId = errorCondition.littleGradeId,
                    editionId = errorCondition.edition?.id.toString(),
                    qbtRedisDomains = listOf(miniQbdRedisDomains)
                )
                if (checked){
                    viewModel.addQuestion(addQuestionReqBean)
                }else{
                    viewModel.addQuestionRecord(addQuestionReqBean)
                }
                question.isChecked = checked
            }

        })

        // A click on any child view of a row opens the detail screen for that row's question.
        questionAdapter.setOnItemChildClickListener { adapter, view, position ->
            QuestionDetailActivity.start(this@ErrorQuestionBankActivity,
                viewModel.questions[position])
        }


        binding.classListView.apply {
            layoutManager = GridLayoutManager(this@ErrorQuestionBankActivity, 3)
            isNestedScrollingEnabled = false
            adapter = classAdapter
        }

        // Toggling only flips the flag and redraws the grid; the condition and the class labels
        // change when classSure calls refreshClassSelection.
        classAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.teacherClasses[position].isChecked = !viewModel.teacherClasses[position].isChecked
            adapter.notifyDataSetChanged()
        }

        // Keeps the picker panel visible exactly while the box is checked; onClick and onKeyDown
        // drive the panel by setting isChecked.
        binding.selectClassBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.classLayout.showView()
            }else{
                binding.classLayout.hideView()
            }
        }

    }

    /**
     * Requests the first page, then the class list when a grade child id is stored. It also
     * reloads the ticked list when a subject id exists, and asks for the question count, whose
     * result sets the adapter maximum.
     */
    override fun initData() {
        loadQuestions()

        val errorCondition = viewModel.errorCondition.toErrorConditionBean()

        if (!errorCondition.littleGradeId.isNullOrEmpty())
            viewModel.loadClassList(errorCondition.littleGradeId)
        val thirdClass = errorCondition.subject?.id

        if (!thirdClass.isNullOrEmpty()){
            appViewModel.loadQuestionCache("3")
        }

        // 获取当前题目数量
        viewModel.loadQuestionCount()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> finish()
            binding.more -> FragmentActivity.start(this,
                R.id.navigation_unify_more)
            binding.issue -> {

                // Generating a paper needs at least one ticked question, as counted by the last
                // questionCount response, and at least one checked class.
                if (selectedCount == 0){
                    ToastUtils.showShort("请先勾选题目")
                    return
                }
                // Any single checked class is enough to pass.
                var hasClass = false
                for (teacherClass in viewModel.teacherClasses) {
                    if (teacherClass.isChecked){
                        hasClass = true
                        break
                    }
                }
                if (!hasClass){
                    ToastUtils.showShort("请先选择班级")
                    return
                }
                // This opens only the naming step; the paper is created later, when the bus reply
                // arrives.
                showNamePopup()
            }
            binding.studentBtn -> SelectStudentsActivity.start(this, entryPoint)   // 学生管理
            binding.choosed -> {
                if (selectedCount == 0){
                    ToastUtils.showShort("请先勾选题目")
                    return
                }
                // The cache screen opens only when at least one question is ticked.
                QuestionCacheActivity.start(this,entryPoint)
            }
            binding.titleBg -> SelectClassActivity.start(this, 1)   // 选择班级
            binding.imgMore -> {
                // Flipping the box lets its listener show or hide classLayout.
                binding.selectClassBox.isChecked = !binding.selectClassBox.isChecked
            }
            // Besides flipping the box, this sets classLayout directly, to the same visibility the
            // box listener gives it.
            binding.selectClass,binding.class1,binding.class2,binding.class3 ->{
                binding.selectClassBox.isChecked = !binding.selectClassBox.isChecked
                if (binding.selectClassBox.isChecked){
                    binding.classLayout.showView()
                }else{
                    binding.classLayout.hideView()
                }
            }
            binding.classSure -> {  // 班级选择模式确认
                refreshClassSelection()
            }

        }
    }

    /**
     * Back first closes an open class picker and consumes the key; otherwise normal back handling
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (binding.selectClassBox.isChecked){
                binding.selectClassBox.isChecked = !binding.selectClassBox.isChecked
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {

        // A message on this key is either a paper layout prefixed "outFuseSet_" or one of three
        // commands; any other text is ignored.
        LiveEventBus.get("errorQuestionName", String::class.java).observe(this) { event ->

            if (event.startsWith("outFuseSet_")) {
                // Example: "outFuseSet_xaaay" with contentString "100" becomes "x100y" before it
                // is sent. Every "aaa" is replaced, not just the first.
                var outFuseSet = event.substringAfter("outFuseSet_")
                // 替换后
                outFuseSet = outFuseSet.replace("aaa", contentString)
                // The final argument 3 matches the "3" passed to loadQuestionCache elsewhere in
                // this screen. The loading indicator is cleared in the docPath or pdfPath
                // observers.
                viewModel.createQuestionName(questionBankName,questionType,outFuseSet,3)
                showLoading()
                return@observe
            }

            when (event) {
                "ERROR_QUESTION_MORE_CONDITION_SURE" -> {   // 更多条件确定后
                    // A filter change only reloads questions from page 1.
                    viewModel.questions.clear()
                    pageIndex = 1
                    loadQuestions()
                }
                "ERROR_QUESTION_REFRESH" -> {
                    // Unlike a filter change, a refresh also reloads the class list and the ticked
                    // list.
                    viewModel.questions.clear()
                    pageIndex = 1
                    loadQuestions()
                    val errorCondition = viewModel.errorCondition.toErrorConditionBean()

                    if (!errorCondition.littleGradeId.isNullOrEmpty())
                        viewModel.loadClassList(errorCondition.littleGradeId)
                    appViewModel.loadQuestionCache("3")
                }
                "ERROR_QUESTION_CACHE" ->
                    showNamePopup()
            }


        }

        // 错题库题目列表返回
        viewModel.questionOutput.observe(this){
            // Both indicators stop whatever the response code; a failure leaves the list and the
            // load state as they were.
            binding.smartRefresh.finishRefresh() // 结束刷新
            binding.smartRefresh.finishLoadMore() // 结束加载
            if (it.code == 0){
                // Page 1 replaces the list and later pages append. Load more stays on only while
                // fewer items are held than detailTotal: 20 of 45 keeps it on, and 45 of 45 turns
                // it off.
                if (pageIndex == 1) viewModel.questions.clear()
                it.data.detailList?.let { it1 -> viewModel.questions.addAll(it1) }
                if (viewModel.questions.size > 0){
                    loadsir.showSuccess()
                    // 是否有下一页
                    if (viewModel.questions.size >= it.data.detailTotal){
                        binding.smartRefresh.setEnableLoadMore(false)//设置是否启用上拉加载更多
                    }else{
                        binding.smartRefresh.setEnableLoadMore(true)
                    }
                }else{
                    loadsir.showEmpty()
                }
                questionAdapter.notifyDataSetChanged()
            }

        }

        // 接口返回题目个数
        viewModel.questionCount.observe(this, ResultObserver(this))

        viewModel.uploadResult.observe(this) {
            // The returned address is stripped of semicolons and saved under its last path segment
            // with docx turned into pdf. For example, ".../a/paper.docx;" is saved as "paper.pdf".
            if (it.code == 0) {
                Log.d("ErrorQuestionBankActivity", "startObserve: ${it.data}")
                viewModel.downloadFile(
                    it.data.replace(";", ""),
                    it.data.substringAfterLast("/").replace("docx", "pdf").replace(";", ""))
            }
        }

        // Only a status of exactly 0 reloads the ticked list; null or any other code does nothing.
        viewModel.addQuestionStatus.observe(this){
            if (it == null || it != 0){
                return@observe
            }
            appViewModel.loadQuestionCache("3")   // 更新勾选题目数量
        }

        // Unlike addQuestionStatus, every emission reloads the ticked list, whatever its value.
        viewModel.addQuestionRecordStatus.observe(this){
            appViewModel.loadQuestionCache("3") // 更新勾选题目数量
        }

        viewModel.questionDocx.observe(this) {
            // Downloads the generated document under its returned name with ".docx" appended.
            if (it.code == 0) {
                val qbrUrl = it.data.qbrUrl
                viewModel.downloadFile(qbrUrl,it.data.qbrName + ".docx")
            }
        }

        // 发送到邮箱
        viewModel.emailResult.observe(this) {
            // The indicator shown by the share popup's email button is hidden whether sending
            // worked or not.
            hideLoading()
            if (it.code == 0) {
                ToastUtils.showLong("发送邮箱成功！")
            } else {
                ToastUtils.showShort(it.msg.toString())
            }
        }

        // 系统班级列表
        viewModel.classList.observe(this) {
            // Replaces the class list and re-checks the classes whose ids are in the saved
            // condition. It then calls refreshClassSelection, which writes those ids back and
            // reloads questions from page 1.
            if (it.code == 0) {
                viewModel.teacherClasses.clear()
                val mutableList = it.data.toMutableList()
                viewModel.teacherClasses.addAll(mutableList)
                // 把之前的班级记录勾上
                val errorCondition = viewModel.errorCondition.toErrorConditionBean()
                for (teacherClass in viewModel.teacherClasses) {
                    // Each class is compared with every saved id, and a saved id that matches no
                    // loaded class is dropped by the refresh below.
                    for (classId in errorCondition.classIds) {
                        if (teacherClass.id == classId)
                            teacherClass.isChecked = true
                    }
                }
                refreshClassSelection()
                classAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.msg.toString())
            }
        }

        // 出卷成功
        viewModel.docPath.observe(this) {
            // Each new path shows a toast and the share popup, then reloads page 1; when the
            // popup's email box was checked, the paper is also emailed at once.
            Log.d("ErrorQuestionBankActivity", "startObserve: $it")
            ToastUtils.showShort("出卷成功")
            hideLoading()
            showSharePopup()
            pageIndex = 1
            loadQuestions()
            if (sendAfterExport){
                sendQuestionEmail()
            }
        }

        // 查询试卷名称
        viewModel.queryNameResult.observe(this) {
            if (it.code == 0) {
                nameEdit.setText(it.data.toString())
            } else {
                ToastUtils.showShort(it.msg)
            }
        }

        // 打开文件
        viewModel.pdfPath.observe(this) {
            // Hides the indicator left by the upload button before opening the downloaded file.
            hideLoading()
            ShareUtils.openFile(this, it)
        }

        // 基础数据加载完成
        viewModel.baseDataLoaded.observe(this){
            // Fills any missing grade, subject and edition in the saved condition. The user's own
            // grade and subject come first, and otherwise the first loaded entries are used;
            // edition always takes the first. An empty list stops with a toast before anything is
            // saved.
            val errorCondition = viewModel.errorCondition.toErrorConditionBean()
            val user = parseUserInfo(viewModel.user)

            if (errorCondition.grade == null) {
                val defaultGrade: GradeBean
                var littleGradeId: String
                // With a user grade, littleGradeId becomes the first child id of the loaded grade
                // with the same id. It stays empty when none matches, so a user grade matching the
                // second loaded grade takes that grade's first child.
                if (user?.gradeDomain != null) {
                    defaultGrade = GradeBean()
                    defaultGrade.id = user.gradeDomain!!.id
                    defaultGrade.name = user.gradeDomain!!.name
                    littleGradeId = ""
                    for (grade in viewModel.grades) {
                        if (grade.id == defaultGrade.id) {
                            littleGradeId = grade.gradeDomainChds[0].id
                        }
                    }
                } else {
                    if (viewModel.grades.isNullOrEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }
                    defaultGrade = viewModel.grades[0]
                    littleGradeId = viewModel.grades[0].gradeDomainChds[0].id
                }
                errorCondition.grade = defaultGrade
                errorCondition.littleGradeId = littleGradeId
            }

            if (errorCondition.subject == null) {
                val defaultSubject: SubjectBean
                if (user?.subjectDomain != null) {
                    defaultSubject = SubjectBean()
                    defaultSubject.id = user.subjectDomain!!.id
                    defaultSubject.name = user.subjectDomain!!.name
                } else {
                    if (viewModel.subjects.isNullOrEmpty()) {
                        ToastUtils.showShort("内部错误")
                        return@observe
                    }
                    defaultSubject = viewModel.subjects[0]
                }
                errorCondition.subject = defaultSubject
            }

            if (errorCondition.edition == null) {
                if (viewModel.editions.isNullOrEmpty()) {
                    ToastUtils.showShort("内部错误")
                    return@observe
                }
                errorCondition.edition = viewModel.editions[0]
            }
            // Saved only after all three checks pass, so an early return leaves the stored
            // condition as it was.
            viewModel.errorCondition = errorCondition.toJson()
            loadQuestions()
            viewModel.loadClassList(errorCondition.littleGradeId)
        }

        // 获取当前已选题目列表
        appViewModel.questionCount.observe(this){
            // The data here is the list of ticked questions. Its size becomes selectedCount, shown
            // in orange on choosed, and it switches the issue button between its normal and greyed
            // backgrounds.
            if (it.code == 0){
                selectedCount = it.data.size
                // 设置已勾选题目
                val html = "已勾题目<font color='#FF5B00'>（" + selectedCount + "）</font>"
                binding.choosed.text = Html.fromHtml(html)
                if (selectedCount == 0){
                    // 无已勾题目时生成试卷按钮置灰
                    binding.issue.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
                }else{
                    binding.issue.setBackgroundResource(R.drawable.shape_oanth_btn)
                }

            }else{
                ToastUtils.showShort(it.msg)
            }

        }


    }

    /**
     * Observer for questionCount that, inside the response's check block, sets the adapter's
     * maximum from the response data as an Int.
     */
    private class ResultObserver(private val activity: ErrorQuestionBankActivity) :
        Observer<BaseResponse<Int>> {
        override fun onChanged(it: BaseResponse<Int>) {
            it.check {
                activity.questionAdapter.setMaxNum(it.data.toInt())  // 设置最大值
            }

        }
    }
}
