package com.quabelio.app.pmteacher.bean.request

/**
 * @Description:    创建二维码请求参数实体类
 */
data class QrCodeReqBean(
    val appId: String = "pmWechatApplet",
    val jumpAddress :String ="pmWechatApplet/",
    val otherParameters: String = "organClassId=f0295c1450b74e1d9a",
    val type: String = "38"
)
