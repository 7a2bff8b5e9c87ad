/*
 * A shared base ViewModel for network calls. It runs them through one QuestionApi repository and
 * publishes the outcomes in MutableLiveData fields for the UI to observe. Three preference-backed
 * properties store the auth token, the serialized user info and an error-question condition. Most
 * methods launch a coroutine on viewModelScope, await the repository and set a LiveData only on
 * ApiResult.Success; several also require response code 0. downloadFile works differently: it uses
 * a callback-based Downloader and sends the saved file's path to pdfPath or docPath.
 */
package com.quabelio.app.pmteacher.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.bean.request.UpdateReqBean
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.bean.response.UpdateBean
import com.quabelio.app.pmteacher.bean.response.UserInfoBean
import com.quabelio.app.pmteacher.weight.ext.logE
import com.quabelio.app.pmteacher.weight.ext.toJson
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import library.common.core.module.network.ApiConfig
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import library.common.core.module.network.Downloader
import library.common.core.module.data.api.QuestionApi
import library.common.core.module.util.PreferenceDelegate
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

open class BaseViewModel : ViewModel() {

    /**
     * Read from preferences under "Authorization" on each access and empty by default;
     * downloadFile sends it as the Authorization header.
     */
    var token by PreferenceDelegate("Authorization", "")
    /**
     * Holds the JSON of the last fetched UserInfoBean; loadUserInfo resets it to empty on a
     * non-zero code or a failure.
     */
    var user by PreferenceDelegate("USER_INFO", "")
    var errorCondition by PreferenceDelegate("ERROR_QUESTION_CONDITION", "")

    /**
     * Built once per ViewModel instance, so every request from this model goes through the same
     * ApiConfig.
     */
    val repository: QuestionApi = QuestionApi.create(ApiConfig.create())
    var updateUserResult = MutableLiveData<BaseResponse<String>>()

    var userInfo = MutableLiveData<BaseResponse<UserInfoBean>>()
    var uploadResult = MutableLiveData<BaseResponse<String>>()
    var docPath = MutableLiveData<String>()
    var pdfPath = MutableLiveData<String>()
    var appUpdate = MutableLiveData<BaseResponse<UpdateBean>>()
    var classList = MutableLiveData<BaseResponse<List<TeacherClassBean>>>()
    /**
     * A plain list rather than LiveData, so changes to it are never delivered to observers.
     */
    val teacherClasses: MutableList<TeacherClassBean> = mutableListOf()

    fun updateUser(bean: UpdateUserReqBean) {
        viewModelScope.launch {
            // Only Success is handled, and only code 0 is posted; any failure or other code leaves
            // updateUserResult untouched, so observers receive nothing.
            when (val result = repository.updateUser(bean)) {
                is ApiResult.Success -> {
                    if (result.data.code == 0) {
                        updateUserResult.value = result.data
                    }

                }
            }
        }
    }


    fun uploadWordFile(path: String) {
        viewModelScope.launch {
            logE("uploadWordToPdf: $path")
            val file = File(path)
            val requestBody: RequestBody = file.asRequestBody("docx/doc".toMediaTypeOrNull())

            // The part is sent under the form field "file" and keeps the file's own name, e.g.
            // "lesson.docx".
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            when (val result = repository.uploadWordFile(part)) {
                is ApiResult.Success -> {
                    if (result.data.code == 0) {
                        uploadResult.value = result.data
                    }
                }
            }
        }
    }


    fun checkAppUpdate(bean: UpdateReqBean) {
        viewModelScope.launch {
            when (val result = repository.checkAppUpdate(bean)) {
                is ApiResult.Success -> {
                    // Unlike updateUser, any response code is posted here, so observers must check
                    // the code themselves.
                    appUpdate.value = result.data
                }
            }
        }
    }

    fun downloadFile(url: String, name: String) {
        logE("download: $url")

        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = token
        // Runs outside any coroutine and reports through the four callbacks below. If
        // getExternalFilesDir returns null, toString turns the null path into the text "null",
        // which is then used as the directory.
        Downloader.builder()
            .headers(headers)
            .timeout(10)
            .append(true)
            .create(url, null)
            .dir(ReflectionUtils.getApplication().getExternalFilesDir(null)?.path.toString())
            .fileName(name)
            .execute(
                { total: Long ->
                    logE("total : " + total)
                    // Logs the thread name to show which thread the Downloader calls back on.
                    val currentThread = Thread.currentThread()
                    logE("Thread : " + currentThread.name)
                },
                { progress: Long ->
                    logE("progress : " + progress)
                    val currentThread = Thread.currentThread()
                    logE("Thread : " + currentThread.name)
                },
                { file ->
                    logE("success : " + file.path)
                    // Files whose name mentions "pdf" go to the PDF path, everything else to the document path
                    if (name.contains("pdf")) {
                        // Setting value must happen on the main thread, so this relies on the
                        // success callback arriving there. The match is case-sensitive:
                        // "notes.pdf" goes here, but "notes.PDF" goes to docPath.
                        pdfPath.value = file.path
                    } else {
                        docPath.value = file.path
                    }
                    val currentThread = Thread.currentThread()
                    logE("Thread : " + currentThread.name)
                },
                { error: String ->
                    logE("error : " + error)
                    val currentThread = Thread.currentThread()
                    logE("Thread : " + currentThread.name)
                }
            ).start()
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            // Kept in a val so it can be checked again below, after the when.
            val result = repository.getUserInfo()
            when (result) {
                is ApiResult.Success -> {
                    if (result.data.code == 0) {
                        // Caches the inner user data as JSON in preferences before notifying
                        // observers.
                        user = result.data.data.toJson()
                        userInfo.value = result.data
                    } else {
                        user = ""
                    }
                }
            }
            // On Failure, observers get a placeholder response with code -1 and an empty
            // UserInfoBean instead of silence, and the cached user is cleared.
            if (result is ApiResult.Failure) {
                userInfo.value = BaseResponse(-1, 0, 0, "", UserInfoBean())
                user = ""
            }
        }
    }

    /**
     * 教师班级列表
     */
    fun loadClassList(gradeId: String?) {
        viewModelScope.launch {
            // A null gradeId is passed to the repository unchanged.
            when (val result = repository.getClassList(gradeId)) {
                is ApiResult.Success -> {
                    // The whole response is posted whatever its code, as in checkAppUpdate.
                    classList.value = result.data
                }
            }
        }
    }

}
