/*
 * Exposes a React Native module whose one JavaScript-callable method tells the PrivacySentry
 * library, through its Privacy singleton, that the privacy prompt has been shown and then closes
 * its visitor mode.
 */
package com.telveria.module.privacy_sentry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.yl.lib.sentry.hook.PrivacySentry;

// 标记隐私协议已展示并关闭游客模式
public class RCTPrivacySentryModule extends ReactContextBaseJavaModule {

  public RCTPrivacySentryModule(@Nullable ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void updatePrivacyShow(){
    PrivacySentry.Privacy.INSTANCE.updatePrivacyShow();
    PrivacySentry.Privacy.INSTANCE.closeVisitorModel();
  }

  @NonNull
  @Override
  public String getName() {
    // JavaScript looks the module up under this exact name, so renaming it breaks the callers.
    return "RCTPrivacySentryModule";
  }
}
