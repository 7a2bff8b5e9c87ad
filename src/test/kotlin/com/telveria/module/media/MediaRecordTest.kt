/*
 * Tests the MediaRecord React Native module inside an activity started by RnHost. init starts
 * MediaService, which shows its foreground notification. startRecord launches the screen-capture
 * consent activity and leaves its promise unanswered until a result comes back; a cancelled result
 * shows a toast and resolves false. doMp4Append then joins two generated AAC mp4 files, built by
 * piece, into one file in the records folder, checked by its sample count.
 */
package com.telveria.module.media

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.media.projection.MediaProjectionManager
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.googlecode.mp4parser.MemoryDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import com.telveria.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class MediaRecordTest {

    // An mp4 with one AAC track of [frames] silent ADTS frames.
    private fun piece(file: File, frames: Int) = file.also {
        // Each frame is the seven listed bytes followed by 10 zero bytes, 17 bytes in all.
        val frame = intArrayOf(0xFF, 0xF1, 0x50, 0x80, 0x02, 0x3F, 0xFC).map { b -> b.toByte() }.toByteArray() + ByteArray(10)
        // Concatenates frames copies of the frame, so 5 frames give 85 bytes.
        val adts = (1..frames).fold(ByteArray(0)) { all, _ -> all + frame }
        // AACTrackImpl reads the stream as ADTS frames, one sample per frame.
        val movie = Movie().apply { addTrack(AACTrackImpl(MemoryDataSourceImpl(adts))) }
        FileOutputStream(it).use { out -> DefaultMp4Builder().build(movie).writeContainer(out.channel) }
    }

    @Test
    fun recordingAsksForCaptureConsentAndPiecesJoinIntoOneMp4() {
        val host = RnHost.launch()
        assertEquals(true, host.call("MediaRecord", "init"))
        val service = shadowOf(host.activity.application).nextStartedService
        assertEquals(MediaService::class.java.name, service.component!!.className)
        // create() and startCommand run the service's onCreate and onStartCommand with the intent
        // init started.
        val running = Robolectric.buildService(MediaService::class.java, service).create().startCommand(0, 1).get()
        assertEquals("正在录屏", shadowOf(running).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        // The sentinel tells a promise not yet resolved from one resolved with false.
        var started: Any? = "unanswered"
        (host.modules.getModule("MediaRecord") as MediaRecord).startRecord(PromiseImpl({ started = it[0] }, null))
        val records = host.activity.getExternalFilesDir("records")!!
        assertEquals("unanswered", started) // until the user has answered
        // \Q and \E quote the folder path literally, and the path is passed as the failure
        // message.
        assertTrue(MediaUtils.PathUrl, MediaUtils.PathUrl.matches(Regex("\\Q$records\\E/capture_[-_0-9]+\\.mp4")))
        val consent = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(1, consent.requestCode)
        val manager = host.activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // filterEquals compares action, data, type, class and categories but not extras.
        assertTrue(consent.intent.filterEquals(manager.createScreenCaptureIntent()))
        // Simulates the user refusing capture consent.
        shadowOf(host.activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast())
        assertEquals(false, started)

        // The pieces hold 5 and 3 frames.
        val pieces = JavaOnlyArray.of(piece(File(host.context.cacheDir, "a.mp4"), 5).path, piece(File(host.context.cacheDir, "b.mp4"), 3).path)
        host.call("MediaRecord", "doMp4Append", JavaOnlyMap.of("pathList", pieces))
        // single() also requires that nothing else, such as a file from the refused recording,
        // sits in records.
        val joined = MovieCreator.build(records.listFiles()!!.single().path).tracks.single()
        assertEquals("soun", joined.handler)
        // 5 + 3 = 8 samples, so no frame is lost or duplicated in the join.
        assertEquals(8, joined.samples.size)
    }
}
