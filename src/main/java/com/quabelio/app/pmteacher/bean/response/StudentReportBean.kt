/*
 * Carries a report response parsed by Gson: class-wide averages and counts, plus two nested lists
 * of report entries.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class StudentReportBean(
    @SerializedName("allCorrectAvgRate")
    val allCorrectAvgRate: Double,
    @SerializedName("allStudentErrorAvgCount")
    val allStudentErrorAvgCount: Int,
    @SerializedName("allStudentErrorCount")
    val allStudentErrorCount: Int,
    @SerializedName("baseReports")
    val baseReports: List<BaseReport>,
    @SerializedName("reportJsons")
    val reportJsons: List<ReportJson>,
    @SerializedName("isAll")
    val isAll: Int,
    @SerializedName("studentCount")
    val studentCount: Int,

    var classId: String? = null
)
