package com.quabelio.app.pmteacher.bean.request

/**
 * startTime and finishTime are plain Longs; nothing here enforces finishTime after startTime. The
 * on/off flags all default to 0.
 */
data class QuestionRegroupDomain(

		var name: String,// 习题组名称

		var startTime: Long,// 开始时间

		var finishTime: Long,// 完成时间

		var qrType: Int = 1,// 0: 题组、1: 习题组

		var isPhoto: Int = 0,// 是否拍照批阅0:关1：开

		var isShowAnswer: Int = 0,// 是否显示答案0：关1：开

		var isShowScore: Int = 0// 否显示分数0：关闭1：打开

)
