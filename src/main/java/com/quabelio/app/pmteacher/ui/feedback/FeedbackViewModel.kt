/*
 * Sends feedback and uploads image parts through the inherited repository, each call in a
 * coroutine bound to the view model's scope. Only an ApiResult.Success result is published to its
 * LiveData. Any other result leaves the observed value unchanged, so observers get no signal for
 * it.
 */
package com.quabelio.app.pmteacher.ui.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.FeedbackReqBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class FeedbackViewModel : BaseViewModel() {

    val uploadedImages = MutableLiveData<BaseResponse<List<String>>>()

    val submitResult = MutableLiveData<BaseResponse<String>>()

    fun submitFeedback(bean: FeedbackReqBean) {
        viewModelScope.launch {
            val apiResult = repository.submitFeedback(bean)
            if (apiResult is ApiResult.Success) {
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed and observers are notified at once.
                submitResult.value = apiResult.data
            }
        }
    }

    fun uploadFiles(files: List<MultipartBody.Part>) {
        viewModelScope.launch {
            val apiResult = repository.uploadFiles(files)
            if (apiResult is ApiResult.Success) {
                uploadedImages.value = apiResult.data
            }
        }
    }

}
