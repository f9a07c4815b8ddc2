/*
 * Converts between JSON objects with optional "data" and "error" keys and UltronDataOrError
 * values, passing each value to a nested Moshi adapter built for the single type argument T or for
 * UltronError. fromJson accepts the keys in any order and skips unknown ones. It records in a bit
 * mask whether the defaulted error field was seen, then picks either the plain constructor or the
 * reflective default-argument constructor cached in constructorRef. toJson writes both keys back
 * in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class UltronDataOrErrorJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<UltronDataOrError<T>>() {
    init {
        // T is the only type variable, so exactly one Type must be passed; an array of two fails
        // here with an IllegalArgumentException whose message ends in 2.
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    private val options = JsonReader.Options.of("data", "error")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter<T>(types[0], emptySet(), "data")

    private val nullableUltronErrorAdapter: JsonAdapter<UltronError?> =
            moshi.adapter<UltronError>(UltronError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<UltronDataOrError<T>>? = null

    override fun fromJson(reader: JsonReader): UltronDataOrError<T> {
        var data: T? = null
        var error: UltronError? = null
        // A set bit tells the synthetic constructor to use that parameter's default; this method
        // clears only bit 1, for error.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> {
                    error = nullableUltronErrorAdapter.fromJson(reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means error was present, so the primary constructor can take both values;
        // otherwise error was absent and the synthetic constructor must supply its default.
        if (mask0 == 0xfffffffd.toInt()) {
            return UltronDataOrError(
                    data = data as T,
                    error = error
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UltronDataOrError<T>> =
                    this.constructorRef ?: (UltronDataOrError::class.java.getDeclaredConstructor(Any::class.java, UltronError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<UltronDataOrError<T>>).also { this.constructorRef = it }
            return localConstructor.newInstance(data, error, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronDataOrError<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("error")
        nullableUltronErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UltronDataOrError"})"
}
