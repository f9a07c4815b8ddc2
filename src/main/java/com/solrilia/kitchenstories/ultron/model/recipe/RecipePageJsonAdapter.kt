/*
 * Converts RecipePage to and from a JSON object with the keys links and data, using Moshi adapters
 * for PageLinks and for a List of Recipe. fromJson accepts the keys in any order, skips unknown
 * ones and lets absent keys fall back to the RecipePage defaults; toJson always writes both keys.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RecipePageJsonAdapter(moshi: Moshi) : JsonAdapter<RecipePage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")
    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java).nonNull()
    private val listOfRecipeAdapter: JsonAdapter<List<Recipe>>
            = moshi.adapter<List<Recipe>>(Types.newParameterizedType(List::class.java, Recipe::class.java)).nonNull()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecipePage {
        var links: PageLinks? = null
        var data: List<Recipe>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for links or data fails with JsonDataException instead of using
                // the default.
                0 -> links = pageLinksAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
                1 -> data = listOfRecipeAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"data":[]} yields an empty data list and the default PageLinks, while {}
        // yields RecipePage() unchanged.
        val page = RecipePage()
        return page.copy(links = links ?: page.links, data = data
            ?: page.data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RecipePage?) {
        // Null is refused; wrap this adapter with nullSafe to write a nullable page.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfRecipeAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecipePage)"
    }
}
