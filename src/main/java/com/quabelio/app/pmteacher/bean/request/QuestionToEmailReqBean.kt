/*
 * Holds one exercise group id plus optional class ids for a request.
 */
package com.quabelio.app.pmteacher.bean.request

/**
 * ctchClassIds defaults to null when callers pass no classes.
 */
data class QuestionToEmailReqBean(
        // 习题组id
        val id: String,
        // 班级ids
        val ctchClassIds: List<String>? = null
)
