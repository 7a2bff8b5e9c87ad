/*
 * Lets the user pick a class from the grade groups held in `SchoolViewModel.gradeList` and saves
 * it to the user profile. `initData` loads the grades, and a success code on `gradeLiveData`
 * redraws the list. `countView` submits the first checked grade through `updateUser`, and a
 * success code on `updateUserResult` opens `MainActivity`. `titleView` opens `MainActivity`
 * directly and then closes the other activities.
 */
package com.quabelio.app.pmteacher.ui.school

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.databinding.ActivityClassBinding
import com.quabelio.app.pmteacher.ui.main.MainActivity
import common.base.app.core.ui.view.StatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClassActivity : BaseActivity<ActivityClassBinding>() {
    private val viewModel: SchoolViewModel by viewModels()

    private val classAdapter by lazy {
        // The adapter is given the view model's list itself, so the redraw in `initListener` shows
        // new data only if `loadGrades` fills this same list.
        ClassAdapter(R.layout.item_class, viewModel.gradeList, this)
    }

    override fun getLayoutId() = R.layout.activity_class

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.titleView, binding.countView, binding.imageView)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = classAdapter

    }

    override fun initData() {
        viewModel.loadGrades()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.titleView -> {
                MainActivity.start(this)
                // The coroutine is tied to this activity's lifecycle, so it is cancelled if the
                // activity is destroyed within the 500 ms. Otherwise `finishOtherActivities` runs
                // after `MainActivity` has been started.
                lifecycleScope.launch {
                    delay(500)
                    MyApplication.instance.finishOtherActivities()
                }

            }


            binding.countView -> {
                // Only the first checked grade across all groups is sent, even if several are
                // checked. The `return` leaves `onClick`, so the toast below appears only when
                // nothing is checked.
                viewModel.gradeList.forEach {
                    it.grades.forEach {
                        if (it.isChecked) {
                            val requestBean=UpdateUserReqBean()
                            requestBean.gradeId=it.id
                            viewModel.updateUser(requestBean)
                            return
                        }
                    }
                }
                ToastUtils.showShort("请选中您的班级")

            }
            binding.imageView -> {
                finish()
            }

        }
    }

    override fun initListener() {
        viewModel.gradeLiveData.observe(this, Observer {
            // Responses with any code other than 0 are ignored here.
            if (it.code == 0) {
                classAdapter.notifyDataSetChanged()
            }
        })

        viewModel.updateUserResult.observe(this, Observer {
            if (it.code == 0) {
                // This activity is not finished here, so it stays in the back stack.
                MainActivity.start(this)
            }
        })

    }
}
