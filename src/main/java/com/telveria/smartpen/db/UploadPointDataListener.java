/*
 * Callback contract for an uploader of stored points: a readiness check, batches with an alarm
 * text, the sync mode, and counts of uploaded and unsynced points.
 */
package com.telveria.smartpen.db;

import java.util.List;

/**
 *
 * 上传点数据库的数据接口
 */
public interface UploadPointDataListener {
    void uploadPointData(List<PointDataEntity> pointDataEntityList, String alarm_text);

    boolean canUploadPointData();

    /**
     * 同步模式
     */
    int getSyncMode();

    void uploadPointDataCount(Long count);

    void unSyncPointDataCount(long count);
}
