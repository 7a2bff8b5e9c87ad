/*
 * Checks the app update flow. Opening main offers UpdateActivity with the package url as an extra.
 * Confirming downloads the package to update.apk in the app's external files dir and then starts
 * an install intent. The test compares the file byte for byte with what the backend stores under
 * that url, and checks that the progress bar ends at the file's length.
 */
package com.quabelio.app.pmteacher.ui.update

import android.content.Intent
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** The offered package is downloaded and handed to the installer through the FileProvider. */
    @Test
    fun downloadsAndInstalls() {
        val offer = startedOf(openMain(), UpdateActivity::class.java)
        val update = open(UpdateActivity::class.java, offer)
        update.binding.yes.performClick()
        // The install intent must already be the next started activity when the click returns, so
        // the download has to complete within the click.
        val install = nextStarted(update)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The data uri's authority is the app's FileProvider, so the installer receives a content
        // uri rather than a file path.
        assertEquals("com.quabelio.app.pmteacher.provider", install.data!!.authority)
        val apk = File(update.getExternalFilesDir(null), "update.apk")
        assertArrayEquals(Backend.stored(offer.getStringExtra("url")), apk.readBytes())
        // Progress counts bytes, so a finished download leaves it equal to the file size.
        assertEquals(apk.length().toInt(), update.binding.progress.progress)
    }
}
