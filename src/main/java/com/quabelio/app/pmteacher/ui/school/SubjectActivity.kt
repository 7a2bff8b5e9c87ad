/*
 * Lets the teacher pick one subject from a three-column grid and save it to their profile. The
 * view model loads subjects into the shared `subjects` list, which backs the adapter, and a grid
 * tap marks exactly one bean as checked. Confirming sends the checked subject's id to
 * `updateUser`, and a result code of 0 opens `ClassActivity`. Skipping opens `MainActivity`
 * instead and then closes the rest of the stack.
 */
package com.quabelio.app.pmteacher.ui.school

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.databinding.ActivitySubjectBinding
import com.quabelio.app.pmteacher.ui.main.MainActivity
import common.base.app.core.ui.view.StatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubjectActivity : BaseActivity<ActivitySubjectBinding>() {

    private val viewModel by viewModels<SchoolViewModel>()

    override fun getLayoutId() = R.layout.activity_subject

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.skip, binding.sure, binding.back)
        val subjectListView = binding.subjectListView

        subjectListView.layoutManager = GridLayoutManager(this, 3)
        subjectListView.adapter = adapter
        // Keeps single choice: every flag is cleared before the tapped one is set. For example,
        // with item 0 checked, tapping position 2 leaves only item 2 checked, and a full refresh
        // redraws both cells.
        adapter.setOnItemClickListener { _, _, position ->
            subjects.forEach {
                it.isChecked = false
            }
            subjects[position].isChecked = true
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // The loaded list arrives through the `subjectList` observer registered in `initListener`.
        viewModel.loadSubjects()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.skip -> {
                MainActivity.start(this)
                // after a short delay, finish the other activities
                lifecycleScope.launch {
                    delay(500)
                    MyApplication.instance.finishOtherActivities()
                }
            }

            binding.sure -> {
                // The click handler leaves at most one bean checked, so the first match is the
                // selection. `return` leaves `onClick`, which skips the toast; the toast is
                // reached only when nothing is checked.
                subjects.forEach {
                    if (it.isChecked) {
                        val bean = UpdateUserReqBean()
                        bean.subjectId = it.id
                        viewModel.updateUser(bean)
                        return
                    }
                }
                ToastUtils.showShort("请选择学科!")
            }

            binding.back -> {
                finish()
            }
        }
    }

    override fun initListener() {
        viewModel.subjectList.observe(this) {
            // The list is cleared and refilled in place rather than replaced, and the adapter is
            // refreshed from that same list.
            subjects.clear()
            subjects.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.updateUserResult.observe(this) {
            // Only code 0 counts as success. Any other code shows nothing here and stays on this
            // screen. On success this activity is not finished, so back returns to it.
            if (it.code == 0) {
                ToastUtils.showShort("保存学科成功")
                startActivity(Intent(this, ClassActivity::class.java))
            }
        }
    }

    private var subjects = mutableListOf<SubjectBean>()


    private val adapter by lazy { SubjectAdapter(R.layout.item_subject, subjects) }
}
