/*
 * Shows a chooser screen: three of its options each open another question-bank screen and then
 * close this one, and a close view only closes it. This activity is passed to
 * StatusBarHelper.setOnClickListeners together with all four views, and onClick works out which
 * option was tapped by comparing the view against the binding's views.
 */
package com.quabelio.app.pmteacher.ui.questionbank.type

import android.content.Context
import android.content.Intent
import android.view.View
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivitySelectTypeBinding
import com.quabelio.app.pmteacher.ui.questionbank.ErrorQuestionBankActivity
import com.quabelio.app.pmteacher.ui.questionbank.other.OtherQuestionActivity
import common.base.app.core.ui.view.StatusBarHelper

class SelectTypeActivity : BaseActivity<ActivitySelectTypeBinding>() {
    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, SelectTypeActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_select_type

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.fencengText, binding.gexingText, binding.tongyiText, binding.closeImage)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * Each choice starts its target and then calls finish, so pressing back from the target skips
     * this screen. fencengText and gexingText open the same OtherQuestionActivity and differ only
     * in the 0 or 1 they pass to start.
     */
    override fun onClick(v: View?) {
        if (v == binding.tongyiText) {
            ErrorQuestionBankActivity.start(this, 1)
            finish()
        } else if (v == binding.fencengText) {
            OtherQuestionActivity.start(
                this,
                0
            )
            finish()
        } else if (v == binding.gexingText) {
            OtherQuestionActivity.start(this, 1)
            finish()
        } else if (v == binding.closeImage) {
            finish()
        }
    }
}
