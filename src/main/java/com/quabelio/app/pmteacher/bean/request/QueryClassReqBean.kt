package com.quabelio.app.pmteacher.bean.request

/**
 * @Description:   查询老师下的班级，请求参数实体类
 * 学段id
 */
data class QueryClassReqBean(
    var gradeIds: List<String>?=null
)
