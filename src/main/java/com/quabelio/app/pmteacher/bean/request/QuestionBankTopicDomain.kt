package com.quabelio.app.pmteacher.bean.request

/**
 * One answer-card question; score defaults to 1, other fields must be supplied.
 */
data class QuestionBankTopicDomain(
    val optionCount: Int,//	选项数量
    val score: Int = 1,//	分数  默认设置1
    val answerContent: String,//	答案
    val questionNumber: String,//	题号
)
