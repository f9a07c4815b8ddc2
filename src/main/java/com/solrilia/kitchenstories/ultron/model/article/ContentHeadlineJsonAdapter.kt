/*
 * Converts a ContentHeadline to and from a JSON object with the required keys "level" and "text".
 * fromJson keeps the last value seen for each key in nullable locals and skips unknown keys. It
 * builds the headline only after the object closes, so a missing key is detected only at the end.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContentHeadlineJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentHeadline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level", "text")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java).nonNull()
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ContentHeadline {
        var level: Int? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "level", 1 for "text" and -1 for any other name, matching the
            // order in options.
            when (reader.selectName(options)) {
                0 -> level = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'level' was null at ${reader.getPath()}")
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'text' was null at ${reader.getPath()}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"level": 2} passes the loop but fails here with "Required property 'text'
        // missing", because text is still null.
        return ContentHeadline(
            level = level ?: throw JsonDataException("Required property 'level' missing at ${reader.getPath()}"),
            text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.getPath()}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentHeadline?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes level before text; a null value throws, so nullable use needs nullSafe.
      writer.beginObject()
      writer.name("level")
      intAdapter.toJson(writer, value.level)
      writer.name("text")
      stringAdapter.toJson(writer, value.text)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentHeadline)"
}
