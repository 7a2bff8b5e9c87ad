/*
 * Describes a run of questions from startNum to endNum sharing a type, option count and
 * per-question score.
 */
package com.quabelio.app.pmteacher.bean

data class QuestionIcItemBean(
    //题型名称
    var type: String = "单选题",
    //第几大题
    var bigNum: String = "一",
    var startNum: String,
    var endNum: String,
    var optionNum: Int = 4,
    //每个题多少分
    var scopeNum: Int = 1,
    val optionNumberBeans: MutableList<OptionNumberBean> = mutableListOf()
)
