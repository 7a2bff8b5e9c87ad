/*
 * Mutable payload holding a name, a qbTypeId that defaults to 102, and a list of topic domains.
 */
package com.quabelio.app.pmteacher.bean.request

data class QbrTitleDomain(
    var name: String,
    var qbTypeId: Int = 102,
    var questionBankTopicDomains: MutableList<QuestionBankTopicDomain>
)
