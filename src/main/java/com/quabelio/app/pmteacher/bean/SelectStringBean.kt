/*
 * A string with a checked flag, initially false, and an optional id.
 */
package com.quabelio.app.pmteacher.bean

data class SelectStringBean(
    var string: String,
    var isChecked: Boolean = false,
    var id: String ?= null
)
