package com.telveria.module.memory;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The memory module (registered as 内存模块). JS finds it by the name below; the methods JS calls on
 * it are not in this source.
 */
public class RCTMemoryModule extends ReactContextBaseJavaModule {
  public RCTMemoryModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTMemoryModule";
  }
}
