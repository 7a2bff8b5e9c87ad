/*
 * Holds a name and a start-to-end time span; answer and score default to zero.
 */
package com.quabelio.app.pmteacher.bean.request

data class CreateIcBean(
    //活动名字
    val name: String,
    //开始时间
    val startTime: Long,
    // 结束时间
    val endTime: Long,
    val answer: Int = 0,
    val score: Int = 0
)
