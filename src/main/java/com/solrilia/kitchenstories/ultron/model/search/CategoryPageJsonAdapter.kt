/*
 * Converts CategoryPage to and from JSON for Moshi. fromJson collects links, data and errors into
 * locals and rejects a JSON null for links or data. It then copies the values it found onto a
 * default CategoryPage, so absent keys keep the class defaults. toJson writes links, data and
 * errors in that order.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryPageJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryPage>() {
    override fun toString() = "GeneratedJsonAdapter(CategoryPage)"

    /**
     * Indices follow this list: links is 0, data 1 and errors 2. Any other key gives -1 and is
     * skipped along with its value.
     */
    private val options = JsonReader.Options.of("links","data","errors")
    private val pageLinksAdapter = moshi.adapter(PageLinks::class.java).nonNull()
    private val listOfCategoryAdapter = moshi.adapter<List<Category>>(Types.newParameterizedType(List::class.java, Category::class.java)).nonNull()
    /**
     * nullSafe lets errors read and write a JSON null as a Kotlin null, unlike the two nonNull
     * adapters above.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).nullSafe()


    override fun fromJson(reader: JsonReader): CategoryPage {
        var links: PageLinks? = null
        var data: List<Category>? = null

        // tracks whether 'errors' was present, since null is a valid value for it
        var errorsSet = false
        var errors: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tempLinks = pageLinksAdapter.fromJson(reader)
                    links = tempLinks ?: throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
                }
                1 -> {
                    val tempData = listOfCategoryAdapter.fromJson(reader)
                    data = tempData ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                }
                2 -> {
                    // Here a JSON null is a real value. errorsSet records that the key was seen,
                    // so the default does not replace what was read.
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errorsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // since some values have default-values, we need to instantiate an own instance only for the defaults
        val defaultInstance = CategoryPage()
        // Example: input {"data": []} leaves links and errors unset, so the result has
        // PageLinks(), an empty list and null errors. Input {"errors": null} also gives null
        // errors, but through errorsSet rather than the default.
        return defaultInstance.copy(
                links = links ?: defaultInstance.links,
                data = data ?: defaultInstance.data,
                errors = if(errorsSet) errors else defaultInstance.errors
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryPage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfCategoryAdapter.toJson(writer,value.data)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer,value.errors)
        writer.endObject()
    }
}
