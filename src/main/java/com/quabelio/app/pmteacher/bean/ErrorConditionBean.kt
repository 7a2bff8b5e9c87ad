/*
 * Holds a mutable set of selections: grade, semester (1 by default), edition, subject, class ids
 * and a string id.
 */
package com.quabelio.app.pmteacher.bean

import com.quabelio.app.pmteacher.bean.response.EditionsBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean

/**
 * Copying shares the same classIds list, so changes to one copy's list show in the other.
 */
data class ErrorConditionBean(
    var grade: GradeBean? = null,
    var semester: Int = 1,
    var edition: EditionsBean? = null,
    var subject: SubjectBean? = null,
    var classIds: MutableList<String> = mutableListOf(),
    var littleGradeId: String = "",
)
