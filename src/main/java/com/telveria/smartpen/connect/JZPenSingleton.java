/*
 * Manages one smart pen over Bluetooth LE through a single shared instance: it watches the
 * Bluetooth adapter, checks permissions, scans, connects and disconnects, and forwards pen events
 * to one PenServiceListener. bindServiceListener must run first to set the context, listener,
 * database and status timer; bindService then binds JZBluetoothLEService, and conn attaches
 * blueDelegate so pen callbacks reach this class. The periodic timer and every connection callback
 * run checkConnectStatus, which compares the current pen with the previous one and emits connect,
 * disconnect and sync-mode changes. Incoming point batches go through handlerReceivePointData,
 * which numbers points per device and page, stores them and groups them into finished strokes for
 * the listener.
 */
package com.telveria.smartpen.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.hutool.core.bean.BeanUtil;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.blemanager.OtaUpdateManager;
import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.callback.OtaUpdateCallback;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.model.PointData;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telveria.smartpen.db.DataBaseSingleton;
import com.telveria.smartpen.db.PointDataEntity;
import com.telveria.smartpen.db.PointDataEntity2;
import com.telveria.smartpen.network.ResultData;
import com.telveria.smartpen.util.SnowFlake;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class JZPenSingleton {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares all of the state
     * below.
     */
    private final static JZPenSingleton single = new JZPenSingleton();
    public static JZPenSingleton getInstance() {
        return single;
    }
    private PenServiceListener penServiceListener;
    private Context context;
    private final ArrayList<Pen> discoverPenList = new ArrayList<>();
    private BluetoothBroadcastReceiver broadcastReceiver;
    private Disposable checkDisposable;
    private Disposable connectDisposable;
    /**
     * Generates the id of every stored point in handlerReceivePointData.
     */
    private final SnowFlake snowFlake = new SnowFlake(2, 3, 2);
    /**
     * Pen seen by the previous checkConnectStatus run. A connect or disconnect is detected only by
     * comparing the current pen against this one.
     */
    private Pen lastConnectedDevice = null;
    /**
     * 1 after any connection change and once no unsynced data is left; batch and offline point
     * callbacks set it to 0. Each change is pushed to dataSyncModeChange.
     */
    private int syncMode = 1;
    /**
     * Period of the status-check timer in milliseconds, set by bindServiceListener.
     */
    private int checkInterval;
    /**
     * Maps "deviceId_pageId_paperType" to the last se value handed out, so sequence numbers
     * continue across batches without another database lookup.
     */
    private final Map<String,Long> seMap = new HashMap<>();
    /**
     * Points of a stroke still being written. They collect until the last buffered point closes a
     * stroke or an offline batch arrives, then they are sent and cleared.
     */
    private final ArrayList<PointDataEntity2> tmpStrokePointData = new ArrayList<>();
    /**
     * Serializes only fields marked with Expose; used for the draw logs and the stroke event JSON.
     */
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * One filter reused by every bindServiceListener call for the adapter state-change action.
     */
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * Set in checkConnectStatus when a pen newly appears; disconnect compares against it.
     */
    private long connectTime = new Date().getTime();//连接时间记录，如果短时间连接又断开 不处理
    /**
     * -1 means there is nothing to report. unsynchronizedDataWithPercentage sets the value,
     * notifySyncComplete sets 0, and it returns to -1 on a new connection or after a 0 has been
     * reported.
     */
    private float unSyncPercentage = -1;
    /**
     * 定时器最近一次检测连接状态的时间，用于判断定时器是否仍在运行
     */
    static volatile long lastCheckConnectTime = new Date().getTime();
    /**
     * 最近一次收到点数据的时间
     */
    private long lastReceiveTime = new Date().getTime();

    /**
     * Last pen seen connected. It supplies the device id when points arrive while no pen is
     * currently reported.
     */
    private Pen lastReceiveDevice = null;
    /**
     * Last point of the newest batch or offline batch. notifySyncComplete uses its page and
     * timestamp for a closing point, then clears it.
     */
    private PointData lastPointData = null;
    /**
     * Set by the first permission callback of a request so that any later callback of the same
     * request is ignored; checkPermissions resets it each time it starts.
     */
    private boolean isCheckPermissions = false;

    /**
     * 绑定服务前监听一些定时器内容，可以在未绑定服务状态下使用蓝牙功能
     */

    public void bindServiceListener(Context context, int checkInterval, PenServiceListener penServiceListener) {
        // Without a context nothing is stored, and neither the timer nor the receiver is started.
        if (context == null) {
            return;
        }
        // Replaces RxJava's global error handler with one that ignores every throwable. Errors
        // from the subscriptions in this class, which pass no error consumer, end up here and are
        // dropped.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
        this.context = context;
        this.penServiceListener = penServiceListener;
        this.checkInterval = checkInterval;
        // The database must be ready before any point callback inserts rows.
        DataBaseSingleton.getInstance().initDatabase(context);
        // Restarting makes a repeated bind take effect with the new interval.
        startCheckInterval();
        // Drops the receiver from an earlier call before registering a new one, so only one stays
        // registered.
        unregisterBluetoothReceiver();
        broadcastReceiver = new BluetoothBroadcastReceiver(new BluetoothBroadcastReceiver.BluetoothStateListener() {
            @Override
            public void bluetoothStateChanged(boolean isEnable) {
                // When the adapter turns on, scanning starts again. When it turns off, disconnect
                // runs, which still waits out its 2000 ms guard.
                if (isEnable) {
                    startScan();
                } else {
                    disconnect();
                }
            }
        });
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // 注册 广播接收者
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void bindService(Context context){
        if (context==null){
            return;
        }
        try {
            // BIND_AUTO_CREATE starts the service if needed; once it is bound, conn hands it
            // blueDelegate. Any exception from binding is ignored.
            context.bindService(new Intent(context, JZBluetoothLEService.class), conn, Context.BIND_AUTO_CREATE);
        }catch (Exception exception){

        }
    }

    public void unbindService(Context context){
        if (context == null) {
            return;
        }
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, which is
            // swallowed here.
            context.unbindService(conn);
        }catch (Exception e){
        }
    }

    private void startCheckInterval() {
        stopCheckDisposable();
        // The first tick fires after checkInterval ms, then one fires every checkInterval ms on an
        // io thread; onBackpressureDrop discards ticks that arrive while a check is still running.
        // Each tick stamps lastCheckConnectTime so checkConnectInterval can tell the timer is
        // alive.
        checkDisposable =  Flowable.interval(checkInterval, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        lastCheckConnectTime = new Date().getTime();
                        checkConnectStatus();
                    }
                });
    }

    private void stopCheckDisposable(){
        if (checkDisposable != null) {
            checkDisposable.dispose();
            checkDisposable = null;
        }
    }


    public void checkConnectInterval(){
        LogUtils.file("smart_pen_check_interval", "检测智能笔链接定时器");
        LogUtils.file("smart_pen_check_interval", lastCheckConnectTime);
        // The timer is restarted when it is missing, disposed, or its last tick is over 5000 ms
        // old. For example, a stamp of 10000 checked at 15500 gives 5500, which is more than 5000,
        // so it restarts.
        if (checkDisposable == null || checkDisposable.isDisposed() || (new Date().getTime() - lastCheckConnectTime) > 5000){
            LogUtils.file("smart_pen_check_interval", "startCheckInterval");
            Log.d("smart_pen", "startCheckInterval");
            startCheckInterval();
        }
    }

    private void unregisterBluetoothReceiver(){
        if (broadcastReceiver != null && context != null) {
            // Unregistering must use the same context that registered the receiver, so it needs
            // the stored one.
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    public void removeServiceListener(){
        // Errors from stopping or unregistering, such as a receiver that is no longer registered,
        // are ignored.
        try {
            stopCheckDisposable();
            unregisterBluetoothReceiver();
        }catch (Exception ex){

        }
    }

    public void startScan(){
        if (context==null){
            return;
        }
        // May prompt the user for permissions, and does nothing on failure. On success it first
        // pushes the current discovery list, then stops and restarts the queued scan.
        checkPermissions(new CheckPermissionsListener() {
            @Override
            public void requestPermissionsSuccess() {
                sendDiscoverPensStatus();
                BiBiCommand.stopscan(context);
                BiBiCommand.startScanWithQueue(context);
            }

            @Override
            public void requestPermissionsFailure(int status, String msg) {
            }
        });

    }

    public void stopScan(){
        // Only checks permissions already granted and never prompts. The stop is skipped when a
        // permission is missing or Bluetooth or location is off.
        checkPermissionsGranted(new CheckPermissionsListener() {
            @Override
            public void requestPermissionsSuccess() {
                if (context == null) {
                    return;
                }
                BiBiCommand.stopscan(context);
            }

            @Override
            public void requestPermissionsFailure(int status, String msg) {

            }
        });
    }

    public void connect(String mac, int timeout){
        boolean bRet = false;
        // Only addresses in discoverPenList can be connected. That list is filled by discovery and
        // by checkConnectStatus.
        for (Pen pen: discoverPenList) {
            if (pen.getAddress().equals(mac)){
                bRet = true;
            }
        }
        if(!bRet){
            // Unknown address: reports status 2 and makes no connect attempt.
            if (penServiceListener != null) {
                penServiceListener.connectPenStatusChange(2);
            }
            return;
        }
        if (penServiceListener!=null) {
            // Status 0 marks that an attempt has started.
            penServiceListener.connectPenStatusChange(0);
        }

        if (context!=null) {
            BiBiCommand.connect(context, mac);
        }
        // Replaces any earlier timeout; the timeout here is in seconds. When the timer fires it
        // reports 4. checkConnectStatus disposes it on any connection change, so 4 arrives only if
        // nothing changed within the timeout.
        stopConnectDisposable();
        connectDisposable = Flowable.timer(timeout, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (penServiceListener!=null) {
                            penServiceListener.connectPenStatusChange(4);
                        }
                    }
                });
    }

    public void disconnect(){
        // Held off during the first 2000 ms after a connection and retried every 1000 ms. For
        // example, a pen connected at 0 and a call at 500 retries at 1500 and again at 2500, where
        // it proceeds. The Handler uses the calling thread's Looper.
        if ((new Date().getTime()-connectTime)>2000){
            checkDisconnect();
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    disconnect();
                }
            }, 1000);
        }
    }

    public void checkDisconnect(){
        // Sends a disconnect only when a pen is currently reported as connected.
        Pen connectedDevice = BiBiCommand.getConnectedPen();
        if (connectedDevice != null) {
            if (context!=null) {
                BiBiCommand.disconnect(context);
            }
        }
    }

    private void stopConnectDisposable(){
        if (connectDisposable != null) {
            connectDisposable.dispose();
            connectDisposable = null;
        }
    }

    public void clearPointData(final String userId, final long pageId, final int pageTypeInt, final String pageType, final boolean includeUnSync, final ClearPointDataCallback callback) {
        Observable.just(1)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        // Deletes the rows for this user, page and paper type with the flag true;
                        // rows with the flag false are deleted only when includeUnSync is set. The
                        // page's download timestamp is then removed. Everything runs on an io
                        // thread.
                        DataBaseSingleton.getInstance().pointDataDao.deletePointData(userId,pageId,pageTypeInt,true);
                        if (includeUnSync) {
                            DataBaseSingleton.getInstance().pointDataDao.deletePointData(userId,pageId,pageTypeInt,false);
                        }
                        DataBaseSingleton.getInstance().pointDataDao.deleteDownloadTimeStamp(userId,pageId,pageType);
                        // callback must not be null; it runs on the io thread after all deletes.
                        callback.success();
                    }
                });
    }

    public void insertPointData(String filePath) {
        Observable.just(1)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        // The file is deleted right after parsing and before the insert. If
                        // reading or parsing throws, the subscription ends and the file is kept.
                        String json = FileIOUtils.readFile2String(filePath);
                        ResultData resultData = new Gson().fromJson(json, ResultData.class);
                        FileUtils.delete(filePath);
                        //合并学生与老师数据
                        ArrayList<PointDataEntity> strokes = new ArrayList<>();
                        // Student strokes take userOrStudentId as userId and sid "1". Teacher
                        // strokes get an empty userId and userOrStudentId as sid. Both are marked
                        // sync, sync2 and online 1.
                        if (resultData.studentStrokes != null && resultData.studentStrokes.size() > 0) {
                            for (int i = 0; i < resultData.studentStrokes.size(); i++) {
                                PointDataEntity student = resultData.studentStrokes.get(i);
                                student.sync = true;
                                student.sync2 = true;
                                student.userId = resultData.userOrStudentId;
                                student.sid = "1";
                                student.online = 1;
                                strokes.add(student);
                            }
                        }
                        if (resultData.teacherStrokes != null && resultData.teacherStrokes.size() > 0) {
                            for (int i = 0; i < resultData.teacherStrokes.size(); i++) {
                                PointDataEntity teacher = resultData.teacherStrokes.get(i);
                                teacher.sync = true;
                                teacher.sync2 = true;
                                teacher.userId = "";
                                teacher.sid = resultData.userOrStudentId;
                                teacher.online = 1;
                                strokes.add(teacher);
                            }
                        }
                        // Students come first, then teachers, all in one insert. Nothing is
                        // inserted from a file with neither list.
                        DataBaseSingleton.getInstance().insertPointData(strokes);
                    }
                });
    }

    /**
     * Called by clearPointData on an io thread once its deletes are done.
     */
    public interface ClearPointDataCallback {
        void success();
    }

    public void otaUpdate(String url, final OtcProgressListener otcProgressListener){
        if (context==null){
            return;
        }
        // Each update stage becomes one onProgress message. isComplete is true only for
        // onDfuCompleted and onError, and onError uses percent -1. Download and upgrade progress
        // carry their percentage; all other stages send 0.
        OtaUpdateManager otaUpdateManager = new OtaUpdateManager(context, DfuService.class, new OtaUpdateCallback() {
            @Override
            public void downloadSucesscallback() {
                otcProgressListener.onProgress(false,"固件下载成功",0);
            }

            @Override
            public void downloadProgresscallback(int progress) {
                otcProgressListener.onProgress(false,"固件下载中 "+progress+"%",progress);
            }

            @Override
            public void onFirmwareValidating(String deviceAddress) {
                otcProgressListener.onProgress(false,"onFirmwareValidating "+deviceAddress,0);
            }

            @Override
            public void onDownloadErrorCallback(int errorcode, String message) {
                otcProgressListener.onProgress(false,"固件下载失败",0);
            }

            @Override
            public void onDeviceConnecting(String deviceAddress) {
                otcProgressListener.onProgress(false,"设备连接中",0);
            }

            @Override
            public void onDeviceConnected(String deviceAddress) {
                otcProgressListener.onProgress(false,"设备连接完成",0);
            }

            @Override
            public void onDfuProcessStarting(String deviceAddress) {
                otcProgressListener.onProgress(false,"升级准备中",0);
            }

            @Override
            public void onDfuProcessStarted(String deviceAddress) {
                otcProgressListener.onProgress(false,"升级开始",0);
            }

            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                otcProgressListener.onProgress(false,"正在升级 "+percent+"%",percent);
            }

            @Override
            public void onDeviceDisconnecting(String deviceAddress) {
                otcProgressListener.onProgress(false,"设备断开中",0);
            }

            @Override
            public void onDeviceDisconnected(String deviceAddress) {
                otcProgressListener.onProgress(false,"设备已断开",0);
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                otcProgressListener.onProgress(true,"设备升级成功",0);
            }

            @Override
            public void onError(int error, String message) {
                otcProgressListener.onProgress(true,"固件升级失败 "+error+" "+message,-1);
            }
        });
        // The firmware is downloaded into the internal cache directory under the URL's file name,
        // so a URL ending in "fw.zip" becomes cache/fw.zip.
        String filePath = PathUtils.join(PathUtils.getInternalAppCachePath(),FileUtils.getFileName(url));
        otaUpdateManager.otaUpdate(url,filePath);
    }

    /**
     * Receives OTA progress; a percent of -1 together with isComplete true signals failure.
     */
    public interface OtcProgressListener {
        void onProgress(boolean isComplete,String msg,int percent);
    }

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a BiBiBinder whose service is a JZBluetoothLEService, otherwise
            // the casts throw ClassCastException.
            BiBiBinder biBinder = (BiBiBinder)service;
            JZBluetoothLEService bluetoothLEService = (JZBluetoothLEService) biBinder.getService();
            bluetoothLEService.setblueDelegate(blueDelegate);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    //BLE自定义回调函数
    BlueDelegate blueDelegate = new BlueDelegate() {

        // Resetting lastReceiveTime delays any unsynced percentage report until 3000 ms without
        // points have passed after connecting. Reports status 0 with the SDK's code and connection
        // type.
        @Override
        public void didConnect(final Pen pen, final int statusCode, final int connectType) {
            lastReceiveTime = new Date().getTime();
            checkConnectStatus();
            if (penServiceListener!=null){
                penServiceListener.sdkConnectPenStatusChange(0,statusCode,connectType);
            }

        }

        @Override
        public void didDisconnect(Pen pen, int statusCode, int connectType) {
            // The SDK status is 2 for a disconnect; didConnectFail below uses 1. Both refresh the
            // connection state first.
            checkConnectStatus();
            if (penServiceListener!=null){
                penServiceListener.sdkConnectPenStatusChange(2,statusCode,connectType);
            }
        }

        @Override
        public void didDiscoverWithPen(Pen pen, int RSSI) {
            // Pens are deduplicated by address, and only a new pen triggers discoverPensChange.
            if (pen!=null && !containsPen(pen)){
                discoverPenList.add(pen);
                sendDiscoverPensStatus();
            }
        }

        @Override
        public void didConnectFail(BluetoothGatt gatt, int statusCode, int connectType) {
            checkConnectStatus();
            if (penServiceListener!=null){
                penServiceListener.sdkConnectPenStatusChange(1,statusCode,connectType);
            }
        }

        @Override
        public void notifyBattery(int battery) {
            if (penServiceListener != null) {
                penServiceListener.batteryStatusChange(battery);
            }
        }

        @Override
        public void notifyRealTimePointData(List<PointData> pointDataList) {
            // Real-time and writing batches are handled as online (1). Empty lists are ignored,
            // and nothing is stored when no listener is set.
            if (penServiceListener != null && pointDataList.size() > 0) {
                ArrayList<PointDataEntity> resultData = handlerReceivePointData(pointDataList,1);
                penServiceListener.receivePenPointData(resultData,1);
            }
        }

        @Override
        public void notifyBatchPointData(List<PointData> pointDataList) {
            // Batch and offline data switch the mode to 0 before processing, and the mode is
            // reported even for an empty list. The last point is kept for notifySyncComplete.
            syncMode = 0;
            if (penServiceListener != null) {
                penServiceListener.dataSyncModeChange(syncMode);
            }
            if (penServiceListener != null && pointDataList.size() > 0) {
                ArrayList<PointDataEntity>  resultData = handlerReceivePointData(pointDataList,0);
                penServiceListener.receivePenPointData(resultData,0);
                lastPointData = pointDataList.get(pointDataList.size() - 1);
            }
        }

        @Override
        public void notifyWrittingBatchPointData(List<PointData> pointDataList) {
            if (penServiceListener != null && pointDataList.size() > 0) {
                ArrayList<PointDataEntity>  resultData = handlerReceivePointData(pointDataList,1);
                penServiceListener.receivePenPointData(resultData,1);
            }
        }

        @Override
        public void notifyOfflineBatchPointData(List<PointData> pointDataList) {
            syncMode = 0;
            if (penServiceListener != null) {
                penServiceListener.dataSyncModeChange(syncMode);
            }
            if (penServiceListener != null && pointDataList.size() > 0) {
                ArrayList<PointDataEntity>  resultData = handlerReceivePointData(pointDataList,0);
                penServiceListener.receivePenPointData(resultData,0);
                lastPointData = pointDataList.get(pointDataList.size() - 1);
            }
        }

        @Override
        public void accelerometerDataSendFromPenOnXYZ(float x, float y, float z, int timestamp) {
        }

        @Override
        public void notifyFirmwareWithNewVersion(final String versionStr) {
            // A flag of 1 passes true with the returned version and url. Any other flag, or an
            // error, passes false with the pen's own version twice and an empty url.
            BiBiCommand.checkFirmwareVersion(new CheckVersionCallback() {
                @Override
                public void callback(int flag, String version, String url) {
                    if (1 == flag) {
                        if (penServiceListener != null) {
                            penServiceListener.checkFirmwareVersion(true, versionStr, version, url);
                        }
                    } else {
                        if (penServiceListener != null) {
                            penServiceListener.checkFirmwareVersion(false, versionStr, versionStr, "");
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (penServiceListener != null) {
                        penServiceListener.checkFirmwareVersion(false, versionStr, versionStr, "");
                    }
                }
            });
        }

        @Override
        public void notifyModel(String modelStr) {
        }

        @Override
        public void notifyBoundMobile(String mobile) {
        }

        @Override
        public void notifyContinueToUseSuccess() {
        }

        @Override
        public void notifyContinueToUseFail() {
        }

        @Override
        public void notifySyncComplete() {
            // 0 makes the next checkConnectStatus run report 0 once and then reset to -1.
            unSyncPercentage = 0;
            if (penServiceListener!=null && lastPointData!=null) {
                // A zero-coordinate point with the last batch's paper type, page and timestamp
                // goes in as offline data. Because isOnline is 0, handlerReceivePointData flushes
                // any buffered stroke points.
                PointData pointData = new PointData(lastPointData.getPaper_type(), lastPointData.getPage_id(), 0, 0, 0, false,lastPointData.getTime_stamp(), true, false);
                ArrayList<PointDataEntity> resultData = handlerReceivePointData(Collections.singletonList(pointData),0);
                penServiceListener.receivePenPointData(resultData, 0);
                lastPointData = null;
            }
        }

        @Override
        public void notifyDataSynchronizationMode(int mode) {
            // A pen reporting mode 1 is switched to mode 0. The sleep time is sent on every
            // notification, whatever the mode.
            if (mode == 1) {
                BiBiCommand.switchSynchronizationMode(context,0);
            }
            //设置休眠时间
            BiBiCommand.setsleeptime(context,255);
        }

        @Override
        public void unsynchronizedDataWithPercentage(float percentage) {
            unSyncPercentage = percentage;
        }
    };

    private void checkConnectStatus(){
        // A pen that is still reported while isConnect is false counts as disconnected.
        Pen connectedDevice = BiBiCommand.getConnectedPen();
        if (context!=null && connectedDevice!=null && !BiBiCommand.isConnect(context)){
            connectedDevice = null;
        }
        if (penServiceListener!=null){
            // The current pen, or null, is pushed on every run, even when nothing changed.
            penServiceListener.connectedPenStatusChange(connectedDevice);
        }
        // The flag is true when nothing changed: both values are null, or both are present with
        // the same address. The block below runs only on a change. Null to pen gives status 1, pen
        // to null gives 3, and a switch between two addresses sends neither but still resets the
        // mode and the timeout.
        boolean isConnectChange = connectedDevice==null && lastConnectedDevice==null;
        if (connectedDevice!=null && lastConnectedDevice!=null && connectedDevice.getAddress().equals(lastConnectedDevice.getAddress())){
            isConnectChange = true;
        }
        if (!isConnectChange){
            // Any change cancels the connect timeout, so status 4 cannot follow it.
            stopConnectDisposable();
            if (connectedDevice==null && lastConnectedDevice!=null){
                if (penServiceListener!=null) {
                    penServiceListener.connectPenStatusChange(3);
                }
            }
            if (connectedDevice!=null && lastConnectedDevice==null){
                connectTime = new Date().getTime();
                unSyncPercentage = -1;
                if (penServiceListener!=null) {
                    penServiceListener.connectPenStatusChange(1);
                }
            }
            syncMode = 1;
            if (penServiceListener!=null){
                penServiceListener.dataSyncModeChange(syncMode);
            }
        }
        lastConnectedDevice = connectedDevice;
        // A connected pen with a name joins the discovery list even if scanning never reported it.
        if (connectedDevice!=null && connectedDevice.getName()!=null && !containsPen(connectedDevice)  ){
            discoverPenList.add(connectedDevice);
            sendDiscoverPensStatus();
        }
        if (connectedDevice != null) {
            lastReceiveDevice = connectedDevice;
        }
        //如果长时间未收到数据类型，则上报离线数据百分比
        if (connectedDevice!=null && unSyncPercentage>=0 && (new Date().getTime() - lastReceiveTime > 3000)){

            // Reports when a pen is connected, a percentage is known and no points have arrived
            // for over 3000 ms. For example, points last at 10000 and a tick at 13500 trigger a
            // report. A reported 0 is cleared to -1 so it is sent once, while other values repeat
            // on every tick.
            reportUnSyncPercentage();
            if (unSyncPercentage==0) {
                unSyncPercentage = -1;
            }
        }
    }

    /**
     * Pens match by address only, checked with a linear scan of the discovery list.
     */
    private boolean containsPen(Pen pen){
        boolean result = false;
        for (Pen discoverPen:discoverPenList) {
            if (discoverPen.getAddress().equals(pen.getAddress())){
                result = true;
            }
        }
        return result;
    }

    private void sendDiscoverPensStatus(){
        if (penServiceListener!=null){
            penServiceListener.discoverPensChange(discoverPenList);
        }
    }

    public int getSyncMode(){
        return syncMode;
    }

    /**
     * Checks run in order, each with its own failure code: adapter present (0), enabled (1),
     * location service on (2). After that all five permissions are requested, and a denial fails
     * with 3 plus a message naming the missing group.
     */
    public void checkPermissions(CheckPermissionsListener listener){
        isCheckPermissions = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter!=null){
            if (bluetoothAdapter.isEnabled()){
                //判断 手机 定位服务是否开启
                if (isLocServiceEnable()) {
                    OnPermissionCallback onPermissionCallback = new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {

                            // Only the first callback of this request is handled, so the listener
                            // hears at most one outcome.
                            if (isCheckPermissions) {
                                return;
                            }
                            isCheckPermissions = true;
                                if (!allGranted) {
                                    // With a partial grant, location permissions are checked
                                    // before Bluetooth ones to choose the message.
                                    if (!XXPermissions.isGranted(context, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                                        listener.requestPermissionsFailure(3, "定位权限被关闭，请开启定位权限");
                                    } else if (!XXPermissions.isGranted(context, Permission.BLUETOOTH_ADVERTISE, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
                                        listener.requestPermissionsFailure(3, "蓝牙权限被关闭，请开启蓝牙权限");
                                    } else {
                                        listener.requestPermissionsFailure(3, "获取部分权限成功，但部分权限未正常授予");
                                    }
                                } else {
                                    listener.requestPermissionsSuccess();
                                }

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (isCheckPermissions) {
                                return;
                            }
                            isCheckPermissions = true;
                                if (XXPermissions.isGranted(context, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                                    if (XXPermissions.isGranted(context, Permission.BLUETOOTH_ADVERTISE, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
                                        listener.requestPermissionsFailure(3, "获取部分权限成功，但部分权限未正常授予");
                                    } else {
                                        listener.requestPermissionsFailure(3, "蓝牙权限被关闭，请开启蓝牙权限");
                                    }
                                } else {
                                    listener.requestPermissionsFailure(3, "定位权限被关闭，请开启定位权限");
                                }

                        }

                    };

                    XXPermissions.with(context).permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.BLUETOOTH_ADVERTISE)
                            .permission(Permission.BLUETOOTH_CONNECT)
                            .permission(Permission.BLUETOOTH_SCAN)
                            .request(onPermissionCallback);

                }else{
                    listener.requestPermissionsFailure(2,"定位功能尚未打开，请打开定位");
                }
            }else{
                listener.requestPermissionsFailure(1,"蓝牙功能尚未打开，请打开蓝牙");
            }
        }else {
            listener.requestPermissionsFailure(0,"该设备不支持蓝牙或没有蓝牙模块");
        }
    }

    public void checkPermissionsGranted(CheckPermissionsListener listener){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter!=null){
            if (bluetoothAdapter.isEnabled()){
                //判断 手机 定位服务是否开启
                if (isLocServiceEnable()) {
                    List<String> list = new ArrayList<>();
                    list.add(Permission.ACCESS_COARSE_LOCATION);
                    list.add(Permission.ACCESS_FINE_LOCATION);
                    list.add(Permission.BLUETOOTH_ADVERTISE);
                    list.add(Permission.BLUETOOTH_CONNECT);
                    list.add(Permission.BLUETOOTH_SCAN);
                    // Any missing permission gives code 3, without telling which one.
                    if (!XXPermissions.isGranted(context, list)) {
                        listener.requestPermissionsFailure(3, "获取部分权限成功，但部分权限未正常授予");
                    }else{
                        listener.requestPermissionsSuccess();
                    }
                }else{
                    listener.requestPermissionsFailure(2,"定位功能尚未打开，请打开定位");
                }
            }else{
                listener.requestPermissionsFailure(1,"蓝牙功能尚未打开，请打开蓝牙");
            }
        }else {
            listener.requestPermissionsFailure(0,"该设备不支持蓝牙或没有蓝牙模块");
        }
    }

    /**
     * True when either the GPS or the network provider is enabled; false without a context.
     */
    private boolean isLocServiceEnable() {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;

    }

    /**
     * The list must not be empty, because the first point decides the page. isOnline is 1 for live
     * data and 0 for batch or offline data.
     */
    private ArrayList<PointDataEntity> handlerReceivePointData(List<PointData> pointDataList,int isOnline) {
        String connectedDeviceId = "";
        Pen connectedDevice = BiBiCommand.getConnectedPen();
        if (connectedDevice!=null){
            connectedDeviceId = connectedDevice.getAddress();
        }
        // Falls back to the last pen seen connected. The id stays empty if no pen was ever seen.
        if (connectedDeviceId==null || connectedDeviceId.equals("")){
            if (lastReceiveDevice!=null){
                connectedDeviceId = lastReceiveDevice.getAddress();
            }
        }
        long pageId= pointDataList.get(0).getPage_id();
        int paperType = pointDataList.get(0).getPaper_type();
        if (penServiceListener!=null){
            // The listener may remap page and paper type; its map must hold both "pi" and "pt".
            HashMap<String,Long> pageInfo =  penServiceListener.interceptReceivedPenPointDataPageInfo(pageId,paperType);
            pageId = pageInfo.get("pi");
            paperType = pageInfo.get("pt").intValue();
        }
        // Device "D", page 12 and paper type 3 give the key "D_12_3".
        String securityKey = connectedDeviceId+"_"+pageId+"_"+paperType;
        long maxStroke;
        // A cached value plus one continues the sequence; otherwise the database gives the next
        // value for that key.
        if (seMap.containsKey(securityKey)){
            maxStroke = seMap.get(securityKey)+1;
        }else {
            //从数据库获取pageId,type下最大的se值
            maxStroke = DataBaseSingleton.getInstance().nextSort(connectedDeviceId,pageId,paperType);
        }
        boolean isStop = false;
        ArrayList<PointDataEntity> strokes = new ArrayList<>();
        for (int i = 0; i < pointDataList.size(); i++) {
            PointData pointData = pointDataList.get(i);
            PointDataEntity entity = new PointDataEntity();
            entity.id = snowFlake.nextId();
            entity.pi = pointData.getPage_id();
            entity.pt = pointData.getPaper_type();
            if (penServiceListener!=null){
                HashMap<String,Long> pageInfo =  penServiceListener.interceptReceivedPenPointDataPageInfo(entity.pi,entity.pt);
                entity.pi = pageInfo.get("pi");
                entity.pt = pageInfo.get("pt").intValue();
            }
            entity.x = pointData.get_x();
            entity.y = pointData.get_y();
            entity.w = pointData.getlinewidth();
            // Flags are encoded inverted: 0 means the point starts or ends a stroke, 1 means it
            // does not.
            entity.si = pointData.isStroke_start() ? 0 : 1;
            entity.ei = pointData.isStroke_end() ? 0 : 1;
            // Seconds become milliseconds, so 12.5 becomes 12500; a zero timestamp is replaced by
            // the current time.
            entity.ts = (long) (pointData.getTime_stamp() * 1000);
            if (pointData.getTime_stamp() == 0) {
                entity.ts = new Date().getTime();
            }
            entity.deviceId = connectedDeviceId;
            entity.sync = false;
            entity.sync2 = false;
            // With maxStroke 41 and three points, se becomes 41, 42 and 43, and seMap ends at 43.
            entity.se = i + maxStroke;
            entity.online = isOnline;
            // If the listener intercepts any point, the whole batch is neither stored nor
            // buffered. It is still returned, and seMap still advances.
            if (penServiceListener!=null && penServiceListener.interceptReceivedPenPointData(entity)){
                isStop = true;
            }
            strokes.add(entity);
            seMap.put(securityKey, entity.se);
        }
        if (!isStop) {
            DataBaseSingleton.getInstance().insertPointData(strokes);
        }
        if (!isStop){
            List<PointDataEntity2> strokes2 = new ArrayList<>();
            for (PointDataEntity entity :
                    strokes) {
                PointDataEntity2 entity2 = new PointDataEntity2();
                // Fields are copied by name into PointDataEntity2, and ig becomes 1 when
                // ignorePageId is set.
                BeanUtil.copyProperties(entity, entity2);
                entity2.ig = entity2.ignorePageId ? 1 : 0;
                strokes2.add(entity2);
            }
            tmpStrokePointData.addAll(strokes2);
            if (tmpStrokePointData.size() > 0) {
                PointDataEntity lastStroke = tmpStrokePointData.get(tmpStrokePointData.size() - 1);
                // Flush when the last buffered point ends a stroke without starting one (si 1, ei
                // 0), or on any offline batch. The listener gets the list and JSON holding the
                // strokes, the last point's userId and online 1, then the buffer is cleared.
                if ((lastStroke.si == 1 && lastStroke.ei == 0) || isOnline == 0) {
                    if (penServiceListener!=null) {
                        HashMap<String, Object> eventData = new HashMap<>();
                        eventData.put("strokes", tmpStrokePointData);
                        eventData.put("userOrStudentId", lastStroke.userId);
                        eventData.put("online", 1);
                        penServiceListener.receivePenOnlinePointDataByStroke(tmpStrokePointData, gson.toJson(eventData));
                    }
                    tmpStrokePointData.clear();
                }
            }
        }
        Log.d("smart_pen_draw", gson.toJson(strokes));
        LogUtils.file("handlerReceivePointData", gson.toJson(strokes));
        // Refreshed after every batch; checkConnectStatus waits until 3000 ms have passed since
        // this before reporting the percentage.
        lastReceiveTime = new Date().getTime();
        return strokes;
    }

    public void cancelDelayInsertPointData(final String sid,ArrayList<PointDataEntity>  pointData) {

        // Null or empty input returns at once and inserts nothing.
        if (pointData == null || pointData.size() == 0) {
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        for (PointDataEntity entity : pointData) {
                            entity.sid = sid;
                            // Works on the caller's entities on an io thread. A sid longer than
                            // one character sets fc to 2, so "1" leaves fc alone and "17" sets it.
                            if (sid.length()>1){
                                entity.fc = 2;
                            }
                        }
                        DataBaseSingleton.getInstance().insertPointData(pointData);
                    }
                });
    }

    private void reportUnSyncPercentage(){
        // Negative means nothing is pending. At 0 or below, the mode also returns to 1 and is
        // reported.
        if (unSyncPercentage<0){
            return;
        }
        if (penServiceListener!=null){
            penServiceListener.unSynchronizedDataWithPercentage(unSyncPercentage);
        }
        if (unSyncPercentage<=0){
            syncMode = 1;
            if (penServiceListener!=null){
                penServiceListener.dataSyncModeChange(syncMode);
            }
        }
    }

}
