package com.dalrilor.bpen.model;

/**
 * Stand-in for the pen SDK's raw record of the legacy path (the vendor SDK is not published):
 * pressure is the record's code, the timestamp is in seconds.
 */
public class PointRecord {

    private final int paperType;
    private final long pageId;
    private final float x;
    private final float y;
    private final int pressure;
    private final boolean penDown;
    private double timestamp;
    private final boolean end;

    public PointRecord(int paperType, long pageId, float x, float y, int pressure, boolean penDown,
                       double timestamp, boolean end) {
        this.paperType = paperType;
        this.pageId = pageId;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.penDown = penDown;
        this.timestamp = timestamp;
        this.end = end;
    }

    public int getPaperType() {
        return paperType;
    }

    public long getPageId() {
        return pageId;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getPressure() {
        return pressure;
    }

    public boolean isPenDown() {
        return penDown;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
