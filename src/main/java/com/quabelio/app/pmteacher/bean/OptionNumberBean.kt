/*
 * Pairs a number string with its checkable options, an empty list by default.
 */
package com.quabelio.app.pmteacher.bean

data class OptionNumberBean(var number: String, val options: MutableList<OptionSelectTypeBean> = mutableListOf())
