/*
 * Shows a success screen with two buttons: one closes the activity, and the other opens the test
 * paper list in `FragmentActivity` and then closes this one.
 */
package com.quabelio.app.pmteacher.ui.questionic

import android.view.View
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.databinding.FragmentSuccessBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import common.base.app.core.ui.view.StatusBarHelper

class FragmentSuccess : BaseFragment<FragmentSuccessBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_success

    override fun initListener() {

    }

    override fun initData() {
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.check)
    }

    override fun initView() {

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> {
                activity?.finish()
            }

            binding.check -> {
                // The current activity is finished after starting the list, so going back does not
                // return to this success screen.
                FragmentActivity.start(requireActivity(), R.id.navigation_ic_list)
                activity?.finish()
            }
        }
    }
}
