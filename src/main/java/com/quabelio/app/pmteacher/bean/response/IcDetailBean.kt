/*
 * Groups one decoded response: the Detail entries, class and photo lists, a QuestionRegroupDomain
 * and selectCount. Each comes from its matching JSON key.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because qbrPhotoDomains is typed List<Any>, Gson fills it with generic values such as maps,
 * strings or doubles rather than a bean type.
 */
data class IcDetailBean(
    @SerializedName("detailList")
    val detailList: List<Detail>,
    @SerializedName("qbrClassDomains")
    val qbrClassDomains: List<QbrClassDomain>,
    @SerializedName("qbrPhotoDomains")
    val qbrPhotoDomains: List<Any>,
    @SerializedName("questionRegroupDomain")
    val questionRegroupDomain: QuestionRegroupDomain,
    @SerializedName("selectCount")
    val selectCount: Int
) : Serializable
