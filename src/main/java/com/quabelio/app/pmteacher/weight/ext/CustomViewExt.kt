/*
 * Extension helpers for Android screens. They set up RecyclerView and ViewPager2, switch LoadSir
 * state pages, toggle view visibility, hide the soft keyboard, debounce navigation, style answer
 * options, and convert beans to and from JSON with Gson. registerLoadSir starts on the success
 * page, and the show functions then swap pages on the returned LoadService. The debounce keeps one
 * file-level timestamp shared by every NavController, and getLastNavigateTime and
 * setLastNavigateTime read and write that same value.
 */
package com.quabelio.app.pmteacher.weight.ext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.ErrorConditionBean
import com.quabelio.app.pmteacher.bean.response.UserInfoBean
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import library.common.core.module.network.BaseResponse
import common.framework.core.base.state.callback.EmptyCallback
import common.framework.core.base.state.callback.ErrorCallback
import common.framework.core.base.state.callback.LoadingCallback
import common.framework.core.base.state.callback.NoNetCallback
import java.util.ArrayList

/**
 * 描述	      自定义View.。
 */
//RecyclerView 初始化
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    nestedScrollingEnabled: Boolean = true
): RecyclerView {
    this.run {
        layoutManager = layoutManger
        // Fixed size tells RecyclerView that adapter changes do not resize the view, so updates
        // can skip a full relayout of the parent.
        setHasFixedSize(true)
        adapter = bindAdapter
        isNestedScrollingEnabled = nestedScrollingEnabled
    }
    return this
}
//ViewPage 初始化
fun ViewPager2.init(
    fragment: Fragment,//fragment
    fragments: ArrayList<Fragment>,//fragment数据源
    userInputEnabled: Boolean = true//viewpager2是否允许滑动（默认允许滑动）
):ViewPager2{
    this.run {
        this.isUserInputEnabled = userInputEnabled
        // Page count and pages come straight from the given list: position n returns fragments[n]
        // as stored, so the list must not shrink while the pager is showing it.
        adapter = object : FragmentStateAdapter(fragment){
            override fun getItemCount()= fragments.size
            override fun createFragment(position: Int)= fragments[position]
        }
    }
    return this
}
//注册loadsir
fun registerLoadSir(view: View, callback: () -> Unit): LoadService<Any> {
    // 设置点击重新加载触发回调
    val loadService = LoadSir.getDefault().register(view) {
        // 重新加载逻辑写在此处
        callback.invoke()
    }
    // Content is visible at once after registration; a page changes only when one of the show
    // calls below is made.
    loadService.showSuccess()
    return loadService
}

//展示加载状态页面
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}
//展示空状态页面
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}
//展示无网络状态页面
fun LoadService<*>.showNoNet() {
    showCallback(NoNetCallback::class.java)
}
//展示错误状态页面
fun LoadService<*>.showError(message: String = "") {
   // The text is set first so the ErrorCallback view already holds the message when it is shown;
   // with the default empty message, the layout keeps whatever text it had.
   setErrorText(message)
    showCallback(ErrorCallback::class.java)
}
fun LoadService<*>.setErrorText(message: String) {
    if (message.isNotEmpty()) {
     // setCallBack hands this lambda the callback's view, so the error_text lookup targets the
     // error page, not the wrapped content.
     setCallBack(ErrorCallback::class.java) { context, view ->
            val tvError: TextView = view.findViewById(R.id.error_text)
            tvError.text = message
        }
    }
}

/**
 * 隐藏
 */
fun View?.hideView() {
    this?.visibility = View.GONE
}

/**
 * 显示
 */
fun View?.showView() {
    this?.visibility = View.VISIBLE
}

/**
 * 不可见但保留占位
 */
fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}
//隐藏键盘
fun hideKeyboard(activity: Activity?) {
    // Only the focused view's window token can close the keyboard; with no focused view or no
    // activity, nothing happens.
    val v = activity?.currentFocus
    if (v != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            v.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
// 防抖导航函数（支持间隔时间）
fun NavController.navigateAction(
    resId: Int,
    args: Bundle? = null,
    debounceTime: Long = 500L // 默认 500ms 防抖
) {
    val now = System.currentTimeMillis()
    // 如果间隔不足 debounceTime，直接屏蔽
    if (now < lastNavigateTime + debounceTime) return
    // The time is stored before navigating, so a call whose navigation throws still blocks the
    // next window.
    lastNavigateTime = now
    try {
        navigate(resId, args)
    } catch (e: Exception) {
        // 忽略导航异常
    }
}

// 上次导航时间
private var lastNavigateTime: Long = 0

// 获取当前值
fun getLastNavigateTime(): Long = lastNavigateTime

// 设置新值
fun setLastNavigateTime(time: Long) {
    // Setting this to 0 lets the next navigateAction run at once.
    lastNavigateTime = time
}

fun TextView.selected() {
    setBackgroundResource(R.drawable.shape_subject_select)
    setTextColor(resources.getColor(R.color.appColor))
}

fun TextView.unSelected() {
    setBackgroundResource(R.drawable.shape_search_bg)
    setTextColor(resources.getColor(R.color.color3))
}

// 判断 错误选项
fun TextView.optionFalse(){
    setBackgroundResource(R.drawable.shape_option_false)
    setTextColor(resources.getColor(R.color.my_black))
}

// 判断 正确选项
fun TextView.optionTrue(){
    setBackgroundResource(R.drawable.shape_option_true)
    setTextColor(resources.getColor(R.color.white))
}

// 扩展函数：判断请求是否成功
fun BaseResponse<*>.check(success: () -> Unit) {
    // Code 0 means success; any other code shows msg as a short toast, and success is not called.
    if (this.code == 0) {
        success()
    } else {
        ToastUtils.showShort(this.msg)
    }
}


// 扩展函数：将 UserInfoBean 序列化为 JSON 字符串
fun UserInfoBean.toJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}

// 扩展函数：将 JSON 字符串反序列化为 ErrorConditionBean
fun String.toErrorConditionBean(): ErrorConditionBean {
   // An empty string yields a default bean instead of going to Gson.
   return  if (this.isEmpty()) {
        ErrorConditionBean()
    } else {
        Gson().fromJson(this, ErrorConditionBean::class.java)
    }
}

// 扩展函数：将 ErrorConditionBean 序列化为 JSON 字符串
fun ErrorConditionBean.toJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}

fun parseUserInfo(jsonString: String?): UserInfoBean? {
    val gson = Gson()
    // Gson returns null for a null string, so callers must handle a null result.
    return gson.fromJson(jsonString, UserInfoBean::class.java)
}
