/*
 * Lets a user name a card, choose two yes/no options and a start and end time, then posts the
 * result on the "CREATE_IC_EVENT" bus and closes. On load, a name is requested through the view
 * model and written into the name field when it arrives. Both time rows open the same date picker
 * and then a time picker. The isStartPicking flag, set on the click, tells the shared listener
 * which of startTime or endTime to check and update.
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.CreateIcBean
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.databinding.ActivityCreateIcBinding
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankViewModel
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import common.base.app.core.ui.view.StatusBarHelper
import java.util.Calendar
import java.util.Date

class CreateIcActivity : BaseActivity<ActivityCreateIcBinding>() {

    private val viewModel: QuestionBankViewModel by viewModels()

    companion object {
        fun start(context: Context, number: Int) {
            val intent = Intent(context, CreateIcActivity::class.java)
            intent.putExtra("number", number)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_create_ic
    }

    override fun initView() {
        // Falls back to 100 when the activity is opened without the "number" extra that start puts
        // in.
        val number = intent.getIntExtra("number", 100)
        binding.number.setText("编号：89757    卷面总分：${number}分")
        StatusBarHelper.setOnClickListeners(this, binding.close, binding.create, binding.startTime, binding.endTime)
        // "Yes" and "No" boxes of each option are kept mutually exclusive
        binding.answerNo.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.answerYes.isChecked = !isChecked
        }
        binding.answerYes.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.answerNo.isChecked = !isChecked
        }
        binding.scoreYes.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.scoreNo.isChecked = !isChecked
        }
        binding.scoreNo.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.scoreYes.isChecked = !isChecked
        }

        binding.startTime.text = TimeUtils.millis2String(startTime, datePattern)
        binding.endTime.text = TimeUtils.millis2String(endTime, datePattern)
    }

    override fun initData() {
        val errorCondition = viewModel.errorCondition.toErrorConditionBean()
        // A null subject is sent as an empty id; the reply arrives through queryNameResult,
        // observed in initListener.
        val queryNameReqBean = QueryNameReqBean(
            errorCondition.subject?.id ?: "",
            errorCondition.littleGradeId,
            4
        )
        viewModel.queryQuestionName(queryNameReqBean)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.close -> {
                finish()
            }

            binding.create -> {
                // An empty name stops here with a toast, so nothing is posted and the screen stays
                // open.
                if (binding.name.text.isEmpty()) {
                    ToastUtils.showShort("请输入题卡名称")
                    return
                }
                // A checked "Yes" box is sent as 0 and an unchecked one as 1; the times go as
                // epoch milliseconds.
                LiveEventBus.get<Any>("CREATE_IC_EVENT").post(
                    CreateIcBean(
                        binding.name.text.toString(),
                        startTime,
                        endTime,
                        if (binding.answerYes.isChecked) 0 else 1,
                        if (binding.scoreYes.isChecked) 0 else 1,
                    )
                )
                finish()
            }

            binding.startTime -> {
                // This must be set before the dialog opens, because dateSetListener reads it only
                // after both pickers are done.
                isStartPicking = true
                showDatePicker(this, TimeUtils.millis2Date(startTime))
            }

            binding.endTime -> {
                isStartPicking = false
                showDatePicker(this, TimeUtils.millis2Date(endTime))
            }

            else -> {}
        }
    }

    override fun initListener() {
        // Each reply that passes check replaces whatever text is already in the name field.
        viewModel.queryNameResult.observe(this) {
            it.check {
                binding.name.setText(it.data.toString())
            }
        }
        viewModel.queryNameResult.observe(this) {
            it.check {
                binding.name.setText(it.data.toString())
            }
        }
    }

    /**
     * These fields are filled by showDatePicker; hour and minute then seed the time picker opened
     * from dateSetListener.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var minute = 0
    private var hour = 0
    // true while the start time is being picked, false for the end time
    private var isStartPicking = true
    private val datePattern by lazy {
        "yyyy年MM月dd日HH时mm分"
    }
    /**
     * Taken once when the activity is created, so the "not before now" checks use that moment and
     * not the moment of picking.
     */
    private val currentTime = System.currentTimeMillis()
    private var startTime = System.currentTimeMillis()
    /**
     * The default deadline is one day after the screen opens.
     */
    private var endTime = TimeUtils.getMillisByNow(1, TimeConstants.DAY)

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            TimePickerDialog(
                this@CreateIcActivity,
                TimePickerDialog.THEME_HOLO_LIGHT,
                { view, hour, minute ->
                    val c = Calendar.getInstance()
                    // set leaves seconds and milliseconds as they were when the instance was made,
                    // so the stored time keeps the current seconds.
                    c.set(year, monthOfYear, dayOfMonth, hour, minute)
                    if (isStartPicking) {
                        // The comparisons are strict, so a time equal to a bound is accepted.
                        // Example: with endTime at now plus one day, a start two days ahead is
                        // rejected and startTime keeps its old value.
                        if (c.timeInMillis > endTime) {
                            ToastUtils.showShort("发布时间不能晚于截止时间")
                            return@TimePickerDialog
                        } else if (c.timeInMillis < currentTime) {
                            ToastUtils.showShort("发布时间不能早于当前时间")
                            return@TimePickerDialog
                        } else {
                            startTime = c.timeInMillis
                            binding.startTime.text = TimeUtils.millis2String(startTime, datePattern)
                        }
                    } else {
                        // The end time is checked against the start time first and the creation
                        // time second; any rejection leaves endTime and its label unchanged.
                        if (c.timeInMillis < startTime) {
                            ToastUtils.showShort("截止时间不能早于发布时间")
                            return@TimePickerDialog
                        } else if (c.timeInMillis < currentTime) {
                            ToastUtils.showShort("截止时间不能早于当前时间")
                            return@TimePickerDialog
                        } else {
                            endTime = c.timeInMillis
                            binding.endTime.text = TimeUtils.millis2String(endTime, datePattern)
                        }
                    }
                }, hour, minute, true
            ).show()
        }

    /**
     * Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so month is passed
     * on unchanged.
     */
    private fun showDatePicker(context: Context, time: Date) {
        val c = Calendar.getInstance()
        c.time = time
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        hour = c.get(Calendar.HOUR_OF_DAY)
        minute = c.get(Calendar.MINUTE)
        DatePickerDialog(context, dateSetListener, year, month, day).show()
    }
}
