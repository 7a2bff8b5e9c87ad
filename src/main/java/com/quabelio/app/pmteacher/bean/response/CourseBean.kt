/*
 * Holds one course parsed by Gson from JSON, plus a local selection flag that no JSON key fills.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * isChecked is a var, so a list can toggle it in place. As a constructor property it counts in
 * equals and hashCode, so a course checked and the same course unchecked compare unequal.
 */
data class CourseBean(
    @SerializedName("createId")
    val createId: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("gradeId")
    val gradeId: String,
    @SerializedName("gradeName")
    val gradeName: String,
    @SerializedName("gradeSimpleName")
    val gradeSimpleName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isDelete")
    val isDelete: Int,
    @SerializedName("isSys")
    val isSys: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("organId")
    val organId: String,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("updateTime")
    val updateTime: String,
    var isChecked: Boolean = false // 是否选中
)
