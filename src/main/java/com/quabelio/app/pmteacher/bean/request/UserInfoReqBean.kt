/*
 * Mutable request holder that wraps one required userOrganId string.
 */
package com.quabelio.app.pmteacher.bean.request

data class UserInfoReqBean(
    var userOrganId:String
)
