/*
 * Walks the feedback flow from the Me tab. The profile must load before its feedback row is
 * tapped, and the started intent is then replayed into FeedbackActivity. The picture grid is fed
 * through the picture library's static result listener instead of a real gallery. Sending writes a
 * row to the backend's feedbacks table, and the test checks that row's message and uploaded URLs.
 */
package com.quabelio.app.pmteacher.ui.feedback

import android.view.View
import backend.Backend
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.ui.main.me
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** Feedback needs a question; up to 4 pictures are uploaded and sent with it. */
    @Test
    fun sendsFeedbackWithPictures() {
        val main = openMain()
        waitUntil { main.me().binding.name.text.toString() == "张老师" }
        main.me().binding.frameLayout1.performClick()
        val feedback = open(FeedbackActivity::class.java, startedOf(main, FeedbackActivity::class.java))
        // The field bound as feedback is prefilled with the logged-in teacher's mobile.
        assertEquals("13800000001", feedback.binding.feedback.text.toString())
        // caption is the send control. With no message it only toasts and the screen stays open.
        feedback.binding.caption.performClick()
        assertEquals("请输入问题或建议", lastToast())

        val pictures = feedback.binding.feedbackList
        pictures.row(0).findViewById<View>(R.id.pic).performClick()
        // The picker limit is read from the library's singleton config, which the pic tap has just
        // set.
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum)
        PictureSelectionConfig.listener.onResult((1..4).map { n ->
            LocalMedia().apply { compressPath = File(feedback.cacheDir, "p$n.jpg").apply { writeBytes(byteArrayOf(n.toByte())) }.path }
        }.toMutableList())
        assertEquals("4/4", feedback.binding.counter.text.toString())
        // With four of four pictures, the fifth slot's pic view is hidden and nothing more can be
        // added.
        assertEquals(View.GONE, pictures.row(4).findViewById<View>(R.id.pic).visibility)

        feedback.binding.contact.setText("希望增加导出功能")
        feedback.binding.caption.performClick()
        // Sending succeeds only once the uploads and the feedback call have been made, and then
        // the screen finishes.
        waitUntil { feedback.isFinishing }
        val row = Backend.db().table("feedbacks")[0].asJsonObject
        assertEquals("希望增加导出功能", row.get("feedbackMsg").asString)
        val urls = row.getAsJsonArray("feedbackUrls").map { it.asString }
        // The third URL holds byte 3, which shows the uploads keep the order they were picked in.
        assertArrayEquals(byteArrayOf(3), Backend.stored(urls[2]))
        assertEquals(4, urls.size)
    }
}
