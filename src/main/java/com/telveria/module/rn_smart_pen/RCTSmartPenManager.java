/*
 * Bridges a smart-pen service into React Native. It forwards pen, connection, sync and firmware
 * callbacks to JavaScript as events, and it rewrites every incoming pen point before it is stored.
 * For each point it fills in the owning user, the student id (sid), the fc and tk values, the
 * ignorePageId flag, OCR capture and class choice. These values come from page-keyed maps supplied
 * through setOtherData, together with timed "last used" state held in fields that the point
 * interceptor, setLastStuId and the JS setters all share. bindServiceListener has to run before
 * any point or upload callback arrives. Several maps and the current student are saved to the
 * "smart_pen_data" preferences and read back in the constructor.
 */
package com.telveria.module.rn_smart_pen;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalrilor.bpen.model.Paper;
import com.dalrilor.bpen.model.Pen;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.telveria.smartpen.connect.CheckPermissionsListener;
import com.telveria.smartpen.connect.JZPenSingleton;
import com.telveria.smartpen.connect.PenServiceListener;
import com.telveria.smartpen.db.DataBaseSingleton;
import com.telveria.smartpen.db.PointDataEntity;
import com.telveria.smartpen.db.PointDataEntity2;
import com.telveria.smartpen.db.UploadPointDataListener;
import com.telveria.smartpen.network.JZNetworkSingleton;
import com.telveria.smartpen.network.NetworkUploadResultListener;
import com.telveria.smartpen.view.StrokeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RCTSmartPenManager extends ReactContextBaseJavaModule {

  /**
   * Application context used to register Bluetooth receivers, look up the current activity, show
   * toasts and reach the JS event emitter.
   */
  private ReactApplicationContext _context = null;
  private BroadcastReceiver broadcastReceiver;
  /**
   * Maps a pen's deviceId to a user id that replaces loginUserId on that pen's points. A missing,
   * null or empty value keeps loginUserId.
   */
  private ReadableMap macData;
  /**
   * Maps a page key "pi-pt" to the sid forced onto points from that page. It is saved as JSON by
   * setOtherData and restored in the constructor.
   */
  private ReadableMap stuMask;
  /**
   * Maps a page key "pi-pt" to a replacement "pi-pt" string, applied by
   * interceptReceivedPenPointDataPageInfo.
   */
  private ReadableMap replacePageInfo;
  /**
   * Page keys whose points get sid set to the resolved user id and are marked ignorePageId,
   * overriding any student mapping.
   */
  private ArrayList<Object> ownPages;
  /**
   * Page key to a fixed fc value. When present it takes priority over the remembered lastFc or
   * lastCorrectFc.
   */
  private ReadableMap fcPages;
  /**
   * Page key to a fixed tk value, used the same way as fcPages.
   */
  private ReadableMap tkPages;
  /**
   * Page keys that start an OCR capture when the pen enters them and end it when the pen leaves.
   */
  private ArrayList<Object> ocrPages;
  private ArrayList<Object> ignorePages;
  /**
   * The three windows default to 600000 ms (10 minutes). setOtherData overwrites all three with
   * the single stuTimeOut it receives.
   */
  private long stuTimeOut = 10 * 60 * 1000;
  private long fcTimeOut = 10 * 60 * 1000;
  private long tkTimeOut = 10 * 60 * 1000;
  private String uploadUrl;
  private String uploadToken;
  /**
   * Current correction student. Together with lastStuTime it decides isCorrectStatus: an id longer
   * than one character counts as a student. Both are saved in checkUploadPointData.
   */
  private String lastStuId;
  private long lastStuTime;
  /**
   * Page key of the previous intercepted point. The timed student fallback checks it against
   * oneStuMask.
   */
  private String lastStuIdKey;
  /**
   * Two sets of remembered fc/tk values, each with its own timestamp: the plain set serves points
   * whose sid is "1", the lastCorrect* set serves student points. A value is reused only within
   * its timeout of that timestamp.
   */
  private int lastFc;
  private long lastFcTime;
  private int lastTk;
  private long lastTkTime;
  private int lastCorrectFc;
  private long lastCorrectFcTime;
  private int lastCorrectTk;
  private long lastCorrectTkTime;
  /**
   * Throttle state for realTimeReceivePenPointData: the last page key seen and the time of the
   * last emitted event.
   */
  private String lastRealTimeKey = "";
  private long lastRealTime = 0;
  /**
   * Time of the last connectedPen event, used to drop repeats within 2000 ms.
   */
  private long lastConnectDeviceTime = 0;
  /**
   * Time of the last unSyncCount event, used to limit zero-count events to one per 2000 ms.
   */
  private long lastSyncCountTime = 0;

  /**
   * Cache folder for the stroke .pd files and the .txt exports handed to JS by path.
   * checkBindServiceListener empties it.
   */
  private final String pdPath = PathUtils.getInternalAppCachePath() + "/pd/";
  /**
   * Whether the previous point lay on an OCR page. It is compared with the current point to spot
   * entering and leaving.
   */
  private boolean inOcrPage = false;
  /**
   * Points collected during the current OCR page visit, drawn into one image when the pen leaves
   * the page.
   */
  private final ArrayList<PointDataEntity> ocrPointData = new ArrayList<>();
  /**
   * For each OCR key, every point intercepted while that key was active. doOcrSuccess passes them
   * to cancelDelayInsertPointData.
   */
  private final Map<String, ArrayList<PointDataEntity>> waitOcrPointData = new HashMap<>();
  /**
   * Key of the active OCR capture, a millisecond timestamp string. While it is non-null,
   * interceptReceivedPenPointData returns true.
   */
  private String tmpOcrKey = null;
  private String loginUserId;
  private SharedPreferences sharedPreferences;

  /**
   * Gson instance used to write the maps stored in preferences and to read them back.
   */
  private final Gson gson = new GsonBuilder()
    .excludeFieldsWithoutExposeAnnotation()
    .create();
  /**
   * Target type for reading the saved JSON. Gson gives nested objects back as LinkedTreeMap, which
   * hashMapToBundle handles.
   */
  private final Type type = new TypeToken<HashMap<String, Object>>() {
  }.getType();
  /**
   * Page key to a map from class id to student id. With one entry, the sid is assigned directly.
   * With several, a class choice is needed.
   */
  private ReadableMap classOneStudentNumPages;
  private String chooseClassId;
  /**
   * Points held back until JS answers a chooseClassId event.
   */
  private ArrayList<PointDataEntity> waitChooseClassIdPointData = new ArrayList<>();
  /**
   * Time of the last class choice or match. The choice is valid for chooseClassIdTimeOut, which is
   * 300000 ms.
   */
  private long lastChooseClassIdTime = 0;
  private final long chooseClassIdTimeOut = 5 * 60 * 1000;

  /**
   * Reads the persisted student, stuMask, oneStuMask and classOneStudentNumPages back in, so
   * points are mapped with the last known settings before JS calls setOtherData again.
   */
  public RCTSmartPenManager(ReactApplicationContext reactContext) {
    super(reactContext);
    this._context = reactContext;
    sharedPreferences = reactContext.getSharedPreferences("smart_pen_data", 0);
    lastStuId = sharedPreferences.getString("lastStuId", null);
    lastStuTime = sharedPreferences.getLong("lastStuTime", 0);
    String tmpStuMask = sharedPreferences.getString("stuMask", null);
    if (tmpStuMask != null) {
      stuMask = Arguments.fromBundle(hashMapToBundle(gson.fromJson(tmpStuMask, type)));
    }
    String tmpOneStuMask = sharedPreferences.getString("oneStuMask", null);
    if (tmpOneStuMask != null) {
      oneStuMask = Arguments.fromBundle(hashMapToBundle(gson.fromJson(tmpOneStuMask, type)));
    }
    String tmpClassOneStudentNumPages = sharedPreferences.getString("classOneStudentNumPages", null);
    if (tmpClassOneStudentNumPages != null) {
      classOneStudentNumPages = Arguments.fromBundle(hashMapToBundle(gson.fromJson(tmpClassOneStudentNumPages, type)));
    }
    Log.d("classOneStudentNumPages","tmpClassOneStudentNumPages = " + tmpClassOneStudentNumPages);
  }

  /**
   * Copies a Gson-decoded map into a Bundle so Arguments.fromBundle can turn it into a
   * ReadableMap. Only String, Integer, Boolean and nested LinkedTreeMap values are copied; any
   * other value type is left out.
   */
  private Bundle hashMapToBundle(HashMap<String, Object> map){
    Bundle bundle = new Bundle();
    for (String key : map.keySet()) {
      Object val = map.get(key);
      if(val instanceof String){

        bundle.putString(key, (String)val);
      }else if(val instanceof Integer){
        bundle.putInt(key, (Integer) val);

      }else if(val instanceof Boolean){
        bundle.putBoolean(key, (Boolean) val);

      }else if(val instanceof LinkedTreeMap){
        // A nested JSON object is copied into a HashMap and converted recursively, becoming a
        // child Bundle under the same key.
        Bundle v = hashMapToBundle(new HashMap<>((LinkedTreeMap<String,Object>)val));
        bundle.putBundle(key,v);

      }

    }
    return bundle;
  }

  /**
   * Replaces the whole mapping configuration from JS and pushes loginUserId into
   * DataBaseSingleton. ownPages, ocrPages and ignorePages must be non-null because toArrayList is
   * called on them.
   */
  @ReactMethod
  public void setOtherData(
    String url,
    String token,
    String loginUserId,
    ReadableMap stuMask,
    ReadableMap replacePageInfo,
    ReadableMap oneStuMask,
    ReadableMap classOneStudentNumPages,
    ReadableArray ownPages,
    ReadableArray ocrPages,
    ReadableMap macData,
    ReadableMap tkPages,
    ReadableMap fcPages,
    int stuTimeOut,
    ReadableArray ignorePages) {
    this.uploadUrl = url;
    this.uploadToken = token;
    this.loginUserId = loginUserId;
    DataBaseSingleton.getInstance().loginUserId = loginUserId;
    this.stuMask = stuMask;
    this.replacePageInfo = replacePageInfo;
    this.oneStuMask = oneStuMask;
    this.classOneStudentNumPages = classOneStudentNumPages;
    this.macData = macData;
    this.ownPages = ownPages.toArrayList();
    this.ocrPages = ocrPages.toArrayList();
    this.stuTimeOut = stuTimeOut;
    this.fcTimeOut = stuTimeOut;
    this.tkTimeOut = stuTimeOut;
    this.tkPages = tkPages;
    this.fcPages = fcPages;
    this.ignorePages = ignorePages.toArrayList();
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // A null map clears the in-memory field but leaves the earlier saved JSON in place, so a
    // restart restores the old value.
    if (stuMask != null) {
      editor.putString("stuMask", gson.toJson(stuMask.toHashMap()));
    }
    if (oneStuMask != null) {
      editor.putString("oneStuMask", gson.toJson(oneStuMask.toHashMap()));
    }
    if (classOneStudentNumPages != null) {
      editor.putString("classOneStudentNumPages", gson.toJson(classOneStudentNumPages.toHashMap()));
    }
    editor.putString("ownPages", gson.toJson(ownPages));
    // commit writes synchronously, so the values are on disk before the method returns.
    editor.commit();
  }


  /**
   * Stores the JS-chosen fc in the correction set or the plain set, depending on isCorrectStatus.
   * It then re-sends the effective tk/fc pair through checkTkAndFc.
   */
  @ReactMethod
  public void setPointDataFC(int correctedFc) {
    if (isCorrectStatus()) {
      lastCorrectFc = correctedFc;
      lastCorrectFcTime = new Date().getTime();
    } else {
      lastFc = correctedFc;
      lastFcTime = new Date().getTime();
    }
    this.checkTkAndFc();
  }

  /**
   * Same as setPointDataFC, but for tk.
   */
  @ReactMethod
  public void setPointDataTK(int correctedTk) {
    if (isCorrectStatus()) {
      lastCorrectTk = correctedTk;
      lastCorrectTkTime = new Date().getTime();
    } else {
      lastTk = correctedTk;
      lastTkTime = new Date().getTime();
    }
    this.checkTkAndFc();
  }

  @ReactMethod
  public void startScan() {
    JZPenSingleton.getInstance().startScan();
  }

  @ReactMethod
  public void stopScan() {
    JZPenSingleton.getInstance().stopScan();
  }

  @ReactMethod
  public void connect(String mac, int timeout) {
    JZPenSingleton.getInstance().connect(mac, timeout);
  }

  @ReactMethod
  public void disconnect() {
    JZPenSingleton.getInstance().disconnect();
  }

  @ReactMethod
  public void checkPermissions(Callback errorCallback, Callback successCallback) {
    JZPenSingleton.getInstance().checkPermissions(new CheckPermissionsListener() {
      @Override
      public void requestPermissionsSuccess() {
        successCallback.invoke();
      }

      @Override
      public void requestPermissionsFailure(int status, String msg) {
        errorCallback.invoke(msg);
      }
    });
  }

  @ReactMethod
  public void stopCorrecting() {
    setLastStuId(null);
    tmpOcrKey = null;
  }

  @ReactMethod
  public void startCorrecting(String stuId) {
    setLastStuId(stuId);
    lastStuTime = new Date().getTime();
  }

  /**
   * Result hooks for the StrokeView helpers. Each caller implements only the hook its promise
   * depends on.
   */
  interface GenerateImageSuccess {
    void generateImageSuccess(String imagePath, String  ocrKey);
    void downloadPointDataSuccess(boolean isSuccess);
  }

  @ReactMethod
  public void getAllUnSyncPointData(Promise promise) {
    String allUnSyncPointData = DataBaseSingleton.getInstance().getAllUnSyncPointData();
    String pdPathFilename = pdPath + (new Date().getTime()) + ".txt";
    FileIOUtils.writeFileFromString(pdPathFilename, allUnSyncPointData);
    promise.resolve(pdPathFilename);
  }

  @ReactMethod
  public void getAllPointDataCount(Promise promise) {
    Long allPointDataCount = DataBaseSingleton.getInstance().getAllPointDataCount();
    // The Long is converted to double because the bridge carries numbers to JS as doubles.
    promise.resolve((double) allPointDataCount);
  }

  @ReactMethod
  public void getAllPointDataCountScope(String userId, Double pi, int pt, float topx, float topy, float bottomx, float bottomy, Promise promise) {
    Long allPointDataCount = DataBaseSingleton.getInstance().getAllPointDataCountScope(
      userId,
      pi.longValue(),
      pt,
      topx,
      topy,
      bottomx,
      bottomy);
    promise.resolve((double) allPointDataCount);
  }

  @ReactMethod
  public void queryAllPointDataPageId(String userId, Promise promise) {
    // Each result row becomes a {pi, pt} map of doubles in the resolved array.
    ArrayList<HashMap<String, Double>> allPointDataPageId = DataBaseSingleton.getInstance().queryAllPointDataPageId(userId);
    WritableArray array = Arguments.createArray();
    for (HashMap<String, Double> item : allPointDataPageId) {
      WritableMap map = Arguments.createMap();
      map.putDouble("pi", item.get("pi"));
      map.putDouble("pt", item.get("pt"));
      array.pushMap(map);
    }
    promise.resolve(array);
  }

  @ReactMethod
  public void clearPointData(String userId, Double pi, int pt, String pageType, boolean includeUnSync, Promise promise) {
    JZPenSingleton.getInstance().clearPointData(userId, pi.longValue(), pt, pageType, includeUnSync, new JZPenSingleton.ClearPointDataCallback() {
      @Override
      public void success() {
        promise.resolve(true);
      }
    });
  }

  @ReactMethod
  public void insertPointData(String path) {
    JZPenSingleton.getInstance().insertPointData(path);
  }

  @ReactMethod
  public void generateImage(String userId, Double pi, int pt, String bgpURL, Promise promise) {
    StrokeView strokeView = generateImageStrokeView(new GenerateImageSuccess() {
      @Override
      public void generateImageSuccess(String imagePath,String ocrKey) {
        promise.resolve(imagePath);
      }

      @Override
      public void downloadPointDataSuccess(boolean isSuccess) {

      }
    });
    strokeView.drawPointData("", userId, "", pi.longValue(), pt, "", bgpURL, "", 1, 1, false);
  }

  @ReactMethod
  public void downloadPointData(
    String token,
    String userId,
    Double pi,
    int pt,
    String pageType,
    String bgpURL,
    String downloadUrl,
    int isQueryHistory,
    Promise promise) {
    StrokeView strokeView = generateImageStrokeView(new GenerateImageSuccess() {
      @Override
      public void generateImageSuccess(String imagePath,String ocrKey) { }

      @Override
      public void downloadPointDataSuccess(boolean isSuccess) {
        promise.resolve(isSuccess);
      }
    });
    strokeView.drawPointData(token, userId, "", pi.longValue(), pt, pageType, bgpURL, downloadUrl, isQueryHistory, 1, false);
  }

  @ReactMethod
  public void generateLatestImage(
    String token,
    String userId,
    Double pi,
    int pt,
    String pageType,
    String bgpURL,
    String downloadUrl,
    int isQueryHistory,
    Promise promise) {
    StrokeView strokeView = generateImageStrokeView(new GenerateImageSuccess() {
      @Override
      public void generateImageSuccess(String imagePath,String ocrKey) {
        promise.resolve(imagePath);
      }

      @Override
      public void downloadPointDataSuccess(boolean isSuccess) {
        if(!isSuccess){
          promise.resolve("");
        }
      }
    }, true);
    strokeView.drawPointData(token, userId, "", pi.longValue(), pt, pageType, bgpURL, downloadUrl, isQueryHistory, 1, false);
  }

  @ReactMethod
  public void checkInterval() {
    LogUtils.file("smart_pen_check_interval", "检测定时器");
    Log.d("smart_pen", "检测定时器");
    JZPenSingleton.getInstance().checkConnectInterval();
    DataBaseSingleton.getInstance().checkUploadInterval();
  }

  @ReactMethod
  public void checkUploadPointData() {
    LogUtils.file("smart_pen_check", "js端检测上传笔迹");
    Log.d("smart_pen", "js端检测上传笔迹");
    DataBaseSingleton.getInstance().uploadPointData();
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("lastStuId", lastStuId);
    editor.putLong("lastStuTime", lastStuTime);
    editor.commit();
  }

  @ReactMethod
  public void resetBluetooth(Promise promise) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (broadcastReceiver != null) {
      _context.unregisterReceiver(broadcastReceiver);
      broadcastReceiver = null;
    }

    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            final int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
            intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", 0);
            switch (state) {
              // State 10 turns the adapter back on. When the reset started from an enabled
              // adapter, disable, then 10, then enable, then 12 completes the cycle.
              case 10:
                bluetoothAdapter.enable();
                break;
              // The receiver removes itself before resolving, so later state changes cannot
              // resolve the promise again.
              case 12:
                _context.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
                promise.resolve(true);
                break;
              default:
                break;
            }
          }
        } catch (Throwable e) {
          promise.resolve(false);
        }
      }
    };

    IntentFilter filter = new IntentFilter();
    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    try {
      _context.registerReceiver(broadcastReceiver, filter);
    } catch (Throwable e) {
      promise.resolve(false);
    }

    // The receiver is registered before the toggle, so the resulting state broadcast is caught.
    if (bluetoothAdapter.isEnabled()) {
      bluetoothAdapter.disable();
    } else {
      bluetoothAdapter.enable();
    }

  }


  @ReactMethod
  public void bindService() {
    if (_context.getCurrentActivity() != null) {
      checkBindService();
    } else {
      delayBindService();
    }
  }

  @ReactMethod
  public void unbindService() {
    JZPenSingleton.getInstance().unbindService(_context.getCurrentActivity());
  }

  @ReactMethod
  public void bindServiceListener() {
    if (_context.getCurrentActivity() != null) {
      checkBindServiceListener();
    } else {
      delayBindServiceListener();
    }
  }

  @ReactMethod
  public void chooseClassId(String classId){
    this.chooseClassId = classId;
    lastChooseClassIdTime = new Date().getTime();
    ArrayList<PointDataEntity> resolvedPointData = new ArrayList<>();
    ArrayList<PointDataEntity> unresolvedPointData = new ArrayList<>();
    Map<String, Object> correctResult = null;
    for(PointDataEntity item: waitChooseClassIdPointData){
      Map<String, Object> itemResult = handlerClassCorrect(item,false);
      // A null result, which includes points of another user, counts as resolved and is inserted.
      if(itemResult == null || itemResult.keySet().size() == 0){
        resolvedPointData.add(item);
      }else{
        correctResult = itemResult;
        unresolvedPointData.add(item);
      }
      Log.d("classOneStudentNumPages","id = " + item.id);
      Log.d("classOneStudentNumPages","pi = " + item.pi);
      Log.d("classOneStudentNumPages","sid = " + item.sid);

    }
    DataBaseSingleton.getInstance().insertPointData(resolvedPointData);
    // The list is cleared before unresolved points are re-added, so each point is held at most
    // once.
    waitChooseClassIdPointData.clear();
    if(correctResult != null && unresolvedPointData.size() > 0){
      waitChooseClassIdPointData.addAll(unresolvedPointData);
      chooseClassIdEvent(correctResult);
    }

  }

  @ReactMethod
  public void getClassId(Promise promise){
    promise.resolve(new Date().getTime() - lastChooseClassIdTime < chooseClassIdTimeOut ? chooseClassId : null);
  }

  /**
   * Result contract: null means the sid was settled or the page needs no class choice. An empty
   * map means the point was queued to wait (isWait true). A non-empty map (class id to student id)
   * means the point is still unresolved (isWait false). Only points of loginUserId are considered.
   */
  private Map<String, Object> handlerClassCorrect(PointDataEntity pointDataEntity,boolean isWait){
    if(!Objects.equals(pointDataEntity.userId, loginUserId)) {
      return null;
    }
    String pageKey = pointDataEntity.pi + "-" + pointDataEntity.pt;
    if(classOneStudentNumPages != null && classOneStudentNumPages.hasKey(pageKey)){
      ReadableMap item = classOneStudentNumPages.getMap(pageKey);
      if(item != null){
        Map<String, Object> correctResult = item.toHashMap();
        // A page with a single class assigns that class's student id without asking.
        if(correctResult.size() == 1){
          pointDataEntity.sid = (String)correctResult.entrySet().iterator().next().getValue();
          return null;
        }else{
          String correctId =  null;
          // When waiting, the earlier choice counts only within the timeout. Reprocessing from
          // chooseClassId (isWait false) always tries the current choice. A match renews the
          // window.
          if(new Date().getTime() - lastChooseClassIdTime < chooseClassIdTimeOut || !isWait){
            for (Map.Entry<String, Object> entry : correctResult.entrySet()) {
              if(entry.getKey().equals(chooseClassId)) {
                correctId = (String) entry.getValue();
                lastChooseClassIdTime = new Date().getTime();
                break;
              }
            }
          }
          if(correctId != null){
            pointDataEntity.sid = correctId;
            return null;
          }else{
            if(isWait){
              // The prompt is sent only for the first queued point, so a burst of points on the
              // same page raises one chooseClassId event.
              if(waitChooseClassIdPointData.size() == 0){
                chooseClassIdEvent(correctResult);
              }
              waitChooseClassIdPointData.add(pointDataEntity);
              return new HashMap<>();
            }else{
              return correctResult;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Sends the class ids, which are the keys of the page's class map, as the options for JS to
   * choose from.
   */
  private void chooseClassIdEvent(Map<String, Object> correctResult) {
    WritableMap params = Arguments.createMap();
    params.putString("eventName", "chooseClassId");
    Iterator<String> it = correctResult.keySet().iterator();
    WritableArray classIds = Arguments.createArray();
    while (it.hasNext()) {
      String classId = it.next();
      classIds.pushString(classId);
    }
    params.putArray("classIds", classIds);
    sendEvent(params);
  }


  /**
   * Reposts itself every 500 ms with no limit until an activity is available.
   */
  private void delayBindService() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (_context.getCurrentActivity() != null) {
          checkBindService();
        } else {
          delayBindService();
        }
      }
    }, 500);
  }

  private void checkBindService() {
    JZPenSingleton.getInstance().bindService(_context.getCurrentActivity());
  }

  private void delayBindServiceListener() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (_context.getCurrentActivity() != null) {
          checkBindServiceListener();
        } else {
          delayBindServiceListener();
        }
      }
    }, 500);
  }

  /**
   * Euclidean distance: for example, (0,0) to (3,4) gives 5.
   */
  private double calculateDistance(double x1, double y1, double x2, double y2) {
    double deltaX = x2 - x1;
    double deltaY = y2 - y1;
    return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
  }

  /**
   * Pages where a student id equal to the user id is reset to "1". On these pages a stuMask match
   * keeps ignorePageId false, and the timed student fallback is skipped when the previous point
   * was on such a page.
   */
  private ReadableMap oneStuMask;

  /**
   * Clears the exported files, then registers the pen callbacks and the upload callbacks. The pen
   * callbacks read and update this module's mapping state.
   */
  private void checkBindServiceListener() {
    FileUtils.deleteFilesInDir(pdPath);
    JZPenSingleton.getInstance().bindServiceListener(_context.getCurrentActivity(), 300, new PenServiceListener() {
      // Last reported pen, compared by reference to filter out repeated status reports.
      private Pen connectDevice;

      @Override
      public void discoverPensChange(ArrayList<Pen> pens) {
        Log.d("smart_pen", "搜索到的笔" + pens.toString());
        WritableArray penList = Arguments.createArray();
        for (int i = 0; i < pens.size(); i++) {
          Pen item = pens.get(i);
          if (item != null) {
            WritableMap map = Arguments.createMap();
            map.putString("name", item.getName());
            map.putString("mac", item.getAddress());
            penList.pushMap(map);
          }
        }
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "pens");
        params.putArray("pens", penList);
        sendEvent(params);
      }

      @Override
      public void connectedPenStatusChange(Pen device) {
        long now = new Date().getTime();
        if (connectDevice != device || now - lastConnectDeviceTime > 2000) {
          connectDevice = device;
          WritableMap params = Arguments.createMap();
          params.putString("eventName", "connectedPen");
          if (connectDevice != null) {
            WritableMap map = Arguments.createMap();
            map.putString("name", connectDevice.getName());
            map.putString("mac", connectDevice.getAddress());
            params.putMap("connectedPen", map);
          }
          sendEvent(params);
          lastConnectDeviceTime = now;
          checkTkAndFc();
        }
      }

      @Override
      public void connectPenStatusChange(int status) {
        // status indexes a five-entry label array, so only values 0 to 4 can be logged.
        Log.d("smart_pen", "当前智能笔状态：" + new String[]{"正在链接", "链接成功", "链接失败", "断开链接", "链接超时"}[status]);
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "connectPenStatus");
        params.putInt("connectPenStatus", status);
        sendEvent(params);
      }

      @Override
      public void dataSyncModeChange(int mode) {
        Log.d("smart_pen", "当前传输模式：" + new String[]{"离线模式", "实时模式"}[mode]);
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "dataSyncMode");
        params.putInt("dataSyncMode", mode);
        sendEvent(params);
      }

      @Override
      public void batteryStatusChange(int battery) {
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "battery");
        params.putInt("battery", battery);
        sendEvent(params);
      }

      @Override
      public void receivePenPointData(List<PointDataEntity> dataList, int online) {
        if (online == 1 && dataList.size() > 0) {
          PointDataEntity dataItem = dataList.get(0);
          String key = dataItem.pi + "_" + dataItem.pt;
          long now = new Date().getTime();
          if (!Objects.equals(lastRealTimeKey, key) || (now - lastRealTime > 500)) {
            WritableMap params = Arguments.createMap();
            params.putString("eventName", "realTimeReceivePenPointData");
            WritableMap map = Arguments.createMap();
            map.putDouble("pi", dataList.get(0).pi);
            map.putDouble("pt", dataList.get(0).pt);
            map.putString("sid", dataList.get(0).sid);
            map.putInt("fc", dataList.get(0).fc);
            map.putInt("tk", dataList.get(0).tk);
            map.putBoolean("ignorePageId", dataList.get(0).ignorePageId);
            map.putDouble("x", dataList.get(0).x);
            map.putDouble("y", dataList.get(0).y);
            params.putMap("realTimeReceivePenPointData", map);
            sendEvent(params);
            lastRealTime = now;
          }
          lastRealTimeKey = key;
        }
      }

      @Override
      public void receivePenOnlinePointDataByStroke(List<PointDataEntity2> dataList, String jsonStr) {
        String filepath = pdPath + (new Date().getTime()) + ".pd";
        FileIOUtils.writeFileFromString(filepath, jsonStr);
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "onlinePointData");
        params.putString("onlinePointData", filepath);
        sendEvent(params);
      }

      @Override
      public void unSynchronizedDataWithPercentage(float per) {
        Log.d("smart_pen", "百分比" + per);
        WritableMap params = Arguments.createMap();
        params.putString("eventName", "unSynchronizedDataPercentage");
        params.putDouble("unSynchronizedDataPercentage", per);
        sendEvent(params);

        // A percentage of exactly 0 drops the class choice.
        if(per == 0){
          chooseClassId = null;
        }
      }

      @Override
      public boolean interceptReceivedPenPointData(PointDataEntity dataItem) {
        String userId = loginUserId;
        if (macData != null && macData.hasKey(dataItem.deviceId)) {
          String tmpUserId = macData.getString(dataItem.deviceId);
          if (tmpUserId != null && tmpUserId.length() > 0) {
            userId = tmpUserId;
          }
        }
        dataItem.userId = userId;
        // "1" is the default sid. Later steps treat "1" as the non-student case for fc/tk.
        dataItem.sid = "1";
        String pageKey = dataItem.pi + "-" + dataItem.pt;
        String targetStuId = null;
        if (stuMask != null && stuMask.hasKey(pageKey)) {
          String tmpTargetStuId = stuMask.getString(pageKey);
          if (tmpTargetStuId != null) {
            targetStuId = tmpTargetStuId;
          }
        }
        if (targetStuId != null) {
          dataItem.sid = targetStuId;
          // A stuMask entry of "1" ends any active OCR capture.
          if (targetStuId.equals("1")) {
            tmpOcrKey = null;
          }

          if(oneStuMask == null || !oneStuMask.hasKey(pageKey)){
            dataItem.ignorePageId = true;
          }
        } else if (lastStuId != null && (dataItem.ts - lastStuTime <= stuTimeOut)) {
          if(oneStuMask == null || !oneStuMask.hasKey(lastStuIdKey)){
            dataItem.sid = lastStuId;
          }
        }

        if (oneStuMask != null && oneStuMask.hasKey(pageKey) && dataItem.userId.equals(dataItem.sid)) {
          dataItem.sid = "1";
        }

        // 判断是否是自己页面
        if (ownPages != null && ownPages.contains(pageKey)) {
          dataItem.sid = userId;
          dataItem.ignorePageId = true;
        }


        // Runs before setLastStuId, so a student chosen through the class map becomes the current
        // student.
        Map<String, Object> correctResult = handlerClassCorrect(dataItem, true);
        Log.d("classOneStudentNumPages","waitChooseClassIdPointData = " + waitChooseClassIdPointData.size() );
        // Each point makes its sid the current student and its ts the reference time for the next
        // timed fallback.
        setLastStuId(dataItem.sid);
        Log.d("classOneStudentNumPages","lastStuId = " + dataItem.sid);
        lastStuTime = dataItem.ts;

        // A sid longer than one character is a student. The default distance of 2 lets the first
        // student point pass the movement check.
        if (dataItem.sid.length() > 1) {
            double distance = 2;
            if(lastPointDataEntity != null){
                distance = calculateDistance(
                        dataItem.x,
                        dataItem.y,
                        lastPointDataEntity.x,
                        lastPointDataEntity.y
                );
            }

          // A correctPointData event needs si of 0, nonzero coordinates and a move of more than 1
          // from the previous student point. From (10,10) to (10.5,10.5) the distance is about
          // 0.71, so no event is sent.
          if ((dataItem.si == 0) && distance > 1 && dataItem.x != 0 && dataItem.y != 0) {
            WritableMap cpdParams = Arguments.createMap();
            cpdParams.putString("eventName", "correctPointData");
            WritableMap cpdMap = Arguments.createMap();
            Paper paper = new Paper(dataItem.pt);
            cpdMap.putDouble("pw", paper.getWidth());
            cpdMap.putDouble("ph", paper.getHeight());
            cpdMap.putDouble("pi", dataItem.pi);
            cpdMap.putDouble("pt", dataItem.pt);
            cpdMap.putDouble("x", dataItem.x);
            cpdMap.putDouble("y", dataItem.y);
            cpdParams.putMap("correctPointData", cpdMap);
            sendEvent(cpdParams);
          }
          lastPointDataEntity = dataItem;
        }

        // Entering an OCR page starts a new key and buffer. Points inside are collected and marked
        // ignorePageId. The first point off the page renders the buffer and emits ocrImage with
        // the key. That first point is not added to the buffer.
        if (ocrPages != null) {
          boolean isInOcrPage = ocrPages.contains(pageKey);
          if (!inOcrPage && isInOcrPage) {
            ocrPointData.clear();
            tmpOcrKey = String.valueOf(new Date().getTime());
            waitOcrPointData.put(tmpOcrKey, new ArrayList<>());
            Log.d("OCRPage = ", "进入OCR识别");
          }
          if (isInOcrPage) {
            dataItem.ignorePageId = true;
            ocrPointData.add(dataItem);
          }
          if (inOcrPage && !isInOcrPage) {
            Log.d("OCRPage = ", String.valueOf(ocrPointData.size()));
            StrokeView strokeView = generateImageStrokeView(new GenerateImageSuccess() {
              @Override
              public void generateImageSuccess(String imagePath,String ocrKey) {
                Log.d("OCRPage = ", imagePath);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("eventName", "ocrImage");
                writableMap.putString("ocrImagePath", imagePath);
                writableMap.putString("ocrKey", ocrKey);
                sendEvent(writableMap);
              }

              @Override
              public void downloadPointDataSuccess(boolean isSuccess) { }
            });
            strokeView.drawPointData(ocrPointData, tmpOcrKey);
          }
          // Updated last, so the next point compares against this point's page.
          inOcrPage = isInOcrPage;
        }
        // Non-student points use the plain fc/tk set with defaults fc 1 and tk 1. Page overrides
        // win over remembered values. For example, lastFc 3 set at ts T is reused at T+300000
        // under a 600000 timeout. The result is written back, which renews the window.
        if (dataItem.sid != null && dataItem.sid.equals("1")) {
          if (fcPages != null && fcPages.hasKey(pageKey)) {
            dataItem.fc = fcPages.getInt(pageKey);
            dataItem.ignorePageId = true;
          } else if (dataItem.ts - lastFcTime <= fcTimeOut) {
            dataItem.fc = lastFc;
          }

          if (tkPages != null && tkPages.hasKey(pageKey)) {
            dataItem.tk = tkPages.getInt(pageKey);
            dataItem.ignorePageId = true;
          } else if (dataItem.ts - lastTkTime <= tkTimeOut) {
            dataItem.tk = lastTk;
          }

          if (dataItem.fc == 0) {
            dataItem.fc = 1;
          }
          if (dataItem.tk == 0) {
            dataItem.tk = 1;
          }
          lastFc = dataItem.fc;
          lastFcTime = dataItem.ts;
          lastTk = dataItem.tk;
          lastTkTime = dataItem.ts;

        } else {
          if (fcPages != null && fcPages.hasKey(pageKey)) {
            dataItem.fc = fcPages.getInt(pageKey);
            dataItem.ignorePageId = true;
          } else if (dataItem.ts - lastCorrectFcTime <= fcTimeOut) {
            dataItem.fc = lastCorrectFc;
          }

          if (tkPages != null && tkPages.hasKey(pageKey)) {
            dataItem.tk = tkPages.getInt(pageKey);
            dataItem.ignorePageId = true;
          } else if (dataItem.ts - lastCorrectTkTime <= tkTimeOut) {
            dataItem.tk = lastCorrectTk;
          }

          if (dataItem.fc == 0) {
            dataItem.fc = 2;
          }
          if (dataItem.tk == 0) {
            dataItem.tk = 1;
          }
          lastCorrectFc = dataItem.fc;
          lastCorrectFcTime = dataItem.ts;
          lastCorrectTk = dataItem.tk;
          lastCorrectTkTime = dataItem.ts;

        }
        if (ignorePages != null && ignorePages.contains(pageKey)) {
          dataItem.ignorePageId = true;
        }
        // Kept for the next point's oneStuMask check in the timed student fallback.
        lastStuIdKey = pageKey;
        if (tmpOcrKey != null) {
          Objects.requireNonNull(waitOcrPointData.get(tmpOcrKey)).add(dataItem);
        }
        // A point held for a class choice is forced to fc 2, and that value becomes the remembered
        // correction fc.
        if(correctResult != null && correctResult.keySet().size() == 0 ){
          dataItem.fc = 2;
          lastCorrectFc = dataItem.fc;
          return true;
        }
        return tmpOcrKey != null;
      }

      @Override
      public HashMap<String, Long> interceptReceivedPenPointDataPageInfo(long pageId, int paperType) {
        HashMap<String, Long> pageIdPaperType = new HashMap<>();
        pageIdPaperType.put("pi", pageId);
        pageIdPaperType.put("pt", (long) paperType);
        String pageIdPaperTypeKey = pageId + "-" + paperType;
        if (replacePageInfo != null && replacePageInfo.hasKey(pageIdPaperTypeKey)) {
          String pageIdPaperTypeVal = replacePageInfo.getString(pageIdPaperTypeKey);
          if (pageIdPaperTypeVal != null) {
            String[] pageIdPaperTypeValArr = pageIdPaperTypeVal.split("-");
            if (pageIdPaperTypeValArr.length == 2) {
              pageIdPaperType.put("pi", Long.valueOf(pageIdPaperTypeValArr[0]));
              pageIdPaperType.put("pt", Long.valueOf(pageIdPaperTypeValArr[1]));
            }
          }
        }
        return pageIdPaperType;
      }

      @Override
      public void sdkConnectPenStatusChange(int status, int error, int extra){

      }
      @Override
      public void checkFirmwareVersion(boolean isUpgrade, String oldVersion, String newVersion, String updatePath) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", "firmwareVersion");
        writableMap.putString("version", oldVersion);
        writableMap.putString("newVersion", newVersion);
        writableMap.putString("url", updatePath);
        sendEvent(writableMap);
      }
    });

    DataBaseSingleton.getInstance().subscribeUploadPointData(new UploadPointDataListener() {

      @Override
      public boolean canUploadPointData() {
        return JZNetworkSingleton.getInstance().canUploadPointData();
      }

      @Override
      public void uploadPointData(List<PointDataEntity> pointDataEntities, String stuId) {
        HashMap<String, Object> vpnMap = new HashMap<>();
        vpnMap.put("userOrStudentId", stuId == null ? loginUserId : stuId);
        vpnMap.put("online", 1);
        vpnMap.put("strokes", pointDataEntities);
        JZNetworkSingleton.getInstance().uploadPointData(uploadUrl, uploadToken, vpnMap, new NetworkUploadResultListener() {
          @Override
          public void requestSuccess() {
            if (pointDataEntities.size() > 0) {
              Log.d("smart_pen", "上传成功的笔迹数量" + pointDataEntities.size());
              DataBaseSingleton.getInstance().updateSyncPointData(pointDataEntities);
            }
          }

          @Override
          public void requestFailure(String msg) {
            // The toast runs on the UI thread. Host-resolution failures are not shown.
            ThreadUtils.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                if (!msg.startsWith("Unable to resolve host")) {
                  Toast.makeText(_context, msg, Toast.LENGTH_SHORT).show();
                }
              }
            });
          }

          @Override
          public void isRequesting(boolean isSyncing) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("eventName", "syncStatus");
            writableMap.putBoolean("syncStatus", isSyncing);
            sendEvent(writableMap);
          }

          @Override
          public void canContinueToUpload() {
            DataBaseSingleton.getInstance().uploadPointData();
          }
        });
      }

      @Override
      public int getSyncMode(){
        return JZPenSingleton.getInstance().getSyncMode();
      }

      @Override
      public void unSyncPointDataCount(long count) {
        long now = new Date().getTime();
        if (count > 0 || now - lastSyncCountTime > 2000) {
          WritableMap params = Arguments.createMap();
          params.putString("eventName", "unSyncCount");
          params.putDouble("unSyncCount", count);
          sendEvent(params);
          lastSyncCountTime = now;
        }
      }

      @Override
      public void uploadPointDataCount(Long count) {
      }
    });
  }

  /**
   * Time of the last correctStuId event, used to suppress unchanged ids within 1000 ms.
   */
  private long lastStuTime100 = 0;

  @ReactMethod
  public void doOcrSuccess(String key) {
    if (Objects.equals(tmpOcrKey, key)) {
      tmpOcrKey = null;
    }
    JZPenSingleton.getInstance().cancelDelayInsertPointData((lastStuId != null && lastStuId.length() > 0) ? lastStuId : "1", waitOcrPointData.get(key));
  }

  @ReactMethod
  public void otaUpdate(String path) {
    // Each progress report becomes an otaUpdate event.
    JZPenSingleton.getInstance().otaUpdate(path, new JZPenSingleton.OtcProgressListener() {
      @Override
      public void onProgress(boolean success, String msg, int progress) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", "otaUpdate");
        writableMap.putBoolean("otaUpdateSuccess", success);
        writableMap.putString("otaUpdateMsg", msg);
        writableMap.putInt("otaUpdateStatus", progress);
        sendEvent(writableMap);
      }
    });
  }

  @ReactMethod
  public void removeServiceListener() {
    JZPenSingleton.getInstance().removeServiceListener();
    DataBaseSingleton.getInstance().unSubscribeUploadPointData();
  }

  /**
   * When the id moves between "no student" (null or a single character) and "student", both fc
   * values reset to 0 with the current time, so the next points use the default fc of 1 or 2. For
   * example, null to "s12" resets them, while "1" to null does not.
   */
  public void setLastStuId(String stuId) {

    if (
      ((lastStuId != null && lastStuId.length() > 1 ) ? true : false)
        !=
        ((stuId != null && stuId.length() > 1) ? true : false)
    ) {
      Log.d("OCRPage", "切换批改状态");
      this.lastFc = 0;
      this.lastFcTime = (new Date()).getTime();

      this.lastCorrectFc = 0;
      this.lastCorrectFcTime = (new Date()).getTime();
    }
    long now = new Date().getTime();
    // An unchanged id is re-sent at most once per second, and null is reported as "1".
    if (!Objects.equals(lastStuId, stuId) || (now - lastStuTime100 > 1000)) {
      WritableMap params = Arguments.createMap();
      params.putString("eventName", "correctStuId");
      params.putString("stuId", stuId == null ? "1" : stuId);
      sendEvent(params);
      lastStuTime100 = now;
    }
    this.lastStuId = stuId;
  }

  private StrokeView generateImageStrokeView(GenerateImageSuccess successCallback) {
    return generateImageStrokeView(successCallback, false);
  }

  /**
   * Builds an off-screen StrokeView with portrait dimensions. Without isEachDraw, the image is
   * generated after the first draw only, because the draw callback clears itself. With isEachDraw,
   * an image is generated after each successful request.
   */
  private StrokeView generateImageStrokeView(GenerateImageSuccess successCallback,boolean isEachDraw) {
    StrokeView strokeView = new StrokeView(_context);
    strokeView.generateImageCallBack = new StrokeView.GenerateImageCallBack() {
      @Override
      public void generateImageSuccess(String imagePath,String ocrKey) {
        successCallback.generateImageSuccess(imagePath,ocrKey);
      }
    };
    strokeView.drawSuccessCallBack = new StrokeView.DrawSuccessCallBack() {
      @Override
      public void drawSuccess() {
        strokeView.drawSuccessCallBack = null;
        if(!isEachDraw)
          strokeView.generateImage();

      }
    };
    strokeView.requestCallBack = new StrokeView.RequestCallBack() {
      @Override
      public void isRequesting() {

      }

      @Override
      public void requestSuccess() {
        successCallback.downloadPointDataSuccess(true);
        if(isEachDraw)
          strokeView.generateImage();
      }

      @Override
      public void requestFailure() {
        successCallback.downloadPointDataSuccess(false);
      }
    };
    boolean inLandscape = ScreenUtils.isLandscape();
    int layoutWidth = inLandscape ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();
    int layoutHeight = inLandscape ? ScreenUtils.getAppScreenWidth() : ScreenUtils.getAppScreenHeight();
    // Laid out, measured with an exact width and an at-most height, then laid out again at the
    // measured size, since the view is never attached to a window.
    strokeView.layout(0, 0, layoutWidth, layoutHeight);
    strokeView.measure(
      View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.AT_MOST)
    );
    strokeView.layout(0, 0, strokeView.getMeasuredWidth(), strokeView.getMeasuredHeight());
    return strokeView;
  }

  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }

  /**
   * Every event goes out on the single "SmartPenManagerEvent" channel, and JS tells them apart by
   * eventName.
   */
  private void sendEvent(WritableMap params) {
    _context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("SmartPenManagerEvent", params);
  }

  @Override
  public String getName() {
    return "RCTSmartPenManager";
  }


  /**
   * Previous student point, used only for the movement check before correctPointData.
   */
  private PointDataEntity lastPointDataEntity;

  /**
   * Compares wall-clock time with lastStuTime, which the interceptor sets from the point
   * timestamps.
   */
  private boolean isCorrectStatus() {
    if (lastStuId != null && lastStuId.length() > 1) {
      if ((new Date().getTime() - lastStuTime) <= stuTimeOut) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sends the tk/fc values that apply now, falling back to 1 when a value is expired or 0. fc
   * falls back to 2 in correction mode. For example, lastCorrectFc 4 set 700000 ms ago under a
   * 600000 timeout is sent as 2.
   */
  private void checkTkAndFc() {
    WritableMap imageParams = Arguments.createMap();
    imageParams.putString("eventName", "tkAndFc");
    if (isCorrectStatus()) {
      int tk = (new Date().getTime() - lastCorrectTkTime) <= tkTimeOut ? lastCorrectTk : 0;
      imageParams.putInt("tk", tk == 0 ? 1 : tk);
      int fc = (new Date().getTime() - lastCorrectFcTime) <= fcTimeOut ? lastCorrectFc : 0;
      imageParams.putInt("fc", fc == 0 ? 2 : fc);
    } else {
      int tk = (new Date().getTime() - lastTkTime) <= tkTimeOut ? lastTk : 0;
      imageParams.putInt("tk", tk == 0 ? 1 : tk);
      int fc = (new Date().getTime() - lastFcTime) <= fcTimeOut ? lastFc : 0;
      imageParams.putInt("fc", fc == 0 ? 1 : fc);
    }
    sendEvent(imageParams);
  }

}
