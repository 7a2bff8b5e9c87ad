/*
 * Callback contract for a consumer of stored points: a readiness check, point batches, a count and
 * the id of the newest drawn point.
 */
package com.telveria.smartpen.db;

import java.util.List;

/**
 *
 * 监听拉取点数据库的数据接口
 */
public interface SubscribePointDataListener {
    void receivedPointData(List<PointDataEntity> pointDataEntityList);

    boolean canReceivedPointData();

    void receivedPointDataCount(Long count);

    void latestDrawPointDataId(long id);
}
