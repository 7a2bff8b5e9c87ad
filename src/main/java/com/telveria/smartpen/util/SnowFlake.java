package com.telveria.smartpen.util;

/**
 * Snowflake ids for pen points: 41 bits of milliseconds since 2020-01-01, 5 bits of data centre,
 * 5 bits of worker and a 12-bit sequence within one millisecond, so ids rise with time and do not
 * repeat within one worker.
 */
public class SnowFlake {

    private static final long EPOCH = 1577836800000L;
    private static final long SEQUENCE_MASK = (1L << 12) - 1;

    private final long workerId;
    private final long datacenterId;
    private long sequence;
    private long lastTimestamp = -1L;

    public SnowFlake(long workerId, long datacenterId, long sequence) {
        this.workerId = workerId;
        this.datacenterId = datacenterId;
        this.sequence = sequence;
    }

    public synchronized long nextId() {
        // A clock set back (or behind ids borrowed from later milliseconds) keeps counting in the
        // last millisecond used, so ids still rise.
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // 4096 ids in one millisecond: go on in the next one.
                timestamp = lastTimestamp + 1;
            }
        } else {
            sequence = 0;
        }
        lastTimestamp = timestamp;
        return (timestamp - EPOCH) << 22 | datacenterId << 17 | workerId << 12 | sequence;
    }
}
