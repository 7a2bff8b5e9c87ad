/*
 * Fetches test papers through the base class's repository and publishes each successful response
 * on one of two LiveData, chosen by qrType. It also holds the two lists the screen's adapters
 * display.
 */
package com.quabelio.app.pmteacher.ui.testPaper

import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.QueryQuestionBean
import com.quabelio.app.pmteacher.bean.response.TestPaperBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class TestPaperViewModel : BaseViewModel() {
    /**
     * These lists live here rather than in the activity, so they last as long as the ViewModel
     * does.
     */
    var paperList = mutableListOf<TestPaperBean>()
    var secondPaperList = mutableListOf<TestPaperBean>()
    val paperLiveData = androidx.lifecycle.MutableLiveData<BaseResponse<MutableList<TestPaperBean>>>()
    val secondLiveData = androidx.lifecycle.MutableLiveData<BaseResponse<MutableList<TestPaperBean>>>()

    fun loadPapers(
        qrType: Int,
        isCard: String? = null,
        editionId: String? = null,
        subjectId: String? = null,
        gradeId: String? = null
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. Two
        // calls run independently and may finish in either order.
        viewModelScope.launch {
            // the first constructor argument keeps its default value
            val result = repository.queryPapers(
                QueryQuestionBean(
                    qrType = qrType.toString(),
                    isCard = isCard,
                    editionId = editionId,
                    subjectId = subjectId,
                    gradeId = gradeId
                )
            )
            when (result) {
                is ApiResult.Success -> {
                    // Any qrType other than 1, not just 2, goes to secondLiveData.
                    if (qrType == 1) {
                        paperLiveData.value = result.data
                    } else {
                        secondLiveData.value = result.data
                    }

                }
                is ApiResult.Failure -> {}
            }
        }

    }
}
