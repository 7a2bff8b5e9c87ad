/*
 * Immutable pair of required question bank and bank topic id strings.
 */
package com.quabelio.app.pmteacher.bean.request

data class MiniQbdRedisDomains(
    val questionBankId: String,
    val questionBankTopicId: String
)
