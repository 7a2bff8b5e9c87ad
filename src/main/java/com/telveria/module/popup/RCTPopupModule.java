package com.telveria.module.popup;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The choice list (registered as 选择列表). JS finds it by the name below; the methods JS calls on it
 * are not in this source.
 */
public class RCTPopupModule extends ReactContextBaseJavaModule {
  public RCTPopupModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTPopupModule";
  }
}
