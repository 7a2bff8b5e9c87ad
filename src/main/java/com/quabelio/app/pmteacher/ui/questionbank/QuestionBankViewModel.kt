/*
 * Wraps the question-bank repository calls behind LiveData fields and plain lists for screens that
 * build, copy, report and share question sets. Each public method starts a coroutine in
 * viewModelScope and awaits one repository call. It posts the payload only when the call returns
 * ApiResult.Success, and several methods also require a response code of 0. When a call fails
 * nothing is posted, so observers simply see no change. Grades, subjects and editions are fetched
 * together and kept as lists, and baseDataLoaded signals when all three requests have ended.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.AddQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.ErrorQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.LayerReqBean
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.bean.request.QueryStudentsReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionNameReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionToEmailReqBean
import com.quabelio.app.pmteacher.bean.request.SubjectReqBean
import com.quabelio.app.pmteacher.bean.response.EditionsBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.QuestionBean
import com.quabelio.app.pmteacher.bean.response.QuestionDocxBean
import com.quabelio.app.pmteacher.bean.response.QusetionOutBean
import com.quabelio.app.pmteacher.bean.response.ShapeEmailResponse
import com.quabelio.app.pmteacher.bean.response.StudentBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class QuestionBankViewModel : BaseViewModel() {

    var questions = mutableListOf<QuestionBean>()
    var questionCount = MutableLiveData<BaseResponse<Int>>()
    var questionOutput = MutableLiveData<BaseResponse<QusetionOutBean>>()
    /**
     * Written only when the add call returns code 0, so any value observers receive is 0, and the
     * field works as a success signal rather than a status.
     */
    var addQuestionStatus = MutableLiveData<Int>()
    /**
     * Like addQuestionStatus, this only ever receives 0, here from addQuestionRecord.
     */
    var addQuestionRecordStatus = MutableLiveData<Int>()
    /**
     * Like addQuestionStatus, this only ever receives 0, here from addQuestionCopy.
     */
    var addQuestionCopyStatus = MutableLiveData<Int>()
    /**
     * Holds only responses whose code is 0.
     */
    var emailResult = MutableLiveData<BaseResponse<ShapeEmailResponse>>()
    /**
     * Fed by two methods with different rules: loadQuestionDocx posts any successful response,
     * while createQuestionName posts only code 0. Observers cannot tell which call produced the
     * value.
     */
    var questionDocx = MutableLiveData<BaseResponse<QuestionDocxBean>>()
    var questionDocxList = MutableLiveData<BaseResponse<List<QuestionDocxBean>>>()
    /**
     * loadBaseData replaces this with a new list copy rather than filling it in place, so any code
     * holding the earlier list keeps the old contents. The same applies to subjects and editions.
     */
    var grades = mutableListOf<GradeBean>()
    var subjects = mutableListOf<SubjectBean>()
    var editions = mutableListOf<EditionsBean>()
    /**
     * Becomes true once all three base-data requests have ended, whether or not each one
     * succeeded.
     */
    var baseDataLoaded = MutableLiveData<Boolean>()
    var students = mutableListOf<StudentBean>()
    /**
     * Receives any successful response, including non-zero codes, so observers must check the code
     * themselves.
     */
    var studentsResult = MutableLiveData<BaseResponse<List<StudentBean>>>()

    val queryNameResult = MutableLiveData<BaseResponse<String>>()
    //获取题目名称
    fun loadQuestionDocx(bean: LayerReqBean){
        viewModelScope.launch {
            val result = repository.getQuestionDocx(bean)
            // The response code is not checked here, unlike in createQuestionName, which also
            // writes questionDocx.
            if (result is ApiResult.Success) {
                questionDocx.value = result.data
            }
        }
    }
    //获取题目名称
    fun loadQuestionDocxList(bean: LayerReqBean){
        viewModelScope.launch {
            val result = repository.getQuestionDocxList(bean)
            if (result is ApiResult.Success) {
                questionDocxList.value = result.data
            }
        }
    }
    //生成题目名称
    fun createQuestionName(name: String,qrType:Int, outFuseSet: String,type:Int){
        viewModelScope.launch {
            // Request fields come from the parsed errorCondition. A missing subject or edition is
            // sent as an empty id rather than null.
            with(errorCondition.toErrorConditionBean()) {
                val bean = QuestionNameReqBean(
                    qbtRedisKeyType = type,
                    subjectId = subject?.id ?: "",
                    gradeId = littleGradeId,
                    editionId = edition?.id ?: "",
                    customName = name,
                    qrType = qrType,
                    outFuseSet = outFuseSet
                        )
                // On failure or a non-zero code nothing is posted, and questionDocx keeps whatever
                // loadQuestionDocx last wrote.
                val result = repository.createQuestionName(bean)
                if (result is ApiResult.Success) {
                    if (result.data.code == 0){
                        questionDocx.value = result.data
                    }
                }
            }
        }
    }
    //添加题目
    fun addQuestion(addQuestionReqBean: AddQuestionReqBean){
        viewModelScope.launch {
            val result = repository.addQuestion(addQuestionReqBean)
            if (result is ApiResult.Success) {
                if (result.data.code == 0){
                    addQuestionStatus.value = result.data.code
                }
            }
        }
    }

    //添加题目 clone
    fun addQuestionCopy(addQuestionReqBean: AddQuestionReqBean) {
        viewModelScope.launch {
            val result = repository.addQuestionCopy(addQuestionReqBean)
            if (result is ApiResult.Success) {
                if (result.data.code == 0) {
                    addQuestionCopyStatus.value = result.data.code
                }
            }
        }
    }

    //添加分层记录
    fun addQuestionRecord(addQuestionReqBean: AddQuestionReqBean){
        viewModelScope.launch {
            val result = repository.addQuestionRecord(addQuestionReqBean)
            if (result is ApiResult.Success) {
                if (result.data.code == 0){
                    addQuestionRecordStatus.value = result.data.code
                }
            }
        }
    }

    //获取报错统计
    fun loadQuestionCount() {
        viewModelScope.launch {
            val result = repository.getQuestionCount()
            if (result is ApiResult.Success) {
                questionCount.value = result.data
            }
        }
    }

    //并行加载年级、学科和版本，全部完成后通知
    fun loadBaseData() {
        viewModelScope.launch {
            // The three requests run concurrently as children of the same coroutine. Each replaces
            // its list only on success, so a failed request leaves the previous list in place,
            // which is empty on the first load.
            val gradesTask = async {
                val result = repository.getGrades()
                if (result is ApiResult.Success) {
                    grades = result.data.data.toMutableList()
                }
            }

            val subjectsTask = async {
                val result = repository.getSubjects(SubjectReqBean(""))
                // Subjects also require code 0, while grades and editions accept any successful
                // response.
                if (result is ApiResult.Success && result.data.code == 0) {
                    subjects = result.data.data.toMutableList()
                }
            }

            val editionsTask = async {
                val result = repository.getEditions()
                if (result is ApiResult.Success) {
                    editions = result.data.data.toMutableList()
                }
            }

            val tag = "okhttp~~~~~~~~~~~~"
            // Building this string awaits every task, so the coroutine continues only after all
            // three requests have finished and their lists have been assigned or left unchanged.
            val result =
                "result==== ${subjectsTask.await().toString()}${gradesTask.await().toString()}${editionsTask.await()}".toString()

            // Reached even when some requests failed. An empty list after this flag therefore
            // means that load failed or returned no items.
            baseDataLoaded.value = true
        }
    }


    //提交题目反馈
    fun submitErrorQuestion(errorQuestionReqBean: ErrorQuestionReqBean) {
        viewModelScope.launch {
            val result = repository.submitErrorQuestion(errorQuestionReqBean)
            if (result is ApiResult.Success) {
                if (result.data.code == 0) {
                    // Shares questionOutput with loadQuestionOut, so a single observer receives
                    // both feedback replies and fetched questions.
                    questionOutput.value = result.data
                }
            }
        }
    }

    //获取成卷题目
    fun queryQuestionName(bean: QueryNameReqBean) {
        viewModelScope.launch {
            val result = repository.queryQuestionName(bean)
            if (result is ApiResult.Success) {
                // Posted whatever the response code is.
                queryNameResult.value = result.data
            }
        }
    }

    //获取题目
    fun loadQuestionOut(errorQuestionReqBean: QuestionReqBean) {
        viewModelScope.launch {
            val result = repository.getQuestionOut(errorQuestionReqBean)
            if (result is ApiResult.Success) {
                // Without braces, this code check guards only the assignment that follows.
                if (result.data.code == 0)
                questionOutput.value = result.data
            }
        }
    }

    //班级学生
    fun loadStudents(classId: String) {
        viewModelScope.launch {
            // The class id is wrapped in a request bean, and the result goes to studentsResult,
            // not to the students list.
            val result = repository.getClassStudents(QueryStudentsReqBean(classId))
            if (result is ApiResult.Success) {
                studentsResult.value = result.data
            }
        }
    }

    fun shareQuestionByEmail(id: String, ctchClassIds: List<String>?) {
        viewModelScope.launch {
            // ctchClassIds may be null and is passed through into the request unchanged.
            var bean = QuestionToEmailReqBean(id,ctchClassIds)
            val result = repository.shareQuestionByEmail(bean)
            if (result is ApiResult.Success) {
                if (result.data.code == 0){
                    emailResult.value = result.data
                }
            }
        }
    }

}
