/*
 * Hands both record forms to one shared PointDecoder, so page, paper type and pen state carry over
 * between the two forms and across all callers until reset clears them.
 */
package com.dalrilor.bpen.parser;

import com.dalrilor.bpen.model.BasePointData;

/**
 * Stand-in for the pen SDK's parser of real-time packets ([0, 1, ...] and [0, 32, ...]; the vendor
 * SDK is not published). Points take the time the packet arrived. Record layout: PointDecoder.
 */
public class TimedPointParser {

    /**
     * Static and shared; its synchronized methods keep concurrent decodes from interleaving their
     * state updates.
     */
    private static final PointDecoder decoder = new PointDecoder();

    public static BasePointData parseTimedPoint(byte[] data, int offset, double currentTime) {
        return decoder.decode(data, offset, false, currentTime);
    }

    /**
     * The precise 6-byte record.
     */
    public static BasePointData parseTimedPointV2(byte[] data, int offset, double currentTime) {
        return decoder.decode(data, offset, true, currentTime);
    }

    public static void reset() {
        decoder.reset();
    }
}
