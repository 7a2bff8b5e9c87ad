package com.quabelio.app.pmteacher.ui.questionbank

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import backend.Documents
import com.quabelio.app.pmteacher.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

/** The question bank with the profile's defaults (七年级上 数学 人教版) and its first page. */
fun openQuestionBank() = openFromHome<QuestionBankActivity> { it.binding.question }.also { waitUntil { it.binding.questionListView.count() > 0 }; settle() }

/**
 * [open] shows [screen]'s name popup (name suggested by the server); then [then] (a screen's own
 * popup), the QR layout screen ([layout], the second by default) and the download; the e-mail box
 * stays ticked to [mail], else is unticked.
 */
fun generatePaper(screen: Activity, open: () -> Unit, mail: Boolean = true, layout: Int = 1, then: () -> Unit = {}) {
    shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    open()
    val popup = lastPopup()
    if (!mail) popup.findViewById<CheckBox>(R.id.checkbox4).isChecked = false
    waitUntil { popup.findViewById<EditText>(R.id.name).text.isNotEmpty() }
    popup.tap(R.id.next)
    then()
    val qr = openDestination<QrTypeFragment>(screen)
    qr.binding.listView.clickItem(layout)
    qr.binding.sureButton.performClick()
    waitUntil { lastToast() == if (mail) "发送邮箱成功！" else "出卷成功" }
}

/** The backend's newest [n] papers, each as its name and the paragraphs of its .docx. */
fun lastPapers(n: Int = 1) = Backend.db().table("papers").toList().takeLast(n).map { it.asJsonObject }
    .map { it["name"].asString to Documents.docxText(Backend.stored(it["url"].asString)) }

/** The HTML the first web view in [view] was given. */
fun html(view: View): String = shadowOf(descendants(view).filterIsInstance<WebView>().first()).lastLoadDataWithBaseURL.data
