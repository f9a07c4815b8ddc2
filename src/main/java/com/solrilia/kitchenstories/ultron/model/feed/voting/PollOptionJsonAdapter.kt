/*
 * Converts PollOption to and from JSON with the keys "id", "text", "votes" and "image". id, text
 * and votes are required and must not be null; image may be absent or null. fromJson builds the
 * option from the required fields first and then overlays the image only if its key was seen.
 * toJson writes all four keys and writes a JSON null when there is no image.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PollOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PollOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "votes", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    /**
     * nullSafe lets a JSON null read as a null image and lets a null image write as JSON null
     * instead of failing.
     */
    private val nullableImageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(PollOption)"

    override fun fromJson(reader: JsonReader): PollOption {
        var id: String? = null
        var text: String? = null
        var votes: Int? = null
        var image: Image? = null
        // Separates an explicit "image": null from having no "image" key at all; only the explicit
        // key counts as set.
        var image_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'id' was null at " + reader.path)
                1 -> text = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'text' was null at " + reader.path)
                2 -> votes = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'votes' was null at " + reader.path)
                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    image_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id, text or votes throws here, before the image is considered.
        val pollOption = PollOption(
                id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
                text = text ?: throw JsonDataException("Required property 'text' missing at " + reader.path),
                votes = votes ?: throw JsonDataException("Required property 'votes' missing at " + reader.path))
        // When the key was present, the parsed value wins even if it is null. When it was absent,
        // the constructor default stays, which is null here; for example,
        // {"id":"o","text":"t","votes":3} gets a null image through the default.
        return pollOption.copy(image = if (image_isSet) image else pollOption.image)
    }

    override fun toJson(writer: JsonWriter, value: PollOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("votes")
        intAdapter.toJson(writer, value.votes)

        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)

        writer.endObject()
    }
}
