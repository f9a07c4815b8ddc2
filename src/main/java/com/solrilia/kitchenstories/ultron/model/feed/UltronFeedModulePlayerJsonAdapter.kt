/*
 * Converts UltronFeedModulePlayer to and from JSON with Moshi, mapping videoTitle to the key
 * "video_title". fromJson streams one object, sending each known key to a delegate adapter and
 * skipping unknown keys together with their values. Required fields are checked only after the
 * object closes, so key order in the input does not matter. toJson writes all four keys in a fixed
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UltronFeedModulePlayerJsonAdapter(moshi: Moshi) : JsonAdapter<UltronFeedModulePlayer>() {
    /**
     * selectName returns indices 0 to 3 in this list order, so reordering the list would mismatch
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_title",
            "video",
            "title",
            "recipe")
    /**
     * One instance serves both videoTitle and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "videoTitle")

    private val ultronVideoAdapter: JsonAdapter<UltronVideo> = moshi.adapter<UltronVideo>(UltronVideo::class.java, emptySet(), "video")

    private val nullableUltronRecipeAdapter: JsonAdapter<UltronRecipe?> = moshi.adapter<UltronRecipe>(UltronRecipe::class.java, emptySet(), "recipe")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("UltronFeedModulePlayer").append(')')
    }

    override fun fromJson(reader: JsonReader): UltronFeedModulePlayer {
        reader.beginObject()
        var videoTitle: String? = null
        var video: UltronVideo? = null
        var title: String? = null
        var recipe: UltronRecipe? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null field throws, and a repeated key overwrites the
                // earlier value.
                0 -> videoTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoTitle", "video_title", reader)
                1 -> video = ultronVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Only recipe accepts JSON null, which leaves it null, the same as when the key is
                // absent.
                3 -> recipe = nullableUltronRecipeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"video_title":"a","video":{…},"x":1} yields title "" and recipe null, while
        // leaving out "video" throws missingProperty.
        return UltronFeedModulePlayer(
                videoTitle = videoTitle ?: throw Util.missingProperty("videoTitle", "video_title", reader),
                video = video ?: throw Util.missingProperty("video", "video", reader),
                title = title ?: "",
                recipe = recipe
        )
    }

    override fun toJson(writer: JsonWriter, value: UltronFeedModulePlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_title")
        stringAdapter.toJson(writer, value.videoTitle)
        writer.name("video")
        ultronVideoAdapter.toJson(writer, value.video)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("recipe")
        nullableUltronRecipeAdapter.toJson(writer, value.recipe)
        writer.endObject()
    }
}
