/*
 * A Moshi adapter that turns a JSON object with the keys links and data into an UltronFeedPage and
 * back. Each element of data goes through the adapter Moshi supplies for UltronFeedModule, and
 * links goes through the PageLinks adapter. fromJson tracks which keys it has seen in a bit mask.
 * When either key is missing, it calls the cached defaulting constructor so that UltronFeedPage's
 * own defaults fill the gap.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronFeedPageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronFeedPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")
    
    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
            emptySet(), "links")
    
    /**
     * The parameterized List type makes Moshi return a list adapter that converts each element
     * with the UltronFeedModule adapter.
     */
    private val listOfUltronFeedModuleAdapter: JsonAdapter<List<UltronFeedModule>> =
            moshi.adapter<List<UltronFeedModule>>(Types.newParameterizedType(List::class.java,
            UltronFeedModule::class.java), emptySet(), "data")
    
    @Volatile
    private var constructorRef: Constructor<UltronFeedPage>? = null
    
    override fun fromJson(reader: JsonReader): UltronFeedPage {
        reader.beginObject()
        var links: PageLinks? = null
        var data: List<UltronFeedModule>? = null
        // Bit 0 stands for links and bit 1 for data, and each bit stays set until its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A null data value throws; only a missing key falls back to the empty-list
                    // default.
                    data = listOfUltronFeedModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present.
        return if (mask0 == -4) {
            UltronFeedPage(
            links = links!!,
            data = data!!
            )
        } else {
            // Example: a body with only {"links": {...}} leaves the mask at -2, so bit 1 is still
            // set and data becomes emptyList() while the parsed links are kept.
            val localConstructor = this.constructorRef ?:
                UltronFeedPage::class.java.getDeclaredConstructor(PageLinks::class.java,
                        List::class.java, `Int`::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                    links,
                    data,
                    mask0,
                    null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: UltronFeedPage?) {
        // Accepts only non-null pages; nullable pages need nullSafe().
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value_.links)
        writer.name("data")
        listOfUltronFeedModuleAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
    
    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("UltronFeedPage").append(')').toString()
}
