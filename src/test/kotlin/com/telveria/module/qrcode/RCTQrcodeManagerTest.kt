/*
 * Checks that scanImage decodes the QR code in the image at a path and returns its text. For a
 * path with no file, it must return an empty string. Native graphics mode makes bitmap creation
 * and PNG encoding real, so the module reads actual pixels.
 */
package com.telveria.module.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telveria.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rnhost.RnHost
import rnhost.ShadowArguments
import rnhost.ShadowImagesMedia
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class, ShadowImagesMedia::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RCTQrcodeManagerTest {

    /** A picture in the phone's shared storage, where the gallery keeps it. */
    @Test
    fun readsTheQrCodeOfAnImage() {
        val host = RnHost.launch()
        val matrix = QRCodeWriter().encode("https://localhost:8765/class/k1", BarcodeFormat.QR_CODE, 200, 200)
        // Pixel i lies at column i % 200 and row i / 200, so the matrix is laid out row by row.
        // For example, i = 201 is column 1 of row 1.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        val png = File(Environment.getExternalStorageDirectory(), "qr.png")
        // The bitmap is built from the pixel array and written as PNG to the path that is then
        // handed to the module.
        png.outputStream().use { Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals("https://localhost:8765/class/k1", host.call("RCTQrcodeManager", "scanImage", png.path))
    }

    @Test
    fun aMissingImageReadsAsEmpty() {
        val host = RnHost.launch()
        // A missing file gives an empty string rather than an error, so JS receives a string value
        // either way.
        assertEquals("", host.call("RCTQrcodeManager", "scanImage", File(host.context.cacheDir, "none.png").path))
    }
}
