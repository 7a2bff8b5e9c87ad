package common.base.app.core.ui.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status-bar and click helpers shared by every screen.
 */
object StatusBarHelper {

    /** Sets one listener on each of the views; null views are skipped. */
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View?) {
        views.forEach { it?.setOnClickListener(listener) }
    }

    /** Lets the layout draw under a transparent status bar. */
    fun setTransparent(activity: Activity) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT
        }
    }

    /** Dark status-bar icons, for the light pages. */
    fun setLightMode(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    /** Moves [view] below the status bar that the transparent window draws under. */
    fun fitStatusBar(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
