/*
 * Gives every activity a shared setup that runs in onCreate. It makes the status bar transparent
 * with light mode, binds the layout from getLayoutId, and wraps getLoadTarget, or the whole
 * activity, in a LoadSir load-state service. It also lays a hidden loading view over the content
 * frame and listens for "errMsg" events on LiveEventBus. Each event shows a toast and hides the
 * loading view, and "logon_failure" also clears the stored login and returns to the code login
 * screen. Subclasses fill in initView, initListener and initData, which run last, so binding,
 * loadsir and loadindView are ready when they run.
 */
package com.quabelio.app.pmteacher.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.ui.AppViewModel
import com.quabelio.app.pmteacher.ui.login.CodeLoginActivity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import library.common.core.module.util.PreferenceDelegate
import common.base.app.core.ui.view.StatusBarHelper
import common.framework.core.base.state.callback.EmptyCallback
import common.framework.core.base.state.callback.ErrorCallback
import common.framework.core.base.state.callback.LoadingCallback
import common.framework.core.base.state.callback.NoNetCallback
import common.framework.core.base.state.callback.TimeoutCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@description：Activity基类
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), View.OnClickListener {

    /**
     * 获取全局ViewModel
     * @return AppViewModel
     */
    val appViewModel: AppViewModel by lazy {
        // The AppViewModel comes from the application's own ViewModelProvider, so every activity
        // gets the same instance. Any other Application type throws on first access.
        when (application) {
            is MyApplication -> (application as MyApplication).createViewModelProvider().get(
                AppViewModel::class.java
            )
            else -> throw NullPointerException("Application需要getAppViewModelProvider方法")
        }
    }
    lateinit var binding: T
    lateinit var loadindView: View
    lateinit var loadsir: LoadService<Any>
    /**
     * Saved through PreferenceDelegate under the key "USER_INFO" with "" as the default, and
     * logout writes "" back.
     */
    var baseUser: String by PreferenceDelegate("USER_INFO", "")

    /** 获取布局ID */
    abstract fun getLayoutId(): Int

    /** 获取视图  */
    open fun getLoadTarget(): View? {
        // Returning null makes the LoadSir states cover the whole activity. Override this to limit
        // them to one view.
        return null
    }

    /** 初始化View  */
    abstract fun initView()

    /** 初始化数据  */
    abstract fun initData()

    /** 初始化监听器  */
    abstract fun initListener()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        //透明状态栏
//        固定键盘弹起时要顶上去的
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The cast is unchecked, so the layout must produce a binding of type T. Setting
        // lifecycleOwner lets LiveData bound in the layout update the views.
        binding = DataBindingUtil.setContentView(this, getLayoutId()) as T
        binding.lifecycleOwner = this


        // When the user taps one of these five state pages, the reload listener passes the tap on
        // to onReload2.
        loadsir = LoadSir.Builder()
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(NoNetCallback())
            .build()
            .register(
                if (getLoadTarget() == null) this else getLoadTarget()!!,
                object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        onReload2()
                    }
                })

        //网络加载等待loadding view
        val content = window.decorView.findViewById<FrameLayout>(android.R.id.content)
        // Inflated with no parent and added last to android.R.id.content, so it draws above the
        // layout. It stays GONE until showLoading is called.
        loadindView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null)
        loadindView.visibility = View.GONE
        content.removeView(loadindView)
        content.addView(loadindView)
        // Starts in the success state so the real content shows instead of a LoadSir placeholder.
        loadsir.showSuccess()

        //分发错误信息
        LiveEventBus.get("errMsg", String::class.java)
            .observe(this, Observer<String> { msg ->
                if (msg == "logon_failure") {
                    ToastUtils.showShort("登录失效，请重新登录")
                    logout()
                } else {
                    ToastUtils.showShort(msg)
                }
                // Every error event hides the overlay, so a failed request does not leave the
                // spinner on screen.
                hideLoading()
            })

        initView()
        initListener()
        initData()
    }


    /**
     * Does nothing by default. Override it to retry after a tap on a LoadSir state page.
     */
    open fun onReload2() {
    }

    fun hideLoading() {
        loadindView.visibility = View.GONE
    }

    fun showLoading() {
        loadindView.visibility = View.VISIBLE
    }

    private fun logout() {
        appViewModel.setAuthorization("")
        baseUser = ""
        startActivity(Intent(this, CodeLoginActivity::class.java))
        // The 500 ms pause lets the login screen start before the other activities are closed. The
        // job runs in this activity's lifecycleScope.
        lifecycleScope.launch {
            delay(500L)
            MyApplication.instance.finishOtherActivities()
        }
    }
}
