/*
 * Gson fills detailList from the response's "detailList" JSON array.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class ClassReportDetailBean(
    @SerializedName("detailList")
    val detailList: List<DetailBean>
)
