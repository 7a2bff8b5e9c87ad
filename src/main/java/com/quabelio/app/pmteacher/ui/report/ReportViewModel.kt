/*
 * Fetches teacher-side report data through the repository and posts each successful response on
 * its own LiveData, with one loader per stream. Every loader launches in viewModelScope, so
 * pending requests are cancelled when the ViewModel is cleared. A non-success result posts
 * nothing, so observers keep whatever value they last saw. Two loaders stamp the requested class
 * id onto the returned report before posting. The plain mutable lists are held here for screens to
 * fill and share, and no method in this class touches them.
 */
package com.quabelio.app.pmteacher.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.ReportClassReqBean
import com.quabelio.app.pmteacher.bean.response.ClassReportDetailBean
import com.quabelio.app.pmteacher.bean.response.DetailBean
import com.quabelio.app.pmteacher.bean.response.ReportDetail
import com.quabelio.app.pmteacher.bean.response.ReportDetailBean
import com.quabelio.app.pmteacher.bean.response.ReportJson
import com.quabelio.app.pmteacher.bean.response.StudentReportBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class ReportViewModel : BaseViewModel() {
    /**
     * Fed only by loadStudentReport; three other fields carry the same StudentReportBean type from
     * different requests, so an observer must attach to the one matching the call it made.
     */
    val liveStudentReport = MutableLiveData<BaseResponse<StudentReportBean>>()
    val liveClassStudentReport = MutableLiveData<BaseResponse<StudentReportBean>>()
    val liveStudentReportByGrade = MutableLiveData<BaseResponse<StudentReportBean>>()
    val liveReportDetails = MutableLiveData<BaseResponse<ReportDetailBean>>()
    val liveClassReportDetails = MutableLiveData<BaseResponse<ClassReportDetailBean>>()
    /**
     * Filled in place by the detail screen, which hands this same list to its adapter.
     */
    val detailBeans: MutableList<DetailBean> = ArrayList()
    val liveStudentReportSummary = MutableLiveData<BaseResponse<StudentReportBean>>()

    val reportDetailList: MutableList<ReportDetail> = ArrayList()

    val reportJsons: MutableList<ReportJson> = ArrayList()


    val teacherClassList: MutableList<TeacherClassBean> = ArrayList()


    /**
     * Fed by loadTeacherClasses; teacherClassList above is not filled from it within this class.
     */
    val liveTeacherClasses = MutableLiveData<BaseResponse<List<TeacherClassBean>>>()

    fun loadStudentReportSummary(bean: ReportClassReqBean) {
        viewModelScope.launch {
            // Only ApiResult.Success is handled, and any other outcome leaves
            // liveStudentReportSummary unchanged.
            val result = repository.fetchStudentReportSummary(bean)
            if (result is ApiResult.Success) {
                // Stamped with the requested class, as loadClassStudentReport does, so the
                // knowledge report finds the class it belongs to.
                result.data.data?.classId = bean.ctchClassId
                // Assigning value directly relies on viewModelScope running on the main
                // dispatcher.
                liveStudentReportSummary.value = result.data
            }
        }
    }

    fun loadClassStudentReport(bean: ReportClassReqBean) {
        viewModelScope.launch {
            val result = repository.fetchClassStudentReport(bean)
            if (result is ApiResult.Success) {
                result.data?.let {
                    // When the response body holds no data, nothing is stamped and the response is
                    // still posted as received.
                    it.data?.classId = bean.ctchClassId
                }
                liveClassStudentReport.value = result.data
            }

        }
    }

    fun loadStudentReportByGrade(bean: ReportClassReqBean) {
        viewModelScope.launch {
            val result = repository.fetchStudentReportByGrade(bean)
            // Unlike the two summary loaders, this one posts the report without setting a class
            // id.
            if (result is ApiResult.Success)
                liveStudentReportByGrade.value = result.data
        }
    }

    /**
     * The ids list, null entries included, is passed to the repository as given.
     */
    fun loadClassReportDetails(ids: List<String?>) {
        viewModelScope.launch {
            val result = repository.fetchClassReportDetails(ids)
            if (result is ApiResult.Success)
                liveClassReportDetails.value = result.data
        }
    }

    fun loadReportDetails(ids: List<String?>) {
        viewModelScope.launch {
            val result = repository.fetchReportDetails(ids)
            if (result is ApiResult.Success)
                liveReportDetails.value = result.data
        }
    }

    fun loadStudentReport(bean: ReportClassReqBean) {
        viewModelScope.launch {
            val result = repository.fetchStudentReport(bean)
            if (result is ApiResult.Success)
                liveStudentReport.value = result.data
        }
    }

    /**
     * A null gradeId is forwarded unchanged.
     */
    fun loadTeacherClasses(gradeId: String?) {
        viewModelScope.launch {
            val result = repository.fetchTeacherClasses(gradeId)
            if (result is ApiResult.Success)
                liveTeacherClasses.value = result.data
        }

    }
}
