/*
 * Reads and writes UltronVideoPage as a JSON object with "links" and "data" keys. Each value is
 * handed to an adapter taken from the Moshi instance passed in. fromJson matches key names against
 * a prebuilt options list and records in a bitmask which properties it has read. It then builds
 * the object directly, or through a cached reflective constructor that fills in defaults for any
 * missing properties. toJson writes both keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronVideoPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronVideoPage>() {
    @Volatile
    private var constructorRef: Constructor<UltronVideoPage>? = null

    /**
     * The index order must match the when branches in fromJson: 0 is links and 1 is data.
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
        emptySet(), "links")

    private val listOfUltronVideoAdapter: JsonAdapter<List<UltronVideo>> =
        moshi.adapter<List<UltronVideo>>(Types.newParameterizedType(List::class.java, UltronVideo::class.java),
            emptySet(), "data")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UltronVideoPage").append(')') }

    override fun fromJson(reader: JsonReader): UltronVideoPage {
        var links: PageLinks? = null
        var data_: List<UltronVideo>? = null
        // One bit per property; a cleared bit means the property was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                            "links", reader)
                    // This clears bit 0, so -1 (all bits set) becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data_ = listOfUltronVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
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
        // Both bits are cleared only when both keys were read: -1 and 0xfffffffe and 0xfffffffd
        // gives 0xfffffffc. In that case the casts below cannot meet null. A duplicate key just
        // overwrites the earlier value.
        if (mask0 == 0xfffffffc.toInt()) {
            return UltronVideoPage(
                links = links as PageLinks,
                data = data_ as List<UltronVideo>
            )
        } else {
            // Missing properties fall back to the constructor's default values
            val localConstructor: Constructor<UltronVideoPage> = this.constructorRef
                ?: UltronVideoPage::class.java.getDeclaredConstructor(PageLinks::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                links,
                data_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronVideoPage?) {
        // This adapter rejects null values, so callers that need nulls must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfUltronVideoAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
