/*
 * Converts UltronContentImageCollection to and from a JSON object with one "images" key, whose
 * list a Moshi list adapter reads and writes. fromJson records in bit 0 of a mask whether that key
 * appeared. If it did, the normal constructor is used. Otherwise a cached defaults constructor
 * supplies the empty list.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter for the UltronContentImageCollection model
 */
class UltronContentImageCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<UltronContentImageCollection>() {

    /**
     * selectName gives 0 for "images" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    @Suppress("UNCHECKED_CAST")
    private val listOfUltronContentImageAdapter: JsonAdapter<List<UltronContentImage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UltronContentImage::class.java), emptySet(), "images"
    )

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<UltronContentImageCollection>? = null

    override fun fromJson(reader: JsonReader): UltronContentImageCollection {
        var images: List<UltronContentImage>? = null

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of falling back to the empty
                    // default.
                    images = listOfUltronContentImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 0x01.inv()
                }
                else -> {
                    // Unknown keys are skipped together with their values, so the loop stays at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2. For {"images": []} the mask is -2 and the list is passed
        // directly, while for {} it stays -1.
        if (mask == -2) {
            @Suppress("RemoveExplicitTypeArguments")
            return UltronContentImageCollection(
                images = images as List<UltronContentImage>
            )
        } else {
            // With mask -1 the defaults constructor ignores the null images argument and uses
            // emptyList(). The volatile field keeps the lookup for later calls.
            val constructor: Constructor<UltronContentImageCollection> = this.constructorRef
                ?: UltronContentImageCollection::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructor.newInstance(images, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronContentImageCollection?) {
        // Null values are rejected, so callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("images")
        listOfUltronContentImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UltronContentImageCollection)"
    }
}
