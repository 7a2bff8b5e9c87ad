package com.telveria.module.pay;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Payment (registered as 支付). JS finds it by the name below; the methods JS calls on it are not in
 * this source.
 */
public class RCTPayManager extends ReactContextBaseJavaModule {
  public RCTPayManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTPayManager";
  }
}
