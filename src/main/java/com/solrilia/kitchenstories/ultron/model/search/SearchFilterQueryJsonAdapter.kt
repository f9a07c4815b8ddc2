/*
 * Converts SearchFilterQuery to and from JSON for Moshi, using one shared string adapter for all
 * three fields. fromJson reads the keys in any order, and a repeated key keeps its last value. It
 * builds the object only after the closing brace, once query, filters and index have each been
 * seen, and throws a JsonDataException otherwise. toJson writes the three fields in the same fixed
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchFilterQueryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterQuery>() {
    override fun toString() = "GeneratedJsonAdapter(SearchFilterQuery)"

    /**
     * selectName maps query to 0, filters to 1 and index to 2, matching the when branches. Other
     * names give -1.
     */
    private val options = JsonReader.Options.of("query","filters","index")
    private val stringAdapter = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): SearchFilterQuery {
        var query: String? = null
        var filters: String? = null
        var index: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tempQuery = stringAdapter.fromJson(reader)
                    query = tempQuery ?: throw JsonDataException("Non-null value 'query' was null at ${reader.path}")
                }
                1 -> {
                    val tempFilters = stringAdapter.fromJson(reader)
                    filters = tempFilters ?: throw JsonDataException("Non-null value 'filters' was null at ${reader.path}")
                }
                2 -> {
                    val tempIndex = stringAdapter.fromJson(reader)
                    index = tempIndex ?: throw JsonDataException("Non-null value 'index' was null at ${reader.path}")
                }
                -1 -> {
                    // skipName has to come before skipValue, because selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchFilterQuery(
            query = query ?: throw JsonDataException("Required property 'query' missing at ${reader.path}"),
            filters = filters ?: throw JsonDataException("Required property 'filters' missing at ${reader.path}"),
            index = index ?: throw JsonDataException("Required property 'index' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchFilterQuery?) {
        // Only non-null values are written. A nullable field would use this adapter through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("filters")
        stringAdapter.toJson(writer,value.filters)
        writer.name("index")
        stringAdapter.toJson(writer,value.index)
        writer.endObject()
    }
}
