package com.telveria.smartpen.util;

/**
 * Page geometry for DrawView. Pen coordinates are millimetres; page backgrounds are rendered at
 * 300 dpi.
 */
public class Util {

    private static final float BACKGROUND_DPI = 300f;

    /**
     * The page size in millimetres of a background of the given pixel size.
     */
    public static float[] getBitmapdpisize(int width, int height) {
        return new float[]{width * 25.4f / BACKGROUND_DPI, height * 25.4f / BACKGROUND_DPI};
    }

    /**
     * The canvas size of a page shown at the view's width, keeping its aspect ratio.
     */
    public static float[] getC_width(float pageWidth, float pageHeight, int viewWidth, int viewHeight) {
        return new float[]{viewWidth, pageHeight * viewWidth / pageWidth};
    }
}
