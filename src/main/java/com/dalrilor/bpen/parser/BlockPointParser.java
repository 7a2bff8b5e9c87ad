package com.dalrilor.bpen.parser;

import com.dalrilor.bpen.model.BasePointData;
import com.dalrilor.bpen.model.PointRecord;

/**
 * Stand-in for the pen SDK's parser of reassembled blocks (packet types 1, 6 and 7; the vendor SDK
 * is not published). Record layout: PointDecoder.
 */
public class BlockPointParser {

    private static final PointDecoder decoder = new PointDecoder();

    /**
     * A 5-byte record; its time comes from FUNC_TIME frames.
     */
    public static BasePointData parsePoint(byte[] data, int offset) {
        return decoder.decode(data, offset, false, -1);
    }

    /**
     * A 6-byte record being written now: stamped with the time it arrives.
     */
    public static BasePointData parseWritingPoint(byte[] data, int offset) {
        return decoder.decode(data, offset, true, System.currentTimeMillis() / 1000.0);
    }

    /**
     * A 6-byte record stored in the pen: its time comes from FUNC_TIME frames.
     */
    public static BasePointData parseOfflinePoint(byte[] data, int offset) {
        return decoder.decode(data, offset, true, -1);
    }

    /**
     * A 5-byte record for the legacy path, with its code as pressure.
     */
    public static PointRecord parseRecord(byte[] data, int offset) {
        BasePointData point = decoder.decode(data, offset, false, -1);
        return new PointRecord(point.getIndex(), point.getTimestamp(), point.getX(), point.getY(),
                point.getRawPressure(), point.isPenDown(), point.getTimeOffset(), point.isEndOfStroke());
    }

    public static void reset() {
        decoder.reset();
    }
}
