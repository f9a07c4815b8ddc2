/*
 * Converts Step to and from JSON with Moshi, accepting keys in any order and writing all eight
 * keys in a fixed order. fromJson keeps each value in a local that stays null until its key is
 * seen, then builds the Step and takes missing values from a default Step(text). This keeps the
 * data class defaults as the only source of fallback values. Image and video also keep a flag, so
 * an explicit JSON null can be told apart from an absent key. toJson writes every property through
 * the same adapters that fromJson uses.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {

    /**
     * The key order gives the indexes that selectName returns, and these must match the when
     * branches 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text", "headline", "image", "ingredients", "utensils", "bubble_front", "bubble_back",
        "bubble_video"
    )

    /**
     * nonNull makes a JSON null fail with JsonDataException. So text, headline and both bubble
     * strings never arrive as null from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    /**
     * nullSafe turns a JSON null into Kotlin null without passing it to the Image adapter.
     */
    private val nullableImageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java).nullSafe()

    /**
     * Types.newParameterizedType lets Moshi resolve the element adapter for List<FeedIngredient>;
     * nonNull rejects a null array.
     */
    private val listOfFeedIngredientAdapter: JsonAdapter<List<FeedIngredient>> =
        moshi.adapter<List<FeedIngredient>>(Types.newParameterizedType(List::class.java,
            FeedIngredient::class.java)).nonNull()

    private val listOfUtensilAdapter: JsonAdapter<List<Utensil>> =
        moshi.adapter<List<Utensil>>(Types.newParameterizedType(List::class.java,
            Utensil::class.java)).nonNull()

    private val nullableVideoAdapter: JsonAdapter<Video> =
        moshi.adapter(Video::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): Step {
        var text: String? = null
        var headline: String? = null
        var image: Image? = null
        var ingredients: List<FeedIngredient>? = null
        var utensils: List<Utensil>? = null
        var bubbleTitle: String? = null
        var bubbleText: String? = null
        var bubbleVideo: Video? = null

        // These flags record whether the key appeared at all, because null is also a valid value
        // for image and bubbleVideo.
        var imageSet = false
        var videoSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw JsonDataException(
                            "Non-null value 'text' was null at ${reader.path}")
                    }
                }
                1 -> {
                    headline = stringAdapter.fromJson(reader)
                    if (headline == null) {
                        throw JsonDataException(
                            "Non-null value 'headline' was null at ${reader.path}")
                    }
                }
                2 -> {
                    // An explicit "image": null still sets imageSet, so the parsed null is kept
                    // rather than the default.
                    image = nullableImageAdapter.fromJson(reader)
                    imageSet = true
                }
                3 -> {
                    ingredients = listOfFeedIngredientAdapter.fromJson(reader)
                    if (ingredients == null) {
                        throw JsonDataException(
                            "Non-null value 'ingredients' was null at ${reader.path}")
                    }
                }
                4 -> {
                    utensils = listOfUtensilAdapter.fromJson(reader)
                    if (utensils == null) {
                        throw JsonDataException(
                            "Non-null value 'utensils' was null at ${reader.path}")
                    }
                }
                5 -> {
                    bubbleTitle = stringAdapter.fromJson(reader)
                    if (bubbleTitle == null) {
                        throw JsonDataException(
                            "Non-null value 'bubbleTitle' was null at ${reader.path}")
                    }
                }
                6 -> {
                    bubbleText = stringAdapter.fromJson(reader)
                    if (bubbleText == null) {
                        throw JsonDataException(
                            "Non-null value 'bubbleText' was null at ${reader.path}")
                    }
                }
                7 -> {
                    bubbleVideo = nullableVideoAdapter.fromJson(reader)
                    videoSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // text has no default, so its absence fails here; for example, {"headline":"Cut"} throws.
        if (text == null) {
            throw JsonDataException("Required property 'text' missing at ${reader.path}")
        }
        // This default is built only after text is known, because the Step constructor requires
        // text. For {"text":"Chop"}, the result gets headline "", image null and empty ingredient
        // and utensil lists.
        val defaultInstance = Step(text)
        // The positional arguments must follow the order of Step's constructor parameters.
        return Step(
            text,
            headline ?: defaultInstance.headline,
            if (!imageSet) defaultInstance.image else image,
            ingredients ?: defaultInstance.ingredients,
            utensils ?: defaultInstance.utensils,
            bubbleTitle ?: defaultInstance.bubbleTitle,
            bubbleText ?: defaultInstance.bubbleText,
            if (!videoSet) defaultInstance.bubbleVideo else bubbleVideo
        )
    }

    /**
     * A null Step is rejected; callers must wrap this adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: Step?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order, using the same JSON names that the options
        // list reads.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("image")
        // A null image goes through nullValue, so whether the key appears depends on the writer's
        // serializeNulls setting.
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("ingredients")
        listOfFeedIngredientAdapter.toJson(writer, value.ingredients)
        writer.name("utensils")
        listOfUtensilAdapter.toJson(writer, value.utensils)
        writer.name("bubble_front")
        stringAdapter.toJson(writer, value.bubbleTitle)
        writer.name("bubble_back")
        stringAdapter.toJson(writer, value.bubbleText)
        writer.name("bubble_video")
        nullableVideoAdapter.toJson(writer, value.bubbleVideo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Step)"
}
