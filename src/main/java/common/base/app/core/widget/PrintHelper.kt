package common.base.app.core.widget

import android.app.Activity
import android.graphics.Bitmap

/**
 * Prints a picture through the system print service (androidx.print.PrintHelper), scaled to fit
 * the page.
 */
object PrintHelper {
    fun print(activity: Activity, bitmap: Bitmap) {
        val helper = androidx.print.PrintHelper(activity)
        helper.scaleMode = androidx.print.PrintHelper.SCALE_MODE_FIT
        helper.printBitmap("${activity.title}", bitmap)
    }
}
