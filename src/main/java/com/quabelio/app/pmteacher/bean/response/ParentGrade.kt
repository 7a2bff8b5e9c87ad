/*
 * Gson builds this grade record from JSON, binding each property to the key of the same name.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * It does not implement Serializable, so Java object serialization rejects it.
 */
data class ParentGrade(
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("semester")
    val semester: Int,
    @SerializedName("simpleName")
    val simpleName: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("useTypes")
    val useTypes: String
)
