package com.quabelio.app.pmteacher.bean.request

/**
 * @Description:  查询学生
 * ctchClassId 班级id
 */
data class QueryStudentsReqBean(
    var ctchClassId: String
)
