/*
 * Carries an app update check result, read by Gson, telling whether an upgrade exists and where to
 * download it.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class UpdateBean(
    //	appUpdateType:更新类型
    val appUpdateType : Int,
    //	appUpgrade:	 是否有版本更新
    val appUpgrade : Boolean,
    //	下载地址
    @SerializedName("downloadUr")
    val downloadUr : String,
    // 提示
    val hint: String,
    //本地下载地址
    val localDownloadUrl : String
)
