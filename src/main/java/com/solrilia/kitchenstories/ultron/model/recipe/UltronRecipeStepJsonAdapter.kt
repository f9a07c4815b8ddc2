/*
 * Converts UltronRecipeStep to and from JSON, giving each field to an adapter that is fetched once
 * from Moshi when this adapter is built. Reading walks the object's names and keeps each value in
 * a local. For every defaulted field that is present, it also clears a bit in a mask. If all six
 * defaulted fields were seen, the primary constructor is called directly; otherwise a reflective
 * defaults constructor gets the mask so omitted fields take their declared defaults. Writing emits
 * all seven fields in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeStepJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipeStep>() {
    /**
     * The order here fixes the indices selectName returns, from 0 for text to 6 for video, which
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "image", "headline", "ingredients", "utensils", "tip", "video")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> =
        moshi.adapter<UltronImage>(UltronImage::class.java, emptySet(), "image")
    private val listOfUltronRecipeIngredientAdapter: JsonAdapter<List<UltronRecipeIngredient>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UltronRecipeIngredient::class.java
            ),
            emptySet(),
            "ingredients"
        )
    private val listOfUltronRecipeUtensilAdapter: JsonAdapter<List<UltronRecipeUtensil>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UltronRecipeUtensil::class.java
            ),
            emptySet(),
            "utensils"
        )
    private val nullableUltronRecipeStepTipAdapter: JsonAdapter<UltronRecipeStepTip?> =
        moshi.adapter<UltronRecipeStepTip>(UltronRecipeStepTip::class.java, emptySet(), "tip")
    private val nullableUltronVideoAdapter: JsonAdapter<UltronVideo?> =
        moshi.adapter<UltronVideo>(UltronVideo::class.java, emptySet(), "video")

    /**
     * Looked up on the first read that lacks a defaulted field and reused afterwards; volatile so
     * a value stored on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<UltronRecipeStep>? = null
    override fun fromJson(reader: JsonReader): UltronRecipeStep {
        var text: String? = null
        var image: UltronImage? = null
        var headline: String? = null
        var ingredients: List<UltronRecipeIngredient>? = null
        var utensils: List<UltronRecipeUtensil>? = null
        var tip: UltronRecipeStepTip? = null
        var video: UltronVideo? = null
        // Starts with every bit set. Bits 2 through 0x40 are cleared as image through video are
        // read, while the lowest bit stays set because text has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Text is required, so its bit is never cleared, and an explicit JSON null
                    // throws here rather than counting as missing.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    // An explicit null is accepted and counts as present, which yields the same
                    // null the default would.
                    image = nullableUltronImageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Headline, ingredients and utensils are non-null with defaults: a missing key
                    // falls back to the default, but an explicit null throws.
                    headline = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    ingredients = listOfUltronRecipeIngredientAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    utensils = listOfUltronRecipeUtensilAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("utensils", "utensils", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    tip = nullableUltronRecipeStepTipAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    video = nullableUltronVideoAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -127 is all bits set except 2 through 0x40, meaning all six defaulted fields were read
        // and the casts below see assigned values. For example, JSON with only text and image
        // leaves the mask at -3 and takes the reflective path.
        return if (mask == -127) {
            UltronRecipeStep(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                image = image,
                headline = headline as String,
                ingredients = ingredients as List<UltronRecipeIngredient>,
                utensils = utensils as List<UltronRecipeUtensil>,
                tip = tip,
                video = video
            )
        } else {
            // Takes the seven properties plus an Int mask and a marker. Each set bit makes the
            // constructor use that parameter's declared default and ignore the null passed for it.
            val localConstructor: Constructor<UltronRecipeStep> = this.constructorRef
                ?: UltronRecipeStep::class.java.getDeclaredConstructor(
                    String::class.java,
                    UltronImage::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    UltronRecipeStepTip::class.java,
                    UltronVideo::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // A missing text fails on this path as well; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                image,
                headline,
                ingredients,
                utensils,
                tip,
                video,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltronRecipeStep?) {
        // A null step throws; callers that need null output wrap this adapter with nullSafe().
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("image")
        // A null image, tip or video is written as JSON null; whether the name and null pair is
        // kept depends on the writer's serializeNulls setting.
        nullableUltronImageAdapter.toJson(writer, value_.image)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("ingredients")
        listOfUltronRecipeIngredientAdapter.toJson(writer, value_.ingredients)
        writer.name("utensils")
        listOfUltronRecipeUtensilAdapter.toJson(writer, value_.utensils)
        writer.name("tip")
        nullableUltronRecipeStepTipAdapter.toJson(writer, value_.tip)
        writer.name("video")
        nullableUltronVideoAdapter.toJson(writer, value_.video)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, with the builder presized to the label's
     * exact length.
     */
    override fun toString(): String =
        StringBuilder("GeneratedJsonAdapter(UltronRecipeStep)".length)
            .append("GeneratedJsonAdapter(")
            .append("UltronRecipeStep")
            .append(')')
            .toString()
}
