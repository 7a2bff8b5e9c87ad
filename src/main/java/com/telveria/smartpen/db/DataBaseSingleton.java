/*
 * Holds one process-wide Room database of pen points and drives their upload. initDatabase must
 * succeed before the DAO-backed methods do anything; until then they return early or return an
 * empty or zero default. insertPointData stores points and announces them on EventBus, debouncing
 * the announcement for points without a deviceId. subscribeUploadPointData starts a one-second
 * RxJava timer on the io scheduler that calls uploadPointData, which picks the next batch and
 * hands it to the listener. updateSyncPointData marks given points as synced, and
 * checkUploadInterval rebuilds the timer if it has stopped or stalled.
 */
package com.telveria.smartpen.db;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DataBaseSingleton {

    /**
     * Created eagerly and shared by every caller through getInstance.
     */
    private final static DataBaseSingleton single = new DataBaseSingleton();
    private Disposable uploadIntervalDisposable = null;
    public PointDataDao pointDataDao;
    public String loginUserId;
    /**
     * Stamped on each timer tick, which runs on an io thread; volatile so checkUploadInterval sees
     * the latest value from another thread.
     */
    static volatile long lastCheckUploadTime = new Date().getTime();
    /**
     * Last unsynced count found by uploadPointData, reset to 0 when no batch is found.
     */
    public static long staticUnSyncCount = 0;
    private UploadPointDataListener listener;
    /**
     * Milliseconds between timer ticks.
     */
    private final int checkInterval = 1000;
    /**
     * A candidate batch with more than this many points is uploaded without waiting.
     */
    private final int minUploadCountLimit = 100;

    //json序列化
    private final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    public static DataBaseSingleton getInstance() {
        return single;
    }

    /**
     * A null context returns before building, leaving pointDataDao null.
     */
    public void initDatabase(Context context) {
        if (context == null) {
            return;
        }
        PointDatabase database = Room.databaseBuilder(context, PointDatabase.class, "pen_point_database")
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE PointData ADD COLUMN ignorePageId INTEGER NOT NULL DEFAULT 0");
                    }
                })
                .build();
        pointDataDao = database.pointDataDao();
    }

    /**
     * Replaces any earlier listener and restarts the timer.
     */
    public void subscribeUploadPointData(UploadPointDataListener listener) {
        this.listener = listener;
        startUploadInterval();
    }

    private void startUploadInterval() {
        // Disposing first means repeated calls never leave two timers ticking.
        unSubscribeUploadPointData();
        // Ticks emitted while uploadPointData is still busy are dropped rather than buffered, so
        // slow uploads do not pile up calls.
        uploadIntervalDisposable = Flowable.interval(checkInterval, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Stamps the time before uploading, so the timer counts as alive from the
                        // start of each tick.
                        lastCheckUploadTime = new Date().getTime();
                        LogUtils.file("smart_pen_upload", "定时器检测笔迹上传");
                        uploadPointData();
                    }

                });
    }

    public void checkUploadInterval() {
        LogUtils.file("smart_pen_upload", "检测笔迹上传定时器");
        LogUtils.file("smart_pen_upload", lastCheckUploadTime);
        // Rebuilds the timer when it is absent, disposed, or stale. For example, a last tick at
        // 10000 ms and a check at 15001 ms gives 5001 > 5000, so the timer is rebuilt even though
        // it was not disposed.
        if (uploadIntervalDisposable == null
                || uploadIntervalDisposable.isDisposed()
                || new Date().getTime() - lastCheckUploadTime > 5000) {
            Log.d("smart_pen", "startUploadInterval");
            LogUtils.file("smart_pen_upload", "startUploadInterval");
            startUploadInterval();
        }
    }

    /**
     * Returns one more than the DAO's value for that device and page, or 0 when there is no DAO.
     */
    public long nextSort(String deviceId, long pageId, int pageTypeInt) {
        if (pointDataDao == null) {
            return 0;
        }
        return pointDataDao.nextSort(deviceId, pageId, pageTypeInt) + 1;
    }

    /**
     * One shared runnable holds only the latest event, so posting it again after removeCallbacks
     * replaces any pending post.
     */
    private EventBusRunnable runnable = new EventBusRunnable();
    private class EventBusRunnable implements Runnable {
        private PointDataUpdateEvent pointData;

        public void setPointData(PointDataUpdateEvent pointData) {
            this.pointData = pointData;
        }

        @Override
        public void run() {
            EventBus.getDefault()
                    .post(pointData);
        }
    }

    private long lastInsertPointDataTime = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class.
     */
    private Handler handler = new Handler();
    /**
     * Inserts the batch, then announces it with one event built from its first point. An empty
     * list returns before inserting.
     */
    public void insertPointData(List<PointDataEntity> pointData) {
        if (pointDataDao == null) {
            return;
        }
        if (pointData.size() == 0) {
            return;
        }
        LogUtils.file("smart_pen_receive", "插入笔迹");
        pointDataDao.insertPointData(pointData);
        LogUtils.file("smart_pen_receive", "准备发送笔迹");
        PointDataEntity firstPointData = pointData.get(0);
        // Page key from the first point, e.g. pi 12 and pt 3 give "12_3".
        String key = firstPointData.pi + "_" + firstPointData.pt;
        LogUtils.file("smart_pen_receive", "发送笔迹通知 id = " + firstPointData.id);

        // Each call within 100 ms of the previous one cancels the pending post, so a burst yields
        // one event 100 ms after its last insert. For example, inserts at 0, 40 and 80 ms produce
        // a single post at 180 ms.
        if (firstPointData.deviceId == null) {
            long now = new Date().getTime();
            if (lastInsertPointDataTime == 0) {
                lastInsertPointDataTime = now;
            }

            if (now - lastInsertPointDataTime < 100) {
                handler.removeCallbacks(runnable);
            }

            runnable.setPointData(new PointDataUpdateEvent(key, firstPointData.id, firstPointData));
            handler.postDelayed(runnable, 100);

            lastInsertPointDataTime = now;
        }
        else  {
            // Points that have a deviceId are announced at once, without the delay.
            EventBus.getDefault()
                    .post(new PointDataUpdateEvent(key, firstPointData.id, firstPointData));
        }
    }

    /**
     * Serializes every unsynced point with the Expose-only Gson; without a DAO it returns the JSON
     * of an empty list.
     */
    public String getAllUnSyncPointData() {
        if (pointDataDao == null) {
            List<PointDataEntity> entities = new ArrayList<>();
            return gson.toJson(entities);
        }
        List<PointDataEntity> entities = pointDataDao.queryAllUnSyncPointData(false);
        String json = gson.toJson(entities);
        return json;
    }

    public Long getAllPointDataCount() {
        if (pointDataDao == null) {
            return 0L;
        }
        return pointDataDao.getAllPointDataCount();
    }

    /**
     * Counts the user's points on the page inside the box given by the two corner coordinates, as
     * the DAO query defines it.
     */
    public Long getAllPointDataCountScope(String userId,
                                          long pageId,
                                          int pageTypeInt,
                                          float topx,
                                          float topy,
                                          float bottomx,
                                          float bottomy) {
        if (pointDataDao == null) {
            return 0L;
        }
        return pointDataDao.queryAllPointDataScopeCount(userId, pageId, pageTypeInt, topx, topy, bottomx, bottomy);
    }
    /**
     * Clearing the field makes further calls do nothing until a new timer is started.
     */
    public void unSubscribeUploadPointData() {
        if (uploadIntervalDisposable != null) {
            uploadIntervalDisposable.dispose();
            uploadIntervalDisposable = null;
        }
    }

    /**
     * Runs on each tick and needs a listener, a DAO and a true canUploadPointData. It then reports
     * the unsynced count and picks a batch. Sync mode 0 uses the ByOffline queries with
     * ignorePageId 0, and any other mode uses the plain queries.
     */
    public void uploadPointData() {
        if (listener == null) {
            return;
        }
        if (pointDataDao == null) {
            return;
        }

        boolean canUpload = listener.canUploadPointData();
        LogUtils.file("smart_pen_upload", "canUpload = " + canUpload);

        if (!canUpload) {
            return;
        }

        LogUtils.file("smart_pen_upload", "loginUserId = " + loginUserId);
        long unSyncCount = pointDataDao.queryUnSyncPointData(false);
        staticUnSyncCount = unSyncCount;
        listener.unSyncPointDataCount(unSyncCount);
        LogUtils.file("smart_pen_upload", "unSyncCount = " + unSyncCount);
        Log.d("smart_pen_sync", "unSyncCount = " + unSyncCount);

        List<PointDataEntity> entities = null;

        int syncMode = listener.getSyncMode();
        LogUtils.file("smart_pen_upload", "syncMode = " + syncMode );
        //userId可能为null或者空字符串
        String userId = "";
        if (syncMode == 0) {
            userId = pointDataDao.queryWaitingUploadPointDataUserIdByOffline(1, 0, false, 0); //根据数据库第一条笔迹数据找到归属用户id
            //如果笔迹存在结束点，继续选取笔迹上传
            if (userId != null && userId.length() > 0) {
                entities = pointDataDao.queryNextUploadPointDataByOffline(userId, 1, 0, false, 0, 30); //根据用户id找到一笔笔迹总共30点数据，准备上传
            }
            //没有结束点
            else {
                userId = pointDataDao.queryWaitingUploadPointDataUserIdByOffline2(false, 0);
                LogUtils.file("smart_pen_upload", "没有结束点 userId = " + userId);
                //没有后端返回的userId, 使用前端认为用户
                if (userId == null || userId.length() == 0) {
                    userId = loginUserId;
                }
                if (userId != null && userId.length() > 0)  {
                    entities = pointDataDao.queryNextUploadPointDataByOffline2(userId, false, 0, 1000); //不考虑结束点， 只考虑最早未上传的1000个点， 准备上传
                }
            }
        }
        else {
            userId = pointDataDao.queryWaitingUploadPointDataUserId(1, 0, false); //根据数据库第一条笔迹数据找到归属用户id
            //如果笔迹存在结束点，继续选取笔迹上传
            if (userId != null && userId.length() > 0) {
                entities = pointDataDao.queryNextUploadPointData(userId, 1, 0, false, 30); //根据用户id找到一笔笔迹总共30点数据，准备上传
            }
            //没有结束点
            else {
                userId = pointDataDao.queryWaitingUploadPointDataUserId2(false);
                LogUtils.file("smart_pen_upload", "没有结束点 userId = " + userId);
                //没有后端返回的userId, 使用前端认为用户
                if (userId == null || userId.length() == 0) {
                    userId = loginUserId;
                }
                if (userId != null && userId.length() > 0)  {
                    entities = pointDataDao.queryNextUploadPointData2(userId, false, 1000); //不考虑结束点， 只考虑最早未上传的1000个点， 准备上传
                }
            }
        }

        LogUtils.file("smart_pen_upload", "userId = " + userId);
        if (entities != null) {
            LogUtils.file("smart_pen_upload", "entities = " + entities.size());
        }

        //笔迹所属userId异常时，不考虑归属选取笔迹
        if (unSyncCount > 0 && (entities == null || entities.size() == 0)) {
            LogUtils.file("smart_pen_upload", "笔迹所属userId异常的情况");
            userId = null;
            entities = pointDataDao.queryNextUploadPointData2(userId, false, 1000); //不考虑归属， 只考虑最早未上传的1000个点， 准备上传
        }

        if (entities != null && entities.size() != 0) {
            LogUtils.file("smart_pen_upload", "entities2 = " + entities.size());

            // The last point of the batch bounds queryUploadPointData by its id and ts, and that
            // result is what gets uploaded.
            PointDataEntity pointData = entities.get(entities.size() - 1);

            //查询这一笔所有待上传的点
            List<PointDataEntity> allUpdatePointData = pointDataDao.queryUploadPointData(userId, pointData.id, pointData.ts, false);
            LogUtils.file("smart_pen_upload", "pointDataEntities = " + allUpdatePointData.size());
            Log.d("smart_pen_sync", "pointDataEntities = " + allUpdatePointData.size());

            if (allUpdatePointData.size() > 0) {
                //检测笔迹点数上传，防止单点上传出现
                long uploadInterval = new Date().getTime() - allUpdatePointData.get(allUpdatePointData.size() - 1).ts;
                if (allUpdatePointData.size() > minUploadCountLimit || uploadInterval > 1000) {

                    listener.uploadPointData(allUpdatePointData, userId);

                } else {
                    // Each path that sends nothing still calls the listener, passing an empty list
                    // and the chosen userId.
                    listener.uploadPointData(new ArrayList<>(), userId);
                }
            } else {
                listener.uploadPointData(new ArrayList<>(), userId);
            }
        } else {
            // No batch was found, so the count is reported and stored as 0 before the empty upload
            // call.
            LogUtils.file("smart_pen_upload", "unSyncCount1 = 0");
            listener.unSyncPointDataCount(0L);
            staticUnSyncCount = 0;
            listener.uploadPointData(new ArrayList<>(), userId);
        }
    }

    /**
     * Sets sync on every given point and writes the list back through the DAO's updatePointData.
     */
    public void updateSyncPointData(List<PointDataEntity> entities) {
        if (pointDataDao == null) {
            return;
        }
        for (PointDataEntity entity : entities) {
            entity.sync = true;
        }

        pointDataDao.updatePointData(entities);
    }

    /**
     * Maps each returned entity to pi and pt as doubles, e.g. pi 12 and pt 3 become {pi=12.0,
     * pt=3.0}.
     */
    public ArrayList<HashMap<String, Double>> queryAllPointDataPageId(String userId) {
        if (pointDataDao == null) {
            return new ArrayList<>();
        }
        List<PointDataEntity> entities = pointDataDao.queryAllPointDataPageId(userId);

        ArrayList<HashMap<String, Double>> newArr = new ArrayList<>();

        for (PointDataEntity entitie : entities) {
            HashMap<String, Double> value = new HashMap<>();
            value.put("pi", (double) entitie.pi);
            value.put("pt", (double) entitie.pt);
            newArr.add(value);
        }

        return newArr;
    }
}
