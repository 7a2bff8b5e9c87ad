/*
 * Holds one subject entry parsed by Gson from JSON, with its name, a sort value and a useTypes
 * string.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class SubjectDomain(
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("useTypes")
    val useTypes: String
)
