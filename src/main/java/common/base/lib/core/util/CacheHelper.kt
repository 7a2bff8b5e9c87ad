package common.base.lib.core.util

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * The app's cache: the internal cache folder and, when there is one, the external one.
 */
object CacheHelper {

    /** Total size of both cache folders, formatted, e.g. "1.2 MB". */
    fun getCacheSize(context: Context): String =
        Formatter.formatFileSize(context, cacheDirs(context).sumOf { sizeOf(it) })

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
