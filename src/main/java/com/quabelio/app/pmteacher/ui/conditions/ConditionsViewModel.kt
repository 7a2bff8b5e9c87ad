/*
 * Fetches sections, knowledge points, question types and questions through the inherited
 * repository. Each call runs in a coroutine that is cancelled with the view model. Every load
 * method publishes the response body to its own LiveData only when the result is
 * ApiResult.Success. Any other result leaves that LiveData unchanged, so observers get no error
 * signal. The two section loaders hit the same endpoint but feed separate LiveData, which keeps
 * their observers apart.
 */
package com.quabelio.app.pmteacher.ui.conditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionTypeReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.bean.response.BookResBeanItem
import com.quabelio.app.pmteacher.bean.response.ChapterBean
import com.quabelio.app.pmteacher.bean.response.QuestionTypeBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch
import java.util.ArrayList

class ConditionsViewModel : BaseViewModel() {
    /**
     * No method here fills these lists; they hold caller state that lives as long as the view
     * model.
     */
    var treeAllList: MutableList<ChapterBean> = ArrayList()
    var bookList: MutableList<BookResBeanItem> = ArrayList()
    var knowledgeList: MutableList<ChapterBean> = ArrayList()
    var sectionList: MutableList<ChapterBean> = ArrayList()
    var questionTypeList: MutableList<QuestionTypeBean> = ArrayList()

    /**
     * Each LiveData holds the whole BaseResponse, so observers must unwrap it themselves.
     */
    var sectionChaptersData = MutableLiveData<BaseResponse<List<ChapterBean>>>()
    var sectionData = MutableLiveData<BaseResponse<List<ChapterBean>>>()
    var knowledgeData = MutableLiveData<BaseResponse<List<ChapterBean>>>()
    var questionLiveData = MutableLiveData<BaseResponse<List<BookResBeanItem>>>()
    var questionTypeData = MutableLiveData<BaseResponse<List<QuestionTypeBean>>>()

    fun loadKnowledge(request: KnowledgeReqBean) {
        viewModelScope.launch {
            val result = repository.getKnowledge(request)
            if (result is ApiResult.Success) {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                knowledgeData.value = result.data
            }
        }
    }

    /**
     * Shares getSections with loadSectionChapters; only the LiveData that receives the result
     * differs.
     */
    fun loadSectionTree(request: SectionReqBean) {
        viewModelScope.launch {
            val result = repository.getSections(request)
            if (result is ApiResult.Success) {
                sectionData.value = result.data
            }
        }
    }

    fun loadQuestionTypes(request: QuestionTypeReqBean) {
        viewModelScope.launch {
            val result = repository.getQuestionTypes(request)
            if (result is ApiResult.Success) {
                questionTypeData.value = result.data
            }
        }
    }

    fun loadSectionChapters(request: SectionReqBean) {
        viewModelScope.launch {
            val result = repository.getSections(request)
            if (result is ApiResult.Success) {
                sectionChaptersData.value = result.data
            }
        }
    }

    /**
     * Repeated calls run at the same time, and whichever finishes last sets questionLiveData.
     */
    fun loadQuestions(request: QuestionReqBean) {
        viewModelScope.launch {
            val result = repository.getQuestions(request)
            if (result is ApiResult.Success) {
                questionLiveData.value = result.data
            }
        }
    }

}
