package com.quabelio.app.pmteacher.weight.range

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat

/**
 * A bar with two thumbs that picks a range (the correct-rate range, 0 to 100). Its members are the
 * ones the filter screens call, named as in the jaygoo RangeSeekBar: setRange, setProgress,
 * setIndicatorTextDecimalFormat and leftSeekBar / rightSeekBar.progress. Each thumb shows its
 * value above it; a drag moves the nearer thumb and never past the other one.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    class SeekBar(progress: Float) {
        var progress = progress
            internal set
    }

    val leftSeekBar = SeekBar(0f)
    val rightSeekBar = SeekBar(100f)

    private var min = 0f
    private var max = 100f
    private var indicatorFormat = DecimalFormat("0")
    private var dragged: SeekBar? = null

    private val density = resources.displayMetrics.density
    private val radius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D8D8D8"); strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0096FF"); strokeWidth = 4 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333"); textSize = 12 * density; textAlign = Paint.Align.CENTER
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        indicatorFormat = DecimalFormat(pattern)
        invalidate()
    }

    fun setRange(min: Float, max: Float) {
        this.min = min
        this.max = max
        setProgress(leftSeekBar.progress, rightSeekBar.progress)
    }

    fun setProgress(left: Float, right: Float) {
        leftSeekBar.progress = left.coerceIn(min, max)
        rightSeekBar.progress = right.coerceIn(leftSeekBar.progress, max)
        invalidate()
    }

    private val trackStart get() = paddingLeft + radius
    private val trackEnd get() = width - paddingRight - radius

    private fun xOf(progress: Float) =
        trackStart + (trackEnd - trackStart) * (if (max > min) (progress - min) / (max - min) else 0f)

    private fun progressAt(x: Float) =
        min + (max - min) * ((x - trackStart) / (trackEnd - trackStart)).coerceIn(0f, 1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (radius * 2 + textPaint.textSize * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height - paddingBottom - radius
        val left = xOf(leftSeekBar.progress)
        val right = xOf(rightSeekBar.progress)
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        canvas.drawLine(left, y, right, y, rangePaint)
        for (x in floatArrayOf(left, right)) canvas.drawCircle(x, y, radius, rangePaint)
        val textY = y - radius - textPaint.textSize / 2
        canvas.drawText(indicatorFormat.format(leftSeekBar.progress), left, textY, textPaint)
        canvas.drawText(indicatorFormat.format(rightSeekBar.progress), right, textY, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val toLeft = Math.abs(event.x - xOf(leftSeekBar.progress))
                val toRight = Math.abs(event.x - xOf(rightSeekBar.progress))
                // Where both thumbs sit together, a touch right of them takes the right one.
                dragged = if (toLeft < toRight || (toLeft == toRight && event.x < xOf(leftSeekBar.progress))) leftSeekBar else rightSeekBar
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = progressAt(x)
        if (dragged === leftSeekBar) setProgress(minOf(value, rightSeekBar.progress), rightSeekBar.progress)
        else if (dragged === rightSeekBar) setProgress(leftSeekBar.progress, maxOf(value, leftSeekBar.progress))
    }
}
