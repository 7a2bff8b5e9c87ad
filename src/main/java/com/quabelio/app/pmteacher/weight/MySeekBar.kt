/*
 * Draws a horizontal percentage track with tick circles and labels, and lays 1 to 3 draggable
 * marker views over it. Setting count rebuilds the markers through setPoint, which spaces them
 * evenly and then calls snapToPoints. A touch down picks the nearest marker, a move drags it, and
 * up or cancel snaps it. snapToPoints rounds each marker's leftMargin to a multiple of stepWidth
 * and rebuilds numbers, which drawLabels uses to name each span as a layer. stepWidth is only set
 * in drawTrack, so snapping before the first draw leaves the margins as they are and numbers holds
 * just 0 and 100.
 */
package com.quabelio.app.pmteacher.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.quabelio.app.pmteacher.R
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

class MySeekBar : FrameLayout {

    private var points: MutableList<View> = mutableListOf()
    /**
     * Width of a marker and half its height; it is also the diameter of a large tick circle, so it
     * scales with screen width.
     */
    private val pointSize = ScreenUtils.getScreenWidth() / 50
    private val tag = "MySeekBar"
    /**
     * Number of track steps; the attribute constructor reads it from the first styleable
     * attribute, default 10.
     */
    private var divisions = 10
    /**
     * Pixel gap between ticks, recomputed on every drawTrack; it stays zero until the first draw.
     */
    private var stepWidth = 0
    /**
     * Each marker's snapped step index times 10, plus 0 and 100, sorted with duplicates removed;
     * with 10 divisions these are percentages.
     */
    val numbers = mutableListOf<Int>()

    /**
     * Values below 2 become 1 and values above 2 become 3, so only 1, 2 or 3 survive; every
     * assignment rebuilds the markers.
     */
    var count = 1
        set(value) {
            field = value
            if (field < 2) field = 1
            if (field > 2) field = 3
            setPoint(field)
        }

    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var tempView:View

    constructor(context: Context) : super(context)

    /**
     * Example with stepWidth 60: a margin of 100 has remainder 40, which is not below 30, so it
     * moves to 120 and records 20; a margin of 80 has remainder 20, so it moves to 60 and records
     * 10.
     */
    private fun snapToPoints() {
        numbers.clear()
        if (stepWidth > 0) points.forEach {
            val params = it.layoutParams as LayoutParams
            val x = params.leftMargin
            if (x % stepWidth < stepWidth / 2) {
                numbers.add((x / stepWidth) * 10)
                x - x % stepWidth
            } else {
                numbers.add(((x / stepWidth) + 1) * 10)
                x + (stepWidth - x % stepWidth)
            }.apply {
                params.leftMargin = this
            }
            it.layoutParams = params
        }
        numbers.add(0)
        numbers.add(100)
        // Passing through a HashSet drops duplicates when two markers snap to the same step, or a
        // marker snaps onto 0 or 100.
        val hashset = HashSet<Int>()
        hashset.addAll(numbers)
        numbers.clear()
        numbers.addAll(hashset)
        numbers.sort()
    }

    /**
     * Draws the bar, then a circle at each of the divisions+1 steps: even steps get a larger
     * circle and a percentage label below, odd steps a smaller circle. It also sets stepWidth,
     * which drawLabels and snapToPoints read, so onDraw must call it before drawLabels.
     */
    private fun drawTrack(canvas: Canvas) {
        //绘制背景线条
        canvas.drawRect(
            0f,
            height / 2 - 3f,
            width.toFloat() - pointSize,
            height / 2 + 3f,
            linePaint
        )
        //绘制缩放点
        stepWidth = (width - pointSize) / divisions
        for (i in 0..divisions) {
            if (i % 2 == 0) {
                canvas.drawCircle(
                    (stepWidth * i + pointSize / 2).toFloat(),
                    (height / 2).toFloat(),
                    (pointSize / 2).toFloat(),
                    linePaint
                )
                // The first label is pinned to the left edge; the other labels are placed 18 px
                // left of their tick.
                if (i == 0){
                    canvas.drawText(
                        "${(100/divisions)*i}%",
                        0f,
                        (height / 2 + pointSize *2.5).toFloat(),
                        textPaint
                    )
                }else if (i == 20){
                    canvas.drawText(
                        "${(100/divisions)*i}%",
                        (width-width/13).toFloat(),
                        (height / 2 + pointSize *2.5).toFloat(),
                        textPaint
                    )
                }else{
                    canvas.drawText(
                        "${(100/divisions)*i}%",
                        (stepWidth * i-18).toFloat(),
                        (height / 2 + pointSize *2.5).toFloat(),
                        textPaint
                    )
                }
            } else
                canvas.drawCircle(
                    (stepWidth * i + pointSize / 2).toFloat(),
                    (height / 2).toFloat(),
                    (pointSize / 3).toFloat(),
                    linePaint
                )
        }
    }

    /**
     * Writes a "第n层" label above the track for each span between consecutive numbers; it needs at
     * least one marker between 0 and 100, which means three entries.
     */
    private fun drawLabels(canvas: Canvas) {
        if (numbers.size < 3) return
        linePaint.textSize = 35f
        numbers.forEachIndexed { index, number ->
            if (index == 0 || index == numbers.size) return@forEachIndexed
            // Example with numbers [0, 30, 100] and stepWidth 60: index 1 is drawn at 30*60/20 =
            // 90, halfway between the start and the marker at 180.
            if (index == 1) {
                canvas.drawText(
                    "第${index}层",
                    (numbers[index] * stepWidth / 20).toFloat(),
                    (height / 2 - pointSize * 2.5).toFloat(),
                    linePaint
                )
                return@forEachIndexed
            }

            // The last label is centred between the previous marker and the right edge of the
            // view, minus 30 px; in the example above it sits at (width-180)/2+150.
            if (index == numbers.size - 1) {
                canvas.drawText(
                    "第${index}层",
                    ((width - numbers[index - 1] * stepWidth/10) / 2 + (numbers[index-1]/10 * stepWidth) - 30).toFloat(),
                    (height / 2 - pointSize * 2.5).toFloat(),
                    linePaint
                )
                return@forEachIndexed
            }

            // Middle labels sit at the midpoint between the previous marker and the current one,
            // minus 30 px.
            canvas.drawText(
                "第${index}层",
                ((numbers[index] * stepWidth - numbers[index - 1] * stepWidth) / 20  +(numbers[index-1]/10 * stepWidth) - 30).toFloat(),
                (height / 2 - pointSize * 2.5).toFloat(),
                linePaint
            )
        }
    }

    /**
     * linePaint draws the bar, the circles and the layer labels, and textPaint draws the
     * percentages; Context.getColor(int) requires API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initPaints() {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = Color.parseColor("#d8d8d8")
        linePaint.style = Paint.Style.FILL
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = context.getColor(R.color.my_black)
        textPaint.textSize = 30f
    }

    /**
     * split divides the usable width by count+1, so 3 markers on 400 px sit at 100, 200 and 300.
     * Each marker is vertically centred on the track; before layout, width and height are 0.
     */
    private fun setPoint(count: Int) {
        points.clear()
        removeAllViews()
        val split = (width - pointSize) / (count + 1)
        var left = 0
        for (i in 1..count) {
            val view = View(context)
            view.setBackgroundResource(R.drawable.shape_blue_5radius)
            // addView runs first so that the view gets the FrameLayout.LayoutParams the cast below
            // depends on.
            addView(view)
            val params = view.layoutParams as LayoutParams
            params.width = pointSize
            params.height = pointSize * 2
            left = split * i
            params.leftMargin = left
            params.topMargin = height / 2 - pointSize
            view.layoutParams = params
            points.add(view)
        }
        snapToPoints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawLabels(canvas)
    }

    /**
     * Returning true on down makes this view receive the rest of the gesture; the other actions
     * update markers and then fall through to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (points.isEmpty()) return false
                // The starting distance is the screen width, so the first marker compared wins
                // unless a later one is closer.
                var dis = ScreenUtils.getScreenWidth().toFloat()
                points.forEach { point ->
                    val params = point.layoutParams as LayoutParams
                    val abs = abs(event.x - params.leftMargin)
                    if (dis > abs) {
                        tempView = point
                        dis = abs
                    }
                }
                val params = tempView.layoutParams as LayoutParams
                params.leftMargin = event.x.toInt()
                tempView.layoutParams = params
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val params = tempView.layoutParams as LayoutParams
                val left = event.x.toInt()
                // A negative x clamps to 0, and an x past the width is pulled back to width -
                // pointSize.
                params.leftMargin = if (left < 0) {
                    0
                } else {
                    if (left > width) width - pointSize else {
                        left
                    }
                }
                tempView.layoutParams = params

            }
            MotionEvent.ACTION_UP -> {
                snapToPoints()
            }
            MotionEvent.ACTION_CANCEL -> {
                snapToPoints()
            }
        }
        return super.onTouchEvent(event)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar)
        divisions = array.getInteger(0, 10)
        // FrameLayout skips onDraw by default; this turns on drawTrack and drawLabels.
        setWillNotDraw(false)
        initPaints()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Creates the map lazily and calls findViewById on a miss; a null result is stored, but null
     * entries count as misses and are looked up again.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap();
        }
        val view = viewCache!![viewId]
        if (null == view) {
            viewCache!![viewId] = findViewById(viewId)
        }
        return viewCache!![viewId]
    }

}
