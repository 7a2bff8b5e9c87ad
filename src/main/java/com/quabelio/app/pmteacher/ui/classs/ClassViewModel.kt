/*
 * Fetches a teacher's class, its students, courses for a grade and a class QR code through the
 * repository inherited from BaseViewModel, and exposes each server response as LiveData. Each
 * method launches one coroutine in viewModelScope, so pending calls are cancelled when the
 * ViewModel is cleared. Only an ApiResult.Success updates a LiveData; a failure leaves the
 * previous value in place. Calls are independent, and when one method is called twice, the call
 * that finishes last sets the value.
 */
package com.quabelio.app.pmteacher.ui.classs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.CreateClassReqBean
import com.quabelio.app.pmteacher.bean.request.QrCodeReqBean
import com.quabelio.app.pmteacher.bean.response.ClassStudentBean
import com.quabelio.app.pmteacher.bean.response.CourseBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class ClassViewModel : BaseViewModel() {

    // 班级学生列表
    val studentsLiveData = MutableLiveData<BaseResponse<List<ClassStudentBean>>>()
    val studentList = mutableListOf<ClassStudentBean>()

    // 班级二维码
    val qrCodeLiveData = MutableLiveData<BaseResponse<String?>>()

    // 班级信息
    val teacherClassLiveData = MutableLiveData<BaseResponse<TeacherClassBean?>>()

    // 课程列表
    val coursesLiveData = MutableLiveData<BaseResponse<List<CourseBean>?>>()

    // 创建班级
    fun createClass(bean: CreateClassReqBean) {
        // viewModelScope runs on the main dispatcher, so the direct value assignment below is
        // allowed.
        viewModelScope.launch {
            val result = repository.createClass(bean)
            if (result is ApiResult.Success) {
                // A newly created class is published on the same LiveData as class info, so
                // observers of class info also receive it.
                teacherClassLiveData.value = result.data
            }
        }
    }

    // 加载班级学生
    fun loadClassStudents(classId: String) {
        viewModelScope.launch {
            val result = repository.loadClassStudents(classId)
            if (result is ApiResult.Success) {
                // This replaces the whole response; the separate studentList is not updated here.
                studentsLiveData.value = result.data
            }
        }
    }

    // 加载课程
    fun loadCourses(gradeId: String) {
        viewModelScope.launch {
            val result = repository.loadCourses(gradeId)
            if (result is ApiResult.Success) {
                coursesLiveData.value = result.data
            }
        }
    }

    // 生成二维码
    fun generateQrCode(bean: QrCodeReqBean) {
        viewModelScope.launch {
            val result = repository.generateQrCode(bean)
            if (result is ApiResult.Success) {
                qrCodeLiveData.value = result.data
            }
        }
    }
}
