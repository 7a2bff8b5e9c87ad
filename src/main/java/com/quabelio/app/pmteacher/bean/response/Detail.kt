/*
 * Holds one question-bank entry that Gson decodes from JSON, binding each property to the key in
 * its @SerializedName. It is Serializable, so it can go through Java serialization as part of
 * IcDetailBean.detailList.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all twelve properties, including the nested
 * questionBankTopicDomains list.
 */
data class Detail(
    @SerializedName("allTotalScore")
    val allTotalScore: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("customField")
    val customField: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("limitStart")
    val limitStart: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageIndex")
    val pageIndex: Int,
    @SerializedName("qbTypeId")
    val qbTypeId: String,
    @SerializedName("questionBankId")
    val questionBankId: String,
    @SerializedName("questionBankTopicDomains")
    val questionBankTopicDomains: List<QuestionBankTopicDomain>,
    @SerializedName("updateTime")
    val updateTime: Long
) : Serializable
