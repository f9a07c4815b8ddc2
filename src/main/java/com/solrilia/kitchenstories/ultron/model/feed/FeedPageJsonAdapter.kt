/*
 * Reads and writes FeedPage as a JSON object with the keys links and data, where data is a list
 * decoded through Moshi's adapter for List<FeedModule>. Neither key is required. fromJson keeps
 * whichever keys arrive, skips unknown ones and fills the rest from FeedPage's defaults, and
 * toJson always writes both.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedPageJsonAdapter(moshi: Moshi) : JsonAdapter<FeedPage>() {
    private val options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter = moshi.adapter<PageLinks>(PageLinks::class.java).nonNull()

    /**
     * Each element is decoded by whatever adapter this Moshi instance resolves for FeedModule, and
     * nonNull turns a null list into an error.
     */
    private val listOfFeedModuleAdapter = moshi.adapter<List<FeedModule>>(Types.newParameterizedType(List::class.java, FeedModule::class.java)).nonNull()

    override fun fromJson(reader: JsonReader): FeedPage {
        var links: PageLinks? = null
        var data: List<FeedModule>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for links or data throws, while a missing key falls back to the
                // default.
                0 -> links = pageLinksAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'links' was null at ${reader.getPath()}")
                1 -> data = listOfFeedModuleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.getPath()}")
            }
        }

        reader.endObject()

        // Start from the defaults and overwrite only the values present in the JSON
        val page = FeedPage()
        // Example: {"data":[]} keeps a default PageLinks() and an empty list, and {} gives the
        // same result.
        return page.copy(
                links = links ?: page.links,
                data = data ?: page.data)
    }

    override fun toJson(writer: JsonWriter, value: FeedPage?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfFeedModuleAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedPage)"
}
