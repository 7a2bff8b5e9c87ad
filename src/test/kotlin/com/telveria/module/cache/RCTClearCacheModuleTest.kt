/*
 * Checks that getCacheSize adds up the whole cache directory, nested folders included, and returns
 * the total formatted as text. Also checks that clearCache empties the directory and returns true.
 */
package com.telveria.module.cache

import com.telveria.MainApplication
import org.junit.Assert.assertEquals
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
class RCTClearCacheModuleTest {

    @Test
    fun reportsCacheSizeAndClearsIt() {
        val host = RnHost.launch()
        // Emptied first so that the size counts only the files written below.
        host.context.cacheDir.listFiles()!!.forEach { it.deleteRecursively() }
        File(host.context.cacheDir, "paper.docx").writeBytes(ByteArray(2048))
        File(host.context.cacheDir, "pd").mkdir()
        File(host.context.cacheDir, "pd/1.txt").writeBytes(ByteArray(1024))
        // 2048 bytes plus 1024 bytes in the subfolder make 3072, which is 3 units of 1024, shown
        // with three decimals as 3.000KB. After clearing, an empty cache reads 0.000B.
        assertEquals("3.000KB", host.call("RCTClearCacheModule", "getCacheSize"))

        assertEquals(true, host.call("RCTClearCacheModule", "clearCache"))
        assertEquals(0, host.context.cacheDir.listFiles()!!.size)
        assertEquals("0.000B", host.call("RCTClearCacheModule", "getCacheSize"))
    }
}
