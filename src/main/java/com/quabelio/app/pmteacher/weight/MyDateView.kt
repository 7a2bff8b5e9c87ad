/*
 * A compound view for choosing a date range, either with four preset buttons (today, yesterday,
 * one week, one month) or by picking the start and end days in a DatePickerDialog. startTime and
 * endTime hold the range in epoch milliseconds, and flag records how the range was set; all three
 * can be read from outside but are written only inside. Each preset click restyles all four
 * buttons, recomputes the range and refreshes both date labels. applyRange and selectDefault reuse
 * those click handlers through callOnClick. Picked dates go through formatDate and are parsed back
 * with the same pattern, so they fall at local midnight.
 */
package com.quabelio.app.pmteacher.weight

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date

//时间选择器，分别有 今天、昨天、一周、一月（默认）
class MyDateView : ConstraintLayout {

    private lateinit var todayView: TextView
    private lateinit var yesterdayView: TextView
    private lateinit var oneWeekView: TextView
    private lateinit var oneMonthView: TextView

    private lateinit var timeStartView: TextView
    private lateinit var timeEndView: TextView

    /**
     * Set by showDatePicker only to seed the dialog; month is zero-based, as in Calendar.
     */
    private var year = 0
    private var month = 0
    private var dayOfMonth = 0
    /**
     * Must be set before the dialog opens, because the one shared listener uses it to decide which
     * end of the range to update.
     */
    private var pickType = 0 //1开始日期 2结束日期

    //时间格式
    private val format by lazy { "yyyy年MM月dd日" }
    /**
     * The initial range reaches back 30 × 86,400,000 ms from construction time, matching the
     * one-month button that starts highlighted.
     */
    var startTime = TimeUtils.getMillisByNow(-30, 86400000)
        private set
    var endTime = System.currentTimeMillis()
        private set

    /**
     * A null context fails here with a NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    /**
     * Returns all four presets to the unselected style; callers then highlight one button, or none
     * for a custom range.
     */
    private fun resetButtons(){
        todayView.setBackgroundResource(R.drawable.shape_hui_3radius)
        yesterdayView.setBackgroundResource(R.drawable.shape_hui_3radius)
        oneWeekView.setBackgroundResource(R.drawable.shape_hui_3radius)
        oneMonthView.setBackgroundResource(R.drawable.shape_hui_3radius)
        todayView.setTextColor(resources.getColor(R.color.my_black))
        yesterdayView.setTextColor(resources.getColor(R.color.my_black))
        oneWeekView.setTextColor(resources.getColor(R.color.my_black))
        oneMonthView.setTextColor(resources.getColor(R.color.my_black))
    }

    /**
     * DatePicker months are zero-based, so one is added, and single digits get a leading zero so
     * the text matches format; e.g. month 8, day 3 gives the year followed by 09月03日.
     */
    private fun formatDate(year: Int, month: Int, dayOfMonth: Int): String {
        val m = month + 1
        return if (m < 10) {
            if (dayOfMonth < 10) {
                StringBuffer().append(year).append("年").append("0").append(m).append("月")
                    .append("0").append(dayOfMonth).append("日").toString()
            } else {
                StringBuffer().append(year).append("年").append("0").append(m).append("月")
                    .append(dayOfMonth).append("日").toString()
            }
        } else {
            if (dayOfMonth < 10) {
                StringBuffer().append(year).append("年").append(m).append("月").append("0")
                    .append(dayOfMonth).append("日").toString()
            } else {
                StringBuffer().append(year).append("年").append(m).append("月").append(dayOfMonth)
                    .append("日").toString()
            }
        }
    }

    private fun initViews(context: Context) {
        // The layout is attached to this view, so the children are looked up through it.
        val rootView = ViewGroup.inflate(context, R.layout.layout_my_date_view, this)
        todayView = rootView.findViewById(R.id.today)
        yesterdayView = rootView.findViewById(R.id.yesterday)
        oneWeekView = rootView.findViewById(R.id.one_week)
        oneMonthView = rootView.findViewById(R.id.one_month)

        timeStartView = rootView.findViewById(R.id.time_start)
        timeEndView = rootView.findViewById(R.id.time_end)
        // The labels start from the default range.
        timeEndView.text = TimeUtils.millis2String(endTime, format)
        timeStartView.text = TimeUtils.millis2String(startTime, format)

        //默认选择一月
        oneMonthView.setBackgroundResource(R.drawable.shape_blue_3radius)
        oneMonthView.setTextColor(resources.getColor(R.color.white))

        todayView.setOnClickListener {
            resetButtons()
            todayView.setBackgroundResource(R.drawable.shape_blue_3radius)
            todayView.setTextColor(resources.getColor(R.color.white))
            endTime = System.currentTimeMillis()
            // Formatting now as a date string and parsing it back drops the time of day, so the
            // start becomes today's midnight.
            with(TimeUtils.millis2String(endTime, format)) {
                startTime = TimeUtils.string2Millis(this, format)
                timeStartView.text = this
            }
            endTime = System.currentTimeMillis()
            timeEndView.text = TimeUtils.millis2String(endTime, format)
            // Flag values: 1 today, 2 yesterday, 3 week, 4 month, 5 custom.
            flag = 1
        }
        yesterdayView.setOnClickListener {
            resetButtons()
            yesterdayView.setBackgroundResource(R.drawable.shape_blue_3radius)
            yesterdayView.setTextColor(resources.getColor(R.color.white))
            // The start is local midnight one day back, truncated the same way as for today.
            with( TimeUtils.millis2String(TimeUtils.getMillisByNow(-1,86400000), format)){
                startTime = TimeUtils.string2Millis(this,format)
                timeStartView.text = this
            }
            // startTime is at midnight (AM), so the lenient HOUR of 23 plus the minutes and
            // seconds moves the end to 23:59:59 of that same day.
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = startTime
            endCal.set(Calendar.HOUR,23)
            endCal.set(Calendar.MINUTE,59)
            endCal.set(Calendar.SECOND,59)
            endTime = endCal.timeInMillis
            timeEndView.text = TimeUtils.millis2String(endTime,format)
            flag = 2
        }
        oneWeekView.setOnClickListener {
            resetButtons()
            oneWeekView.setBackgroundResource(R.drawable.shape_blue_3radius)
            oneWeekView.setTextColor(resources.getColor(R.color.white))
            // The start is midnight seven days back; the end is the current time.
            with( TimeUtils.millis2String(TimeUtils.getMillisByNow(-7,86400000), format)){
                startTime = TimeUtils.string2Millis(this,format)
                endTime = System.currentTimeMillis()
                timeStartView.text = this
            }
            endTime = System.currentTimeMillis()
            timeEndView.text = TimeUtils.millis2String(endTime, format)
            flag = 3
        }
        oneMonthView.setOnClickListener {
            resetButtons()
            oneMonthView.setBackgroundResource(R.drawable.shape_blue_3radius)
            oneMonthView.setTextColor(resources.getColor(R.color.white))
            // The start is midnight 30 days back; the end is the current time.
            with( TimeUtils.millis2String(TimeUtils.getMillisByNow(-30,86400000), format)){
                startTime = TimeUtils.string2Millis(this,format)
                endTime = System.currentTimeMillis()
                timeStartView.text = this
            }
            endTime = System.currentTimeMillis()
            timeEndView.text = TimeUtils.millis2String(endTime, format)
            flag = 4
        }

        timeStartView.setOnClickListener {
            pickType = 1
            showDatePicker(context, Date(startTime))
        }
        timeEndView.setOnClickListener {
            pickType = 2
            showDatePicker(context, Date(endTime))
        }
    }

    /**
     * One instance serves both pickers; pickType selects the behaviour.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener = DateSetListener()

    /**
     * The dialog opens on the day that contains date, in the default time zone.
     */
    private fun showDatePicker(context: Context, date: Date) {
        val c = Calendar.getInstance()
        c.time = date
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH]
        dayOfMonth = c[Calendar.DAY_OF_MONTH]
        DatePickerDialog(context, dateSetListener, year, month, dayOfMonth).show()
    }

    private inner class DateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePicker,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            val dateDesc = formatDate(year, month, dayOfMonth)
            when (pickType) {
                1 -> {
                    // The chosen day is parsed to midnight. If it is rejected, the early return
                    // leaves the labels, times, flag and button styles unchanged.
                    val goalTime = TimeUtils.string2Millis(dateDesc,format)
                    if ( goalTime > endTime ){
                        ToastUtils.showShort("开始日期不得晚于结束日期")
                        return
                    }else if ( goalTime > System.currentTimeMillis()){
                        ToastUtils.showShort("开始日期不得晚于当前日期")
                        return
                    }
                    timeStartView.text = dateDesc
                    startTime = goalTime
                    flag = 5
                }
                2 -> {
                    // The checks compare the chosen day's midnight, so picking today passes the
                    // future check.
                    val goalTime = TimeUtils.string2Millis(dateDesc,format)
                    if ( goalTime < startTime){
                        ToastUtils.showShort("结束日期不得早于开始日期")
                        return
                    }else if ( goalTime > System.currentTimeMillis()){
                        ToastUtils.showShort("结束日期不得晚于当前日期")
                        return
                    }
                    timeEndView.text = dateDesc
                    // Stored as the last millisecond of the chosen day: midnight M becomes M +
                    // 86,399,999.
                    endTime = goalTime + 86400000 - 1
                    flag = 5
                }
            }
            // Runs only for an accepted pick, so no preset stays highlighted on a custom range.
            resetButtons()
        }
    }

    /**
     * Starts at 4 to match the one-month button highlighted in initViews.
     */
    var flag = 4
        private set

    //传入类型和时间段
    //1今天 2昨天 3一周 4一月 5自定义
    fun applyRange(type:Int,start:Long,end:Long){
        // Types 1–4 ignore start and end and recompute from the current time; any type outside 1–5
        // does nothing.
        when(type){
            1 ->{
                todayView.callOnClick()
            }
            2->{
                yesterdayView.callOnClick()
            }
            3->{
                oneWeekView.callOnClick()
            }
            4->{
                oneMonthView.callOnClick()
            }
            5->{
                // The given bounds are stored as they are, with no check against each other or
                // against now.
                resetButtons()
                startTime = start
                endTime = end
                timeStartView.text = TimeUtils.millis2String(startTime ,format)
                timeEndView.text = TimeUtils.millis2String(endTime ,format)
                flag = 5
            }
        }
    }

    //选中默认
    fun selectDefault(){
        // Runs the one-month click handler, so the range is recomputed from the current time.
        oneMonthView.callOnClick()
    }

}
