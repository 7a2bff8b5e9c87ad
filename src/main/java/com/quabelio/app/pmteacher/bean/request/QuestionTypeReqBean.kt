/*
 * Holds a useTypes string and a level that defaults to "1" when left out.
 */
package com.quabelio.app.pmteacher.bean.request

data class QuestionTypeReqBean(
    val useTypes: String,
    val level: String = "1"
)
