/*
 * Drives screen recording from JavaScript on top of the static recorder state kept in MediaUtils.
 * init must run first: it registers the activity-result listener and starts MediaService. After
 * that, startRecord opens the system screen-capture dialog, and the listener, on approval, gets a
 * MediaProjection, mirrors the screen into the recorder's surface and starts recording. The
 * pending promise lives in one field, so each new init or startRecord replaces the one the
 * listener will resolve. stopRecord releases the projection and display, clears the shared
 * MediaUtils fields and stops the service, so the next call rebuilds the recorder.
 */
package com.telveria.module.media;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MediaRecord extends ReactContextBaseJavaModule {

  private static final String TAG = "MediaUtils";
  private static final int PERMISSION_CODE = 1;
  /**
   * Holds the promise from the latest init or startRecord; the listener resolves whichever one is
   * stored when the dialog result arrives.
   */
  private Promise _promise;

  // 添加 rn 监听 activity 事件方法
  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
    // Runs when the screen-capture dialog returns; each branch resolves the stored promise, with
    // false on failure or with result and path on success.
    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
      Log.i(TAG, "1");
      // Rebuilds the MediaUtils statics if stopRecord or onPause cleared them, since
      // mProjectionManager and mMediaRecorder are read below.
      MediaUtils.getInstance(reactContext.getCurrentActivity());

      // Results for other request codes also resolve the stored promise with false.
      if (requestCode != PERMISSION_CODE) {
        _promise.resolve(false);
        Log.e(TAG, "Unknown request code: " + requestCode);
        return;
      }
      Activity ac = (Activity) reactContext.getCurrentActivity();
      // The user declining capture gives a result other than RESULT_OK, which is shown as a toast
      // and resolved as false.
      if (resultCode != ac.RESULT_OK) {
        Toast.makeText(reactContext, "用户拒绝授权", Toast.LENGTH_SHORT).show();
        _promise.resolve(false);
        return;
      }
      mMediaProjection = MediaUtils.mProjectionManager.getMediaProjection(resultCode, data);
      // Passing false sizes the display from the computed DISPLAY_WIDTH and DISPLAY_HEIGHT.
      mVirtualDisplay = createVirtualDisplay(false);
      // A null display means creation threw IllegalStateException, so the service is stopped and
      // nothing is recorded.
      if (mVirtualDisplay == null) {
        reactContext.stopService(new Intent(reactContext, MediaService.class));
        _promise.resolve(false);
        return;
      }
      // The recorder is started only once the virtual display is feeding its surface.
      MediaUtils.mMediaRecorder.start();
      WritableMap writableMap = Arguments.createMap();
      writableMap.putBoolean("result", true);
      writableMap.putString("path", MediaUtils.PathUrl);
      _promise.resolve(writableMap);
    }
  };

  ReactApplicationContext reactContext;

  public MediaRecord(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  /**
   * Non-null while a granted projection is held; startRecord skips the dialog then, and stopRecord
   * nulls it.
   */
  private MediaProjection mMediaProjection;
  private VirtualDisplay mVirtualDisplay;

  @ReactMethod
  //初始化service 并且拿到分辨率
  public void init(Promise promise) {
    _promise = promise;
    reactContext.addActivityEventListener(mActivityEventListener);
    reactContext.startService(
            new Intent(reactContext, MediaService.class));
    // Resolves true only when the recorder state could be built and an output path was chosen;
    // getFilePath leaves the empty path when the records directory cannot be made.
    if (MediaUtils.getInstance(reactContext.getCurrentActivity()) != null && MediaUtils.PathUrl != "") {
      _promise.resolve(true);
    } else {
      _promise.resolve(false);
      reactContext.stopService(
              new Intent(reactContext, MediaService.class));
    }
  }

  @ReactMethod
  //横者变成竖着
  public void setOrien() {
    // Needs an active recording: setOrientation stops and rebuilds the recorder at 540x1170, the
    // old display is released, and a new one 1170 wide by 540 high is bound to the new recorder's
    // surface before recording starts again on the same output path.
    MediaUtils.getInstance(reactContext.getCurrentActivity());
    MediaUtils.setOrientation();
    mVirtualDisplay.release();
    mVirtualDisplay = createVirtualDisplay(true);
    MediaUtils.mMediaRecorder.start();
  }

  @ReactMethod
  //开始录屏
  public void startRecord(Promise promise) {
    _promise = promise;
    // A null instance means building the recorder threw, so the result map reports false with the
    // current path and the service is stopped.
    if (MediaUtils.getInstance(reactContext.getCurrentActivity()) == null) {
      WritableMap writableMap = Arguments.createMap();
      writableMap.putBoolean("result", false);
      writableMap.putString("path", MediaUtils.PathUrl);
      _promise.resolve(writableMap);
      reactContext.stopService(
              new Intent(reactContext, MediaService.class));
      return;
    }
    // The permission dialog is only shown when no projection is held; the promise resolves once
    // the user has answered and recording has started, or with false.
    if (mMediaProjection == null) {
      Activity currentActivity = reactContext.getCurrentActivity();
      Log.i(TAG, "3");
      currentActivity.startActivityForResult(MediaUtils.mProjectionManager.createScreenCaptureIntent(), PERMISSION_CODE);
    }
  }

  @ReactMethod
  //停止录屏
  public void stopRecord(int ststus) {

    // Clearing PathUrl here makes the next initMedia pick a fresh timestamped file.
    if (mMediaProjection != null) {
      mMediaProjection.stop();
      MediaUtils.PathUrl = "";
      mMediaProjection = null;
      stopScreenSharing();
    }
    if (MediaUtils.mMediaRecorder != null) {
      // Clearing the static fields makes the next getInstance build a fresh recorder and output
      // path; the clearing happens even when stop throws.
      try {
        MediaUtils.mMediaRecorder.stop();
      } catch (Exception e) {
      }
      // reset returns the recorder to its idle state before the reference is dropped.
      MediaUtils.mMediaRecorder.reset();
      MediaUtils.mMediaRecorder = null;
      MediaUtils.mediaUtils = null;
      MediaUtils.mProjectionManager = null;
    }
    reactContext.stopService(
            new Intent(reactContext, MediaService.class));

  }

  @ReactMethod
  //切换前后台 暂停录屏
  public void onPause() {
    // MediaRecorder.pause and resume exist only from API 24, so on older devices these calls do
    // nothing and recording continues.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (MediaUtils.mMediaRecorder != null) {
        try {
          MediaUtils.mMediaRecorder.pause();
        } catch (IllegalStateException e) {
          // Pausing a recorder that is not recording throws IllegalStateException; the shared
          // fields are then cleared so the next getInstance builds a new recorder.
          MediaUtils.mMediaRecorder = null;
          MediaUtils.mediaUtils = null;
          MediaUtils.mProjectionManager = null;
        }
      }
    }

  }

  @ReactMethod
  //切换前后台 开始录屏
  public void onResume() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (MediaUtils.mMediaRecorder != null)
        MediaUtils.mMediaRecorder.resume();
    }

  }

  private void stopScreenSharing() {
    // The field keeps the released display; only setOrien and the activity-result listener replace
    // it.
    if (mVirtualDisplay == null) {
      return;
    }
    mVirtualDisplay.release();
  }

  /**
   * status true selects a fixed display 1170 wide by 540 high, otherwise the size computed in
   * initMedia; the display is named after the current activity's toString and mirrors the screen
   * onto the recorder's surface.
   */
  private VirtualDisplay createVirtualDisplay(boolean status) {
    // get width and height
    Log.i(TAG, "2");
    MediaUtils.getInstance(reactContext.getCurrentActivity());
    int width = MediaUtils.DISPLAY_WIDTH;
    int height = MediaUtils.DISPLAY_HEIGHT;
    if (status) {
      width = 1170;
      height = 540;
    }
    try {
      return mMediaProjection.createVirtualDisplay(reactContext.getCurrentActivity().toString(),
              width, height, MediaUtils.mScreenDensity,
              DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
              MediaUtils.mMediaRecorder.getSurface(), null /*Callbacks*/, null
              /*Handler*/);
    } catch (IllegalStateException ise) {
      // Returns null so callers can tell that creation failed.
      Log.i(TAG, ise.toString());
      return null;
    }
  }

  /**
   * Reads pathList from the map and concatenates the listed MP4 files, in order, into a new
   * timestamped file from getFilePath. A missing key or an empty list does nothing. Merge errors
   * are only printed, and nothing is returned to JavaScript.
   */
  @ReactMethod
  private void doMp4Append(ReadableMap param) {
    // 首先建立一个 ReadableArray 类封装数组内容
    ReadableArray array = Arguments.createArray();
    List<String> list = new ArrayList<>();
    // 然后判断键名 pathList 是否存在，如果存在，读取之
    if (param.hasKey("pathList")) {
      // 数组是通过 getArray 方法读取的
      array = param.getArray("pathList");
    }
    // 如果数组为空，则跳过本层 if 判断
    if (array == null || array.size() <= 0) {
    } else {
      // Each entry is read as a string, so the list order is the playback order of the merged
      // file.
      for (int k = 0; k < array.size(); k++) {
        //遍历出数组项后，将每一项转换为字符串后添加到列表中。
        list.add(array.getString(k));
      }
      //最后将列表中的视频合并到新的文件中。
      try {
        MediaUtils.appendMp4List(list, MediaUtils.getFilePath());
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public String getName() {
    return "MediaRecord";
  }
}
