/*
 * Bundles three required, read-only strings, with no defaults for any of them.
 */
package com.quabelio.app.pmteacher.bean.request

data class ResetPwdReqBean(
    val initOemPasswordMsg: String,
    val password: String,
    val mobile: String
)
