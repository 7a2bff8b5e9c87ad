package com.quabelio.app.pmteacher.bean.request

/**
 * @Title 知识点查询请求参数
 */
data class KnowledgeReqBean(
    var sectionIds: MutableList<String>
)
