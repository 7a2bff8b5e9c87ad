package com.dalrilor.bpen.parser;

import com.dalrilor.bpen.model.BasePointData;

/**
 * Stand-in for the pen SDK's parser of batch packets (types 2, 8 and 9; the vendor SDK is not
 * published). Record layout: PointDecoder.
 */
public class PacketPointParser {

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

    public static void reset() {
        decoder.reset();
    }
}
