/*
 * Draws COUNT digit boxes in a horizontal row and lays a transparent EditText of the same size on
 * top. Taps focus the EditText, and the boxes show what it holds. Every edit runs
 * afterTextChanged, which redraws all boxes from the full text and then notifies the listener. The
 * length filter caps the text at COUNT, so the finished callback fires exactly when the text
 * reaches that length.
 */
package com.quabelio.app.pmteacher.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quabelio.app.pmteacher.R

/**
 * SMS code input: a row of digit boxes over one hidden EditText that takes the typing. The
 * listener hears the whole code once every box is filled, and hears that the code is incomplete
 * after any other change.
 */
class PhoneCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnInputListener {
        fun onInputFinished(code: String?)
        fun onInputCleared()
    }

    /**
     * Kept in left-to-right order, because showCode indexes into this list by digit position.
     */
    private val boxes = ArrayList<TextView>()
    private val edit = EditText(context)
    private var listener: OnInputListener? = null

    /** The digits typed so far. */
    val phoneCode: String
        get() = edit.text.toString()

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val gap = dp(8)
        for (i in 0 until COUNT) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            box.setTextColor(ContextCompat.getColor(context, R.color.color3))
            // A width of 0 with weight 1 shares the row's width equally among the boxes.
            val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            // A gap goes before every box except the first, so 6 boxes have 5 gaps of 8dp.
            if (i > 0) params.marginStart = gap
            row.addView(box, params)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        edit.inputType = InputType.TYPE_CLASS_NUMBER
        // LengthFilter truncates longer input, such as a pasted string, so the text never exceeds
        // COUNT characters.
        edit.filters = arrayOf(InputFilter.LengthFilter(COUNT))
        edit.isCursorVisible = false
        // Transparent text and background hide the EditText, so only the boxes show while it still
        // takes focus and input.
        edit.setTextColor(Color.TRANSPARENT)
        edit.setBackgroundColor(Color.TRANSPARENT)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                showCode(code)
                // For example, typing the sixth digit makes the length 6 and calls
                // onInputFinished, and deleting one makes it 5 and calls onInputCleared. A
                // listener set later does not hear earlier changes.
                if (code.length == COUNT) listener?.onInputFinished(code)
                else listener?.onInputCleared()
            }
        })
        // Added after the row, so it sits on top and receives the touches.
        addView(edit, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Draws the empty state: every box is blank, and box 0 is highlighted as the current one.
        showCode("")
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    private fun showCode(code: String) {
        // When all 6 digits are filled, code.length is 6 and no box index equals it, so no box is
        // highlighted.
        boxes.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            // The box that takes the next digit is drawn in the app colour.
            box.background = boxBackground(i == code.length)
        }
    }

    /**
     * Each call builds a new drawable, so boxes never share a background.
     */
    private fun boxBackground(current: Boolean) = GradientDrawable().apply {
        cornerRadius = dp(4).toFloat()
        setColor(Color.WHITE)
        setStroke(dp(1), ContextCompat.getColor(context, if (current) R.color.appColor else R.color.c0))
    }

    /**
     * For example, at density 2.0, dp(8) is 16 pixels. toInt drops any fraction, so 1.5 becomes 1.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        /** Digits in a code. */
        const val COUNT = 6
    }
}
