/*
 * Converts UltronTag to and from JSON objects with Moshi. fromJson reads fields in any order,
 * skips unknown names and rejects explicit nulls. It then builds the tag in one of two ways:
 * through the plain constructor when title was read, or else through a default-argument
 * constructor that is looked up by reflection and cached, so title takes its default. toJson
 * writes all five fields.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for Moshi
 */
class UltronTagJsonAdapter(moshi: Moshi) : JsonAdapter<UltronTag>() {
    /**
     * The position of each name matches a branch in fromJson: selectName returns 0 for "id" up to
     * 4 for "title", or -1 for a name not in the list.
     */
    private val options = JsonReader.Options.of("id", "slug", "type", "is_hidden", "title")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHidden")

    @Volatile private var constructorRef: Constructor<UltronTag>? = null

    override fun fromJson(reader: JsonReader): UltronTag {
        var id: String? = null
        var slug: String? = null
        var type: String? = null
        var isHidden: Boolean? = null
        var title: String? = null
        // Bit 4 stays set while title has to fall back to its default value
        var titleCount: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> slug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slug", "slug", reader)
                2 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> isHidden = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHidden", "is_hidden", reader)
                4 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    // Clears bit 4 (0x10). Starting from -1 (all bits set), this gives -17.
                    titleCount = titleCount and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means title was read, so no default is needed and the plain constructor is used. The
        // cast holds because a null title would already have thrown.
        if (titleCount == -17) {
            return UltronTag(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    isHidden = isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader),
                    title = title as String
            )
        } else {
            // Here titleCount is still -1. Passed as the mask, it makes the constructor ignore the
            // null title and use the "" default. Missing required fields still throw before the
            // constructor call.
            val constructorRef = this.constructorRef
            return (constructorRef ?: UltronTag::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
                    .newInstance(
                            id ?: throw Util.missingProperty("id", "id", reader),
                            slug ?: throw Util.missingProperty("slug", "slug", reader),
                            type ?: throw Util.missingProperty("type", "type", reader),
                            isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader),
                            title, titleCount, null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronTag?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        // Keys are written in the same order as the options list, with isHidden under "is_hidden".
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("is_hidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * The capacity of 31 is exactly the length of "GeneratedJsonAdapter(UltronTag)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UltronTag").append(')')
    }
}
