/*
 * Callback contract for pen events. It covers discovery, connection status, sync mode, battery,
 * firmware checks and point delivery. The two intercept methods return values to the caller
 * instead of only receiving notice.
 */
package com.telveria.smartpen.connect;

import com.dalrilor.bpen.model.Pen;
import com.telveria.smartpen.db.PointDataEntity;
import com.telveria.smartpen.db.PointDataEntity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface PenServiceListener {

    //检测到新的笔
    void discoverPensChange(ArrayList<Pen> pensArray);

    //连接笔的状态变化
    void connectPenStatusChange(int status);

    //已连接笔的信息
    void connectedPenStatusChange(Pen pen);

    //同步数据状态变化
    void dataSyncModeChange(int syncMode);

    void unSynchronizedDataWithPercentage(float rate);

    void batteryStatusChange(int battery);

    void checkFirmwareVersion(boolean isUpToDate, String firmVersion, String msg, String url);

    //实时笔点事件上报
    void receivePenPointData(List<PointDataEntity> pointDataEntities, int trans);

    /**
     * Online points grouped under a stroke string, using PointDataEntity2, which adds the exposed
     * ig field.
     */
    void receivePenOnlinePointDataByStroke(List<PointDataEntity2> pointDataEntities, String stroke);

    //点码拦截
    boolean interceptReceivedPenPointData(PointDataEntity point_data);

    //点码拦截
    HashMap<String, Long> interceptReceivedPenPointDataPageInfo(long pi, int pt);

    /**
     * Reports connection changes with a status, a cause and an int address.
     */
    void sdkConnectPenStatusChange(int status, int cause, int address);
}
