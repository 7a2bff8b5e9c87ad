/*
 * Holds one report parsed by Gson, with each annotated property reading the JSON key its
 * annotation names, including the nested baseReports list.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * isChecked is the only var and has no annotation, so it can be toggled after parsing.
 */
data class ReportJson(
    @SerializedName("baseReports")
    val baseReports: List<BaseReport>,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("qrType")
    val qrType: Int,
    @SerializedName("allCorrectAvgRate")
    val allCorrectAvgRate: Double,
    @SerializedName("allStudentErrorAvgCount")
    val allStudentErrorAvgCount: Int,
    @SerializedName("allStudentErrorCount")
    val allStudentErrorCount: Int,
    var isChecked: Boolean
)
