/*
 * Holds one student record parsed by Gson; sex and status arrive as plain integers and birth as a
 * string, with no conversion here.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class StudentDomain(
    @SerializedName("birth")
    val birth: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("idCardNo")
    val idCardNo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("status")
    val status: Int
)
