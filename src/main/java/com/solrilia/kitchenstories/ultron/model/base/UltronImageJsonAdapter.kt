/*
 * Maps UltronImage to and from a JSON object with url, id, source, width and height. A shared
 * String adapter handles the three text fields and a shared Int adapter the two sizes. fromJson
 * reads keys in any order, throws on an explicit null, skips unknown names, and clears one bit of
 * mask0 for each defaulted field it sees. It then calls the constructor directly when all four
 * defaulted fields arrived, or otherwise the reflective default-argument constructor cached in
 * constructorRef; url is required on both paths.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronImageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UltronImage>() {
    private val options = JsonReader.Options.of("url", "id", "source", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<UltronImage>? = null

    override fun fromJson(reader: JsonReader): UltronImage {
        var url: String? = null
        var id: String? = null
        var source: String? = null
        var width: Int? = 0
        var height: Int? = 0
        // Bits 1 to 4 stand for id, source, width and height; url has no bit because it has no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading url clears no bit; its absence is caught only after the loop, by
                // missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader)
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source", "source", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "width", "width", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "height", "height", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning every defaulted field was read, so
        // the !! calls are sound and only url needs checking.
        if (mask0 == 0xffffffe1.toInt()) {
            return UltronImage(
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    id = id!!,
                    source = source!!,
                    width = width!!,
                    height = height!!
            )
        } else {
            val localConstructor: Constructor<UltronImage> =
                    this.constructorRef ?:  UltronImage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"url":"u","width":640} leaves mask0 at 0xfffffff7, so id and source take
            // their defaults and height becomes 0, while width is 640.
            return localConstructor.newInstance(
                    url ?: throw Util.missingProperty("url", "url", reader),
                    id,
                    source,
                    width,
                    height,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every field in declaration order, whatever its value, and rejects a null image.
     */
    override fun toJson(writer: JsonWriter, value: UltronImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UltronImage"})"
}
