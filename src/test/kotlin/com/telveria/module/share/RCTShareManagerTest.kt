/*
 * Checks the share module's three outputs. shareLocalFile wraps a cached file in a content uri
 * from the app's provider and sends it through a chooser aimed at one package. shareText sends
 * text to a package, and open starts a viewer for the file with the given type. The failure cases
 * check the returned text or the toast for three situations: a missing file, no app that can view
 * it, and no app that accepts the share. shareLocalFile is only called after updatePrivacyShow has
 * recorded the notice.
 */
package com.telveria.module.share

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class RCTShareManagerTest {

    /**
     * Writes a small file that begins with a PDF header; calling it again overwrites the same
     * file.
     */
    private fun RnHost.paper() = File(context.cacheDir, "paper.pdf").apply { writeText("%PDF-1.4") }

    @Test
    fun sharesAFileToWeChatTextToQqAndOpensTheFile() {
        val host = RnHost.launch()
        host.call("RCTPrivacySentryModule", "updatePrivacyShow")
        val pdf = host.paper()
        // Not a media file: on a device the retriever refuses it, so the type is */*.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(pdf.path), IllegalArgumentException())
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        // Registers an activity in com.tencent.mm that accepts ACTION_SEND of any type in the
        // default category, so the module finds a share target.
        shadowOf(host.context.packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("*/*")
            })
        }
        // The uri the module is expected to produce for the cached file, under the provider's
        // cache path.
        val uri = Uri.parse("content://com.quabelio.app.pmteacher.provider/cache/paper.pdf")

        host.call("RCTShareManager", "shareLocalFile", pdf.path, "com.tencent.mm", "")
        val chooser = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, and that intent is aimed
        // directly at the registered component.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(wechat, send.component)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The read grant lets the receiving app open the content uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading through the uri returns the file's text, which shows the provider maps the uri
        // back to the cached file.
        assertEquals("%PDF-1.4", host.context.contentResolver.openInputStream(uri)!!.reader().readText())

        host.call("RCTShareManager", "shareText", "班级码 k1", "com.tencent.mobileqq")
        val text = shadowOf(host.activity).nextStartedActivity
        assertEquals("com.tencent.mobileqq", text.getPackage())
        assertEquals("班级码 k1", text.getStringExtra(Intent.EXTRA_TEXT))

        // open returns the text success, and the view intent carries the same content uri together
        // with the type given by JS.
        assertEquals("success", host.call("RCTShareManager", "open", pdf.path, "application/pdf"))
        val view = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(uri, view.data)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun missingFileNoViewerOrNoShareTargetAreReported() {
        val host = RnHost.launch()
        val gone = File(host.context.cacheDir, "gone.pdf").path
        // A file that does not exist returns the text File not found.
        assertEquals("File not found", host.call("RCTShareManager", "open", gone, "application/pdf"))

        // With checkActivities on, starting an activity that nothing resolves throws, as it would
        // on a device. The module then shows a toast and returns the same text as for a missing
        // file.
        shadowOf(host.activity.application).checkActivities(true)
        assertEquals("File not found", host.call("RCTShareManager", "open", host.paper().path, "application/pdf"))
        assertEquals("没有找到打开该文件的应用程序", ShadowToast.getTextOfLatestToast())

        host.call("RCTPrivacySentryModule", "updatePrivacyShow")
        // No share target is registered in this test, so the module shows a toast instead of
        // opening a chooser.
        host.call("RCTShareManager", "shareLocalFile", host.paper().path, "com.tencent.mm", "")
        assertEquals("没有可以分享的应用", ShadowToast.getTextOfLatestToast())
    }
}
