/*
 * Shows the signed-in user's profile header (name, avatar, grade, school) and the app-version
 * status, and sends taps on its rows to other screens. At setup it reads its arguments and asks
 * MeViewModel to load the user info and to check for an update with the installed version name.
 * Observers on userInfo and appUpdate then redraw the header or open UpdateActivity. The header is
 * drawn from viewModel.user through parseUserInfo, both when userInfo reports code 0 and on every
 * onResume. Tapping frameLayout4 runs the update check again, and its answer reaches the same
 * appUpdate observer.
 */
package com.quabelio.app.pmteacher.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.request.UpdateReqBean
import com.quabelio.app.pmteacher.databinding.FragmentMeBinding
import com.quabelio.app.pmteacher.ui.FragmentActivity
import com.quabelio.app.pmteacher.ui.feedback.FeedbackActivity
import com.quabelio.app.pmteacher.ui.set.SetActivity
import com.quabelio.app.pmteacher.ui.update.UpdateActivity
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import com.quabelio.app.pmteacher.weight.ext.check
import com.bumptech.glide.Glide
import common.base.app.core.ui.view.StatusBarHelper

/**
 * A simple [Fragment] subclass.
 * Use the [MeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MeFragment : BaseFragment<FragmentMeBinding>(),View.OnClickListener {
    override fun getLayoutId(): Int {
       return R.layout.fragment_me
    }
    private var param1: String? = null
    private var param2: String? = null

    private val viewModel: MeViewModel by viewModels()


    /**
     * Copies the arguments into param1 and param2, then starts two requests whose results arrive
     * through the observers registered in initView.
     */
    override fun initListener() {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        viewModel.loadUserInfo()
        // The request carries the installed version name reported by AppUtils, and the answer is
        // published on appUpdate.
        viewModel.checkAppUpdate(UpdateReqBean(AppUtils.getAppVersionName()))




    }

    override fun initData() {
        // Makes this fragment the click handler for five views. onClick matches the clicked view
        // by identity against these same binding fields, so a view added here also needs a branch
        // there.
        StatusBarHelper.setOnClickListeners(
            this,           // OnClickListener
            binding.userInfoText,
            binding.setImage,
            binding.frameLayout1,
            binding.frameLayout3,
            binding.frameLayout4
        )

    }

    override fun initView() {
        // Only a response with code 0 triggers a redraw, and the redraw reads viewModel.user
        // rather than the emitted value.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                updateUserInfo()
            }
        }

        // For a response that passes check, an upgrade flag opens UpdateActivity with the download
        // URL and hint and sets the label to "new version available, tap to view". Otherwise the
        // label says the app is already up to date. Because frameLayout4 repeats the check, each
        // tap while an upgrade is pending opens UpdateActivity again.
        viewModel.appUpdate.observe(viewLifecycleOwner) {
            it.check {
                if (it.data.appUpgrade) {
                    UpdateActivity.start(
                        requireActivity(),
                        it.data.localDownloadUrl,
                        it.data.hint
                    )
                    binding.updateTv.text = "有新版本，点击查看"
                } else {
                    binding.updateTv.text = "当前已是最新版本"
                }
            }
        }
    }
    /**
     * When parseUserInfo returns null, nothing is changed and the previous header stays. A missing
     * grade or school shows a prompt to choose one instead. The school text starts with " | " so
     * it reads as a separator after the grade.
     */
    private fun updateUserInfo(){
        val userInfo = parseUserInfo(viewModel.user)
        if (userInfo != null) {
            binding.name.text = userInfo.name
            // Glide is bound to the host activity and is skipped when the fragment has none.
            // head_photo shows while the avatar loads.
            activity?.let {
                Glide.with(it)
                    .load(userInfo.headPortraitUrl)
                    .placeholder(R.mipmap.head_photo)
                    .into(binding.profileImage)
            }
            if (userInfo.gradeDomain != null) {
                binding.grade.text = userInfo.gradeDomain?.name
            } else {
                binding.grade.text = "请选择年级"
            }
            if (userInfo.schoolDomain != null) {
                binding.school.text = " | ${userInfo.schoolDomain?.schoolName}"
            } else {
                binding.school.text = " | 请选择学校"
            }
        }
    }

    /**
     * newInstance stores both values under the keys "param1" and "param2", the same keys
     * initListener reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            MeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Branches compare view instances, so a click from any view not listed does nothing.
     * frameLayout3 opens FragmentActivity on the about-us navigation destination.
     */
    override fun onClick(v: View?) {
        when(v) {
            binding.userInfoText -> startActivity(Intent(activity,PersonalActivity::class.java))
            binding.setImage -> {
                startActivity(Intent(activity,SetActivity::class.java))
            }
            binding.frameLayout1 ->{
                FeedbackActivity.start(requireContext())
            }
            binding.frameLayout3 ->{
                FragmentActivity.start(requireActivity(), R.id.navigation_about_us)
            }
            binding.frameLayout4 ->{
                viewModel.checkAppUpdate(UpdateReqBean(AppUtils.getAppVersionName()))
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Redraws from viewModel.user each time the fragment resumes, not only when userInfo
        // emits, and starts no request here.
        updateUserInfo()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
