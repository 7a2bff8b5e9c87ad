/*
 * The test builds the code-login screen, takes the ClickableSpans from its agreement text, and
 * clicks each one. For each link it opens the started AgreementActivity with its first frame
 * drawn, checks the asset page and the back button, and records the title together with the asset
 * file.
 */
package com.quabelio.app.pmteacher.ui.agreement

import android.text.Spanned
import android.text.style.ClickableSpan
import com.quabelio.app.pmteacher.ScreensRule
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    @get:Rule
    val screens = ScreensRule()

    /** The login screen's two links open the bundled service agreement and privacy policy; the arrow shows and closes. */
    @Test
    fun agreementLinksShowBundledPages() {
        val login = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        // getSpans over the whole text returns the links in the order they appear in the text.
        val links = (login.binding.agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = links.map { link ->
            link.onClick(login.binding.agreement)
            // drawFirst is needed so the back button has been measured by the time its height is
            // checked.
            val page = open(AgreementActivity::class.java, shadowOf(login).nextStartedActivity, drawFirst = true)
            // This is the WebView URL with the asset prefix removed, leaving the path inside
            // assets.
            val file = page.binding.webView.url.substringAfter("file:///android_asset/")
            assertTrue(page.assets.open(file).bufferedReader().readText().contains("<html"))
            // The content height is the height minus the vertical padding, and it must be above
            // zero for the arrow to be visible.
            page.binding.backButton.run { assertTrue(height - paddingTop - paddingBottom > 0) }
            page.binding.backButton.performClick()
            assertTrue(page.isFinishing)
            page.binding.titleView.text.toString() to file
        }
        assertEquals(listOf("《用户服务协议》" to "web/service_agreement.html", "《用户隐私政策》" to "web/privacy_agreement.html"), pages)
    }
}
