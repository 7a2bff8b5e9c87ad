/*
 * A WebView from the Tencent smtt SDK that, when built from XML, enables JavaScript and DOM
 * storage, fits pages to the viewport, and allows zoom without built-in controls. It turns off
 * file access and form saving, and routes links through UrlLoadingClient. The single-argument
 * constructor skips applySettings, so callers must invoke it themselves.
 */
package com.quabelio.app.pmteacher.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class MyWebView : WebView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applySettings()
    }

    fun applySettings() {
        settings.run {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = false
            blockNetworkImage = false
            allowFileAccess = false
            saveFormData = false
            domStorageEnabled = true

            //单列显示布局
            layoutAlgorithm = (WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            // This replaces the NARROW_COLUMNS value assigned just above.
            layoutAlgorithm = (WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }
        webViewClient = UrlLoadingClient()
        webChromeClient = WebChromeClient()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Lazy lookup map; a null lookup result is looked up again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap();
        }
        val view = viewCache!![viewId]
        if (null == view) {
            viewCache!![viewId] = findViewById(viewId)
        }
        return viewCache!![viewId]
    }
}
