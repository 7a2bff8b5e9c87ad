/*
 * Immutable request payload pairing a required email with an initOemEmailMsg string.
 */
package com.quabelio.app.pmteacher.bean.request

data class InitEmailReqBean(
    val email: String,
    val initOemEmailMsg: String
)
