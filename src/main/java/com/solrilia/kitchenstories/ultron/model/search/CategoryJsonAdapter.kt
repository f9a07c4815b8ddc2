/*
 * Converts Category to and from JSON for Moshi. fromJson reads the object's keys in any order into
 * nullable locals, and a repeated key keeps its last value. It hands nested values to the string,
 * SearchFilterQuery and Image adapters, which it gets from Moshi at construction. It builds a
 * Category only once every field has been read, and a missing key or an explicit null for any
 * field ends in a JsonDataException. toJson writes the four fields in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    override fun toString() = "GeneratedJsonAdapter(Category)"

    /**
     * The order of this list fixes the indices that selectName returns: id is 0, title 1, search 2
     * and image 3, and any other name gives -1. Reordering the list means reordering the when
     * branches to match.
     */
    private val options = JsonReader.Options.of("id","title","search","image")
    /**
     * With nonNull, this delegate rejects a JSON null for id or title with a JsonDataException.
     */
    private val stringAdapter = moshi.adapter(String::class.java).nonNull()
    private val searchFilterQueryAdapter = moshi.adapter(SearchFilterQuery::class.java).nonNull()
    private val imageAdapter = moshi.adapter(Image::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var title: String? = null
        var search: SearchFilterQuery? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tempId = stringAdapter.fromJson(reader)
                    id = tempId ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    val tempTitle = stringAdapter.fromJson(reader)
                    title = tempTitle ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                }
                2 -> {
                    val tempSearch = searchFilterQueryAdapter.fromJson(reader)
                    search = tempSearch ?: throw JsonDataException("Non-null value 'search' was null at ${reader.path}")
                }
                3 -> {
                    val tempImage = imageAdapter.fromJson(reader)
                    image = tempImage ?: throw JsonDataException("Non-null value 'image' was null at ${reader.path}")
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. So input that lacks, for example,
        // image fails here with the reader path, even if the other three fields were read.
        return Category(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            search = search ?: throw JsonDataException("Required property 'search' missing at ${reader.path}"),
            image = image ?: throw JsonDataException("Required property 'image' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer,value.title)
        writer.name("search")
        searchFilterQueryAdapter.toJson(writer, value.search)
        writer.name("image")
        imageAdapter.toJson(writer,value.image)
        writer.endObject()
    }
}
