/*
 * One stored pen point, which is also the upload JSON shape. The Gson in DataBaseSingleton writes
 * only @Expose fields, so id, userId, deviceId, ignorePageId, sync and sync2 stay local, and
 * online is written as "ol".
 */
package com.telveria.smartpen.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointDataEntity  {
    public long id;//主键

    @Expose
    public long se;//笔迹点在其所在的笔迹中序号，从1开始累加，不同同笔迹，需从1开始累加

    public String userId;

    public String deviceId;

    @Expose
    @SerializedName("ol")
    public int online;//正式模式： 1  离线模式： 2

    @Expose
    public long pi;

    @Expose
    public long ts;//时间戳, 精确到毫秒

    @Expose
    public int ei;//子页

    public boolean ignorePageId; //是否忽略笔迹归属判断

    @Expose
    public int tk;//数据传输关键字：实时发送数据： 1 断线补传数据： 0

    @Expose
    public int pt;

    @Expose
    public float x;

    @Expose
    public float y;

    @Expose
    public float w;

    @Expose
    public int fc;//点的功能码

    @Expose
    public String sid;

    @Expose
    public int si;

    /**
     * Set true by updateSyncPointData; the unsynced queries filter on it.
     */
    public boolean sync;

    public boolean sync2;

}
