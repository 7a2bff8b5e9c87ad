/*
 * Holds one entry of a report response as Gson reads it from JSON, with one property per key,
 * including a nested studentFlawSweeperDomain object that is read by the same rules. Each property
 * is matched to the key named in its @SerializedName annotation, not to the property name.
 * Renaming a Kotlin property therefore leaves parsing unchanged, but editing an annotation string
 * changes which key fills that property.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it without running this constructor. A
 * key that is absent or null in the JSON leaves a String or object property null and a number
 * property zero, even though the types are declared non-null. Because it is a data class, equals,
 * hashCode and copy use all of these properties, including createTime and updateTime.
 */
data class ReportDetail(
    @SerializedName("answerContent")
    val answerContent: String,
    @SerializedName("answerLine")
    val answerLine: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("difficultyDegree")
    val difficultyDegree: Int,
    @SerializedName("discernQuestionContent")
    val discernQuestionContent: String,
    @SerializedName("discernQuestionJson")
    val discernQuestionJson: String,
    @SerializedName("editionId")
    val editionId: String,
    @SerializedName("gradeId")
    val gradeId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isAnswer")
    val isAnswer: Int,
    @SerializedName("isBaseType")
    val isBaseType: Int,
    @SerializedName("isDiscernQuestion")
    val isDiscernQuestion: Int,
    @SerializedName("isKnowledge")
    val isKnowledge: Int,
    @SerializedName("isSection")
    val isSection: Int,
    @SerializedName("isSup")
    val isSup: Int,
    @SerializedName("knowledgeIdStrs")
    val knowledgeIdStrs: String,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("matchingScore")
    val matchingScore: Double,
    @SerializedName("optionCount")
    val optionCount: Int,
    @SerializedName("organId")
    val organId: String,
    @SerializedName("ownerType")
    val ownerType: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageId")
    val pageId: String,
    @SerializedName("parse")
    val parse: String,
    @SerializedName("picwhJson")
    val picwhJson: String,
    @SerializedName("qbTypeId")
    val qbTypeId: String,
    @SerializedName("questionBankId")
    val questionBankId: String,
    @SerializedName("questionNumber")
    val questionNumber: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("source")
    val source: Int,
    @SerializedName("sourceId")
    val sourceId: String,
    @SerializedName("studentFlawSweeperDomain")
    val studentFlawSweeperDomain: StudentFlawSweeperDomain,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("teacherMakeCount")
    val teacherMakeCount: Int,
    @SerializedName("topicContent")
    val topicContent: String,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("topicSequence")
    val topicSequence: Int,
    @SerializedName("topicType")
    val topicType: Int,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("useCount")
    val useCount: Int,
    @SerializedName("wordField")
    val wordField: Int
)
