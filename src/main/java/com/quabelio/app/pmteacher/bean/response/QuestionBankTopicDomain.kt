/*
 * Describes one question-bank topic as the server sends it, for Gson to fill from JSON. Each
 * property binds to the JSON key named in its SerializedName annotation, so renaming a Kotlin
 * property keeps the wire format, but changing the annotation string breaks it. The nested
 * qbTypeDomain object is parsed the same way. Because the class implements Serializable, every
 * field type, QbTypeDomain included, must be serializable too, or Java serialization throws
 * NotSerializableException.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is non-null, but Gson fills fields by reflection, so a key missing from the JSON
 * can leave a String or object field null, or a number at zero, without any Kotlin check firing.
 * The yes/no flags such as isAnswer and isSection are kept as raw Int values. Equality and
 * hashCode cover all properties, so two topics with the same id but different counts are not
 * equal.
 */
data class QuestionBankTopicDomain(
    @SerializedName("answerContent")
    val answerContent: String, // 多维度解析
    @SerializedName("answerLine")
    val answerLine: Int, // 答案行
    @SerializedName("checked")
    val checked: Boolean,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String, // 备用字段
    @SerializedName("difficultyDegree")
    val difficultyDegree: Int, // 难度系数
    @SerializedName("editionId")
    val editionId: String, // 教材版本Id
    @SerializedName("gradeId")
    val gradeId: String, // 年级Id
    @SerializedName("id")
    val id: String,
    @SerializedName("isAnswer")
    val isAnswer: Int, // 是否有答案解析
    @SerializedName("isBaseType")
    val isBaseType: Int, // 是否基础题型
    @SerializedName("isDiscernQuestion")
    val isDiscernQuestion: Int, // 是否识别题
    @SerializedName("isKnowledge")
    val isKnowledge: Int, // 是否关联知识点
    @SerializedName("isSection")
    val isSection: Int, // 题目是否有子题
    @SerializedName("isSup")
    val isSup: Int, // 是否可以补充
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("matchingScore")
    val matchingScore: Double, // 系统自动匹配分值
    @SerializedName("optionCount")
    val optionCount: Int, // 选项数量
    @SerializedName("organId")
    val organId: String, // 机构Id
    @SerializedName("ownerType")
    val ownerType: Int, // 所属人类型
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageId")
    val pageId: String, // 分页Id
    @SerializedName("qbTypeDomain")
    val qbTypeDomain: QbTypeDomain,
    @SerializedName("qbTypeId")
    val qbTypeId: String,
    @SerializedName("qbTypeName")
    val qbTypeName: String,
    @SerializedName("questionBankId")
    val questionBankId: String,
    @SerializedName("questionNumber")
    val questionNumber: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("selectAnswer")
    val selectAnswer: String,
    @SerializedName("showQbtContent")
    val showQbtContent: String, // 展示的题干内容
    @SerializedName("source")
    val source: Int, // 题目来源
    @SerializedName("sourceId")
    val sourceId: String,
    @SerializedName("subjectId")
    val subjectId: String, // 学科Id
    @SerializedName("teacherMakeCount")
    val teacherMakeCount: Int,
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("topicSequence")
    val topicSequence: Int, // 排序编号
    @SerializedName("topicType")
    val topicType: Int,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("useCount")
    val useCount: Int,
    @SerializedName("wordField")
    val wordField: Int, // 题干字数
    @SerializedName("year")
    val year: Int
) : Serializable
