/*
 * Query parameters for a paged list of questions, filtered by time range, subject, grade, edition
 * and class ids, with optional chapter, node and knowledge filters and a correct-rate window.
 */
package com.quabelio.app.pmteacher.bean.request

data class ErrorQuestionReqBean(
    /**
     * 开始时间
     */
    val beginTime: Long,
    /**
     * 结束时间
     */
    val endTime: Long,
    /**
     * 课程Id
     */
    val subjectId: String,
    /**
     * 年级id
     */
    val gradeId: String,
    val editionId: String,
    /**
     * 统测班级id
     */
    val ctchClassIds: MutableList<String>,
    /**
     * 章id
     */
    var chapterIds: MutableList<String>? = null,
    /**
     * 节id
     */
    var nodeIds: MutableList<String>? = null,
    /**
     * 知识点id
     */
    var knowledgeIds: MutableList<String>? = null,
    /**
     * 页码
     */
    var pageNumber: Int = 1,
    /**
     * 每页多少数据
     */
    var pageSize: Int = 10,
    /**
     * 正确率。范围0~100
     */
    var beginCorrectRate: Int = 0,
    var endCorrectRate: Int = 100
)
