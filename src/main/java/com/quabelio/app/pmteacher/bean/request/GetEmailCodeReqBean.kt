/*
 * Immutable request payload holding a single required email string.
 */
package com.quabelio.app.pmteacher.bean.request

data class GetEmailCodeReqBean(
    val email: String
)
