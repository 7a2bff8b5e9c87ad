package com.quabelio.app.pmteacher.bean.response

/**
 * Groups grades under one heading, with name as the heading text and grades as the rows shown
 * below it.
 */
data class GradeFatherBean(  //父级年级分组 大标题
    var name: String,  //标题的文字
    var grades: List<GradeBean>
)
