/*
 * Converts live pen packets into PointData for the delegate's real-time callback, and acknowledges
 * a page or paper-type command frame that leads a packet. A packet is split into fixed-size
 * records after a two-byte header, all stamped with the arrival time. A leading command frame
 * updates the stored session id and sequence and is then removed. It triggers an ack unless the
 * values are unchanged and the last ack is under 500 ms old. The remaining records become stroke
 * points or end-of-stroke markers, with strokeOpen carried across packets so that repeated start
 * and end records collapse; the two public methods differ in record size (5 or 6 bytes) and ack
 * length.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;

import com.dalrilor.bpen.callback.AckCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.BasePointData;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.parser.TimedPointParser;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时点数据包处理器
 * 负责处理实时传输的笔迹点数据
 */
public class RealtimePacketHandler {
    AckCallback ackCallback;
    BlueDelegate delegate;

    public RealtimePacketHandler(Context context, AckCallback ackCallback, BlueDelegate delegate) {
        this.ackCallback = ackCallback;
        this.delegate = delegate;
    }

    /**
     * Set after a start record or an emitted end marker, and cleared by an ordinary point. Both
     * methods share it across packets.
     */
    boolean strokeOpen = false;

    /**
     * Holds the session id and sequence taken from a command frame; the before and after values
     * decide whether to ack. Both fields start at 0.
     */
    long lastSessionId ;
    int lastSessionSeq ;

    /**
     * The initial -1 makes the 500 ms test pass on the first command frame.
     */
    long lastAckTime = -1;// 记录最后一次ACK的时间戳，用于防重复ACK

    /**
     * 处理实时数据包
     * 数据包格式：从第2字节起每5字节一个点
     * @param data 原始数据包
     */
    public void handleRealtimePacket(byte[] data) throws FileNotFoundException {
        List<BasePointData> records = new ArrayList<>();
        // Every record in a packet is given this same arrival time, in seconds.
        double currentTime = System.currentTimeMillis() / 1000.0;
        
        // 解析所有点数据（每5字节一个点）
        for (int i = 2; i <= data.length - 5; i += 5) {
            // Offsets run 2, 7, 12 and so on. get(0) below needs at least one record (length >=
            // 7), and the page branch needs a second one (length >= 12).
            BasePointData point = TimedPointParser.parseTimedPoint(data, i, currentTime);
            records.add(point);
        }
        
        // 检查第一个点是否为命令帧（特殊标识）
        long firstPressure = records.get(0).getRawPressure();
        // A page frame spans two records. The first carries the marker pressure, and the second
        // supplies the session id (its timestamp) and the sequence (its index); both records are
        // removed.
        if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == firstPressure) { 
            // 第一个点为页码命令帧
            long lastId = this.lastSessionId;
            long lastSeq = this.lastSessionSeq;
            
            // A zero timestamp keeps the old session values, so whether an ack is sent then
            // depends only on the 500 ms window.
            if (records.get(1).getTimestamp() > 0) {
                this.lastSessionId = records.get(1).getTimestamp();
                this.lastSessionSeq = records.get(1).getIndex();
            }
            
            // 移除命令帧，处理实际数据点
            records.remove(0);
            records.remove(0);
            
            // 优化ACK机制：避免短时间内重复ACK
            if (lastId != this.lastSessionId || lastSeq != this.lastSessionSeq || 
                System.currentTimeMillis() - lastAckTime > 500) {
                // 构建ACK包
                byte[] ack = new byte[12];
                // The ack echoes byte 0, sets byte 1 to 14, and copies the two removed records'
                // ten bytes, data[2..11].
                ack[0] = data[0];
                ack[1] = 14;
                System.arraycopy(data, 2, ack, 2, 10);
                lastAckTime = System.currentTimeMillis();
                ackCallback.onAck(ack);
            }
        } else if (firstPressure >= Constants.FUNC_PAPER_TYPE_MIN && 
                   firstPressure <= Constants.FUNC_PAPER_TYPE_MAX) {
            // 第一个点为纸张类型命令帧
            long lastId = this.lastSessionId;
            long lastSeq = this.lastSessionSeq;
            
            if (records.get(0).getTimestamp() > 0) {
                this.lastSessionId = records.get(0).getTimestamp();
                this.lastSessionSeq = records.get(0).getIndex();
            }
            
            // 移除命令帧
            records.remove(0);
            
            // 优化ACK机制
            if (lastId != this.lastSessionId || lastSeq != this.lastSessionSeq || 
                System.currentTimeMillis() - lastAckTime > 500) {
                lastAckTime = System.currentTimeMillis();
                // The 7-byte ack carries byte 0, then 14, then the frame's five bytes, data[2..6].
                byte[] ack = new byte[7];
                ack[0] = data[0];
                ack[1] = 14;
                System.arraycopy(data, 2, ack, 2, 5);
                ackCallback.onAck(ack);
            }
        }
        
        List<PointData> pointDatas = new ArrayList<>();

        // 转换点数据，处理笔迹开始/结束逻辑
        for (int i = 0 ; i < records.size(); i++) {
            PointData pointData;
            
            // 压力值不小于功能预留值的点
            if (records.get(i).getRawPressure() >= Constants.FUNC_RESERVE_START) {
                // A raw pressure exactly equal to FUNC_RESERVE_START is a stroke-start record. It
                // is emitted only when no start or end record is pending.
                if (records.get(i).getRawPressure() == Constants.FUNC_RESERVE_START) {
                    if (!strokeOpen) {
                        // 如果还没有开始笔迹，创建开始点
                        pointData = new PointData(
                                records.get(i).getIndex(), records.get(i).getTimestamp(),
                                records.get(i).getX(), records.get(i).getY(), records.get(i).getPressure(),
                                records.get(i).isPenDown(), records.get(i).getTimeOffset(), 
                                records.get(i).isEndOfStroke(), records.get(i).getSpeed(), records.get(i).isValid()
                        );
                        pointDatas.add(pointData);
                    }
                } else {
                    // 普通笔迹点
                    pointData = new PointData(
                            records.get(i).getIndex(), records.get(i).getTimestamp(),
                            records.get(i).getX(), records.get(i).getY(), records.get(i).getPressure(),
                            records.get(i).isPenDown(), records.get(i).getTimeOffset(), 
                            records.get(i).isEndOfStroke(), records.get(i).getSpeed(), records.get(i).isValid()
                    );
                    pointDatas.add(pointData);
                    // An ordinary point clears strokeOpen, so the next start or end record is
                    // emitted again.
                    strokeOpen = false;
                    continue;
                }
            } else if (records.get(i).isEndOfStroke()) { 
                // An end marker is suppressed while strokeOpen is set. Example: start, start, end,
                // point, end emits start, point, end.
                if (strokeOpen) {
                    continue;
                }
                pointData = new PointData(
                        records.get(i).isEndOfStroke(), records.get(i).getSpeed()
                );
                pointDatas.add(pointData);
            } else {
                continue;
            }

            // Reached after any start record, whether emitted or not, and after an emitted end
            // marker.
            strokeOpen = true;
        }

        // Called for every packet, even when only a command frame arrived and the list is empty.
        this.delegate.notifyRealTimePointData(pointDatas);
    }


    /**
     * Same flow as handleRealtimePacket, but with 6-byte records, parseTimedPointV2, and longer
     * acks.
     */
    public void handleRealtimePacketPrecise(byte[] data) throws FileNotFoundException {
        List<BasePointData> records = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The arrival time in seconds is rounded half-up to three decimals before it is passed to
        // the parser.
        BigDecimal currentTime = new BigDecimal((double) now / 1000f).setScale(3, BigDecimal.ROUND_HALF_UP);
        // Offsets run 2, 8, 14 and so on; a 20-byte packet gives three records.
        for (int i = 2 ; i<=data.length - 6; i+=6) {
            BasePointData t = TimedPointParser.parseTimedPointV2(data, i, currentTime.doubleValue());

            records.add(t);
        }
        // i holds the first record's raw pressure, not a loop index.
        long i = records.get(0).getRawPressure();
        if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == i) { 
            long id = this.lastSessionId;
            long seq = this.lastSessionSeq;
            if (records.get(1).getTimestamp() > 0) {
                this.lastSessionId = records.get(1).getTimestamp();
                this.lastSessionSeq = records.get(1).getIndex();
            }
            records.remove(0);
            records.remove(0);
            // sessionId或seq变化，或距上次ACK超过500ms时才发送ACK，避免重复ACK
            if (id != this.lastSessionId || seq != this.lastSessionSeq || 
                System.currentTimeMillis() - lastAckTime > 500) {
                // The 14-byte ack copies the two removed 6-byte records, data[2..13], after byte 0
                // and 14.
                byte[] ack = new byte[14];
                ack[0] = data[0];
                ack[1] = 14;
                System.arraycopy(data, 2, ack, 2, 12);
                lastAckTime = System.currentTimeMillis();
                ackCallback.onAck(ack);
            }
        } else if (i >= Constants.FUNC_PAPER_TYPE_MIN && i <= Constants.FUNC_PAPER_TYPE_MAX) {
            long id = this.lastSessionId;
            long seq = this.lastSessionSeq;
            if (records.get(0).getTimestamp() > 0) {
                this.lastSessionId = records.get(0).getTimestamp();
                this.lastSessionSeq = records.get(0).getIndex();
            }
            records.remove(0);
            // sessionId或seq变化，或距上次ACK超过500ms时才发送ACK，避免重复ACK
            if (id != this.lastSessionId || seq != this.lastSessionSeq || 
                System.currentTimeMillis() - lastAckTime > 500) {
                lastAckTime = System.currentTimeMillis();
                // The 8-byte ack copies the single 6-byte frame, data[2..7].
                byte[] ack = new byte[8];
                ack[0] = data[0];
                ack[1] = 14;
                System.arraycopy(data, 2, ack, 2, 6);
                ackCallback.onAck(ack);
            }
        }
        List<PointData> pointDatas = new ArrayList<>();
        
        for (int b = 0 ; b<records.size(); b++) {
            PointData pointData;
            // The same start, ordinary and end rules as handleRealtimePacket apply, sharing the
            // same strokeOpen.
            if (records.get(b).getRawPressure() >= Constants.FUNC_RESERVE_START) {
                if (records.get(b).getRawPressure() == Constants.FUNC_RESERVE_START) {
                    if (!strokeOpen) {
                        pointData = new PointData(
                                records.get(b).getIndex(), records.get(b).getTimestamp(),
                                records.get(b).getX(), records.get(b).getY(), records.get(b).getPressure(),
                                records.get(b).isPenDown(), records.get(b).getTimeOffset(), 
                                records.get(b).isEndOfStroke(), records.get(b).getSpeed(), records.get(b).isValid()
                        );
                        pointDatas.add(pointData);
                    }
                } else {
                    pointData = new PointData(
                            records.get(b).getIndex(), records.get(b).getTimestamp(),
                            records.get(b).getX(), records.get(b).getY(), records.get(b).getPressure(),
                            records.get(b).isPenDown(), records.get(b).getTimeOffset(), 
                            records.get(b).isEndOfStroke(), records.get(b).getSpeed(), records.get(b).isValid()
                    );
                    pointDatas.add(pointData);
                    strokeOpen = false;
                    continue;
                }
            } else if (records.get(b).isEndOfStroke()) {
                // End markers are dropped while a start or end record is still pending.
                if (strokeOpen) {
                    continue;
                }

                pointData = new PointData(
                        records.get(b).isEndOfStroke(), records.get(b).getSpeed()
                );
                pointDatas.add(pointData);
            } else {
                continue;
            }

            // Reached after any start record or an emitted end marker.
            strokeOpen = true;
        }
        // The delegate is notified for every packet, including ones that leave no points.
        this.delegate.notifyRealTimePointData(pointDatas);
    }
}
