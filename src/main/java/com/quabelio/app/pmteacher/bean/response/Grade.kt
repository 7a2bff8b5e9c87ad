/*
 * Maps one grade record from JSON through Gson, taking each property from the key in its
 * @SerializedName.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike Detail, it is not Serializable. Data-class equality compares all eight fields.
 */
data class Grade(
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
