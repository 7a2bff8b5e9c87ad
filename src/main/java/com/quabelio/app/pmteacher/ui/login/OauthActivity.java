/*
 * Runs the phone-number login screen. initData creates the PhoneNumberAuthHelper with
 * preLoginListener and checks the auth environment; result code 600024 triggers a prefetch, and a
 * failure turns off one-key login. Tapping this_phone either requests a one-key token, which is
 * passed to viewModel.loginByPhone, or opens CodeLoginActivity. The observers set up in
 * initListener react to the view model's results by closing the auth page, routing to MainActivity
 * or SelectSchoolActivity, or showing the server message. authHelper and loginHelper must exist
 * before any click, so initData has to run first.
 */
package com.quabelio.app.pmteacher.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.base.BaseActivity;
import com.quabelio.app.pmteacher.bean.response.LoginBean;
import com.quabelio.app.pmteacher.bean.response.UserInfoBean;
import com.quabelio.app.pmteacher.databinding.OauthFragmentBinding;
import com.quabelio.app.pmteacher.ui.main.MainActivity;
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import lib.base.core.common.auth.config.BaseUIConfig;
import library.common.core.module.network.BaseResponse;
import common.base.app.core.ui.view.StatusBarHelper;

public class OauthActivity extends BaseActivity<OauthFragmentBinding> {

    /**
     * Passed to BaseUIConfig.init to make the authorization page open as a dialog.
     */
    private static final int LOGIN_MODE_DIALOG = 2; //弹窗授权页
    /**
     * Read once in initData when loginHelper is built; changing it later does not affect the
     * existing loginHelper.
     */
    public int loginMode = LOGIN_MODE_DIALOG; //授权登录界面，设置成弹窗或全屏模式

    /**
     * 授权页面各种万象的帮助者
     */
    public BaseUIConfig loginHelper;
    /**
     * 授权页其它登录方式文本
     */
    public TextView statusText;
    /**
     * Created on the first showProgress call and reused after that.
     */
    public ProgressDialog mProgressDialog;  //通用加载框

    /**
     * Set to false by preLoginListener's failure callback; after that, this_phone opens code login
     * instead of one-key login.
     */
    public boolean useOneKeyLogin = true; // 默认使用一键登录
    /**
     * 授权api入口
     */
    public PhoneNumberAuthHelper authHelper;

    public String LOG_TAG = "OauthActivity";

    public OauthViewModel viewModel;

    @Override
    public void initView() {
        StatusBarHelper.INSTANCE.setOnClickListeners(this,binding.thisPhone,binding.otherPhone);
    }

    @Override
    public void initData() {

        // This must run before BaseUIConfig.init, which needs the authHelper created here.
        initAuthHelper("YOUR_AUTH_SDK_SECRET");
        loginHelper = BaseUIConfig.init(loginMode, this, authHelper);
    }

    @Override
    public void initListener() {

        // The ViewModel is scoped to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(OauthViewModel.class);
        viewModel.getLoginLiveData().observe(this, new Observer<BaseResponse<LoginBean>>() {
            @Override
            public void onChanged(BaseResponse<LoginBean> response) {
                // Code 0 closes the SDK auth page. On any other code, the loading view is hidden
                // and the server message is toasted.
                if (response.getCode() == 0){
                    authHelper.quitLoginPage();
                }else {
                    hideLoading();
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
        viewModel.getUserInfo().observe(this, new Observer<BaseResponse<UserInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean> response) {
                // On code 0 with data, the user goes to MainActivity if a school domain is set,
                // otherwise to SelectSchoolActivity, and this screen finishes. Data that is null
                // opens SelectSchoolActivity and loads organs without finishing. A non-zero code
                // only loads organs.
                if (response.getCode() == 0){
                    UserInfoBean bean = response.getData();
                    if (bean != null){
                        if (bean.getSchoolDomain() != null){
                            startActivity(new Intent(OauthActivity.this,MainActivity.class));
                        }else {
                            SelectSchoolActivity.Companion.start(OauthActivity.this,true);
                        }
                            finish();
                    }else {
                        SelectSchoolActivity.Companion.start(OauthActivity.this,true);
                        viewModel.loadOrgans();
                    }
                }else {
                    viewModel.loadOrgans();
                }
            }
        });
        viewModel.getUserInfoLiveData().observe(this, new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> response) {
                // Code 0 finishes this screen; any other code toasts the message.
                if (response.getCode() == 0){
                    finish();
                }else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oauth_fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.this_phone:{
                if (useOneKeyLogin){
                    startOneKeyLogin(5000);
                }else{
                    // Detaches the token listener from authHelper before switching to code login.
                    authHelper.setAuthListener(null);
                    // Request code 1002 is what onActivityResult matches.
                    startActivityForResult(new Intent(OauthActivity.this, CodeLoginActivity.class), 1002);
                }
                break;
            }
            case R.id.other_phone:{
                // Started without a result, unlike the this_phone fallback.
                startActivity(new Intent(OauthActivity.this,CodeLoginActivity.class));
                break;
            }
        }
    }

    /**
     * 一键登录
     */
    public void startOneKeyLogin(int timeout) {
        loginHelper.setup();
        // A new listener is built on each call and stored in tokenListener, replacing the one
        // authHelper held before.
        tokenListener  = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // The progress dialog is dismissed on every callback, success or failure, so the
                // spinner from showProgress does not linger.
                dismissProgress();

                try {
                    TokenRet tokenRet =TokenRet. fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        // 唤起授权页成功
                    }
                    // On code 600000 the token is stored, the listener is detached, and the token
                    // is sent to loginByPhone; that result arrives through the getLoginLiveData
                    // observer.
                    if ("600000".equals(tokenRet.getCode())) {
                        token = tokenRet.getToken();
                        authHelper.setAuthListener(null);
                        viewModel.loginByPhone(token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                dismissProgress();
                try {
                    TokenRet tokenRet =TokenRet. fromJson(ret);
                    // Every failure code except 700000 falls back to code login with request 1002.
                    // If parsing throws, there is no fallback, but the page is still closed and
                    // the listener detached.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Intent intent = new Intent(OauthActivity.this, CodeLoginActivity.class);
                        startActivityForResult(intent, 1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authHelper.quitLoginPage();
                authHelper.setAuthListener(null);
            }
        };
        // The listener is attached before getLoginToken so the callbacks have a receiver. The
        // dialog then shows "opening the authorization page".
        authHelper.setAuthListener(tokenListener);
        authHelper.getLoginToken(this, timeout);
        showProgress("正在唤起授权页");
    }

    public TokenResultListener preLoginListener;

    public TokenResultListener tokenListener;
    public String token;



    /**
     * 授权环境检测
     */
    public void initAuthHelper(String info) {
        // Receives the result of checkEnvAvailable, because it is the listener passed to
        // getInstance.
        preLoginListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Only code 600024 starts the prefetch, with a timeout of 5000; other success
                    // codes are ignored.
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // Any failure turns off one-key login for later clicks.
                useOneKeyLogin = false;
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(this, preLoginListener);
        authHelper.getReporter().setLoggerEnable(true);
        // The SDK info is set before the environment check runs.
        authHelper.setAuthSDKInfo(info);
        authHelper.checkEnvAvailable(2); //检测号码认证环境
    }

    /**
     * 登录的SDK提供加速功能，可以在即将进入授权页面时调用预取号接口，
     * 这样在调用获取登录凭证接口时会有速度的提升
     */
    public void accelerateLoginPage(int timeout) {
        // Both callbacks are empty, so the prefetch result is not acted on, and getLoginToken
        // works either way.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                // 预取号成功
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                // 预取号失败
            }
        });
    }

    /**
     * 显示进度框
     * @param info 提示文字
     */
    public void showProgress(String info) {
        // Built once in spinner style; later calls only update the message and show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        }
        mProgressDialog.setMessage(info);
        // Cancelable, so the back key can dismiss the dialog.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }


    public void dismissProgress() {
        // Null when showProgress has never been called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the this_phone path and the token-failure fallback start code login with 1002; only
        // result code 1 is handled, by reading the "result" string extra.
        if (requestCode == 1002 && resultCode == 1 ) {
            String result = data.getStringExtra("result");
        }
    }
}
