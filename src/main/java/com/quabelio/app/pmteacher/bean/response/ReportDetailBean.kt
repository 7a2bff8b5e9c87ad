/*
 * Wraps the JSON array under key detailList as a list of ReportDetail.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class ReportDetailBean(
    @SerializedName("detailList")
    val detailList: List<ReportDetail>
)
