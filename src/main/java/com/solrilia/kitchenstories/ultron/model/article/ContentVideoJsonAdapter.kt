/*
 * Reads and writes ContentVideo as a JSON object with the keys "video" and "subtitle". Each value
 * is delegated to a non-null Moshi adapter obtained when this adapter is built. Reading loops over
 * all keys, keeping the last value of each known key and skipping unknown keys. "video" is
 * required, while an absent "subtitle" leaves the model's default. Writing always emits both keys,
 * video first.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContentVideoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentVideo>() {
    /**
     * Option order fixes the indices that selectName returns: 0 is "video" and 1 is "subtitle".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video", "subtitle")
    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java).nonNull()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ContentVideo {
        var video_0: Video? = null
        var video_1: Video? = null
        var subtitle_0: String? = null
        var subtitle_1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The known keys may arrive in any order, and unknown keys return -1.
            when (reader.selectName(options)) {
                0 -> {
                    video_0 = videoAdapter.fromJson(reader)
                    if (video_0 == null) {
                        throw JsonDataException("Non-null value 'video' was null at " +
                                reader.getPath())
                    }
                    video_1 = video_0
                }
                1 -> {
                    subtitle_0 = stringAdapter.fromJson(reader)
                    if (subtitle_0 == null) {
                        throw JsonDataException("Non-null value 'subtitle' was null at " +
                                reader.getPath())
                    }
                    subtitle_1 = subtitle_0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing subtitle falls back to the model's default value
        val result = ContentVideo(
            video = video_1 ?: throw JsonDataException("Required property 'video' missing at " +
                    reader.getPath()))
        return result
                .copy(subtitle = subtitle_1 ?: result.subtitle)
    }

    /**
     * Throws on a null model; callers that need null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, video: ContentVideo?) {
        if (video == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, video.video)
        // The subtitle is written even when it is empty, so a round trip keeps the value
        // unchanged.
        writer.name("subtitle")
        stringAdapter.toJson(writer, video.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter")
        append("(")
        append("ContentVideo")
        append(")")
    }
}
