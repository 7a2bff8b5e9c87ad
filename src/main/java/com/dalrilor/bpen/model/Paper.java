package com.dalrilor.bpen.model;

/**
 * Stand-in for the pen SDK's paper sizes (the vendor SDK is not published): page size in
 * millimetres, the unit of point coordinates, by paper type. Unknown types are A4.
 */
public class Paper {

    private static final float[][] SIZES = {
            {210f, 297f},   // 0: A4
            {297f, 420f},   // 1: A3
            {148f, 210f},   // 2: A5
            {176f, 250f},   // 3: B5
    };

    private final float width;
    private final float height;

    public Paper(int paperType) {
        float[] size = paperType >= 0 && paperType < SIZES.length ? SIZES[paperType] : SIZES[0];
        width = size[0];
        height = size[1];
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
