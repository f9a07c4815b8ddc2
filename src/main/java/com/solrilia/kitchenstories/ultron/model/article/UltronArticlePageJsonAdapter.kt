/*
 * Converts UltronArticlePage to and from a JSON object with "links" and "data" keys, handing each
 * value to a Moshi adapter for its type. fromJson accepts the keys in any order and records in a
 * bit mask which ones appeared. It then calls the normal constructor when both were read, or else
 * a reflectively found constructor that takes the mask. toJson always writes both keys in a fixed
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter for the UltronArticlePage model
 */
class UltronArticlePageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronArticlePage>() {
    /**
     * Positions here are the selectName results below: 0 for "links", 1 for "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java, emptySet(), "links")

    @Suppress("UNCHECKED_CAST")
    private val listOfUltronArticleAdapter: JsonAdapter<List<UltronArticle>> = moshi.adapter<List<UltronArticle>>(
        Types.newParameterizedType(List::class.java, UltronArticle::class.java), emptySet(), "data"
    )

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<UltronArticlePage>? = null

    override fun fromJson(reader: JsonReader): UltronArticlePage {
        var links: PageLinks? = null
        var data: List<UltronArticle>? = null

        reader.beginObject()
        // Every bit starts set, and a cleared bit means its property was read: bit 0 is links and
        // bit 1 is data.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    data = listOfUltronArticleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 0x02.inv()
                }
                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped to stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both locals were
        // assigned non-null values, which makes the casts hold.
        if (mask == -4) {
            @Suppress("RemoveExplicitTypeArguments")
            return UltronArticlePage(
                links = links as PageLinks,
                data = data as List<UltronArticle>
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the values, the mask and a marker, and
            // it gives each parameter whose bit is still set its declared default in place of the
            // null local. The lookup is cached after the first use.
            val constructor: Constructor<UltronArticlePage> = this.constructorRef
                ?: UltronArticlePage::class.java.getDeclaredConstructor(
                    PageLinks::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructor.newInstance(links, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronArticlePage?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfUltronArticleAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UltronArticlePage)"
    }
}
