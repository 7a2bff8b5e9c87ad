/*
 * Feedback message with a contact detail and an optional list of feedback URLs, null by default.
 */
package com.quabelio.app.pmteacher.bean.request

data class FeedbackReqBean(
    val feedbackMsg: String,
    val contactWay: String,
    val feedbackUrls : List<String>?=null
)
