/*
 * Immutable request payload holding one required level string, with no default.
 */
package com.quabelio.app.pmteacher.bean.request

data class GradeReqBean(
    val level: String
)
