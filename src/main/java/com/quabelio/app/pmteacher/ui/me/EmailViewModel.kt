/*
 * Runs the email send-code and verify-code requests in viewModelScope and publishes each
 * successful response through its own LiveData for EmailActivity to observe.
 */
package com.quabelio.app.pmteacher.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class EmailViewModel : BaseViewModel(){

    // 定义一个LiveData来持有发送验证码的结果
    var sendCodeResult: MutableLiveData<BaseResponse<String>> = MutableLiveData()
    var verifyCodeResult: MutableLiveData<BaseResponse<String>> = MutableLiveData()


    fun sendCode(email: String) {
        viewModelScope.launch {
            val result = repository.sendCode(email)
            // Only ApiResult.Success is published; any other result leaves the LiveData unchanged,
            // so observers get no callback and no error is shown.
            if (result is ApiResult.Success) {
                // 将结果通过LiveData传递出去
                sendCodeResult.value = result.data
            }
        }
    }

    fun verifyCode(email: String,code: String){
        viewModelScope.launch {
            val result = repository.verifyCode(email,code)
            if (result is ApiResult.Success){
                // viewModelScope runs on the main dispatcher, so assigning value directly instead
                // of calling postValue is allowed here.
                verifyCodeResult.value = result.data
            }

        }
    }

}
