/*
 * Sets up the process at launch: onCreate publishes the application through companion fields, then
 * starts crash reporting, MMKV storage, the X5 WebView settings and the default refresh header and
 * footer. It is also an application-wide ViewModelStoreOwner. As its own activity lifecycle
 * listener, it keeps a list of live activities so that finishOtherActivities can close all but the
 * newest.
 */
package com.quabelio.app.pmteacher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, ViewModelStoreOwner {

    /**
     * ViewModels from createViewModelProvider live in this store, so they last as long as the
     * process rather than any one activity.
     */
    override val viewModelStore = ViewModelStore()
    private var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * Builds the AndroidViewModelFactory on the first call and caches it in viewModelFactory, so
     * later calls return the same instance.
     */
    private fun getViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory as ViewModelProvider.Factory
    }

    fun createViewModelProvider(): ViewModelProvider = ViewModelProvider(this, getViewModelFactory())


    override fun onCreate() {
        super.onCreate()
        // Set before initSdks so the companion fields are ready. They are lateinit, so reading
        // them before onCreate throws.
        context = this
        instance = this
        initSdks()
    }

    private val tag = "MyApplication"

    private fun initSdks() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        // MMKV keeps its files in an mmkv folder under the app's private files directory.
        MMKV.initialize("${filesDir.absolutePath}/mmkv")

        // X5 WebView kernel settings
        val map = HashMap<String, Any>().apply {
            this["use_speedy_classloader"] = true
            this["use_dexloader_service"] = true
        }
        QbSdk.initTbsSettings(map)
        // Registered during onCreate, before any activity is created, so activities sees each one.
        registerActivityLifecycleCallbacks(this)
        initRefreshLayouts()
    }

    private fun initRefreshLayouts() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
            ClassicsHeaderCreator
        )
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
            ClassicsFooterCreator
        )
    }

    fun finishOtherActivities() {
        // The newest tracked activity survives, and last() throws if the list is empty. The others
        // only begin finishing here and leave the list later, in onActivityDestroyed.
        val inAt = activities.last()
        activities.forEach {
            if (it != inAt) it.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val message = "onActivityCreated: ${activity.componentName}"
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val message = "onActivityDestroyed: ${activity.componentName}"
        if (activities.contains(activity)) activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        val message = "onActivityPaused: ${activity.componentName}"
    }

    override fun onActivityResumed(activity: Activity) {
        val message = "onActivityResumed: ${activity.componentName}"
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val message = "onActivitySaveInstanceState: ${activity.componentName}"
    }

    override fun onActivityStarted(activity: Activity) {
        val message = "onActivityStarted: ${activity.componentName}"
    }

    override fun onActivityStopped(activity: Activity) {
        val message = "onActivityStopped: ${activity.componentName}"
    }

    companion object {
        /**
         * Kept in creation order, so last() is the most recently created activity still alive.
         * Lifecycle callbacks update it on the main thread.
         */
        val activities: MutableList<Activity> = ArrayList()

        lateinit var context: Context

        lateinit var instance: MyApplication
    }
}
