/*
 * Pairs a mobile string with a numeric smsCode, and both are required at construction.
 */
package com.quabelio.app.pmteacher.bean.request

data class SmsLoginReqBean(
    val mobile: String,
    val smsCode: Int
)
