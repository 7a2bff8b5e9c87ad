package com.quabelio.app.pmteacher.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Parses through the delegate and yields null instead of throwing when that value fails to parse.
 */
class SafeAdapter(val adapter: TypeAdapter<Any?>?) : TypeAdapter<Any?>() {

    // Consumes the remaining tokens of a value the delegate failed to parse
    private fun skipValue(reader: JsonReader) {
        // Does nothing when the current array or object has no further elements.
        when (reader.hasNext()) {
            true -> {
                val token = reader.peek()
                when (token) {
                    JsonToken.BEGIN_ARRAY -> {
                        reader.beginArray()
                        skipValue(reader)
                        reader.endArray()
                    }

                    JsonToken.END_ARRAY -> reader.endArray()
                    JsonToken.BEGIN_OBJECT -> {
                        reader.beginObject()
                        skipValue(reader)
                        reader.endObject()
                    }

                    JsonToken.END_OBJECT -> reader.endObject()
                    // A field name is always followed by its value, so that value is consumed in
                    // the same step.
                    JsonToken.NAME -> {
                        reader.nextName()
                        skipValue(reader)
                    }

                    JsonToken.BOOLEAN -> reader.nextBoolean()
                    JsonToken.STRING -> reader.nextString()
                    // Reading the number as a string consumes it whatever its size or format.
                    JsonToken.NUMBER -> reader.nextString()
                    JsonToken.NULL -> reader.nextNull()
                    else -> {}
                }
            }
        }

    }

    /**
     * The reader must be left past the bad value, or the enclosing object would fail on its next
     * token.
     */
    override fun read(`jr`: JsonReader): Any? {
        var value: Any? = null
        try {
            // With no delegate the reader is not advanced, and the result is null.
            adapter?.let {
                value = it.read(`jr`)
            }
        } catch (e: Throwable) {
            skipValue(`jr`)
        }

        return value
    }


    /**
     * Serialization is not guarded. With a null delegate nothing is written.
     */
    override fun write(writer: JsonWriter?, value: Any?) {
        adapter?.write(writer, value)
    }

}
