/*
 * Carries required subject, grade and edition ids, several optional id lists and an optional class
 * id.
 */
package com.quabelio.app.pmteacher.bean.request

/**
 * Every property is a var, and only the first three must be given at construction; the rest start
 * null.
 */
data class ReportClassReqBean(
     var subjectId: String,
     var gradeId: String,
     var editionId: String,
     var questionBankIds: List<String>? = null,
     var questionRegroupIds: List<String>? = null,
     var chapterIds: List<String>? = null,
     var sectionIds: List<String>? = null,
     var knowledgeIds: List<String>? = null,
     var ctchClassId: String? = null
)
