/*
 * Reads and writes UltronFeedItemPage as a JSON object with "links" and "data" keys, using one
 * Moshi adapter for PageLinks and one for a list of UltronFeedItemWrapper. fromJson accepts the
 * keys in any order, skips unknown ones, rejects explicit nulls and records each key it saw by
 * clearing a bit in mask0. When both were seen it calls the constructor directly. Otherwise it
 * calls the default-argument constructor, looked up once and kept in constructorRef, so absent
 * fields take their Kotlin defaults.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronFeedItemPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronFeedItemPage>() {
    private val options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter: JsonAdapter<PageLinks> =
            moshi.adapter<PageLinks>(PageLinks::class.java, emptySet(), "links")

    private val listOfUltronFeedItemWrapperAdapter: JsonAdapter<List<UltronFeedItemWrapper>> =
            moshi.adapter<List<UltronFeedItemWrapper>>(Types.newParameterizedType(List::class.java, UltronFeedItemWrapper::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UltronFeedItemPage>? = null

    override fun fromJson(reader: JsonReader): UltronFeedItemPage {
        var links: PageLinks? = null
        var data: List<UltronFeedItemWrapper>? = null
        // Bit 0 tracks links and bit 1 tracks data; a bit that is still set tells the synthetic
        // constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                            "links", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = listOfUltronFeedItemWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_"
                            , "data", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, so the !! below cannot fail. With only "links"
        // present the mask is 0xfffffffe, bit 1 stays set and data falls back to an empty list.
        if (mask0 == 0xfffffffc.toInt()) {
            return UltronFeedItemPage(
                    links = links!!,
                    data = data!!
            )
        } else {
            // A race on first use only means the constructor is looked up twice; the stored result
            // is the same.
            val localConstructor: Constructor<UltronFeedItemPage> =
                    this.constructorRef ?:  UltronFeedItemPage::class.java.getDeclaredConstructor(PageLinks::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(links, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronFeedItemPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfUltronFeedItemWrapperAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UltronFeedItemPage"})"
}
