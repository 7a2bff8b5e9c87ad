/*
 * Holds profile-related requests and state on top of BaseViewModel's repository. loadGrades
 * fetches grade lists and regroups them by school stage. uploadAvatar uploads a picture and then
 * passes the returned URL to updateUser. Both run in viewModelScope, so they are cancelled when
 * the ViewModel is cleared. Results are acted on only for ApiResult.Success with code 0; any other
 * outcome changes nothing.
 */
package com.quabelio.app.pmteacher.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.GradeReqBean
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.GradeFatherBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MeViewModel : BaseViewModel() {
    /**
     * Label of the stage key being processed: "1", "2" and "3" map to primary, junior high and
     * senior high school.
     */
    lateinit var name: String
    /**
     * Cleared and rebuilt by each successful loadGrades, with one entry per key of the response
     * map, in the map's iteration order.
     */
    var gradeList: MutableList<GradeFatherBean> = mutableListOf()

    var gradeLiveData = MutableLiveData<BaseResponse<Map<String, List<GradeBean>>>>() // 定义LiveData
    fun loadGrades() {
        viewModelScope.launch {
            val result = repository.getGradeList(GradeReqBean("1"))
            if (result is  ApiResult.Success){
                if (result.data.code == 0) {

                    val data = result.data
                    gradeList.clear()
                    // For example, a response {"1": [...], "3": [...]} yields two entries,
                    // labelled primary and senior high.
                    data.data.forEach { (key, _) ->
                        when (key) {
                            "1" -> name = "小学"
                            "2" -> name = "初中"
                            "3" -> name = "高中"
                        }
                        // 按学段把年级列表加入 gradeList
                        data.data[key]?.let {
                            val gradeLevelLists = GradeFatherBean(name,  it.toList())
                            gradeList.add(gradeLevelLists)
                        }
                    }
                    // 将请求结果发布到LiveData中
                    gradeLiveData.value =  data
                }
            }
        }
    }
    // 上传用户头像
    fun uploadAvatar(file: MultipartBody.Part) {
        viewModelScope.launch {
            val result = repository.uploadFile(file)
            if (result is  ApiResult.Success) {
                // The returned data becomes headPortraitUrl in an update request with no other
                // field set, and the outcome comes through updateUser like any other profile
                // change.
                if (result.data.code == 0) {
                    val updateUserReqBean =  UpdateUserReqBean()
                    updateUserReqBean.headPortraitUrl = result.data.data
                    updateUser(updateUserReqBean)
                }
            }
        }

    }
}
