/*
 * Request data for a class; only gradeId, name and seriesName have no defaults.
 */
package com.quabelio.app.pmteacher.bean.request

data class CreateClassReqBean(
    val brief: String? = null,
    val capacity: String? = null,
    val gradeId: String,
    val headTeacherId: String? = null,
    val name: String,
    val seriesName: String,
    val courseId: String? = ""
)
