package com.dalrilor.bpen.common;

import java.util.UUID;

/**
 * Stand-in for the pen SDK's constants (the vendor SDK is not published): the GATT layout of the
 * three pen families and the status codes carried in byte 4 of every point record.
 *
 * A point record is 5 bytes (6 in the precise forms): bytes 0-3 carry either x and y or a 32-bit
 * value, byte 4 is the code below.
 */
public class Constants {

    // Default pens: the Nordic UART service; the pen notifies on TX and the app writes to RX.
    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    // Pens named "ZBP1-".
    public static final UUID RX_SERVICE_UUID1 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID TX_CHAR_UUID1 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID RX_CHAR_UUID1 = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    // Pens named "UBT".
    public static final UUID RX_SERVICE_UUID2 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID TX_CHAR_UUID2 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID RX_CHAR_UUID2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    // Nordic secure DFU service, advertised by a pen in DFU mode.
    public static final UUID RX_DFU_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    // Client characteristic configuration descriptor.
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Codes in byte 4 of a point record. 0 is pen up (no coordinates).
    // Bytes 0-3 hold the high 32 bits of the page id that the next paper type frame completes.
    public static final int FUNC_PAGE_NUM_HIGH_32BITS = 1;
    // Paper type frames: paper type = code - FUNC_PAPER_TYPE_MIN; bytes 0-3 hold the page id's low
    // 32 bits.
    public static final int FUNC_PAPER_TYPE_MIN = 2;
    public static final int FUNC_PAPER_TYPE_MAX = 9;
    // Bytes 0-3 hold the time the following points were written, in Unix seconds.
    public static final int FUNC_TIME = 10;
    // First code past the function frames: the pen leaving the paper at x, y (ends a stroke).
    public static final int FUNC_RESERVE_START = 11;
    // Codes from here on are ink: force level = code - FUNC_RESERVE_START.
    public static final int MIN_PRESSURE_VALUE = 12;

    // 0: block chunks are acknowledged at once; otherwise the ack is only kept (PenPacketHandler's
    // ackBuffer), and 2 also hands complete blocks to the legacy record path.
    public static int ackmode = 0;
}
