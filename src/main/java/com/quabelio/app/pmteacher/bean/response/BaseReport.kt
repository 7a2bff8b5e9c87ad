/*
 * Read-only Gson target for a report summary, with each property bound by @SerializedName to the
 * matching JSON key.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets a parsed report pass through Java serialization, and Gson builds the id lists
 * as ArrayList, which is itself Serializable.
 */
data class BaseReport(
    @SerializedName("correctRate")
    val correctRate: Double,
    @SerializedName("errorSfsCount")
    val errorSfsCount: Int,
    @SerializedName("errorSfsIds")
    val errorSfsIds: List<String>,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sfsIds")
    val sfsIds: List<String>,
    @SerializedName("studentNum")
    val studentNum: Int,
    @SerializedName("errorSfsStudentCount")
    val errorSfsStudentCount: Int,
    @SerializedName("sfsStudentCount")
    val sfsStudentCount: Int
):Serializable
