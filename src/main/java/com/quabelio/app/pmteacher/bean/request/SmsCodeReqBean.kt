/*
 * Wraps a single mobile value with a default, so it can be built with no arguments.
 */
package com.quabelio.app.pmteacher.bean.request

data class SmsCodeReqBean(
    val mobile: String = ""
)
