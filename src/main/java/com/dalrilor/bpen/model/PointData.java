package com.dalrilor.bpen.model;

/**
 * Stand-in for the pen SDK's point as handed to the app (the vendor SDK is not published). A
 * stroke start begins a new line; a stroke end closes one and carries no ink.
 */
public class PointData {

    int paper_type;
    long page_id;
    float x;
    float y;
    float linewidth;
    boolean stroke_start;
    double time_stamp;
    boolean stroke_end;
    float speed;
    boolean isvirtual;

    /**
     * @param ts seconds
     */
    public PointData(int paperType, long pageId, float x, float y, float linewidth, boolean strokeStart,
                     double ts, boolean strokeEnd, boolean isVirtual) {
        this.paper_type = paperType;
        this.page_id = pageId;
        this.x = x;
        this.y = y;
        this.linewidth = linewidth;
        this.stroke_start = strokeStart;
        this.time_stamp = ts;
        this.stroke_end = strokeEnd;
        this.isvirtual = isVirtual;
    }

    public PointData(int paperType, long pageId, float x, float y, float linewidth, boolean strokeStart,
                     double ts, boolean strokeEnd, float speed, boolean isVirtual) {
        this(paperType, pageId, x, y, linewidth, strokeStart, ts, strokeEnd, isVirtual);
        this.speed = speed;
    }

    public PointData(boolean strokeEnd, float speed) {
        this.stroke_end = strokeEnd;
        this.speed = speed;
    }

    public PointData(boolean strokeEnd) {
        this.stroke_end = strokeEnd;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public long getPage_id() {
        return page_id;
    }

    public float get_x() {
        return x;
    }

    public float get_y() {
        return y;
    }

    public float getlinewidth() {
        return linewidth;
    }

    public boolean isStroke_start() {
        return stroke_start;
    }

    public void setStroke_start(boolean strokeStart) {
        this.stroke_start = strokeStart;
    }

    public boolean isStroke_end() {
        return stroke_end;
    }

    public double getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(double timeStamp) {
        this.time_stamp = timeStamp;
    }

    public boolean isIsvirtual() {
        return isvirtual;
    }
}
