/*
 * Bridges a one-tap phone-number login SDK to JavaScript and adds two Android 11 all-files storage
 * helpers. setAuthSDKInfo must run first: it creates the PhoneNumberAuthHelper with a shared
 * result listener, sets the key and styles the login page. Each other login method does nothing
 * while helper is null. All outcomes reach JS as one event, MobileAuthReminder, told apart by
 * type: 1 for an environment check, 2 for a login token, 777 for the invite button and 999 for the
 * scan button. The type field is shared state, written before each SDK request and read when the
 * listener fires.
 */
package com.telveria.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telveria.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/**
 * Android 原生一键登录module
 */
public class RCTMobileAuthManager extends ReactContextBaseJavaModule {

  // 电话号码认证助手
  PhoneNumberAuthHelper helper;
  // 声明成员变量 _context,方便后续代码多次使用
  private ReactApplicationContext _context;
  // 当前请求类型,随事件一起回传给 JS (1: 环境检测, 2: 获取登录 token)
  int type = 0;

  /**
   * Keeps the context for creating the helper, reading resources and emitting events.
   */
  public RCTMobileAuthManager(ReactApplicationContext reactContext) {
    super(reactContext);
    _context = reactContext;
  }

  /**
   * 一键登录第一步：初始化 SDK 并配置授权页
   *
   * @param info        SDK 密钥信息
   * @param privacyOne  用户协议地址
   * @param privacyTwo  隐私条款地址
   * @param hideRight   是否隐藏扫码按钮
   * @param hideInvite  是否隐藏邀请码按钮
   */
  @ReactMethod
  public void setAuthSDKInfo(String info, String privacyOne, String privacyTwo, boolean hideRight, boolean hideInvite) {
    // Both callbacks read the type field when they fire, not when the request was made. If a
    // second request starts before the first answers, both results carry the later type. Success
    // sends success true with res; failure sends success false with error.
    helper = PhoneNumberAuthHelper.getInstance(_context, new TokenResultListener() {
      @Override
      public void onTokenSuccess(String result) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("success", true);
        params.putString("res", result);
        params.putInt("type", type);
        sendEvent(_context, "MobileAuthReminder", params);
        Log.d("TokenResultListener", "token success");
      }

      @Override
      public void onTokenFailed(String result) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("success", false);
        params.putString("error", result);
        params.putInt("type", type);
        sendEvent(_context, "MobileAuthReminder", params);
        Log.d("TokenResultListener2", result);
      }
    });

    // The key is set right after the helper is created, before any page styling.
    helper.setAuthSDKInfo(info);
    // 获取应用全局 Resource 对象,后续操作需要
    Resources resources = _context.getResources();
    // Returning here leaves the helper created and keyed but without this class's UI config or
    // custom layout. Later calls still go through, since helper is no longer null.
    if (resources == null) {
      return;
    }
    // Nearly every value here is fixed; only the two app agreement URLs vary per call.
    AuthUIConfig config = new AuthUIConfig.Builder()
      // 授权页的状态栏底色
      .setStatusBarColor(Color.WHITE)
      // 自定义状态栏字体亮色
      .setLightColor(true)
      // 授权页的底部导航栏颜色
      .setBottomNavColor(Color.WHITE)
      // 授权页的导航栏底色
      .setNavColor(Color.WHITE)
      // 导航栏标题(固定)
      .setNavText("")
      // 授权页导航栏是否隐藏。
      .setNavHidden(true)
      // 设置授权页内网页部分的状态栏底色。
      .setWebViewStatusBarColor(Color.WHITE)
      // 设置授权页内网页部分的导航栏颜色。
      .setWebNavColor(Color.WHITE)
      // 设置授权页内网页部分的导航栏标题大小，单位：dp。
      .setWebNavTextSizeDp(18)
      // 设置授权页内网页部分的导航栏标题颜色。
      .setWebNavTextColor(Color.rgb(6, 27, 23))
      // 设置授权页内网页部分的导航栏返回按钮图标。
      .setWebNavReturnImgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.back_left, null))
      // 设置授权页导航栏中按钮的scaleType。
      .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
      // 设置授权页导航栏中 最左侧的按钮的图标。
      .setNavReturnImgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.close, null))
      // 设置授权页logo图标。
      .setLogoImgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.logo, null))
      .setLogoWidth(85)
      .setLogoHeight(85)
      // 授权页标语文字大小。
      .setSloganTextSizeDp(12)
      // 设置授权页脱敏手机号文字大小，单位：dp。
      .setNumberSizeDp(18)
      // 设置授权页脱敏手机号文字颜色。
      .setNumberColor(Color.rgb(0, 14, 24))
      // 设置授权页脱敏手机号控件相对于标题栏下边缘y偏移，单位：dp。
      .setNumFieldOffsetY(190)
      // 设置授权页logo图标的scaleType。
      .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
      // 设置授权页登录按钮高度，单位：dp。
      .setLogBtnHeight(42)
      // 设置授权页登录按钮文字。
      .setLogBtnText("本机号码一键登录")
      // 设置授权页登录按钮文字大小，单位：dp。
      .setLogBtnTextSizeDp(18)
      // 登录按钮文字颜色
      .setLogBtnTextColor(Color.WHITE)
      // 设置授权页切换到短信登录按钮文字。
      .setSwitchAccText("其他号码登录")
      // 切换按钮文字颜色
      .setSwitchAccTextColor(Color.rgb(102, 102, 102))
      // 设置授权页切换到短信登录按钮文字大小，单位：dp。
      .setSwitchAccTextSizeDp(14)
      // 运营商隐私协议名称前缀符
      .setVendorPrivacyPrefix("《")
      // 运营商隐私协议名称后缀符
      .setVendorPrivacySuffix("》")
      // 设置运营商协议按钮大小，单位：dp。
      .setCheckBoxWidth(15)
      .setCheckBoxHeight(15)
      // 设置运营商协议按钮未选中样式。
      .setUncheckedImgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.button_default, null))
      // 设置运营商协议按钮选中样式。
      .setCheckedImgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.button_select, null))
      // 运营商协议文字大小
      .setPrivacyTextSize(11)
      // 设置协议是否默认勾选（默认不勾选）。
      .setPrivacyState(false)
      //  运营商协议文字前文字
      .setPrivacyBefore("我同意")
      // 运营商协议文字后文字
      .setPrivacyEnd("并使用本机号码登录")
      // App隐私协议文字颜色，appPrivacyColor[0]为 App隐私协议一以外的其他文字颜色，appPrivacyColor[1]为App隐私协议一颜色。
      .setAppPrivacyColor(Color.rgb(102, 102, 102), Color.rgb(0, 150, 255))
      // App自定义隐私协议一名称。
      .setAppPrivacyOne("《用户协议》", privacyOne)
      // App自定义隐私协议二名称。
      .setAppPrivacyTwo("《隐私条款》", privacyTwo)
      // 从授权页跳转页面的入场动画。
      .setAuthPageActIn("in_activity", "out_activity")
      // 授权页退出动画。
      .setAuthPageActOut("in_activity", "out_activity")
      .create();
    // Applies the styling to the helper before the custom layout is added below.
    helper.setAuthUIConfig(config);

    // 自定义授权页布局
    AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
      .setLayout(R.layout.auth_scan, new AbstractPnsViewDelegate() {
        // Expects the auth_scan layout to contain views with ids close, invite and scan.
        // findViewById returns null for a missing id, and the calls below would then throw.
        @Override
        public void onViewCreated(View view) {
          // 关闭授权登录页面(default)
          findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Close only dismisses the page; no event is sent from here.
              helper.quitLoginPage();
            }
          });
          // 填写邀请码
          findViewById(R.id.invite).setVisibility(hideInvite ? View.INVISIBLE : View.VISIBLE);
          // 填写邀请码按钮的点击事件
          findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The page is closed before the event goes out. The payload has no success key, only
              // res set to {} and type.
              helper.quitLoginPage();
              WritableMap params = Arguments.createMap();
              params.putString("res", "{}");
              // 777 表示点击了邀请码按钮
              params.putInt("type", 777);
              sendEvent(_context, "MobileAuthReminder", params);
            }
          });
          // 二维码扫描按钮
          findViewById(R.id.scan).setVisibility(hideRight ? View.INVISIBLE : View.VISIBLE);
          // 二维码扫描按钮的点击事件
          findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Same sequence as the invite button, but JS receives type 999.
              helper.quitLoginPage();
              WritableMap params = Arguments.createMap();
              params.putString("res", "{}");
              // 999 表示点击了扫码按钮
              params.putInt("type", 999);
              sendEvent(_context, "MobileAuthReminder", params);
            }
          });
        }
      }).build();
    // Attaches the custom layout to the helper.
    helper.addAuthRegisterXmlConfig(authRegisterXmlConfig);
  }

  /**
   * 一键登录：第二步：检测环境
   */
  @ReactMethod
  public void checkEnvAvailable(int type) {
    // The parameter type goes to the SDK while the field is set to 1. Inside this method the
    // parameter shadows the field, so this.type is needed to reach the field.
    if (helper != null) {
      this.type = 1;
      helper.checkEnvAvailable(type);
    }
  }

  /**
   * 一键登录：第三步：唤起授权页并获取token
   */
  @ReactMethod
  public void getLoginToken() {
    if (helper != null) {
      this.type = 2;
      // 5000 is passed to the SDK as a time limit in milliseconds. The result returns through the
      // listener set in setAuthSDKInfo, tagged with type 2.
      helper.getLoginToken(_context, 5000);
    }
  }

  /**
   * 加速授权页弹出
   */
  @ReactMethod
  public void accelerateLoginPage(int type) {
    if (helper != null) {
      // Pre-login results only go to the log. JS gets no event, and the type field is left
      // unchanged.
      helper.accelerateLoginPage(type, new PreLoginResultListener() {
        @Override
        public void onTokenSuccess(String s) {
          Log.d("TokenResultListener3", s);
        }

        @Override
        public void onTokenFailed(String s, String s1) {
          Log.d("TokenResultListener4", s);
        }
      });
    }
  }

  /**
   * 如果一键登录失败，有时候loading框会一直显示，无法关闭
   */
  @ReactMethod
  public void hideLoginLoading() {
    if (helper != null) {
      helper.hideLoginLoading();
    }
  }

  /**
   * 退出登录界面
   */
  @ReactMethod
  public void quitLoginPage() {
    if (helper != null) {
      helper.quitLoginPage();
    }
  }

  /**
   * 文件获取管理权限(android 11以上)
   *
   * @param cb 1:是否有文件获取权限
   */
  @ReactMethod
  public void checkStorageManagerPermission(Callback cb) {
    // Android 11 (R) 文件管理
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // 判断当前是否有文件的访问权限
      if (Environment.isExternalStorageManager()) {
        // Reports whether this app currently holds all-files access.
        cb.invoke(true);
      } else {
        cb.invoke(false);
      }
    } else {
      // Below Android 11 there is no all-files permission to check, so the callback always
      // receives true.
      cb.invoke(true);
    }
  }

  /**
   * 引导用户打开文件管理页面
   */
  @ReactMethod
  public void goToStorageSetting() {
    // android 11 存储权限
    Activity activity = _context.getCurrentActivity();
    // Does nothing without a current activity or below Android 11, and never reports back. JS must
    // call checkStorageManagerPermission again afterwards to learn the outcome.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && activity != null) {
      activity.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
    }
  }

  /**
   * 向 JS 发送事件
   */
  private void sendEvent(ReactContext reactContext, @NonNull String eventName, WritableMap params) {
    // Emits through the device event emitter, so JS receives it by subscribing to the event name.
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  /**
   * addListener and removeListeners are empty because this module keeps no listener count; React
   * Native's NativeEventEmitter calls them on subscribe and unsubscribe.
   */
  @ReactMethod
  public void addListener(String eventName) {
  }

  @NonNull
  @Override
  public String getName() {
    // JS finds this module under this exact name.
    return "RCTMobileAuthManager";
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }
}
