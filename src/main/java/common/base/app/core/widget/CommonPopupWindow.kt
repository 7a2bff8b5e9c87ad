package common.base.app.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The popup every screen builds: a PopupWindow around one content view, made through [Builder].
 * It is shown and closed with PopupWindow's own showAtLocation / showAsDropDown / dismiss.
 */
class CommonPopupWindow private constructor(context: Context) : PopupWindow(context) {

    class Builder(private val context: Context) {
        private var view: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var focusable = false
        private var outsideTouchable = false
        private var dismissListener: PopupWindow.OnDismissListener? = null

        fun setView(view: View) = apply { this.view = view }

        /** Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT. */
        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

        fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

        fun create(): CommonPopupWindow {
            val popup = CommonPopupWindow(context)
            popup.contentView = view
            popup.width = width
            popup.height = height
            popup.isFocusable = focusable
            popup.isOutsideTouchable = outsideTouchable
            // With a background a focusable popup also closes on a tap outside or on back.
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popup.setOnDismissListener(dismissListener)
            return popup
        }
    }
}
