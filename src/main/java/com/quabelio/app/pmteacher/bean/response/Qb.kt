package com.quabelio.app.pmteacher.bean.response
// TEMPORARY compile-only stand-in in helper N's private tree.
data class Qb(val id: String, val name: String, var isChecked: Boolean = false)
