/*
 * Edits the user's name. The field is prefilled from the "name" intent extra, and the edit is
 * saved through MeViewModel.updateUser. The screen closes with a "saved" toast once the update
 * returns code 0.
 */
package com.quabelio.app.pmteacher.ui.me

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.databinding.ActivityNameBinding
import common.base.app.core.ui.view.StatusBarHelper

class NameActivity : BaseActivity<ActivityNameBinding>(){
    override fun getLayoutId(): Int {
       return R.layout.activity_name
    }
    private val viewModel: MeViewModel by viewModels()

    override fun initListener() {
        // Only code 0 shows the toast and closes the screen; other codes leave it open with no
        // message.
        viewModel.updateUserResult.observe(this) {
            if (it.code == 0) {
                ToastUtils.showShort("保存成功")
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {

        // hintText acts as the save button, backView closes without saving, and clearView empties
        // the field.
        StatusBarHelper.setOnClickListeners(
            this,           // OnClickListener
            binding.backView,
            binding.clearView,
            binding.hintText
        )
        binding.nameEdit.setText(intent.getStringExtra("name"))

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backView -> finish()
            binding.clearView -> binding.nameEdit.setText("")
            binding.hintText -> {
                //姓名
                val name = binding.nameEdit.text
                // Empty text shows a "please enter your name" toast and sends nothing. A name of
                // only spaces passes, because isNullOrEmpty does not trim.
                if (name.isNullOrEmpty()) {
                    ToastUtils.showShort("请填写您的姓名")
                } else {
                    viewModel.updateUser(
                        UpdateUserReqBean().apply {
                            this.name = binding.nameEdit.text.toString()
                        }
                    )
                }
            }

            else -> {}
        }
    }


}
