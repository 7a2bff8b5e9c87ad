/*
 * Does for fragments what BaseActivity does for activities. onCreateView inflates getLayoutId with
 * data binding. onViewCreated adds a hidden loading overlay to the host activity's content frame,
 * then calls initView, initData and initListener in that order. The global AppViewModel is looked
 * up through the application in the same way. No LoadSir state or error-event handling is set up
 * here.
 */
package com.quabelio.app.pmteacher.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.ui.AppViewModel

/**
 *@description：Fragment基类
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T
    lateinit var loadindView: View

    /**
     * 获取全局ViewModel
     * @return AppViewModel
     */
    val appViewModel: AppViewModel by lazy {
        // requireActivity throws when the fragment is not attached, so appViewModel must first be
        // read while attached.
        when (requireActivity().application) {
            is MyApplication -> {
                (requireActivity().application as MyApplication).createViewModelProvider()
                    .get(AppViewModel::class.java)
            }
            else -> throw NullPointerException("Application需要getAppViewModelProvider方法")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null when the fragment has no activity. In that case the overlay is never
        // attached, and showLoading only changes a detached view.
        val content = this.activity?.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
        loadindView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_loading, null)
        // The overlay covers the whole activity content, not just this fragment's view.
        loadindView.visibility = View.GONE
        content?.removeView(loadindView)
        content?.addView(loadindView)
        // Unlike the activity, initData runs before initListener here.
        initView()
        initData()
        initListener()
        super.onViewCreated(view, savedInstanceState)
    }

    fun hideLoading() {
        loadindView.visibility = View.GONE
    }

    fun showLoading() {
        loadindView.visibility = View.VISIBLE
    }

    /** 获取布局ID */
    abstract fun getLayoutId(): Int

    /** 初始化View  */
    abstract fun initView()

    /** 初始化数据  */
    abstract fun initData()

    /** 初始化监听器  */
    abstract fun initListener()
}
