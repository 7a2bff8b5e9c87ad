/*
 * Runs the login screen, which offers a one-key phone login through PhoneNumberAuthHelper and a
 * manual path using a phone number and a verification code. initView clears older activities,
 * builds the auth helper and its UI config, then opens the one-key page with a delay of 3000. When
 * a token arrives with result code 600000, it goes to OauthViewModel.loginByPhone. The view
 * model's LiveData then chain the steps: the login result yields the phone, the organ list selects
 * or checks an organ ID, and the user info chooses the next screen. oneKeyLoginEnabled and
 * oneKeyLoginDone are set by the token callbacks and read by both back handlers, which use them to
 * decide whether back reopens the one-key page or closes this screen.
 */
package com.quabelio.app.pmteacher.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.FragmentCodeLoginBinding
import com.quabelio.app.pmteacher.ui.agreement.AgreementActivity
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.ClassActivity
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import lib.text.core.util.TextCheck
import library.common.core.module.util.PreferenceDelegate
import common.base.app.core.ui.view.StatusBarHelper
import lib.base.core.common.auth.config.BaseUIConfig
import com.quabelio.app.pmteacher.weight.ext.logI

import kotlinx.coroutines.launch

class CodeLoginActivity : BaseActivity<FragmentCodeLoginBinding>() {

    private var ready: Boolean = true
    private var tokenListener: TokenResultListener? = null
    private lateinit var token: String
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private lateinit var mUIConfig: BaseUIConfig
    private val viewModel: OauthViewModel by viewModels()

    /**
     * Becomes true once a token callback reports code 600001, and nothing shown ever resets it.
     * While it is true, back presses are handled by this class instead of the default behaviour.
     */
    private var oneKeyLoginEnabled = false
    private lateinit var phone: String
    /**
     * Set to true on code 600001 and set to false by onTokenFailed and resetOneKeyLogin. When it
     * is false and one-key login is enabled, a back press restarts one-key login instead of
     * closing the screen.
     */
    private var oneKeyLoginDone = false


    override fun getLayoutId() = R.layout.fragment_code_login


    /**
     * Creates the helper together with the listener given to getInstance. startOneKeyLogin later
     * replaces that listener through setAuthListener. This method must run before
     * BaseUIConfig.init and startOneKeyLogin, because both use mPhoneNumberAuthHelper.
     */
    private fun initPhoneAuthHelper() {

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(s: String?) {
                try {
                    val tokenRet = TokenRet.fromJson(s)

                    if (tokenRet != null) {
                        if ("600024" == tokenRet.code) {
                            //手机号相关
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String?) {
                ready = false
            }
        })
    }

    /**
     * Because the flag is now false, the next back press (if one-key login was enabled) restarts
     * the one-key login.
     */
    fun resetOneKeyLogin() {
        oneKeyLoginDone = false
    }


    /**
     * Applies the UI config again and attaches a new listener on every call, so the helper can be
     * reopened from the back handlers after an earlier listener was detached. delay is passed
     * unchanged to getLoginToken.
     */
    private fun startOneKeyLogin(delay: Int) {
        mUIConfig.setup()
        tokenListener = object : TokenResultListener {

            override fun onTokenSuccess(s: String) {
                logI("onTokenSuccess")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        //显示授权页成功
                        oneKeyLoginEnabled = true
                        oneKeyLoginDone = true
                    }
                    // When the code is 600000, the token starts the server login, whose result
                    // arrives in loginLiveData. The listener is then detached, so this listener
                    // gets no further callbacks until startOneKeyLogin runs again.
                    if ("600000" == tokenRet.code) {
                        //获取token成功
                        token = tokenRet.token
                        viewModel.loginByPhone(token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clearing oneKeyLoginDone means the next back press reopens the one-key page. Code
            // 700000 also closes this activity. In every case the login page is closed and the
            // listener detached, even when parsing the result fails.
            override fun onTokenFailed(s: String) {
                logI("onTokenFailed: $s")
                oneKeyLoginDone = false

                try {
                    val tokenRet = TokenRet.fromJson(s)
                    //取消登录
                    if ("700000" == tokenRet?.code) {
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper.setAuthListener(tokenListener)

        mPhoneNumberAuthHelper.getLoginToken(this, delay)
    }

    override fun initView() {
        // Goes through the application's activity list in order and finishes each one until it
        // reaches the first entry whose class name contains this activity's class name. Entries
        // after that one are left open.
        for (i in MyApplication.activities.indices) {
            if (MyApplication.activities[i].localClassName.contains(localClassName))
                break
            MyApplication.activities[i].finish()
        }

        initPhoneAuthHelper()
        // This needs mPhoneNumberAuthHelper, so it must come after initPhoneAuthHelper, and it
        // must come before startOneKeyLogin, which calls mUIConfig.setup().
        mUIConfig = BaseUIConfig.init(2, this, mPhoneNumberAuthHelper)
        startOneKeyLogin(3000)

        StatusBarHelper.setOnClickListeners(this, binding.back, binding.getCode, binding.loginByPwd, binding.delete)

        // Builds the agreement line out of plain text followed by two clickable titles. Each click
        // span opens AgreementActivity with its own title, and both spans draw in the app colour
        // on a white background with no underline.
        SpanUtils.with(binding.agreement).append("我已阅读并同意").append("《用户服务协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    AgreementActivity.start(this@CodeLoginActivity, "《用户服务协议》")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.appColor)
                    ds.bgColor = Color.parseColor("#ffffff")
                    ds.isUnderlineText = false
                }
            }).append("《用户隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    AgreementActivity.start(this@CodeLoginActivity, "《用户隐私政策》")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.appColor)
                    ds.bgColor = Color.parseColor("#ffffff")
                    ds.isUnderlineText = false
                }
            }).create()


        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The get-code button is enabled only while the field is not empty, and its background
            // is switched to match.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextCheck.isNotEmpty(s)) {
                    binding.getCode.setBackgroundResource(R.drawable.shape_oanth_btn)
                    binding.getCode.isEnabled = true
                } else {
                    binding.getCode.setBackgroundResource(R.drawable.shape_oanth_hui_btn)
                    binding.getCode.isEnabled = false
                }

                // phone numbers are cut to 11 digits
                if (s?.length!! > 11) {
                    // Setting the text fires this watcher again. That second call sees exactly 11
                    // characters, so the text is cut only once; for example, 12 typed digits are
                    // reduced to the first 11.
                    binding.edit.setText(s!!.subSequence(0, 11))
                }


            }

        })
    }

    override fun initData() {

    }

    override fun initListener() {
        // A successful result from sendVerifyCode opens CodeActivity and passes the current field
        // text as the PHONE extra. On failure the server message is shown.
        viewModel.codeLiveData.observe(this) {
            hideLoading()
            if (it.code == 0) {
                val bundle = Bundle()
                bundle.putString("PHONE", binding.edit.text.toString())
                startActivity(Intent(this, CodeActivity::class.java).putExtra("PHONE", binding.edit.text.toString()))
            } else {
                ToastUtils.showShort(it.msg)
            }

        }

        viewModel.organsLiveData.observe(this) {
            if (it.code == 0) {
                // userOrganId is a delegated property created from phone, with an empty string as
                // the default. Assigning to it goes through the delegate's setter, so the
                // single-organ branch below records the chosen ID.
                var userOrganId by PreferenceDelegate(phone, "")
                if (userOrganId.isNullOrEmpty()) {
                    // The user is sent to OrganActivity when no organ ID is stored and the list
                    // has zero or more than one entry. With exactly one organ, that organ is used
                    // directly and its ID is stored.
                    if(it.data.isNullOrEmpty() || it.data.size>1){
                        hideLoading()
                        OrganActivity.start(this)
                    }else{
                        viewModel.getUserInfo(it.data[0].organId)
                        userOrganId = it.data[0].organId
                    }

                } else {
                    //处理组织ID存着 但是ID不正确
                    var check = false
                    // A stored ID is used only if it still appears in the returned list. Otherwise
                    // the user picks an organ again.
                    for (org in it.data) {
                        if (org.organId == userOrganId) {
                            check = true
                            break
                        }
                    }
                    if (check)
                        viewModel.getUserInfo(userOrganId)
                    else OrganActivity.start(this)
                }
            } else {
                hideLoading()
                ToastUtils.showShort(it.msg)

            }
        }

        viewModel.userInfo.observe(this) {
            if (it.code == 0) {
                ToastUtils.showShort("登录成功")
                // The fields are checked in this order: school, then subject, then grade. The
                // first one that is null decides which setup screen opens. If none is null,
                // MainActivity opens.
                if (it.data.schoolDomain == null) {
                    SelectSchoolActivity.start(this, true)
                } else if (it.data.subjectDomain == null) {
                    startActivity(Intent(this, SubjectActivity::class.java))
                } else if (it.data.gradeDomain == null) {
                    startActivity(Intent(this, ClassActivity::class.java))
                } else {
                    MainActivity.start(this)
                }
                // The next screen is started first. This screen and the auth page are closed only
                // after a 500 ms delay, on a coroutine tied to this activity's lifecycle.
                lifecycleScope.launch {
                    kotlinx.coroutines.delay(500)
                    mPhoneNumberAuthHelper.quitLoginPage()
                    finish()
                }

            } else {
                hideLoading()
                mPhoneNumberAuthHelper.quitLoginPage()
                ToastUtils.showShort(it.msg)
            }
        }

        viewModel.loginLiveData.observe(this) {
            if (it.code == 0) {
                // The phone is the first 11 characters after the prefix; for example, "Bearer
                // OemToken:12345678901abc" gives "12345678901". The phone is then used as the key
                // for the stored organ ID.
                phone =
                    it.data.authorization.substringAfter("Bearer OemToken:").substring(0, 11)

                logI("startObserve: $phone")

                viewModel.loadOrgans()
            } else {
                mPhoneNumberAuthHelper.quitLoginPage()
                // Code 221010 shows a fixed message, and any other failure code shows the server's
                // message. In both cases the auth page was already closed.
                if (it.code == 221010){
                    ToastUtils.showShort("您的手机未注册,请联系管理员开通")
                }else{
                    ToastUtils.showShort(it.msg)
                }

            }
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                // This follows the same rule as the hardware back key in onKeyDown: reopen one-key
                // login if it was enabled and is not done. Unlike the back key, this button also
                // closes the screen when one-key login was never enabled.
                if (oneKeyLoginEnabled) {
                    if (!oneKeyLoginDone) {
                        startOneKeyLogin(3000)
                        return
                    }
                }
                finish()
            }
            binding.getCode -> submitPhoneLogin()
            binding.loginByPwd -> startActivity(Intent(this, LoginByPwdActivity::class.java))
            binding.delete -> binding.edit.setText("")
        }
    }

    private fun submitPhoneLogin() {
        // A verification code is requested only when the agreement box is checked, and the loading
        // indicator stays until codeLiveData answers.
        if (binding.check.isChecked) {
            showLoading()
            viewModel.sendVerifyCode(binding.edit.text.toString())
        } else {
            ToastUtils.showShort("请阅读并同意《用户协议和隐私条款》")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logI("onKeyDown: $oneKeyLoginEnabled$oneKeyLoginDone")
            // Once one-key login is enabled, back is always consumed: it either restarts one-key
            // login or finishes the activity. Otherwise the key goes to the default handling.
            if (oneKeyLoginEnabled) {
                if (!oneKeyLoginDone) {
                    startOneKeyLogin(3000)
                } else {
                    finish()
                }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
