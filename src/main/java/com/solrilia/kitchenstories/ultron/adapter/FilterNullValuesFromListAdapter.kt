/*
 * Wraps Moshi's own List adapter to drop null elements after parsing and to return an empty list
 * when the JSON value is null.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class FilterNullValuesFromListAdapter private constructor(private val delegate: JsonAdapter<List<Any>>) :
    JsonAdapter<List<Any>>() {

    override fun fromJson(reader: JsonReader): List<Any> {
        val value = delegate.fromJsonValue(reader.readJsonValue())
        // For example, ["a", null, "b"] parses to ["a", "b"], and a JSON null gives an empty list
        // instead of null.
        return value?.filterNotNull() ?: listOf()
    }

    override fun toJson(writer: JsonWriter, value: List<Any>?) {
        delegate.toJson(writer, value)
    }

    companion object {
        internal fun newFactory(): Factory {
            return object : Factory {

                override fun create(
                    requestedType: Type,
                    annotations: Set<Annotation>,
                    moshi: Moshi
                ): JsonAdapter<*>? {
                    val type = requestedType as? ParameterizedType ?: return null // return early if we have wrong type here
                    // Only parameterized List types are taken; the delegate comes from
                    // nextAdapter, so this factory is not asked again for the same type.
                    if (type.rawType != List::class.java) return null
                    val delegate = moshi.nextAdapter<List<Any>>(
                        this,
                        requestedType,
                        annotations
                    )
                    return FilterNullValuesFromListAdapter(delegate)
                }
            }
        }
    }
}
