/*
 * Runs each login-related network request in viewModelScope and publishes successful results to
 * LiveData for the screen to observe. Every method calls the repository inherited from
 * BaseViewModel and, on ApiResult.Success, assigns result.data to one LiveData; any other result
 * leaves that LiveData unchanged. Password and verify-code logins share loginLiveData and, when
 * the returned code is 0, chain into loadOrgans, so observers see the login response first and the
 * organ list afterwards.
 */
package com.quabelio.app.pmteacher.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.UserInfoReqBean
import com.quabelio.app.pmteacher.bean.response.LoginBean
import com.quabelio.app.pmteacher.bean.response.OrganBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class OauthViewModel : BaseViewModel() {
    var codeLiveData = MutableLiveData<BaseResponse<String>>()
    var loginLiveData = MutableLiveData<BaseResponse<LoginBean>>()
    var smsLoginLiveData = MutableLiveData<BaseResponse<String>>()
    var userInfoLiveData = MutableLiveData<BaseResponse<String>>()
    val organsLiveData = MutableLiveData<BaseResponse<List<OrganBean>>>()

    var organs: MutableList<OrganBean> = ArrayList()

    fun getUserInfo(id: String) {
        // viewModelScope runs on the main dispatcher, so the LiveData .value assignments here and
        // below are allowed; the job is cancelled when the ViewModel is cleared, dropping any
        // result still pending.
        viewModelScope.launch {
            val result = repository.getUserInfo(UserInfoReqBean(id))
            if (result is ApiResult.Success) {
                userInfoLiveData.value = result.data
                // Called only on success, after the new response has been published.
                loadUserInfo()
            }
        }
    }


    fun sendVerifyCode(moble: String) {
        viewModelScope.launch {
            val result = repository.sendVerifyCode(moble)
            if (result is ApiResult.Success) {
                codeLiveData.value = result.data
            }
        }
    }

    fun loadOrgans() {
        viewModelScope.launch {
            val result = repository.getOrgans()
            if (result is ApiResult.Success) {
                organsLiveData.value = result.data
            }
        }

    }

    fun loginByPhone(moble: String) {
        viewModelScope.launch {
            val result = repository.loginByPhone(moble)
            if (result is ApiResult.Success) {
                loginLiveData.value = result.data
            }
        }
    }

    fun loginByPassword(username: String, password: String) {
        viewModelScope.launch {
            val result = repository.loginByPassword(username, password)

            if (result is ApiResult.Success) {
                loginLiveData.value = result.data
                // Code 0 is the only value that continues into loadOrgans; a response with a
                // non-zero code is still published to loginLiveData, so the screen can react to
                // it.
                if (result.data.code == 0) {
                    // loadOrgans launches its own coroutine, so this returns without waiting, and
                    // organsLiveData updates later.
                    loadOrgans()

                }
            } else if (result is ApiResult.Failure) {

            }

        }

    }

    fun smsLogin(code: String, password: String, phone: String) {
        viewModelScope.launch {
            val result = repository.smsLogin(code, password, phone)
            if (result is ApiResult.Success) {
                smsLoginLiveData.value = result.data
            } else if (result is ApiResult.Failure) {
                val message = "smsLogin: ${result.error}"
            }
        }

    }

    fun sendSmsCode(moble: String) {
        viewModelScope.launch {
            val result = repository.sendSmsCode(moble)
            if (result is ApiResult.Success) {
                // Shares codeLiveData with sendVerifyCode, so an observer cannot tell which
                // request produced the value.
                codeLiveData.value = result.data
            }
        }

    }

    fun loginByVerifyCode(moble: String, code: String) {
        viewModelScope.launch {
            val result = repository.loginByVerifyCode(moble, code)
            if (result is ApiResult.Success) {
                loginLiveData.value = result.data
                // Follows the same code-0 rule as loginByPassword.
                if (result.data.code == 0) {
                    loadOrgans()

                }
            } else if (result is ApiResult.Failure) {

            }
        }

    }


}
