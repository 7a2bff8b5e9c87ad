/*
 * Mutable request holder with a required version string, plus defaults for appId and marketType.
 */
package com.quabelio.app.pmteacher.bean.request

data class UpdateReqBean(
   var  versionStr:String,
   var appId: String = "pmtchmAndroid",
   var marketType:Int = 0

)
