/*
 * Carries class ids plus subject, grade and edition ids with one QuestionRegroupDomain and a
 * mutable list of QbrTitleDomain.
 */
package com.quabelio.app.pmteacher.bean.request

data class AddQuestionICBean(
    //班级id
    val ctchClassIds: MutableList<String>,
    //学科id
    var subjectId: String,
    //年级id
    var gradeId: String,
    // 版次
    var editionId: String,
    var questionRegroupDomain: QuestionRegroupDomain,
    var qbrTitleDomains: MutableList<QbrTitleDomain>
)
