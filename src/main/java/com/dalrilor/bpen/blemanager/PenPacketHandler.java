/*
 * Reassembles blocks of pen data sent as several packets into a 512-byte buffer, acknowledges
 * pieces, and parses each block into points once every piece has arrived. Each packet has a 4-byte
 * header: byte 0 is echoed in the ack, byte 1 is the block id, byte 2 is the piece index and byte
 * 3 is the piece count. After the header comes a payload, which is copied to index*16. A bitmask
 * of received indices decides when a block is complete, and Constants.ackmode chooses between
 * sending acks through AckCallback and storing them in ackBuffer. All progress lives in instance
 * fields that both entry points share.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;

import com.dalrilor.bpen.callback.AckCallback;
import com.dalrilor.bpen.common.ByteUtils;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.common.PointNotifier;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.BasePointData;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.model.PointRecord;
import com.dalrilor.bpen.parser.BlockPointParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 分块数据包重组器
 * 按16字节分块接收数据（4字节头），收齐后解析并派发点数据
 */
public class PenPacketHandler {

    /**
     * Receives each 6-byte ack, but only while ackmode is 0.
     */
    AckCallback ackCallback;

    public PenPacketHandler(Context context, AckCallback ackCallback,BlueDelegate delegate) {
        this.ackCallback = ackCallback;
        this.delegate = delegate;
    }

    /**
     * Bit n set means piece n of the current block is stored. fitsBuffer keeps idx at or below 32,
     * so every shift fits in the long.
     */
    long receivedMask = 0;

    /**
     * Piece idx occupies bytes idx*16 onward. The buffer is never cleared between blocks; dispatch
     * reads only up to totalLength.
     */
    public byte[] buffer = new byte[512];
    /**
     * Block id of the block being assembled, taken unsigned from header byte 1.
     */
    int blockId = 0;
    /**
     * Index of the previous packet, used to spot pieces that arrive in sequence.
     */
    int lastIndex = 0;
    /**
     * Payload byte count of the completed block. It is computed at dispatch time.
     */
    int totalLength = 0;
    /**
     * Payload size of the final piece (idx == end-1). It is set only when that piece arrives and
     * is not reset when a new block starts.
     */
    int lastPacketLength = 0;
    BlueDelegate delegate;
    /**
     * With a non-zero ackmode, each ack is copied into a fresh array here instead of being sent.
     */
    byte[] ackBuffer = null;

    /**
     * Id of the last block delivered. Starting at -1 lets block 0 be delivered, and the check
     * stops a block whose final pieces arrive again from being delivered twice.
     */
    int lastBlockId = -1;

    /**
     * 派发重组后的点数据（每点5字节）
     */
    void dispatchPoints(int end) {
        // Every piece but the last counts as 16 bytes. Example: end 3 with a 10-byte last piece
        // gives 10 + 2*16 = 42 bytes, parsed as eight 5-byte points at offsets 0 to 35.
        totalLength = lastPacketLength + (end - 1) * 16;
        // The default stamp is the current time in seconds. Any point with a positive time offset
        // replaces it, so the last such point in the block decides the stamp.
        double test_st_y = System.currentTimeMillis() / 1000f;
        List<PointData> points = new ArrayList<>();
        for (int i = 0; i <= Math.min(totalLength, buffer.length) - 5; i += 5) {
            BasePointData basePoint = BlockPointParser.parsePoint(buffer, i);
            PointData point = new PointData(
                    basePoint.getIndex(), basePoint.getTimestamp(), 
                    basePoint.getX(), basePoint.getY(), basePoint.getPressure(), 
                    basePoint.isPenDown(), basePoint.getTimeOffset(), false, basePoint.isValid()
            );
            if (basePoint.getTimeOffset() > 0) {
                test_st_y = basePoint.getTimeOffset();
            }
            // Points whose raw pressure is below MIN_PRESSURE_VALUE are dropped entirely.
            if (basePoint.getRawPressure() >= Constants.MIN_PRESSURE_VALUE) {
                // A pen-down point after the first kept point gets a zero-pressure pen-up point
                // ahead of it, built from its own index, timestamp and offset, which splits the
                // list into strokes.
                if (points.size() != 0 && basePoint.isPenDown()) {
                    points.add(new PointData(
                            basePoint.getIndex(), basePoint.getTimestamp(), 
                            0f, 0f, 0f, false, 
                            basePoint.getTimeOffset(), true, basePoint.isValid()
                    ));
                }
                points.add(point);
            }
        }
        // A block that does not fill all 512 bytes gets a closing zero-pressure pen-up point that
        // copies the last point's paper type, page id and time stamp.
        if (totalLength != 512 && points.size() > 0) {
            PointData p = points.get(points.size() - 1);
            points.add(new PointData(
                    p.getPaper_type(), p.getPage_id(), 
                    0f, 0f, 0f, false, p.getTime_stamp(), true, p.isIsvirtual()
            ));
        }
        // Every point, inserted ones included, ends up with the one block stamp, truncated to int.
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setTime_stamp((int) test_st_y);
        }
        // Delivery happens once per block id. An empty result still marks the block as done, so it
        // is not retried.
        if (lastBlockId != blockId) {
            lastBlockId = blockId;
            if (points.size() > 0){
                delegate.notifyBatchPointData(points);
            }
        }
    }

    /**
     * 按类型派发点数据（1:书写,其他:离线）
     */
    void dispatchPointsByType(int end, int type) {
        // Same length rule as dispatchPoints, but with 6-byte records. Example: 42 bytes gives
        // seven points, at offsets 0 to 36.
        totalLength = lastPacketLength + (end - 1) * 16;
        double test_st_y = System.currentTimeMillis() / 1000f;
        List<PointData> points = new ArrayList<>();
        for (int i = 0; i <= Math.min(totalLength, buffer.length) - 6; i += 6) {
            BasePointData basePoint;
            // type 1 chooses the writing parser and callback; any other value chooses the offline
            // ones.
            if (type == 1) {
                basePoint = BlockPointParser.parseWritingPoint(buffer, i);
            } else {
                basePoint = BlockPointParser.parseOfflinePoint(buffer, i);
            }
            PointData point = new PointData(
                    basePoint.getIndex(), basePoint.getTimestamp(), 
                    basePoint.getX(), basePoint.getY(), basePoint.getPressure(), 
                    basePoint.isPenDown(), basePoint.getTimeOffset(), false, basePoint.isValid()
            );
            if (basePoint.getTimeOffset() > 0) {
                test_st_y = basePoint.getTimeOffset();
            }
            if (basePoint.getRawPressure() >= Constants.MIN_PRESSURE_VALUE) {
                if (points.size() != 0 && basePoint.isPenDown()) {
                    points.add(new PointData(
                            basePoint.getIndex(), basePoint.getTimestamp(), 
                            0f, 0f, 0f, false, 
                            basePoint.getTimeOffset(), true, basePoint.isValid()
                    ));
                }
                points.add(point);
            }
        }
        // The same closing-point rule as in dispatchPoints applies to blocks shorter than 512
        // bytes.
        if (totalLength != 512 && points.size() > 0) {
            PointData p = points.get(points.size() - 1);
            points.add(new PointData(
                    p.getPaper_type(), p.getPage_id(), 
                    0f, 0f, 0f, false, p.getTime_stamp(), true, p.isIsvirtual()
            ));
        }
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setTime_stamp((int) test_st_y);
        }
        if (lastBlockId != blockId) {
            lastBlockId = blockId;
            if (points.size() > 0){
                if (type == 1) {
                    delegate.notifyWrittingBatchPointData(points);
                } else {
                    delegate.notifyOfflineBatchPointData(points);
                }
            }
        }
    }

    /**
     * Rejects null packets, packets shorter than the header, and any payload that would run past
     * the buffer. Example: idx 31 with 16 payload bytes ends exactly at 512 and passes, while idx
     * 32 passes only with an empty payload.
     */
    private boolean fitsBuffer(byte[] dataByte) {
        if (dataByte == null || dataByte.length < 4) {
            return false;
        }
        int idx = ByteUtils.toUnsigned(dataByte[2]);
        return idx * 16 + (dataByte.length - 4) <= buffer.length;
    }

    /**
     * Runs for every packet: it checks the size, stores the payload, acks when the rules below
     * call for it, and dispatches a finished block.
     */
    public void handlePacket(byte[] dataByte) {
        if (!fitsBuffer(dataByte)) {
            return;
        }
        // The ack echoes byte 0 and the block id. From offset 2 it carries the bytes that
        // ByteUtils.toBytes produces from receivedMask.
        byte[] ack = new byte[6];
        ack[0] = dataByte[0];
        ack[1] = dataByte[1];
        int bid = ByteUtils.toUnsigned(dataByte[1]);
        int idx = ByteUtils.toUnsigned(dataByte[2]);
        int end = ByteUtils.toUnsigned(dataByte[3]);
        // A new block id starts a fresh block, and any unfinished earlier block is dropped.
        if (bid != blockId) {
            receivedMask = 0;
            blockId = bid;
            lastIndex = 0;
            totalLength = 0;
        }
        // The bit is set before the ack is built, so the ack already reports this piece.
        receivedMask |= 1L << idx;
        ByteUtils.copyBytes(ack, ByteUtils.toBytes(receivedMask), 2);
        // Pieces are placed by index, so they may arrive in any order, and a repeated piece
        // overwrites the same bytes.
        System.arraycopy(dataByte, 4, buffer, idx * 16, (dataByte.length - 4));
        // A non-final piece that directly follows the previous index is not acknowledged. The
        // first piece, the final piece and anything out of order are acknowledged. Example with
        // end 4: piece 0 acks, pieces 1 and 2 do not, piece 3 acks.
        if (idx <= end - 2 && lastIndex + 1 == idx) {
            if (end == 1) {
                if (Constants.ackmode != 0) {
                    ackBuffer = new byte[6];
                    System.arraycopy(ack, 0, ackBuffer, 0, 6);
                } else {
                    ackCallback.onAck(ack);
                }
            }
        } else {
            // Only the final piece's length is recorded; the length formula treats every earlier
            // piece as a full 16 bytes.
            if (idx == end - 1) {
                lastPacketLength = dataByte.length - 4;
            }

            // ackmode 0 sends the ack at once. Any other value only stores it in ackBuffer.
            if (Constants.ackmode != 0) {
                ackBuffer = new byte[6];
                System.arraycopy(ack, 0, ackBuffer, 0, 6);
            } else {
                ackCallback.onAck(ack);
            }
        }
        // The block is complete when bits 0 to end-1 are all set. Example: end 3 needs mask 7. A
        // piece with index at or above end sets a bit outside that range, so the block can then
        // never match, and end 0 never dispatches.
        if (receivedMask == ((1L << end) - 1) && end >= 1) {
            // ackmode 2 takes the PointRecord path, which reports through PointNotifier instead of
            // the delegate.
            if(Constants.ackmode == 2)
            {
                dispatchLegacyPoints(end);
            }
            else {
                dispatchPoints(end);
            }
        }
        // Stored last, so the next packet is compared with this one.
        lastIndex = idx;
    }

    /**
     * Uses the same reassembly and ack rules as handlePacket, but always dispatches through
     * dispatchPointsByType, whatever the ackmode.
     */
    public void handlePacketByType(byte[] dataByte, int type) {
        if (!fitsBuffer(dataByte)) {
            return;
        }
        byte[] ack = new byte[6];
        ack[0] = dataByte[0];
        ack[1] = dataByte[1];
        int bid = ByteUtils.toUnsigned(dataByte[1]);
        int idx = ByteUtils.toUnsigned(dataByte[2]);
        int end = ByteUtils.toUnsigned(dataByte[3]);
        if (bid != blockId) {
            receivedMask = 0;
            blockId = bid;
            lastIndex = 0;
            totalLength = 0;
        }
        receivedMask |= 1L << idx;
        ByteUtils.copyBytes(ack, ByteUtils.toBytes(receivedMask), 2);
        System.arraycopy(dataByte, 4, buffer, idx * 16, (dataByte.length - 4));
        if (idx <= end - 2 && lastIndex + 1 == idx) {
            if (end == 1) {
                if (Constants.ackmode != 0) {
                    ackBuffer = new byte[6];
                    System.arraycopy(ack, 0, ackBuffer, 0, 6);
                } else {
                    ackCallback.onAck(ack);
                }
            }
        } else {
            if (idx == end - 1) {
                lastPacketLength = dataByte.length - 4;
            }

            if (Constants.ackmode != 0) {
                ackBuffer = new byte[6];
                System.arraycopy(ack, 0, ackBuffer, 0, 6);
            } else {
                ackCallback.onAck(ack);
            }
        }
        if (receivedMask == ((1L << end) - 1) && end >= 1) {
            dispatchPointsByType(end, type);
        }
        lastIndex = idx;
    }

    /**
     * Parses 5-byte PointRecords and passes them to PointNotifier. Unlike dispatchPoints, it puts
     * a separator before any pen-down record not at buffer offset 0, even when no record has been
     * kept yet. It also appends no closing point for short blocks.
     */
    void dispatchLegacyPoints(int end) {
        totalLength = lastPacketLength + (end - 1) * 16;
        double test_st_y = System.currentTimeMillis() / 1000f;
        List<PointRecord> points = new ArrayList<>();
        for (int i = 0; i <= Math.min(totalLength, buffer.length) - 5; i += 5) {
            PointRecord record = BlockPointParser.parseRecord(buffer, i);
            PointRecord rec = new PointRecord(record.getPaperType(), record.getPageId(), record.getX(), record.getY(), record.getPressure(), record.isPenDown(),
                    record.getTimestamp(), false);
            // As in dispatchPoints, the last positive timestamp becomes the stamp for every
            // record.
            if (record.getTimestamp() > 0) {
                test_st_y = record.getTimestamp();
            }
            // This filter uses getPressure rather than a raw pressure value.
            if (record.getPressure() >= Constants.MIN_PRESSURE_VALUE) {
                if (i != 0 && record.isPenDown()) {
                    points.add(new PointRecord(record.getPaperType(), record.getPageId(), 0, 0, 0, false,
                            rec.getTimestamp(), true));
                }
                points.add(rec);
            }
        }
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setTimestamp((int) test_st_y);
        }
        // The once-per-block guard shares lastBlockId with the other dispatch methods.
        if (lastBlockId != blockId) {
            lastBlockId = blockId;
            if (points.size() > 0) PointNotifier.notifyRecords(points);
        }
    }



}
