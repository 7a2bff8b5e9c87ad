/*
 * Mutable query parameters bounded by beginTime and endTime, narrowed by optional class, subject,
 * grade, edition, bank, chapter, section, knowledge and mastery filters.
 */
package com.quabelio.app.pmteacher.bean.request

/**
 * Only beginTime, endTime, customName and outFuseSet have no defaults; the filters default to
 * null, pushErrorCount to 0 and qrType to 1, and the two correct-rate bounds are set after
 * construction.
 */
class LayerReqBean(

    /**
     * 起始时间
     */
    var beginTime: Long,

    /**
     * 结束时间
     */
    var endTime: Long,

    /**
     * 班级ids
     */
    var ctchClassIds: MutableList<String>? = null,

    /**
     * 学科id
     */
    var subjectId: String? = null,

    /**
     * 年级id
     */
    var gradeId: String? = null,

    /**
     * 版本id
     */
    var editionId: String? = null,

    /**
     * 题库ids
     */
    var questionBankIds: MutableList<String>? = null,

    /**
     * 章节ids
     */
    var chapterIds: MutableList<String>? = null,

    /**
     * 节ids
     */
    var sectionIds: MutableList<String>? = null,

    /**
     * 知识点ids
     */
    var knowledgeIds: MutableList<String>? = null,

    /**
     * 掌握度
     */
    var layereds: MutableList<Int>? = null,

    /**
     * 弱点推送数量
     */
    var pushErrorCount: Int = 0,

    /**
     * 题库名
     */
    var customName: String,

    val qrType: Int = 1,

    val outFuseSet: String
) {

    /**
     * 正确率起始（小数）
     */
    var beginCorrectRate: String? = null

    /**
     * 正确率结束（小数）
     */
    var endCorrectRate: String? = null
}
