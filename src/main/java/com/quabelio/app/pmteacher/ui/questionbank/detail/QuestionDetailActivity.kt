/*
 * Shows one question bank item as a dismissible detail screen. The QuestionBean from the intent
 * fills a number label and three WebViews (question, answer, explanation), and its topic id starts
 * a knowledge-point request whose reply fills a text label. Each WebView wraps its HTML in a
 * template and, once loaded, reports its body height through the "App" JavaScript bridge so the
 * view is resized to fit its content.
 */
package com.quabelio.app.pmteacher.ui.questionbank.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.response.QuestionBean
import com.quabelio.app.pmteacher.databinding.PopQuestionDetailBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class QuestionDetailActivity : BaseActivity<PopQuestionDetailBinding>() {
    /**
     * The only launcher shown: the bean travels as a Serializable extra under the "question" key
     * that initView reads back.
     */
    companion object Launcher {
        fun start(context: Context, question: QuestionBean) {
            context.startActivity(
                Intent(context, QuestionDetailActivity::class.java)
                    .putExtra("question", question)
            )
        }
    }

    private val viewModel by viewModels<QuestionDetailViewModel>()

    // HTML wrappers; "html_format" is replaced with the content before loading
    private val questionTemplate = """<html>
                      <head>
                      <meta charset="utf-8">
                      </head>
                      <body>
                      <style type="text/css">
                         img{
                          width: 100%;
                         }
                        </style>
                      html_format
                      </body>
                      </html>"""
    private val answerTemplate = """<html>
<head>
<meta charset="utf-8">
</head>
<body >
<style type="text/css">

body{
font-size:200%;
}
   
   
  </style>
html_format
</body>
</html>"""

    private lateinit var questionBean: QuestionBean
    override fun initView() {
        // Throws if the extra is missing or not a QuestionBean, so the screen must be opened
        // through Launcher.start.
        questionBean = intent.getSerializableExtra("question") as QuestionBean
        binding.num.setText(questionBean.getQuestionNumber())
        binding.parent.setOnClickListener { finish() }
        // The empty listener makes bg consume taps on itself, so they do nothing, unlike parent
        // and close, which finish the screen.
        binding.bg.setOnClickListener {}
        binding.close.setOnClickListener { finish() }
        binding.webview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                // Returning false leaves every link navigation to the WebView itself.
                return false
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                // Runs after the page loads so the measured body height is final; the script calls
                // resize below with that height.
                binding.webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)")
                super.onPageFinished(webView, url)
            }
        })
        // Registered before loading starts, so the App bridge already exists when onPageFinished
        // runs its script.
        binding.webview.addJavascriptInterface(this, "App")
        binding.webview.loadDataWithBaseURL(
            null,
            questionTemplate.replace("html_format", questionBean.getShowQbdContent(), false),
            "text/html",
            "utf-8",
            null
        )

        binding.answer.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                return false
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                binding.answer.loadUrl("javascript:App.answerResize(document.body.getBoundingClientRect().height)")
                super.onPageFinished(webView, url)
            }
        })
        binding.answer.addJavascriptInterface(this, "App")
        // With no answerContent nothing is loaded, so answerResize is never called and the view
        // keeps its layout height.
        questionBean.answerContent?.let { text ->
            binding.answer.loadDataWithBaseURL(
                null,
                answerTemplate.replace("html_format", text, false),
                "text/html",
                "utf-8",
                null
            )
        }

        binding.parse.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                return false
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                binding.parse.loadUrl("javascript:App.parseResize(document.body.getBoundingClientRect().height)")
                super.onPageFinished(webView, url)
            }
        })
        binding.parse.addJavascriptInterface(this, "App")
        // The explanation reuses answerTemplate, so it gets the same 200% body font size.
        questionBean.parse?.let { text ->
            binding.parse.loadDataWithBaseURL(
                null,
                answerTemplate.replace("html_format", text, false),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun initData() {
        viewModel.loadKnowledge(questionBean.topicId)
    }


    override fun initListener() {
        viewModel.knowledgeLiveData.observe(this) {
            // Only code 0 counts as success; any other code shows the server message as a toast
            // and leaves the label unchanged.
            if (it.code == 0) {
                var text = ""
                it.data?.let { list ->
                    for (bean in list) {
                        // Each name is followed by two spaces, e.g. ["A", "B"] gives "A  B  "; a
                        // null list gives an empty label.
                        text += bean.chapterKnowledgeName + "  "
                    }
                }
                binding.knowledge.setText(text)
            } else ToastUtils.showShort(it.msg)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.pop_question_detail
    }

    override fun onClick(v: View?) {
    }

    // Called by the pages through the "App" bridge once loaded, with the body height in CSS px:
    // each WebView takes the height of its content.
    @JavascriptInterface
    fun resize(height: Float) = fitHeight(binding.webview, height)

    @JavascriptInterface
    fun answerResize(height: Float) = fitHeight(binding.answer, height)

    @JavascriptInterface
    fun parseResize(height: Float) = fitHeight(binding.parse, height)

    /**
     * Bridge calls arrive off the main thread, so the layout change is posted to the UI thread;
     * CSS pixels are scaled by density, e.g. 150 at density 2.75 gives 412 px after truncation.
     */
    private fun fitHeight(view: View, height: Float) = runOnUiThread {
        view.layoutParams = view.layoutParams.apply { this.height = (height * resources.displayMetrics.density).toInt() }
    }
}
