package com.telveria.module.miniprogram;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The mini-program jump (registered as 小程序跳转入口). JS finds it by the name below; the methods JS
 * calls on it are not in this source.
 */
public class RCTMiniProgramModule extends ReactContextBaseJavaModule {
  public RCTMiniProgramModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTMiniProgramModule";
  }
}
