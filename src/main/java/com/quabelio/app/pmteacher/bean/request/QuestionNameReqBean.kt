package com.quabelio.app.pmteacher.bean.request

/**
 * Request body; qbtRedisKeyType defaults to 3 and qrType to 1, so callers give only the ids,
 * customName and outFuseSet. customName is the one var, left free to change after construction.
 */
data class QuestionNameReqBean(
        // 题库类型redis的key对应。1：题库下载、2：智能试卷入库、3：布置优化
        val qbtRedisKeyType: Int = 3,
        // 科目id
        val subjectId: String,
        // 年级id
        val gradeId: String,
        // 教材id
        val editionId: String,
        // 题框输入内容
        var customName: String,
        // 题库或习题组 0: 题库、1: 习题组
        val qrType: Int = 1,
        // 习题id，多个以逗号作隔开。已选中的题目id
        val outFuseSet: String
)
