/*
 * Immutable request payload pairing a required pmuserId with an organId string.
 */
package com.quabelio.app.pmteacher.bean.request

data class PmUserBean(
    val pmuserId: String,
    val organId: String
)
