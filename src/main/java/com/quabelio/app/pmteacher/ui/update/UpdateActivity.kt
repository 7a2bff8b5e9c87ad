/*
 * Shows an update prompt whose text and download URL arrive as intent extras, then downloads an
 * APK and hands it to the system installer. start packs the extras. initView reads them before any
 * click can happen. Tapping yes calls downloadApk, whose callbacks drive the progress bar and then
 * either call installApk or re-enable the button and show a toast.
 */
package com.quabelio.app.pmteacher.ui.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import library.common.core.module.network.Downloader
import common.base.app.core.ui.view.StatusBarHelper
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.databinding.ActivityUpdateBinding
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import java.io.File
import java.util.HashMap

class UpdateActivity : BaseActivity<ActivityUpdateBinding>() {

    lateinit var url: String
    lateinit var hint: String

    private val viewModel: BaseViewModel by viewModels()

    private fun downloadApk(
        url: String,
        fileName: String
    ) {
        val headers = HashMap<String, String>()
        // The request carries the view model's token as its Authorization header.
        headers["Authorization"] = viewModel.token
        val download = Downloader.builder().headers(headers).timeout(10L)
            .append(true).create(url, null)
        // The APK is written to the application's external files directory under the fixed name
        // passed in.
        val filePath = "${(ReflectionUtils.getApplication().getExternalFilesDir(null))?.path}"
        // 回调：总大小、进度、完成、出错
        download.dir(filePath).fileName(fileName).execute({ total ->
            binding.progress.max = total.toInt()
        }, { current ->
            binding.progress.progress = current.toInt()
        }, { file ->
            installApk(
                this@UpdateActivity,
                File(file.path)
            )
        }, { error ->
            binding.yes.isEnabled = true
            ToastUtils.showShort("下载失败：$error")
        }).start()
    }

    private fun installApk(
        context: Context?,
        file: File
    ) {
        // A null context ends the method without launching anything.
        context ?: return
        // The authority is the package name plus ".provider", so it must match a FileProvider
        // authority declared for this app, or getUriForFile throws.
        val packageName = applicationContext.packageName + ".provider"
        val uri = FileProvider.getUriForFile(
            context,
            packageName,
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From API 24 the installer gets a content URI with temporary read permission, while older
        // versions receive the plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    override fun getLayoutId() = R.layout.activity_update

    override fun initView() {
        // The string template turns a missing extra into the text "null", so both lateinit fields
        // are always initialised here.
        url = "${intent.getStringExtra("url")}"
        hint = "${intent.getStringExtra("hint")}"
        binding.hint.text = hint
        StatusBarHelper.setOnClickListeners(this, binding.cancelButton, binding.yes)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.cancelButton -> {
                finish()
            }

            binding.yes -> {
                downloadApk(url, "update.apk")
                // Disabling the button prevents a second download from starting while one is
                // running, and only the error callback enables it again.
                binding.yes.isEnabled=false
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            url: String,
            hint: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    UpdateActivity::class.java
                ).putExtra("url", url).putExtra("hint", hint)
            )
        }
    }
}
