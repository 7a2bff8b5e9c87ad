/*
 * Holds one option's text and whether it is checked, unchecked by default.
 */
package com.quabelio.app.pmteacher.bean

data class OptionSelectTypeBean(var option: String, var isChecked: Boolean = false)
