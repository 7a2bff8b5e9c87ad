/*
 * Bridges the Bugly crash-reporting SDK to React Native JavaScript, registered under the name
 * RCTBuglyModule. Reporting is set up from an app id passed in from JavaScript with debug logging
 * off. Later calls attach or remove key-value user data, or raise a test crash, through the same
 * static CrashReport API.
 */
package com.telveria.module.bugly;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.bugly.crashreport.CrashReport;

public class RCTBuglyModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  public RCTBuglyModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }
  @ReactMethod
  public void initCrashReport(String appId) {
    /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
    CrashReport.initCrashReport(reactContext.getApplicationContext(), appId, false);
  }
  @ReactMethod
  public void testCrash() {
    // Deliberately throws a Java crash through the SDK so a maintainer can check that reports are
    // captured; calling it ends the app.
    CrashReport.testJavaCrash();
  }
  @ReactMethod
  public void putUserData(String key, String value) {
    // User data calls pass the React context itself, while initialisation passes its application
    // context.
    CrashReport.putUserData(reactContext, key, value);
  }
  @ReactMethod
  public void removeUserData(String key) {
    CrashReport.removeUserData(reactContext, key);
  }
  @Override
  public String getName() {
    return "RCTBuglyModule";
  }
}
