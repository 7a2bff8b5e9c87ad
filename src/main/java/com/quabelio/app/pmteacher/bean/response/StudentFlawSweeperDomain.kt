/*
 * Holds one student answer record parsed by Gson, with each property mapped to the JSON key its
 * annotation names.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * createTime and updateTime stay raw Long values and isChange and isCorrect stay Int codes,
 * unconverted here; Gson sets fields directly, so a missing key can leave a non-null property
 * null.
 */
data class StudentFlawSweeperDomain(
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isChange")
    val isChange: Int,
    @SerializedName("isCorrect")
    val isCorrect: Int,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("organId")
    val organId: String,
    @SerializedName("qbSource")
    val qbSource: Int,
    @SerializedName("questionBankId")
    val questionBankId: String,
    @SerializedName("questionBankTopicId")
    val questionBankTopicId: String,
    @SerializedName("studentId")
    val studentId: String,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("userAnswer")
    val userAnswer: String,
    @SerializedName("updateTime")
    val updateTime: Long
)
