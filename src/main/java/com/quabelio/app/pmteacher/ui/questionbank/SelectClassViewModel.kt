/*
 * Fetches three pick lists in viewModelScope and posts each payload to its own LiveData, leaving
 * the plain lists for the screen to fill. Each request posts only on ApiResult.Success, and a
 * failure posts nothing. The three requests run independently, so their results may arrive in any
 * order.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.SubjectReqBean
import com.quabelio.app.pmteacher.bean.response.EditionsBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import kotlinx.coroutines.launch
import library.common.core.module.network.ApiResult

/**
 * Grades, subjects and editions to pick from. The lists are the ones the adapters show; each
 * result LiveData carries the list the server sent (null when the server sent none).
 */
class SelectClassViewModel : BaseViewModel() {

    val gradeList = mutableListOf<GradeBean>()
    val subjectList = mutableListOf<SubjectBean>()
    val editionList = mutableListOf<EditionsBean>()

    val gradesResult = MutableLiveData<List<GradeBean>?>()
    val subjectsResult = MutableLiveData<List<SubjectBean>?>()
    val editionsResult = MutableLiveData<List<EditionsBean>?>()

    fun requestGrades() {
        viewModelScope.launch {
            val result = repository.getGrades()
            // result.data is the response wrapper, and its own data field is the list, which may
            // be null.
            if (result is ApiResult.Success) gradesResult.value = result.data.data
        }
    }

    fun requestSubjects() {
        viewModelScope.launch {
            val result = repository.getSubjects(SubjectReqBean(""))
            if (result is ApiResult.Success) subjectsResult.value = result.data.data
        }
    }

    fun requestEditions() {
        viewModelScope.launch {
            val result = repository.getEditions()
            if (result is ApiResult.Success) editionsResult.value = result.data.data
        }
    }
}
