/*
 * Holds an image Int, a string value and a checked flag, false by default.
 */
package com.quabelio.app.pmteacher.bean

data class QrTypeBean(val img: Int, val value: String, var isChecked: Boolean = false)
