/*
 * Unlike the data classes here, this is a plain mutable class whose properties all start null.
 */
package com.quabelio.app.pmteacher.bean.request

/**
 * It has no data modifier, so equals and toString are not generated.
 */
class SectionReqBean {
    var subjectId: String? = null
    var gradeId: String? = null
    var editionId: String? = null
    var level: String? = null
    var parentIdList: List<String>? = null
}
