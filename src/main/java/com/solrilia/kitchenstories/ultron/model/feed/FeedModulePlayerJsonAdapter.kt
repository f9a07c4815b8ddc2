/*
 * Converts between FeedModulePlayer and a JSON object with the keys title, video_title, video and
 * recipe, using a Moshi adapter for each field type. fromJson collects the fields into locals in
 * any order and checks the required ones once the object is closed. It then builds the result from
 * the constructor defaults. toJson writes all four keys back in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModulePlayerJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModulePlayer>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is title, 1 is video_title, 2
     * is video and 3 is recipe; selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("title", "video_title", "video", "recipe")

    private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()

    private val videoAdapter = moshi.adapter<Video>(Video::class.java).nonNull()

    private val nullableRecipeAdapter = moshi.adapter<Recipe?>(Recipe::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): FeedModulePlayer {
        var title: String? = null
        var videoTitle: String? = null
        var video: Video? = null
        var recipe: Recipe? = null
        // Tells an explicit JSON null for recipe apart from a missing key, since both leave recipe
        // null.
        var recipe_set = false

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any of title, video_title and video may be absent, but an explicit null for any
                // of them throws.
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.getPath()}")
                1 -> videoTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'videoTitle' was null at ${reader.getPath()}")
                2 -> video = videoAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'video' was null at ${reader.getPath()}")
                3 -> {
                    recipe = nullableRecipeAdapter.fromJson(reader)
                    recipe_set = true
                }
            }
        }

        reader.endObject()

        // Only video_title and video are required, and these checks run after endObject so the
        // keys may arrive in any order.
        videoTitle ?: throw JsonDataException("Required property 'videoTitle' missing at ${reader.getPath()}")
        video ?: throw JsonDataException("Required property 'video' missing at ${reader.getPath()}")

        // Start from the defaults and overwrite only the values present in the JSON
        val player = FeedModulePlayer(videoTitle = videoTitle, video = video)
        // Example: {"video_title":"a","video":{...},"recipe":null} gives a null recipe even when
        // the constructor default is not null, while leaving recipe out keeps that default.
        return player.copy(title = title ?: player.title,
                recipe = if (!recipe_set) player.recipe else recipe)
    }

    override fun toJson(writer: JsonWriter, value: FeedModulePlayer?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("video_title")
        stringAdapter.toJson(writer, value.videoTitle)
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.name("recipe")
        nullableRecipeAdapter.toJson(writer, value.recipe)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedModulePlayer)"
}
