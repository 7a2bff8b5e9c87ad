/*
 * Read-only Gson target that groups a list of Qb entries under one year value.
 */
package com.quabelio.app.pmteacher.bean.response

import com.google.gson.annotations.SerializedName

data class BookResBeanItem(
    @SerializedName("qbList")
    val qbList: List<Qb>,
    @SerializedName("year")
    val year: Int
)
