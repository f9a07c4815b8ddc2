/*
 * Converts an UltronCommentImagePage to and from a JSON object with "links" and "data" keys, using
 * nested Moshi adapters built once in the constructor. fromJson records in a bitmask which keys
 * arrived. It then calls the primary constructor if both arrived, or a cached reflective defaults
 * constructor that fills in whatever is absent.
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

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass", "RedundantVisibilityModifier", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SENSELESS_COMPARISON")
internal class UltronCommentImagePageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronCommentImagePage>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 is links and 1 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java, emptySet(),
        "links")

    private val listOfUltronCommentImageAdapter: JsonAdapter<List<UltronCommentImage>> =
            moshi.adapter<List<UltronCommentImage>>(Types.newParameterizedType(List::class.java, UltronCommentImage::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UltronCommentImagePage>? = null

    override fun fromJson(reader: JsonReader): UltronCommentImagePage {
        // Starts with every bit set, and each key read clears its bit: bit 0 for links, bit 1 for
        // data.
        var mask0 = -1
        var links: PageLinks? = null
        var data: List<UltronCommentImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds a JSON null throws rather than falling back
                    // to the default, and a repeated key overwrites the earlier value.
                    links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    data = listOfUltronCommentImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only links arrives, mask0 is -1 and ~1 = -2, but the target is ~1 and ~2 =
        // -4, so the defaults path runs.
        if (mask0 == ((1 shl 0).inv() and (1 shl 1).inv())) {
            @Suppress("UNCHECKED_CAST")
            return UltronCommentImagePage(
                links = links as PageLinks,
                data = data as List<UltronCommentImage>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are both properties, then the int mask and the marker, which is
                // the Kotlin shape for a constructor with default arguments.
                localConstructor = UltronCommentImagePage::class.java.getDeclaredConstructor(
                        PageLinks::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 make the constructor use defaults, so the null passed for an
            // absent key is ignored.
            return localConstructor.newInstance(
                    links,
                    data,
                    mask0, null)
        }
    }

    /**
     * Always writes both keys, so the output fromJson reads back takes the direct constructor
     * path.
     */
    override fun toJson(writer: JsonWriter, value_: UltronCommentImagePage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value_.links)
        writer.name("data")
        listOfUltronCommentImageAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix with its parenthesis, 22 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UltronCommentImagePage").append(')')
    }
}
