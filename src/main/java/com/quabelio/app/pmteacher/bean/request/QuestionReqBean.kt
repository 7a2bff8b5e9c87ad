package com.quabelio.app.pmteacher.bean.request

/**
 * Paging starts at pageNumber 1 with 10 per page; null id lists add no filter. The rate range
 * defaults to 0 to 100, the full span.
 */
data class QuestionReqBean(

		// 科目id
		val subjectId: String,
		// 年级id
		val gradeId: String,
		// 教材id
		val editionId: String,
		// 页码
		var pageNumber: Int = 1,
		// 每页显示数量
		var pageSize: Int = 10,
		// 题库id
		var questionBankIds: List<String>? = null,
		// 习题类别交集
		var qbTypeIds: List<String>? = null,
		// 章节id
		var chapterIds: List<String>? = null,
		// 学段id
		var sectionIds: List<String>? = null,
		// 知识点id
		var knowledgeIds: List<String>? = null,
		// 最小正确率
		var beginCorrectRate: Int = 0,
		// 最大正确率
		var endCorrectRate: Int = 100
)
