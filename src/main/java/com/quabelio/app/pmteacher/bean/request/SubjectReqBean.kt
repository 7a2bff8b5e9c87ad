/*
 * Wraps a single required useTypes string, with no level field and no default.
 */
package com.quabelio.app.pmteacher.bean.request

data class SubjectReqBean(
    val useTypes: String
)
