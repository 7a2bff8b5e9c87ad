/*
 * Chooses the first screen from the token on a BaseViewModel, starts that screen and finishes
 * itself, so Back never returns here. Nothing happens in the view or listener hooks; initData does
 * all the work.
 */
package com.quabelio.app.pmteacher.ui.splash

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.databinding.ActivitySplashBinding
import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import com.quabelio.app.pmteacher.ui.main.MainActivity

/**
 * The launcher: a stored session (the token that logout clears) opens the main screen, otherwise
 * the login screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val viewModel: BaseViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        if (viewModel.token.isEmpty()) {
            startActivity(Intent(this, CodeLoginActivity::class.java))
        } else {
            MainActivity.start(this)
        }
        // finish runs on both paths, so the splash screen leaves the back stack in either case.
        finish()
    }

    override fun onClick(v: View?) {
    }
}
