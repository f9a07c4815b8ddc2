/*
 * Converts UltronCommentPage to and from a JSON object with "links" and "data" keys, passing each
 * value to a nested Moshi adapter. fromJson records in a bit mask which keys appeared. When both
 * keys appeared it calls the plain constructor. Otherwise it calls a cached reflective constructor
 * and hands it the mask. toJson always writes both keys, links first.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronCommentPageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronCommentPage>() {
    /**
     * Filled by the first fromJson call that lacks a key and reused after that; volatile so a
     * constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<UltronCommentPage>? = null

    /**
     * selectName returns the position of a matching name in this list, so 0 means links and 1
     * means data; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
            emptySet(), "links")

    private val listOfUltronCommentAdapter: JsonAdapter<List<UltronComment>> =
            moshi.adapter<List<UltronComment>>(Types.newParameterizedType(List::class.java, UltronComment::class.java),
                    emptySet(), "data")

    override fun fromJson(reader: JsonReader): UltronCommentPage {
        reader.beginObject()
        // A set bit marks a parameter that was not read and takes its default value.
        var mask = -1
        var links: PageLinks? = null
        var data: List<UltronComment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = pageLinksAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than stored, so any value that
                    // was read is non-null.
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    data = listOfUltronCommentAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // Both bits are cleared only when both keys were read, since -1 and ~1 and ~2 give -4; the
        // casts below then cannot fail.
        if (mask == -4) {
            return UltronCommentPage(
                    links = links as PageLinks,
                    data = data as List<UltronComment>
            )
        }
        val localConstructor: Constructor<UltronCommentPage> = this.constructorRef
                ?: UltronCommentPage::class.java.getDeclaredConstructor(PageLinks::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter. The mask tells the constructor which
        // arguments were not read; for example, -2 means only links was read.
        return localConstructor.newInstance(links, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UltronCommentPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value_.links)
        writer.name("data")
        listOfUltronCommentAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            // The capacity of 39 equals the length of the finished text.
            append("GeneratedJsonAdapter(").append("UltronCommentPage").append(')')
        }
    }
}
