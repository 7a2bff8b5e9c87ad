/*
 * Holds one record that Gson parses from a JSON response, linking a student to a question bank
 * topic with timestamps and paging fields. The nested studentDomain object is parsed into its own
 * StudentDomain type in the same pass.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class StudentFlawSweeperDomain2(
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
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
    @SerializedName("studentDomain")
    val studentDomain: StudentDomain,
    @SerializedName("studentId")
    val studentId: String,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("updateTime")
    val updateTime: Long
)
