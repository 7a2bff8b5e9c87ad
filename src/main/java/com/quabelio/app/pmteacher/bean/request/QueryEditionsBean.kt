/*
 * Holds a single request field, useTypes, which defaults to "lemon" when no value is passed.
 */
package com.quabelio.app.pmteacher.bean.request

data class QueryEditionsBean(
    val useTypes: String = "lemon"
)
