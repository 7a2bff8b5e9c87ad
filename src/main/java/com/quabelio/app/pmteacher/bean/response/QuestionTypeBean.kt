/*
 * Binds one JSON object to typed properties through Gson and adds a mutable isChecked flag.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class QuestionTypeBean(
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
    val useTypes: String,
   var  isChecked:Boolean
)
