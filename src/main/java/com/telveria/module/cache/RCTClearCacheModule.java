/*
 * Lets JavaScript measure and empty the app's internal cache directory, registered as
 * RCTClearCacheModule; each method answers only through the promise it receives and never calls
 * reject.
 */
package com.telveria.module.cache;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RCTClearCacheModule extends ReactContextBaseJavaModule {
  public RCTClearCacheModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }
  @ReactMethod
  public void getCacheSize(Promise promise) {
    // The size comes from FileUtils measuring the internal cache path, and is resolved in whatever
    // form that utility returns it.
    promise.resolve(FileUtils.getSize(PathUtils.getInternalAppCachePath()));
  }
  @ReactMethod
  public void clearCache(Promise promise) {
    // Resolves with the boolean from CleanUtils, so JavaScript sees false instead of an error when
    // the cache could not be fully cleaned.
    boolean res = CleanUtils.cleanInternalCache();
    promise.resolve(res);
  }
  @Override
  public String getName() {
    return "RCTClearCacheModule";
  }
}
