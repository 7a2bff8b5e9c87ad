package com.telveria.smartpen.db;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO for pen points. isSync false selects points that are still waiting for upload.
 */
public interface PointDataDao {

    /**
     * 返回某页最后一笔最大序号
     *
     * @param pageId   页码
     * @param pageType 页类型
     * @return 序号
     */
    long nextSort(String deviceId, long pageId, int pageType);

    /**
     * Takes a batch; DataBaseSingleton skips empty lists before calling this.
     */
    void insertPointData(List<PointDataEntity> list);

    /**
     * 删除笔迹
     * @param userId
     * @param pageId
     * @param pageType
     */
    int deletePointData(String userId, long pageId, int pageType, boolean isSync);

    /**
     * 删除正常笔迹
     * @param pageId
     * @param deviceId
     * @param pageType
     */
    int deleteDownloadTimeStamp(String pageId, long deviceId, String pageType);

    void insertQueryTimeStamp(QueryTimeStampEntity entity);

    /**
     * 订阅数据是否已上传
     *
     * @param isSync 是否已上传标志位
     * @return 订阅点数据监听
     */
    Flowable<Long> subscribeUploadPointData(boolean isSync);

    /**
     * 订阅页面更新
     *
     * @param pageId   页码
     * @param pageType 页类型
     * @return 订阅页更新监听
     */
    Flowable<Long> subscribeUpdatePointData(String deviceId, long pageId, int pageType);

    /**
     * 查询没有上传的数据
     *
     * @param isSync 是否已上传标志位
     * @return 没有上传的数据
     */
    Long queryUnSyncPointData(boolean isSync);

    /**
     * 查询下一批待上传的数据
     *
     * @param isSync 是否已上传标志位
     * @param ignorePageId 是否忽略笔迹归属, 边当笔迹
     * @return 查询结果
     */
    List<PointDataEntity> queryNextUploadPointDataByOffline(String userId, long limit, long offset, boolean isSync, int ignorePageId, long limitCount);

    /**
     * 查询最新待上传的数据的用户id
     *
     * @param isSync 是否已上传标志位
     * @param ignorePageId 是否忽略笔迹归属, 边当笔迹
     * @return 查询下一批待上传的数据的用户id
     */
    String queryWaitingUploadPointDataUserIdByOffline(long limit, long offset, boolean isSync, int ignorePageId);

    /**
     * 查询下一批待上传的数据
     *
     * @param isSync 是否已上传标志位
     * @return 查询结果
     */
    List<PointDataEntity> queryNextUploadPointDataByOffline2(String userId, boolean isSync, int ignorePageId, long limitCount);

    /**
     * Fallback used when queryWaitingUploadPointDataUserIdByOffline returns no user.
     */
    String queryWaitingUploadPointDataUserIdByOffline2(boolean isSync, int ignorePageId);

    /**
     * 查询全部笔迹点数
     *
     * @return 笔迹点数
     */
    Long getAllPointDataCount();

    /**
     * 查询全部待上传的数据
     *
     * @param isSync 是否已上传标志位
     * @return 查询结果
     */
    List<PointDataEntity> queryAllUnSyncPointData(boolean isSync);

    /**
     * 查询全部笔迹的页码
     *
     * @return 查询结果
     */
    List<PointDataEntity> queryAllPointDataPageId(String userId);

    /**
     * 查询范围内笔迹的数量
     *
     * @return 查询结果
     */
    Long queryAllPointDataScopeCount(String userId, long pageId, int pageType, float topX, float topY, float bottomX, float bottomY);

    /**
     * 查询下一批待上传的数据
     *
     * @param isSync 是否已上传标志位
     * @return 查询结果
     */
    List<PointDataEntity> queryNextUploadPointData(String userId, long limit, long offset, boolean isSync, long limitCount);

    /**
     * 查询下一批待上传的数据
     *
     * @param isSync 是否已上传标志位
     * @return 查询结果
     */
    List<PointDataEntity> queryNextUploadPointData2(String userId, boolean isSync, long limitCount);

    QueryTimeStampEntity queryDownloadTimeStamp(String isSync, long userId, String pageId);

    /**
     * 查询下一批待上传的数据的用户id
     *
     * @param isSync 是否已上传标志位
     * @return 查询下一批待上传的数据的用户id
     */
    String queryWaitingUploadPointDataUserId2(boolean isSync);

    /**
     * 查询下一批待上传的数据的用户id
     *
     * @param isSync 是否已上传标志位
     * @return 查询下一批待上传的数据的用户id
     */
    String queryWaitingUploadPointDataUserId(long limit, long offset, boolean isSync);

    /**
     * 查询待上传的数据
     *
     * @param userId userId 用户id
     * @param id     主键
     * @param ts     笔迹时间戳
     * @param sync   是否已上传标志位
     * @return 待上传的数据
     */
    List<PointDataEntity> queryUploadPointData(String userId, long id, long ts, boolean sync);

    /**
     * Parameter types differ from the similarly named fields on the entity.
     */
    List<PointDataEntity> queryUpdatePointDataById(String pi, long pageType, int id, long sync);

    /**
     * 更新数据
     *
     * @param entities 待更新的数据
     */
    void updatePointData(List<PointDataEntity> entities);
}
