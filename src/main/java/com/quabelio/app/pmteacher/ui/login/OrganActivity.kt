/*
 * Lets the user pick one organ from a list, then fetches user info for it to decide which screen
 * comes next. The view model's organs list is the list the adapter draws. The organsLiveData
 * observer refills it in place, re-checks the organ whose id was stored for the user's mobile, and
 * redraws the list. The sure button sends the checked organ's id to getUserInfo. The userInfo
 * observer then stores that id under the returned mobile and opens the first missing setup screen
 * or MainActivity.
 */
package com.quabelio.app.pmteacher.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.response.OrganBean
import com.quabelio.app.pmteacher.bean.response.UserInfoBean
import com.quabelio.app.pmteacher.databinding.ActivityOrganBinding
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.ui.school.ClassActivity
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.ui.school.SubjectActivity
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import library.common.core.module.network.BaseResponse
import library.common.core.module.util.PreferenceDelegate
import common.base.app.core.ui.view.StatusBarHelper

class OrganActivity : BaseActivity<ActivityOrganBinding>() {


    private val viewModel by viewModels<OauthViewModel>()
    /**
     * Lazy, and built over viewModel.organs, the same list that the observers below clear, fill
     * and scan.
     */
    private val adapter by lazy { OrganAdapter(R.layout.item_organ, viewModel.organs) }

    override fun getLayoutId() = R.layout.activity_organ

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.sureButton)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
    }

    override fun initData() {
        viewModel.loadOrgans()
    }

    override fun onClick(p0: View?) {
        when (p0) {
            binding.sureButton -> {
                // Returns on the first checked organ, so only its id is sent; if nothing is
                // checked the loop ends and a toast asks for a choice instead.
                for (item in viewModel.organs) {
                    if (item.isChecked) {
                        viewModel.getUserInfo(item.organId)
                        return
                    }
                }
                ToastUtils.showShort("请选择机构")
            }
        }
    }

    override fun initListener() {
        viewModel.organsLiveData.observe(this@OrganActivity, object :
            Observer<BaseResponse<List<OrganBean>>> {
            override fun onChanged(t: BaseResponse<List<OrganBean>>) {
                // A code of 0 counts as success; any other code only shows the server message and
                // leaves the list as it was.
                if (t.code == 0) {
                    // Clearing before addAll keeps a reload from appending a second copy of the
                    // organs.
                    viewModel.organs.clear()
                    viewModel.organs.addAll(t.data)
                    if (!viewModel.user.isNullOrEmpty()) {
                        val user = parseUserInfo(viewModel.user)
                        // organ id remembered per mobile number
                        var userOrgan by PreferenceDelegate(user?.mobile ?: "", "")
                        // Every organ whose id equals the stored value is checked, which restores
                        // the user's earlier choice on this screen.
                        viewModel.organs.forEach {
                            if (userOrgan == it.organId) {
                                it.isChecked = true
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(t.msg)
                }

            }
        })

        viewModel.userInfo.observe(this, object : Observer<BaseResponse<UserInfoBean>> {
            override fun onChanged(t: BaseResponse<UserInfoBean>) {

                // Called before the branch, so success and error responses both hide the loading
                // state.
                hideLoading()

                when (t!!.code) {
                    0 -> {
                        ToastUtils.showShort("登录成功")
                        // Writes to the same mobile-keyed preference that the organ list reads on
                        // its next load; if several items were checked, the last one in list order
                        // is stored.
                        var userOrgan by PreferenceDelegate(t.data.mobile, "")
                        viewModel.organs.forEach {
                            if (it.isChecked) {
                                userOrgan = it.organId
                            }
                        }
                        // Setup order is school, then subject, then grade; the first missing one
                        // opens its screen, and only a complete profile reaches MainActivity.
                        if ( t.data.schoolDomain == null) {
                            SelectSchoolActivity.start(this@OrganActivity, true)
                        } else if (t.data.subjectDomain == null) {
                            startActivity(Intent(this@OrganActivity, SubjectActivity::class.java))
                        } else if (t.data.gradeDomain  == null) {
                            startActivity(Intent(this@OrganActivity, ClassActivity::class.java))
                        } else {
                            MainActivity.start(this@OrganActivity)
                        }
                    }
                    else -> {
                        ToastUtils.showShort(t.msg)
                    }
                }
                // Runs after either branch, so this screen closes once any response arrives,
                // including an error.
                finish()
            }
        })
    }

    /**
     * Draws each organ's name with a selected or default checkbox icon chosen from isChecked, and
     * keeps a single selection when a row is tapped.
     */
    class OrganAdapter(layoutResId: Int, data: MutableList<OrganBean>) :
        BaseQuickAdapter<OrganBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: OrganBean) {
            val imageView = holder.getView<ImageView>(R.id.checkbox)
            if (item.isChecked) {
                imageView.setImageResource(R.mipmap.button_select)
            } else {
                imageView.setImageResource(R.mipmap.button_default)
            }
            holder.setText(R.id.name, item.organDomain.name)

            holder.getView<FrameLayout>(R.id.parent).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Unchecking every item before checking this one leaves exactly one organ
                    // checked, and notifyDataSetChanged redraws all rows so the previous icon
                    // resets.
                    data.forEach { it.isChecked = false }
                    item.isChecked = true
                    notifyDataSetChanged()
                }
            })
        }
    }

    companion object {
        /**
         * Opens this screen from any context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OrganActivity::class.java))
        }
    }
}
