/*
 * Decodes pen records one at a time into BasePointData, carrying page id, paper type, last frame
 * time and pen-up state from each record to the next. Function frames only change that state, yet
 * still return a point stamped with it. Ink records get coordinates and a pen-down flag taken from
 * the previous record. Records must arrive in stream order, because a high page word is kept only
 * until the next paper type frame uses it.
 */
package com.dalrilor.bpen.parser;

import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.BasePointData;

/**
 * Part of the stand-in for the pen SDK's parsers (the vendor SDK is not published): decodes one
 * point record and keeps the state that frames announce for the records after them.
 *
 * Record (little-endian): bytes 0-1 x and bytes 2-3 y in tenths of a millimetre, or bytes 0-3 one
 * 32-bit value for a function frame; byte 4 the code (see Constants); in the precise 6-byte form
 * byte 5 adds sixteenths of x (high nibble) and of y (low nibble).
 *
 * The result carries the paper type in index, the page id in timestamp and the time in seconds in
 * timeOffset, as the packet handlers read them. penDown marks the first ink after a pen up, a
 * lift or a page frame.
 */
final class PointDecoder {

    private long pageHigh;
    private long pageId;
    private int paperType;
    private double time;
    /**
     * Starts true so the first ink record after construction or reset is flagged pen down.
     */
    private boolean penUp = true;

    /**
     * @param now the time to give the point in seconds, or a negative value to use the time of the
     *            last FUNC_TIME frame
     */
    synchronized BasePointData decode(byte[] data, int offset, boolean precise, double now) {
        int code = data[offset + 4] & 0xFF;
        // Each byte is masked before shifting, so the value is unsigned: four 0xFF bytes give
        // 4294967295, not -1.
        long value = (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8
                | (data[offset + 2] & 0xFFL) << 16 | (data[offset + 3] & 0xFFL) << 24;
        BasePointData point = new BasePointData();
        point.setRawPressure(code);
        if (code == Constants.FUNC_PAGE_NUM_HIGH_32BITS) {
            pageHigh = value;
        } else if (code >= Constants.FUNC_PAPER_TYPE_MIN && code <= Constants.FUNC_PAPER_TYPE_MAX) {
            // Example: a high frame of 1 then a paper frame of 5 give page id 4294967301. Clearing
            // pageHigh gives a later paper frame without a high frame a high word of 0.
            pageId = pageHigh << 32 | value;
            pageHigh = 0;
            paperType = code - Constants.FUNC_PAPER_TYPE_MIN;
            penUp = true;
        } else if (code == Constants.FUNC_TIME) {
            time = value;
        } else if (code == 0) {
            point.setEndOfStroke(true);
            penUp = true;
        } else {
            int fraction = precise ? data[offset + 5] & 0xFF : 0;
            // Example: x bytes 0x34 0x12 with fraction byte 0x8C give (4660 + 8/16) / 10 = 466.05
            // mm, and the low nibble 12 adds 12/16 of a tenth to y.
            point.setX(((value & 0xFFFF) + (fraction >> 4) / 16f) / 10f);
            point.setY(((value >> 16) + (fraction & 0x0F) / 16f) / 10f);
            point.setValid(true);
            if (code == Constants.FUNC_RESERVE_START) {
                point.setEndOfStroke(true);
                penUp = true;
            } else {
                point.setPenDown(penUp);
                penUp = false;
            }
        }
        point.setIndex(paperType);
        point.setTimestamp(pageId);
        point.setTimeOffset(now >= 0 ? now : time);
        return point;
    }

    synchronized void reset() {
        pageHigh = 0;
        pageId = 0;
        paperType = 0;
        time = 0;
        penUp = true;
    }
}
