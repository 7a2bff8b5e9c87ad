/*
 * For every type Gson requests, takes the adapter Gson would otherwise use, found by skipping this
 * factory, and wraps it in a SafeAdapter. A null Gson yields a null delegate.
 */
package com.quabelio.app.pmteacher.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class GsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        val delegateAdapter = gson?.getDelegateAdapter(this, type) as TypeAdapter<Any?>?
        return SafeAdapter(delegateAdapter) as TypeAdapter<T>
    }
}
