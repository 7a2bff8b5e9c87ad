/*
 * Gson fills this record from JSON by same-named keys, and it implements Serializable.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A key missing from the JSON leaves an Int at 0 and a String null, despite the non-null types.
 */
data class QbTypeDomain(
    @SerializedName("answerLine")
    val answerLine: Int,
    @SerializedName("baseName")
    val baseName: String,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("useTypes")
    val useTypes: String
):Serializable
