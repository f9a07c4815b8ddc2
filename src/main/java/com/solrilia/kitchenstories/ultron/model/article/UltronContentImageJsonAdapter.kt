/*
 * Converts UltronContentImage to and from JSON with the keys "image", "subtitle" and "link", using
 * one Moshi adapter per value type. image has no default, so its presence is checked after the
 * object is read. subtitle and link have defaults, and their presence is tracked in bits 1 and 2
 * of a mask. When both are present the constructor is called directly; otherwise a cached defaults
 * constructor fills in the missing ones.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter for the UltronContentImage model
 */
class UltronContentImageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronContentImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "subtitle", "link")

    private val ultronImageAdapter: JsonAdapter<UltronImage> = moshi.adapter<UltronImage>(UltronImage::class.java, emptySet(), "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "subtitle")
    /**
     * Same String type as stringAdapter, but typed as nullable so that a JSON null for link is
     * returned and not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "link")

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<UltronContentImage>? = null

    override fun fromJson(reader: JsonReader): UltronContentImage {
        var image: UltronImage? = null
        var subtitle: String? = null
        var link: String? = null

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // image clears no bit because it has no default, and its absence is caught only
                // after the loop. An explicit JSON null fails here.
                0 -> image = ultronImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    mask = mask and 0x02.inv()
                }
                // A JSON null link is accepted and still counts as present, so bit 2 is cleared.
                2 -> link = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and 0x04.inv() }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1 and 2 cleared is -7, and bit 0 always stays set. For example,
        // {"image":{...},"subtitle":"a"} leaves bit 2 set, which gives mask -3, so the defaults
        // constructor runs and link becomes null.
        if (mask == -7) {
            @Suppress("RemoveExplicitTypeArguments")
            return UltronContentImage(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                subtitle = subtitle as String,
                link = link
            )
        } else {
            val constructor: Constructor<UltronContentImage> = this.constructorRef
                ?: UltronContentImage::class.java.getDeclaredConstructor(
                    UltronImage::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // An absent image throws before the reflective call, so both branches require it. An
            // absent subtitle arrives as null, and its still-set bit makes the constructor use "".
            return constructor.newInstance(image ?: throw Util.missingProperty("image", "image", reader), subtitle, link, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronContentImage?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image")
        ultronImageAdapter.toJson(writer, value.image)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("link")
        // All three names are written in order, and how a null link comes out depends on the
        // writer.
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UltronContentImage)"
    }
}
