/*
 * Shows one image on its own screen: the image source comes from the fragment arguments under the
 * key name and Glide loads it into the image view, while tapping the back image closes the whole
 * hosting activity.
 */
package com.quabelio.app.pmteacher.ui.report.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.databinding.FragmentPhotoBinding
import common.base.app.core.ui.view.StatusBarHelper

class PhotoFragment : BaseFragment<FragmentPhotoBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_photo
    }

    override fun initView() {
    }

    override fun initListener() {
    }


    override fun initData() {
        // If the argument is absent this is null, and it goes to Glide as is.
        val name = arguments?.getString("name")
        Glide.with(requireActivity()).load(name).into(binding.imgScaleView)

        StatusBarHelper.setOnClickListeners(View.OnClickListener {
            // Finishing the activity, not popping the fragment, also closes anything else shown in
            // it.
            activity?.finish()
        },binding.backImage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
