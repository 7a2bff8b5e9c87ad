/*
 * Carries subject, grade and edition ids with MiniQbdRedisDomains entries; qbtRedisKeyType
 * defaults to "3" unless given.
 */
package com.quabelio.app.pmteacher.bean.request

data class AddQuestionReqBean(
    val qbtRedisKeyType: String = "3",
    val subjectId: String,
    val gradeId: String,
    val editionId: String,
    val qbtRedisDomains: List<MiniQbdRedisDomains>
)
