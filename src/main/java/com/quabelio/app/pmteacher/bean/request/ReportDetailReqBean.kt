/*
 * Holds two optional id lists, each null unless the caller passes it.
 */
package com.quabelio.app.pmteacher.bean.request

data class ReportDetailReqBean(
    val errorSfsIds: List<String>? = null,
    val sfsIds: List<String>? = null
)
