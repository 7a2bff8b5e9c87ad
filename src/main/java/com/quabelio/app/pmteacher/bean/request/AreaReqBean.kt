/*
 * Immutable request data pairing an integer type with a parent id.
 */
package com.quabelio.app.pmteacher.bean.request

data class AreaReqBean(
    val type: Int,
    val parentId: String
)
