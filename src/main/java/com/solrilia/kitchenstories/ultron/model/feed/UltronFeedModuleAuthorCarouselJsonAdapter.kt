/*
 * Reads and writes UltronFeedModuleAuthorCarousel as a JSON object with "title" and "content"
 * keys, handing each value to a nested Moshi adapter. A key missing from the input falls back to
 * the class default, an empty title or an empty list. This works by passing a bit mask to a
 * constructor found by reflection and cached after its first use. Unknown keys are skipped, and
 * explicit nulls raise an error.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleAuthorItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronFeedModuleAuthorCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<UltronFeedModuleAuthorCarousel>() {
    /**
     * Stays null until some input lacks title or content. Two threads may both look it up before
     * either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<UltronFeedModuleAuthorCarousel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    private val listOfUltronFeedModuleAuthorItemAdapter: JsonAdapter<List<UltronFeedModuleAuthorItem>> =
            moshi.adapter<List<UltronFeedModuleAuthorItem>>(Types.newParameterizedType(List::class.java,
                    UltronFeedModuleAuthorItem::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): UltronFeedModuleAuthorCarousel {
        reader.beginObject()
        // A set bit marks a parameter that was not read and takes its default value.
        var mask = -1
        var title: String? = null
        var content: List<UltronFeedModuleAuthorItem>? = null
        while (reader.hasNext()) {
            // Index 0 is title and 1 is content, following the order given to Options.of; -1 means
            // any other key.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    content = listOfUltronFeedModuleAuthorItemAdapter.fromJson(reader)
                    // A JSON null here throws instead of taking the empty-list default; only a
                    // missing key uses the default.
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when both keys were read, because clearing bits 0 and 1 from -1 leaves -4.
        if (mask == -4) {
            return UltronFeedModuleAuthorCarousel(
                    title = title as String,
                    content = content as List<UltronFeedModuleAuthorItem>
            )
        }
        val localConstructor: Constructor<UltronFeedModuleAuthorCarousel> = this.constructorRef
                ?: UltronFeedModuleAuthorCarousel::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Example: input {"title":"Top"} leaves the mask at -2. Its set bit 1 makes the
        // constructor use emptyList() for content, while title keeps "Top".
        return localConstructor.newInstance(title, content, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UltronFeedModuleAuthorCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        listOfUltronFeedModuleAuthorItemAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 52 equals the length of the finished text.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("UltronFeedModuleAuthorCarousel").append(')')
        }
    }
}
