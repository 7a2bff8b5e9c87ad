/*
 * Holds the state behind the question screens. It keeps three LiveData fields, each filled by one
 * fetch method, and several plain lists used as choices or as backing data. Every fetch launches a
 * coroutine in `viewModelScope`, awaits the repository, and publishes the response only when the
 * result is `ApiResult.Success`. `testPapers` is the list the test paper adapter displays, and
 * `FragmentIcList` refills it whenever `testPaperLiveData` changes.
 */
package com.quabelio.app.pmteacher.ui.questionic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.QuestionIcItemBean
import com.quabelio.app.pmteacher.bean.SelectStringBean
import com.quabelio.app.pmteacher.bean.request.AddQuestionICBean
import com.quabelio.app.pmteacher.bean.request.QueryQuestionBean
import com.quabelio.app.pmteacher.bean.response.Detail
import com.quabelio.app.pmteacher.bean.response.IcDetailBean
import com.quabelio.app.pmteacher.bean.response.QuestionDocxBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.bean.response.TestPaperBean
import kotlinx.coroutines.launch
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse

class QuestionICViewModel : BaseViewModel() {

    val docxLiveData = MutableLiveData<BaseResponse<QuestionDocxBean>>()

    val detailLiveData = MutableLiveData<BaseResponse<IcDetailBean>>()

    fun addQuestion(bean: AddQuestionICBean) {
        viewModelScope.launch {
            val result = repository.addQuestion(bean)
            // A non-success result is dropped, so the LiveData keeps its previous value and
            // observers are not notified.
            if (result is ApiResult.Success) {
                // `viewModelScope` runs on the main dispatcher, which lets `value` be set directly
                // instead of through `postValue`.
                docxLiveData.value = result.data
            }
        }
    }

    fun loadDetail(id: String) {
        viewModelScope.launch {
            val result = repository.getDetail(id)
            if (result is ApiResult.Success) {
                detailLiveData.value = result.data
            }
        }
    }

    /**
     * Five difficulty choices labelled with the Chinese numerals one to five.
     */
    var difficultyOptions = mutableListOf(
        SelectStringBean("一"),
        SelectStringBean("二"),
        SelectStringBean("三"),
        SelectStringBean("四"),
        SelectStringBean("五"),
    )

    /**
     * Ten count choices, one to ten; this one is a read-only `listOf`, so its entries cannot be
     * changed, only the whole list replaced.
     */
    var countOptions = listOf(
        SelectStringBean("一"),
        SelectStringBean("二"),
        SelectStringBean("三"),
        SelectStringBean("四"),
        SelectStringBean("五"),
        SelectStringBean("六"),
        SelectStringBean("七"),
        SelectStringBean("八"),
        SelectStringBean("九"),
        SelectStringBean("十"),
    )

    /**
     * Three question types, single choice, multiple choice and true/false, and only the first is
     * given the extra `true` argument.
     */
    var questionTypes = mutableListOf(
        SelectStringBean("单选题", true),
        SelectStringBean("多选题"),
        SelectStringBean("判断题"),
    )

    var questionItems = mutableListOf<QuestionIcItemBean>()

    var details = mutableListOf<Detail>()

    var teacherClasses2 = mutableListOf<TeacherClassBean>()


    val testPaperLiveData = MutableLiveData<BaseResponse<List<TestPaperBean>>>()

    /**
     * This list is `val` and must stay the same instance, because the list adapter holds this
     * exact list.
     */
    val testPapers = mutableListOf<TestPaperBean>()

    fun loadTestPapers() {
        viewModelScope.launch {
            // The query is built from fixed arguments, so every call asks for the same set of
            // papers.
            val result = repository.getTestPapers(QueryQuestionBean(0, null ,"0", null , null, null))
            if (result is ApiResult.Success) {
                testPaperLiveData.value = result.data
            }
        }
    }

}
