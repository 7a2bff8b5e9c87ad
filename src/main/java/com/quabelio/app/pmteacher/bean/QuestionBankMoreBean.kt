/*
 * Carries nullable id lists for chapters, nodes, knowledge, banks and types, plus a correct-rate
 * range from 0 to 100 by default.
 */
package com.quabelio.app.pmteacher.bean

/**
 * Not a data class, so two instances with equal fields still compare unequal.
 */
class QuestionBankMoreBean(
    var chapterIds: MutableList<String>? = null,
    var nodeIds: MutableList<String>? = null,
    var knowledgeIds: MutableList<String>? = null,
    var bankIds: MutableList<String>? = null,
    var typeIds: MutableList<String>? = null,
    var beginCorrectRate: Int = 0,
    var endCorrectRate: Int = 100,
)
