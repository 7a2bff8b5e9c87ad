/*
 * Turns file logging on through setLogsConfig, then writes through LogUtils directly to check what
 * the module sees in the log directory. A line tagged smart_pen_upload goes into the plain log and
 * also into a separate _upload file, while other lines go only into the plain log.
 * getLogFileContent must return null for any path outside the log directory.
 */
package com.telveria.module.logs

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.ReadableArray
import com.telveria.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
class RCTLogsModuleTest {

    /**
     * The module returns full paths in a ReadableArray; they are converted to plain strings here.
     */
    private fun RnHost.logFiles() = (call("RCTLogsModule", "getLogFiles") as ReadableArray).toArrayList().map { it as String }

    @Test
    fun writesMarkedLinesTwiceListsReadsAndClearsThem() {
        val host = RnHost.launch()
        host.call("RCTLogsModule", "setLogsConfig", true, 7)
        LogUtils.file("smart_pen_check", "js端检测上传笔迹")
        LogUtils.file("smart_pen_upload", "upload_to_service_log 上传成功 = 3")
        // One writer thread: once the marked (last) line's copy is written, both lines are.
        val end = System.currentTimeMillis() + 15000
        // The files are written on another thread, so the test polls every 20 ms. It waits until
        // two files exist and the one with the longer name (the _upload file) has content, and
        // fails after 15 seconds.
        while (host.logFiles().let { it.size < 2 || File(it.maxByOrNull { f -> f.length }!!).length() == 0L }) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }

        // The upload file's name is the log's name with _upload added, so sorting by name length
        // puts the plain log first.
        val (log, upload) = host.logFiles().sortedBy { it.length }
        assertTrue(upload, upload == log.replace(".txt", "_upload.txt"))
        val content = host.call("RCTLogsModule", "getLogFileContent", log) as String
        assertTrue(content, content.contains("上传成功 = 3") && content.contains("js端检测上传笔迹"))
        val marked = host.call("RCTLogsModule", "getLogFileContent", upload) as String
        assertTrue(marked, marked.contains("上传成功 = 3") && !marked.contains("js端检测上传笔迹"))

        host.call("RCTLogsModule", "clearLogs")
        assertEquals(emptyList<String>(), host.logFiles())
    }

    @Test
    fun filesOutsideTheLogDirectoryAreNotRead() {
        val host = RnHost.launch()
        val secret = File(host.context.filesDir, "token.txt").apply { writeText("secret") }
        assertNull(host.call("RCTLogsModule", "getLogFileContent", secret.path))
        // A relative path that climbs out of the log directory to the same file must also give
        // null, so a check on the raw text prefix alone would not pass.
        assertNull(host.call("RCTLogsModule", "getLogFileContent", LogUtils.getConfig().dir + "/../../files/token.txt"))
    }
}
