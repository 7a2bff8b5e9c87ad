/*
 * Gson builds this record from JSON by same-named keys, and being Serializable lets Java object
 * serialization write and read it.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * createTime and updateTime are Long, so JSON numbers past the Int range still fit.
 */
data class QbrClassDomain(
    @SerializedName("classId")
    val classId: String,
    @SerializedName("createId")
    val createId: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("questionRegroupId")
    val questionRegroupId: String,
    @SerializedName("updateTime")
    val updateTime: Long
):Serializable
