/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi; jcenter only, not served): the loading
 * indicator in layout_loading. Draws one indicator, a three-quarter ring in the theme's accent
 * colour that turns while the view is shown. It declares no XML attributes.
 */
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final long TURN_MILLIS = 1000;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // The accent colour is used here, or gray when the theme has none, while the real view's
        // indicator colour defaults to white.
        paint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = side / 10f;
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        ring.set(left + stroke / 2, top + stroke / 2, left + side - stroke / 2, top + side - stroke / 2);
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(ring, start, 270f, false, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
