/*
 * Fetches the knowledge points for a topic in viewModelScope and publishes a successful response
 * through knowledgeLiveData, which the detail screen observes and renders.
 */
package com.quabelio.app.pmteacher.ui.questionbank.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.response.QuestionKnowledgeBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class QuestionDetailViewModel : BaseViewModel() {

    val knowledgeLiveData = MutableLiveData<BaseResponse<List<QuestionKnowledgeBean>>>()

    fun loadKnowledge(topicId: String) {
        viewModelScope.launch {
            // Any result other than ApiResult.Success is dropped, so on failure observers get no
            // update and no message.
            when (val result = repository.getKnowledge(topicId)) {
                is ApiResult.Success -> {
                    knowledgeLiveData.value = result.data
                }
                else -> {
                }
            }
        }
    }
}
