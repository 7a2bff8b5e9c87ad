/*
 * Holds one knowledge-point record decoded by Gson, where each @SerializedName key names the JSON
 * field read into the property beside it, with the nested domain object decoded into
 * ChapterKnowledgeDomain.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all eleven properties, so two records with the same
 * id but different updateTime are not equal.
 */
data class QuestionKnowledgeBean(
    @SerializedName("chapterKnowledgeDomain")
    val chapterKnowledgeDomain: ChapterKnowledgeDomain,
    @SerializedName("chapterKnowledgeName")
    val chapterKnowledgeName: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("knowledgeId")
    val knowledgeId: String,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("ownerType")
    val ownerType: Int,
    @SerializedName("qbId")
    val qbId: String,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("updateTime")
    val updateTime: Long
)
