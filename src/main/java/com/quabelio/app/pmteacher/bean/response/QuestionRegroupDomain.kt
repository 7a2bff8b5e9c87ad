/*
 * Holds one record that Gson parses from JSON, with each property bound to the JSON key of the
 * same name through @SerializedName. It also implements Serializable, so the whole object can go
 * through Java serialization. It is plain data with no methods beyond those a data class
 * generates.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets fields by reflection rather than through this constructor, so a missing key leaves a
 * String property null despite its non-null type, and a numeric one at zero. userTotalScore is the
 * only Double, so it can hold fractions that the Int totalScore cannot.
 */
data class QuestionRegroupDomain(
    @SerializedName("answerSize")
    val answerSize: Int,
    @SerializedName("classType")
    val classType: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("editionId")
    val editionId: String,
    @SerializedName("finishTime")
    val finishTime: Long,
    @SerializedName("gradeId")
    val gradeId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isCard")
    val isCard: Int,
    @SerializedName("isPhoto")
    val isPhoto: Int,
    @SerializedName("isSendEmail")
    val isSendEmail: Int,
    @SerializedName("isShowAnswer")
    val isShowAnswer: Int,
    @SerializedName("isShowScore")
    val isShowScore: Int,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("makeOrganId")
    val makeOrganId: String,
    @SerializedName("makeType")
    val makeType: Int,
    @SerializedName("makeUserId")
    val makeUserId: String,
    @SerializedName("makeUserType")
    val makeUserType: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("organId")
    val organId: String,
    @SerializedName("qrType")
    val qrType: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("totalScore")
    val totalScore: Int,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("userOrStudentId")
    val userOrStudentId: String,
    @SerializedName("userTotalScore")
    val userTotalScore: Double,
    @SerializedName("userType")
    val userType: Int,
    @SerializedName("wordSize")
    val wordSize: Int
):Serializable
