/*
 * Holds one student record parsed by Gson from JSON. Each property is bound to its JSON key by
 * @SerializedName, so a Kotlin property can be renamed without changing which key it reads.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * isDelete, sex, status and weekly arrive as plain integers whose codes are not interpreted here.
 * The data class bases equals, hashCode and copy on all sixteen properties.
 */
data class ClassStudentBean(
    @SerializedName("createId")
    val createId: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isDelete")
    val isDelete: Int,
    @SerializedName("lastLoginTime")
    val lastLoginTime: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentName")
    val parentName: String,
    @SerializedName("pmUserId")
    val pmUserId: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("studentNum")
    val studentNum: Int,
    @SerializedName("updateId")
    val updateId: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("weekly")
    val weekly: Int,
)
