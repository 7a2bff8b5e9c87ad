package com.quabelio.app.pmteacher.bean.request

/**
 * @Description:   查询试卷名称 请求参数
 */
data class QueryNameReqBean(
    var subjectId :String, //科目id
    var gradeId :String, //班级id、学年id
    var makeType :Int//0--班级；    1--学年
)
