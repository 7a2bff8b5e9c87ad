/*
 * Holds one class record that Gson reads from a JSON response, with each SerializedName key
 * matching its JSON field and the grade and parent grade kept as nested objects.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The isChecked and studentReportBean fields are var and can change after parsing, while all other
 * fields are read-only; studentReportBean has no default, so Kotlin callers must pass it.
 */
data class TeacherClassBean(
        @SerializedName("createId")
        val createId: String,
        @SerializedName("createTime")
        val createTime: String,
        @SerializedName("grade")
        val grade: Grade,
        @SerializedName("gradeId")
        val gradeId: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("isDelete")
        val isDelete: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("organId")
        val organId: String,
        @SerializedName("parentGrade")
        val parentGrade: ParentGrade,
        @SerializedName("parentGradeId")
        val parentGradeId: String,
        @SerializedName("seriesName")
        val seriesName: String,
        @SerializedName("type")
        val type: Int,
        var isChecked: Boolean = false,
        var studentReportBean: StudentReportBean)
