package com.telveria.module.keyboard;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The keyboard's window adjustment (registered as 键盘视图入口). JS finds it by the name below; the
 * methods JS calls on it are not in this source.
 */
public class AndroidKeyboardAdjustModule extends ReactContextBaseJavaModule {
  public AndroidKeyboardAdjustModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "AndroidKeyboardAdjust";
  }
}
