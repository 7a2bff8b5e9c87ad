package common.base.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quabelio.app.pmteacher.R

/**
 * A yes/no dialog: a message, a cancel button that closes it, and a positive button whose
 * listener decides itself whether to close it.
 */
class ConfirmDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    fun interface OnPositiveListener {
        fun onClick()
    }

    private val messageView: TextView
    private val positiveView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        setContentView(view)
        messageView = view.findViewById(R.id.message)!!
        positiveView = view.findViewById(R.id.confirm)!!
        view.findViewById<View>(R.id.cancel)!!.setOnClickListener { dismiss() }
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setPositiveButton(text: String, listener: OnPositiveListener) {
        positiveView.text = text
        positiveView.setOnClickListener { listener.onClick() }
    }
}
