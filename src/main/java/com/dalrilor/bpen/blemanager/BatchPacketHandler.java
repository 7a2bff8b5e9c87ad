/*
 * Turns one batched pen packet into a list of PointData and hands that list to the BlueDelegate.
 * Both methods read fixed-size records after a two-byte header and drop page and paper-type
 * command frames, which they recognise by raw pressure. They rebuild the remaining records as
 * stroke points or end-of-stroke markers. When header byte 1 is zero, the first kept stroke point
 * opens a stroke, and a zero-pressure pen-up point is placed ahead of it. The only state kept
 * between calls is a running point count and the time of the first counted call.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;

import com.dalrilor.bpen.callback.AckCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.BasePointData;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.parser.PacketPointParser;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量点数据包处理器
 * 负责处理批量上传的笔迹点数据（支持笔迹开始标志和虚拟点生成）
 */
public class BatchPacketHandler {

    /**
     * Receives every list built here. It is set once, by the constructor.
     */
    BlueDelegate delegate;

    /**
     * Context and ackCallback are accepted but not stored; only the delegate is kept.
     */
    public BatchPacketHandler(Context context, AckCallback ackCallback,BlueDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Running total of points produced by both methods. While it is still zero, each call re-takes
     * time1, so time1 settles on the first call that yields at least one point.
     */
    int counttest = 0;
    /**
     * Wall-clock milliseconds of the first call that produced points.
     */
    long time1 = 0 ;

    /**
     * 处理批量数据包
     * 
     * 数据包格式：
     * [0-1]: 包头(2字节)
     * [2-n]: 点数据，每5字节一个点
     * 
     * 特殊处理逻辑:
     * - data[1]为0且为第一个点时设置笔迹开始标志
     * - 笔迹开始时创建虚拟点
     * - 笔迹结束标志时创建结束点
     * 
     * @param data 原始数据包
     */
    public void handleBatchPackets(byte[] data) throws FileNotFoundException {
        // Records sit in 5-byte slots after the header, and the bound keeps every slot whole.
        // Example: a 17-byte packet parses offsets 2, 7 and 12 and ignores the last 0 bytes past
        // 17.
        List<BasePointData> records = new ArrayList<>();
        long currentTime = System.currentTimeMillis() / 1000;

        // 解析所有点集
        for (int i = 2; i <= data.length - 5; i += 5) {
            BasePointData point = PacketPointParser.parsePoint(data, i);

            // 过滤页码和纸张类型命令帧
            long pressure = point.getRawPressure();
            // Both paper-type bounds are inclusive. A matching record is dropped before the
            // index-based stroke-start check below sees it.
            if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == pressure ||
                    (pressure >= Constants.FUNC_PAPER_TYPE_MIN && pressure <= Constants.FUNC_PAPER_TYPE_MAX)) {
                continue;
            }
            records.add(point);
        }

        List<PointData> pointDatas = new ArrayList<>();

        // 处理点集，生成虚拟点
        for (int i = 0 ; i<records.size(); i++) {
            PointData pointData;
            
            // A raw pressure at or above FUNC_RESERVE_START marks a drawable point. Below it, only
            // an end-of-stroke record survives; anything else is skipped.
            if (records.get(i).getRawPressure() >= Constants.FUNC_RESERVE_START) {
                // 普通笔迹点
                pointData = new PointData(
                        records.get(i).getIndex(), records.get(i).getTimestamp(),
                        records.get(i).getX(), records.get(i).getY(), records.get(i).getPressure(),
                        records.get(i).isPenDown(), records.get(i).getTimeOffset(), 
                        records.get(i).isEndOfStroke(), records.get(i).isValid()
                );
                
                // 设置笔迹开始标志
                if (data[1] == 0) {
                    // The index refers to the filtered list, so if a command frame was dropped
                    // from slot 0, the flag lands on the first real point instead.
                    if (i == 0) {
                        pointData.setStroke_start(true);
                    }
                }
                
                // 添加虚拟点（笔迹开始）
                if (pointData.isStroke_start()){
                    // The zero-pressure pen-up point is added before the stroke point, so
                    // consumers see it first. It copies paper type, page id and time stamp from
                    // the stroke point.
                    pointDatas.add(new PointData(
                            pointData.getPaper_type(), pointData.getPage_id(),
                            0f, 0f, 0f, false, pointData.getTime_stamp(), true, pointData.isIsvirtual()));
                }
            } else if (records.get(i).isEndOfStroke()) {
                // 笔迹结束标志点
                pointData = new PointData(records.get(i).isEndOfStroke());
            } else {
                continue; // 跳过无效点
            }
            
            // Only the stroke-point and end-marker branches reach this add; skipped records never
            // do.
            pointDatas.add(pointData);
        }
        
        // 统计信息
        if (counttest == 0) {
            time1 = System.currentTimeMillis();
        }
        // The count includes the inserted zero-pressure points, so it can exceed the number of
        // parsed records.
        counttest += pointDatas.size();
        // The list is passed to the delegate even when it is empty, for example when the packet
        // held only command frames.
        long currentTime2 = System.currentTimeMillis();
        
        // 通知数据接收
        delegate.notifyBatchPointData(pointDatas);
    }

    /**
     * 按类型处理批量数据包
     * 
     * @param data 原始数据包
     * @param type 数据类型: 1=写作数据, 其他=离线数据
     */
    public void handleBatchPacketsByType(byte[] data, int type) throws FileNotFoundException {
        // Follows the same pipeline as handleBatchPackets but with 6-byte records. type 1 selects
        // the writing parser and the writing callback; every other value selects the offline ones.
        List<BasePointData> records = new ArrayList<>();
        long currentTime = System.currentTimeMillis() / 1000;

        // 按类型解析点集
        for (int i = 2; i <= data.length - 6; i += 6) {
            BasePointData point;
            // The same type applies to every record, so one packet never mixes the writing and
            // offline layouts.
            if (type == 1) {
                point = PacketPointParser.parseWritingPoint(data, i);
            } else {
                point = PacketPointParser.parseOfflinePoint(data, i);
            }
            
            // 过滤页码和纸张类型命令帧
            long pressure = point.getRawPressure();
            if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == pressure ||
                    (pressure >= Constants.FUNC_PAPER_TYPE_MIN && pressure <= Constants.FUNC_PAPER_TYPE_MAX)) {
                continue;
            }
            records.add(point);
        }
        
        List<PointData> pointDatas = new ArrayList<>();

        // 处理点集，生成虚拟点
        for (int i = 0 ; i<records.size(); i++) {
            PointData pointData;
            
            // The conversion rules match the 5-byte method: stroke points at or above
            // FUNC_RESERVE_START, end markers below it, and all other records skipped.
            if (records.get(i).getRawPressure() >= Constants.FUNC_RESERVE_START) {
                // 普通笔迹点
                pointData = new PointData(
                        records.get(i).getIndex(), records.get(i).getTimestamp(),
                        records.get(i).getX(), records.get(i).getY(), records.get(i).getPressure(),
                        records.get(i).isPenDown(), records.get(i).getTimeOffset(), 
                        records.get(i).isEndOfStroke(), records.get(i).isValid()
                );
                
                // 设置笔迹开始标志
                if (data[1] == 0) {
                    // Only the first filtered record can open a stroke, and only when header byte
                    // 1 is zero.
                    if (i == 0) {
                        pointData.setStroke_start(true);
                    }
                }
                
                // 添加虚拟点（笔迹开始）
                if (pointData.isStroke_start()){
                    pointDatas.add(new PointData(
                            pointData.getPaper_type(), pointData.getPage_id(),
                            0f, 0f, 0f, false, pointData.getTime_stamp(), true, pointData.isIsvirtual()));
                }
            } else if (records.get(i).isEndOfStroke()) {
                // 笔迹结束标志点
                pointData = new PointData(records.get(i).isEndOfStroke());
            } else {
                continue; // 跳过无效点
            }
            
            // Stroke points and end markers both land here, after any zero-pressure point added
            // above.
            pointDatas.add(pointData);
        }
        
        // 统计信息
        if (counttest == 0) {
            time1 = System.currentTimeMillis();
        }
        // This shares counttest and time1 with handleBatchPackets, so the totals mix both packet
        // formats.
        counttest += pointDatas.size();
        long currentTime2 = System.currentTimeMillis();
        
        // 根据类型通知不同的数据接收回调
        if (type == 1){
            delegate.notifyWrittingBatchPointData(pointDatas);
        } else {
            delegate.notifyOfflineBatchPointData(pointDatas);
        }
    }
}
