/*
 * Parses a value that is either a payload or an error object into UltronDataOrError, which holds
 * only one of the two. fromJson first tries the error shape on a peeked copy. If that copy carries
 * errors, it skips the object and returns the error. Otherwise it parses the payload from a second
 * peeked copy and then skips the original. Serializing writes only the payload.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class UltronDataOrErrorAdapter(
    private val objectAdapter: JsonAdapter<Any>,
    private val ultronErrorAdapter: JsonAdapter<UltronError>
) : JsonAdapter<UltronDataOrError<Any?>>() {

    /**
     * Consumes a JSON object name by name and expects the reader to be at the start of an object.
     */
    private fun skipObject(reader: JsonReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
    }

    override fun fromJson(reader: JsonReader): UltronDataOrError<Any?>? {
        // peek so that the reader is still unconsumed when no error is present
        val error = try {
            ultronErrorAdapter.fromJson(reader.peekJson())
        } catch (exception: JsonDataException) {
            null
        }
        if (error.hasErrors()) {
            skipObject(reader)
            return UltronDataOrError(null, error)
        }

        return try {
            // A null payload gives null for the whole result rather than an empty wrapper, and a
            // JsonDataException does the same.
            UltronDataOrError(objectAdapter.fromJson(reader.peekJson()), null).takeIf { it.data != null }
        } catch (exception: JsonDataException) {
            null
        } finally {
            // The data was read from a peeked copy; skip it so the reader ends past this value.
            reader.skipValue()
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronDataOrError<Any?>?) {
        objectAdapter.toJson(writer, value?.data)
    }

    companion object {
        fun newFactory(): Factory {
            return object : Factory {

                override fun create(
                    requestedType: Type,
                    annotations: Set<Annotation>,
                    moshi: Moshi
                ): JsonAdapter<*>? {
                    val rawType = Types.getRawType(requestedType)
                    val parametrizedType = requestedType as? ParameterizedType
                    val type = parametrizedType?.actualTypeArguments?.firstOrNull()
                    if (rawType != UltronDataOrError::class.java) return null

                    // The payload type is the first type argument, so the requested type must be
                    // parameterized; the error adapter uses nextAdapter to skip this factory.
                    val objectAdapter = moshi.adapter<Any>(type!!)
                    val ultronErrorAdapter = moshi.nextAdapter<UltronError>(
                        this, UltronError::class.java,
                        annotations
                    )
                    return UltronDataOrErrorAdapter(
                        objectAdapter,
                        ultronErrorAdapter
                    )
                }
            }
        }
    }
}
