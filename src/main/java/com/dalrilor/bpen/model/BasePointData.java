/*
 * Holds one pen sample: position, pressure, speed, index, time values and stroke flags. It is
 * Serializable, so samples can go through Java serialization. Pressure is derived rather than set.
 * setRawPressure stores the device value and at once recomputes pressure through
 * CommonUtils.convertPressure, keeping the two in step.
 */
package com.dalrilor.bpen.model;

import com.dalrilor.bpen.common.CommonUtils;

import java.io.Serializable;

public class BasePointData implements Serializable {

    /**
     * Starts false, so a sample counts as valid only after setValid(true) is called.
     */
    boolean valid = false;
    long timestamp;

    float x;
    float y;
    /**
     * Written only by updatePressure, which setRawPressure calls; the class has no direct setter
     * for it.
     */
    float pressure;
    float speed;

    int rawPressure;
    int index;

    boolean penDown;
    boolean endOfStroke;

    double timeOffset;

    public float getSpeed() {
        return speed;
    }

    public void setTimeOffset(double mode) {
        this.timeOffset = mode;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setRawPressure(int rawPressure) {
        this.rawPressure = rawPressure;

        updatePressure();
    }

    public void setEndOfStroke(boolean endOfStroke) {
        this.endOfStroke = endOfStroke;
    }

    public int getIndex() {
        return index;
    }

    public void setPenDown(boolean penDown) {
        this.penDown = penDown;
    }

    public int getRawPressure() {
        return rawPressure;
    }

    public double getTimeOffset() {
        return timeOffset;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getPressure() {
        return pressure;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isEndOfStroke() {
        return endOfStroke;
    }

    public boolean isPenDown() {
        return penDown;
    }

    /**
     * Recomputes pressure from the current rawPressure field, overwriting whatever pressure held
     * before.
     */
    public void updatePressure() {
        pressure = CommonUtils.convertPressure(rawPressure);
    }

}
