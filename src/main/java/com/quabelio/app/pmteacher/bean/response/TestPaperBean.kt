package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by name from the response. Gson can leave non-null fields such as name
 * or subjectDomain null when the JSON lacks them, since it skips the constructor. isChecked is the
 * only var. It is changed in place, so equals and hashCode give different results after it flips.
 */
data class TestPaperBean(
    //answerSize
    val answerSize : Int,
    //createTime
    val createTime : Long,
    //customField
    val customField: String,
    //editionId
    val editionId: String,
    //gradeId
    @SerializedName("gradeId")
    val gradeId: String,
    val id: String,
    //isSendEmail
    val isSendEmail : Int,
    //limitStart
    val limitStart: Int,
    //makeOrganId
    val makeOrganId: String,
    //makeUserId
    val makeUserId: String,
    //makeUserType
    val makeUserType: Int,
    //name
    val name: String,
    //organId
    val organId: String,
    //qbdIds
    val qbdIds: String,
    //qrType
    val qrType: Int,
    //subjectId
    val subjectId: String,
    //updateTime
    val updateTime: Long,
    //userId
    val userId: String,
    //userOutSetJson
    val userOutSetJson: String,
    //userType
    val userType: Int,
    //wordSize
    val wordSize: Int,
    //wordUrl
    val wordUrl: String,
    //startTime
    val startTime:Long,
    //finishTime
    val finishTime : Long,
    //subjectDomain
    val subjectDomain : SubjectDomain,
    var isChecked : Boolean,
)
