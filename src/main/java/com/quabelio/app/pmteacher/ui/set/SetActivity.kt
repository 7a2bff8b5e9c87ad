/*
 * Settings screen with a back button, cache clearing, the organization screen and logout. The
 * cache size label is filled when the view is built and filled again after each clear, so it shows
 * the size after clearing. Cache clearing and logout each ask for confirmation in a
 * `ConfirmDialog` first. On logout, the token and user on a `BaseViewModel` are overwritten, and
 * the login screen opens as the root of a new task.
 */
package com.quabelio.app.pmteacher.ui.set

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.databinding.ActivitySetBinding
import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import com.quabelio.app.pmteacher.ui.login.OrganActivity
import common.base.lib.core.dialog.ConfirmDialog
import common.base.lib.core.util.CacheHelper
import common.base.app.core.ui.view.StatusBarHelper

class SetActivity : BaseActivity<ActivitySetBinding>() {

    /**
     * Only written to on logout, through its `token` and `user` properties.
     */
    private val viewModel by viewModels<BaseViewModel>()
    override fun getLayoutId() = R.layout.activity_set

    /**
     * Assigned only in `showLogoutDialog`. The cache branch builds its own local dialog, so
     * reading this field before a logout prompt throws `UninitializedPropertyAccessException`.
     */
    lateinit var dialog: ConfirmDialog
    override fun initView() {
        StatusBarHelper.setOnClickListeners(
            this,
            binding.backImage,
            binding.flSatisfactionContainer,
            binding.flComplainContainer,
            binding.flCacheContainer,
            binding.organText,
            binding.logoutText
        )
        // Read once here. It is read again only after a clear completes.
        binding.memorySize.text = CacheHelper.getCacheSize(this)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backImage -> {
                finish()
            }

            binding.flSatisfactionContainer -> {
            }

            binding.flComplainContainer -> {
            }

            binding.flCacheContainer -> {
                // Inside the listener, `dialog` refers to this local, not the field. The size is
                // read again after `clearCache` so the label shows what remains.
                val dialog = ConfirmDialog(this, R.style.MyDialog)
                dialog.setMessage("您确定要清除缓存吗？")
                dialog.setPositiveButton("确定", object : ConfirmDialog.OnPositiveListener {
                    override fun onClick() {
                        CacheHelper.clearCache(this@SetActivity)
                        binding.memorySize.text = CacheHelper.getCacheSize(this@SetActivity)
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }

            binding.logoutText -> {
                showLogoutDialog()
            }

            binding.organText -> {
                OrganActivity.start(this)
            }
        }
    }

    private fun showLogoutDialog() {
        // Replaces any earlier logout dialog held in the field.
        dialog = ConfirmDialog(this, R.style.MyDialog)
        dialog.setMessage("您确定要退出登录吗？")
        dialog.setPositiveButton("确定", object : ConfirmDialog.OnPositiveListener {
            override fun onClick() {
                // Both values are overwritten before navigating, so the login screen opens after
                // they change.
                viewModel.token = ""
                viewModel.user = ""
                dialog.dismiss()
                // `NEW_TASK | CLEAR_TASK` makes the login activity the root of a fresh task and
                // removes every activity already in it. Back therefore cannot return to signed-in
                // screens.
                startActivity(
                    Intent(this@SetActivity, CodeLoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        })
        dialog.show()
    }


}
