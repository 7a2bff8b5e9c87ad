package com.quabelio.app.pmteacher.bean.request

/**
 * Question query parameters; makeUserType defaults to 2 and isCard to "1", answer-card mode,
 * unless overridden.
 */
data class QueryQuestionBean(
    var makeUserType: Int=2,
    var qrType: String?=null,         // 题目类型 0--班；1--个；2--无类型
    var isCard: String? = "1",      //0--非答题卡模式；1--答题卡模式
    var editionId: String?=null,     //教材版本id（ phEditionId）
    var subjectId: String?=null,     //科目id
    var gradeId: String?=null,   //学段id
)
