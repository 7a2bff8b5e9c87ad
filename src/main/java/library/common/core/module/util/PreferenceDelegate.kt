/*
 * Each read and write goes straight to the default MMKV instance, and no copy is kept in the
 * delegate. In practice T must be String, because both the default and every value written are
 * cast to String.
 */
package library.common.core.module.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A string stored in MMKV under [key]: every delegate with the same key reads and writes the same
 * value, whichever class holds it.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        MMKV.defaultMMKV().decodeString(key, default as String) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        MMKV.defaultMMKV().encode(key, value as String)
    }
}
