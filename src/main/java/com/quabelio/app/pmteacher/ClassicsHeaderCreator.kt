/*
 * Supplies SmartRefreshLayout's default header: each call to createRefreshHeader returns a new
 * ClassicsHeader with library defaults, and MyApplication registers this object at startup.
 */
package com.quabelio.app.pmteacher

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

object ClassicsHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }
}
