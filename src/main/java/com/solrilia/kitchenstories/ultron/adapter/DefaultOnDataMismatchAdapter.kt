/*
 * Wraps another Moshi adapter so that a value which fails to parse becomes a fixed fallback value
 * instead of aborting the whole read. The factory installs the wrapper only for one exact
 * requested class.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import timber.log.Timber

class DefaultOnDataMismatchAdapter<T> private constructor(
    private val delegate: JsonAdapter<T>,
    private val fallbackValue: T
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return try {
            // The whole value is read into a tree first, so even when conversion throws, the
            // reader has already moved past it and parsing of the enclosing JSON can go on.
            delegate.fromJsonValue(reader.readJsonValue())
        } catch (exception: Exception) {
            val msg =
                "Wrongful content - could not parse delegate $delegate: ${exception.message}"
            println(msg)
            Timber.e(msg)
            fallbackValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }

    companion object {
        fun <T> newFactory(type: Class<T>, fallbackValue: T): Factory {
            return object : Factory {
                override fun create(
                    requestedType: Type,
                    annotations: Set<Annotation>,
                    moshi: Moshi
                ): JsonAdapter<*>? {
                    // Matches only an exact type; nextAdapter skips this factory, so the delegate
                    // is the adapter that would otherwise have been used.
                    if (type != requestedType) return null
                    return DefaultOnDataMismatchAdapter(
                        moshi.nextAdapter(this, type, annotations),
                        fallbackValue
                    )
                }
            }
        }
    }
}
