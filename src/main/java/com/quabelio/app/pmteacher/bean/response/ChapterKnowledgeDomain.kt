/*
 * Read-only Gson target for one record, with each property bound to the JSON key of the same name;
 * createTime and updateTime are held as Long, while parentIds stays one plain String rather than a
 * list.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves its property zero or null despite the
 * non-null Kotlin types.
 */
data class ChapterKnowledgeDomain(
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("editionId")
    val editionId: String,
    @SerializedName("gradeId")
    val gradeId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("num")
    val num: Int,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("parentIds")
    val parentIds: String,
    @SerializedName("pharseId")
    val pharseId: String,
    @SerializedName("semester")
    val semester: Int,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updateTime")
    val updateTime: Long
)
