package com.quabelio.app.pmteacher.bean

import com.blankj.utilcode.util.TimeUtils

/**
 * Filter defaults cover the last 30 days and a correct-rate window of 0 to 100. The three id lists
 * stay null, not empty, until set.
 */
class MoreConditionBean(
    // By default the range starts 30 days (in milliseconds per day) before now
    var startTime: Long = TimeUtils.getMillisByNow(-30, 86400000),
    var endTime: Long = System.currentTimeMillis(),
    var flag: Int = 4,
    var beginCorrectRate: Int = 0,
    var endCorrectRate: Int = 100,
) {
    var chapterIds: MutableList<String>? = null
    var knowledgeIds: MutableList<String>? = null
    var nodeIds: MutableList<String>? = null
}
