/*
 * Supplies SmartRefreshLayout's default refresh footer: each call builds a new ClassicsFooter, and
 * MyApplication registers this object at startup.
 */
package com.quabelio.app.pmteacher

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

object ClassicsFooterCreator : DefaultRefreshFooterCreator {
    /**
     * SmartRefreshLayout calls this when a layout needs a footer, so each layout gets its own
     * instance.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // setDrawableSize(20F) is applied to every footer this creator builds.
        return ClassicsFooter(context).setDrawableSize(20F)
    }
}
