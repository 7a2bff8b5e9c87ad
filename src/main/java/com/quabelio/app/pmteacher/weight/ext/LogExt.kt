package com.quabelio.app.pmteacher.weight.ext

import android.util.Log

fun logE(msg: String) {
    Log.e("pmteacher", msg)
}

fun logI(msg: String) {
    Log.i("pmteacher", msg)
}
