/*
 * Registers the app's native UI components and native modules with React Native when it builds
 * them for a context. Both lists are built fresh on each call, and each entry gets the same
 * ReactApplicationContext. JS reaches a module by the name its getName returns, not by its
 * position in the list. Adding a module here therefore needs a name unique among all registered
 * modules.
 */
package com.telveria.module;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.telveria.module.auth.RCTMobileAuthManager;
import com.telveria.module.bugly.RCTBuglyModule;
import com.telveria.module.cache.RCTClearCacheModule;
import com.telveria.module.keyboard.AndroidKeyboardAdjustModule;
import com.telveria.module.logs.RCTLogsModule;
import com.telveria.module.media.MediaRecord;
import com.telveria.module.memory.RCTMemoryModule;
import com.telveria.module.miniprogram.RCTMiniProgramModule;
import com.telveria.module.pay.RCTPayManager;
import com.telveria.module.popup.RCTPopupModule;
import com.telveria.module.privacy_sentry.RCTPrivacySentryModule;
import com.telveria.module.qrcode.RCTQrcodeManager;
import com.telveria.module.rn_smart_pen.RCTSmartPenManager;
import com.telveria.module.rn_smart_pen.RCTSmartStrokesViewManager;
import com.telveria.module.share.RCTShareManager;
import com.telveria.module.wheel.RCTWheelManager;

import java.util.ArrayList;
import java.util.List;

public class AppModulesPackage implements ReactPackage {
  @NonNull
  @Override
  public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
    // The list uses the raw ViewManager type, so the rawtypes warning is suppressed for this
    // declaration.
    @SuppressWarnings({"rawtypes"})
    List<ViewManager> view = new ArrayList<>();
    view.add(new RCTWheelManager(reactContext));
    view.add(new RCTSmartStrokesViewManager(reactContext));
    // Returned to React Native, which registers each manager under the name it reports.
    return view;
  }

  @NonNull
  @Override
  public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
    // Every module below is created eagerly on each call of this method, not on first use from JS.
    List<NativeModule> module = new ArrayList<>();
    // 选择列表
    module.add(new RCTPopupModule(reactContext));
    // 缓存清理
    module.add(new RCTClearCacheModule(reactContext));
    // 共享入口
    module.add(new RCTShareManager(reactContext));
    // 小程序跳转入口
    module.add(new RCTMiniProgramModule(reactContext));
    // 键盘视图入口
    module.add(new AndroidKeyboardAdjustModule(reactContext));
    module.add(new RCTQrcodeManager(reactContext));
    // 一键登录
    module.add(new RCTMobileAuthManager(reactContext));
    // 点阵笔
    module.add(new RCTSmartPenManager(reactContext));
    // 录音
    module.add(new MediaRecord(reactContext));
    module.add(new RCTLogsModule(reactContext));
    // 支付
    module.add(new RCTPayManager(reactContext));
    // 隐私合规
    module.add(new RCTPrivacySentryModule(reactContext));
    // Bugly 崩溃监控
    module.add(new RCTBuglyModule(reactContext));
    // 内存模块
    module.add(new RCTMemoryModule(reactContext));
    return module;
  }
}
