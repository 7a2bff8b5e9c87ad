/*
 * Stand-in for the carrier one-click sign-in SDK (Aliyun number auth, com.mobile.auth.gatewayauth;
 * the vendor ships it from its console only, no registry serves it).
 *
 * The real SDK asks the carrier, over the cellular network, for a token that the app's server
 * exchanges for the SIM's phone number. Here the "device" is one setting (a system property,
 * read at each call, unset by default):
 *   gatewayauth.number  the phone number of the SIM; unset = no SIM, every check fails (600007).
 * Results reach the listener set at delivery time, posted to the main thread (as the real SDK
 * answers later, never inside the call), as TokenRet JSON with the SDK's result codes.
 * The token handed out is Base64 (URL-safe, no padding) of "<number>:<random UUID>"; the backend
 * stand-in decodes it where the real server would ask the carrier for the number.
 * The authorization page is a plain dialog over the caller's screen: the registered layouts laid
 * over each other, each handed to its delegate's onViewCreated, and one login button in the page's
 * centre that sends the token (600000) when tapped; getLoginToken reports the page shown (600001),
 * quitLoginPage closes it. The look set by AuthUIConfig is not applied.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    private static final String CODE_ERROR_NO_SIM = "600007";
    private static final String CODE_ENV_CHECK_SUCCESS = "600024";
    private static final String CODE_ENV_CHECK_PARAM_ERROR = "600025";
    private static final int SERVICE_TYPE_AUTH = 1;
    private static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Dialog page;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call sets the listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context,
            TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.setAuthListener(listener);
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /**
     * Stored and never read in this stub, while the real SDK verifies this key and fails sign-in
     * when it doesn't pass.
     */
    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** The page's look; the stand-in's plain page applies none of it. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** A custom layout, shown on the page from the next getLoginToken on. */
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    /** Environment check: 600024 when one-click sign-in can run, else the failure's code. */
    public void checkEnvAvailable(int type) {
        if (type != SERVICE_TYPE_AUTH && type != SERVICE_TYPE_LOGIN) {
            post(false, result(CODE_ENV_CHECK_PARAM_ERROR, "终端检测参数错误", null));
            return;
        }
        TokenRet failure = checkEnvironment();
        post(failure == null, failure == null
                ? result(CODE_ENV_CHECK_SUCCESS, "终端支持认证", null) : failure);
    }

    /** Number prefetch: the vendor (the SIM's carrier name) on success, else the failure. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        // The timeout is ignored here, while the real SDK fails the prefetch once it runs past it.
        TokenRet failure = checkEnvironment();
        String vendor = vendorName();
        mainHandler.post(() -> {
            if (failure == null) {
                reporter.log("accelerateLoginPage: " + vendor);
                preLoginListener.onTokenSuccess(vendor);
            } else {
                reporter.log(failure.toJsonString());
                preLoginListener.onTokenFailed(vendor, failure.toJsonString());
            }
        });
    }

    /** Opens the page; its login button hands out the token for the SIM's number. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored here too, while the real SDK gives up on the token once it
        // passes.
        TokenRet failure = checkEnvironment();
        if (failure != null) {
            post(false, failure);
            return;
        }
        String number = System.getProperty("gatewayauth.number");
        String token = Base64.encodeToString((number + ":" + UUID.randomUUID())
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // A dialog needs a screen: the activity passed in, or React Native's current one.
        Activity activity = context instanceof ReactContext
                ? ((ReactContext) context).getCurrentActivity() : (Activity) context;
        FrameLayout content = new FrameLayout(activity);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View view = LayoutInflater.from(activity).inflate(config.layoutId, content, false);
            content.addView(view);
            config.delegate.setRootView(view);
            config.delegate.onViewCreated(view);
        }
        Button login = new Button(activity);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> post(true, result(CODE_SUCCESS, "获取token成功", token)));
        content.addView(login, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        quitLoginPage();
        page = new Dialog(activity);
        page.setContentView(content);
        page.show();
        post(true, result(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    /** The page's loading mark; the stand-in's page shows none. */
    public void hideLoginLoading() {
    }

    // Null when the environment allows sign-in, else the failure result.
    private TokenRet checkEnvironment() {
        // Only this setting decides in this stub, while the real SDK also fails when mobile data
        // is off.
        String number = System.getProperty("gatewayauth.number");
        if (number == null || number.isEmpty()) {
            return result(CODE_ERROR_NO_SIM, "未检测到sim卡", null);
        }
        return null;
    }

    private String vendorName() {
        TelephonyManager telephony =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getSimOperatorName();
    }

    private TokenRet result(String code, String msg, String token) {
        return new TokenRet(code, msg, vendorName(), token);
    }

    private void post(boolean success, TokenRet ret) {
        mainHandler.post(() -> deliver(success, ret));
    }

    private void deliver(boolean success, TokenRet ret) {
        String json = ret.toJsonString();
        reporter.log(json);
        TokenResultListener current = listener;
        if (current == null) {
            return;
        }
        if (success) {
            current.onTokenSuccess(json);
        } else {
            current.onTokenFailed(json);
        }
    }
}
