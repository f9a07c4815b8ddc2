/*
 * Converts ContentImage to and from a JSON object with keys "image", "subtitle" and "link".
 * fromJson reads the keys in any order into locals, requires "image", and builds the result from
 * ContentImage(image) so absent optional keys keep that constructor's defaults. "link" has a flag
 * so that an explicit JSON null is kept and not replaced by the default. toJson writes all three
 * keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("MaxLineLength")
/**
 * [JsonAdapter] for [ContentImage].
 */
class ContentImageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentImage>() {
    /**
     * The indexes of these names are the branch numbers in fromJson, so reordering them means
     * changing the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "subtitle", "link")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java).nonNull()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    /**
     * nullSafe lets "link" read and write JSON null, unlike the nonNull adapters used for image
     * and subtitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentImage)"
    }

    override fun fromJson(reader: JsonReader): ContentImage {
        var image: Image? = null
        var subtitle: String? = null
        var link: String? = null
        // Tells an explicit "link": null, which sets link to null, apart from an absent key, which
        // keeps the default.
        var linkIsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> image = imageAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'image' was null at ${reader.path}")
                // A null subtitle is rejected, while a missing subtitle falls back to the default
                // below.
                1 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'subtitle' was null at ${reader.path}")
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    linkIsSet = true
                }
            }
        }
        reader.endObject()
        // Checked after endObject so the whole object is consumed first; {"subtitle":"a"} fails
        // here with "Required property 'image' missing".
        image = image ?: throw JsonDataException("Required property 'image' missing at ${reader.path}")

        // Start from the constructor defaults and copy in the values that were read
        val result = ContentImage(image)
        // For example {"image":…, "link":null} gives the default subtitle and a null link, whereas
        // {"image":…} keeps the default link too.
        return result.copy(subtitle = subtitle ?: result.subtitle,
                link = if (linkIsSet) link else result.link)
    }

    /**
     * Nullable values cannot be passed directly; callers must wrap this adapter in nullSafe() to
     * write a null ContentImage.
     */
    override fun toJson(writer: JsonWriter, value: ContentImage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
