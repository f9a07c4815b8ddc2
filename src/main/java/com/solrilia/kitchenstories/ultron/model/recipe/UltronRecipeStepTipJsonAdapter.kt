/*
 * Converts UltronRecipeStepTip to and from JSON. fromJson reads each known name into a local and
 * clears one mask bit per field present. When all three bits are cleared, it calls the constructor
 * directly. Otherwise it uses the cached reflective defaults constructor, so absent fields get
 * their declared defaults. toJson always writes title, description and video in that order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeStepTipJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipeStepTip>() {
    /**
     * Indices 0 to 2 returned by selectName follow this order and select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "video")
    /**
     * The same String adapter reads and writes both title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val nullableUltronVideoAdapter: JsonAdapter<UltronVideo?> =
        moshi.adapter<UltronVideo>(UltronVideo::class.java, emptySet(), "video")

    @Volatile
    private var constructorRef: Constructor<UltronRecipeStepTip>? = null
    override fun fromJson(reader: JsonReader): UltronRecipeStepTip {
        var title: String? = null
        var description: String? = null
        var video: UltronVideo? = null
        // Bits 1, 2 and 4 are cleared for title, description and video. Unlike the step adapter,
        // every field here has a default, so every field has a bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null title or description throws; only an absent key falls back
                    // to the empty-string default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit null video is accepted and still clears its bit.
                    video = nullableUltronVideoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown names are left unconsumed by selectName, so both name and value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared and the non-null casts see read values. JSON with
        // only a title leaves -2, so the defaults constructor fills description and video.
        return if (mask == -8) {
            UltronRecipeStepTip(title as String, description as String, video)
        } else {
            // Resolved once and cached in constructorRef; the Int mask parameter tells it which
            // arguments to replace with defaults.
            val localConstructor: Constructor<UltronRecipeStepTip> = this.constructorRef
                ?: UltronRecipeStepTip::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    UltronVideo::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; nulls passed for absent fields are
            // discarded because their mask bits are set.
            localConstructor.newInstance(title, description, video, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltronRecipeStepTip?) {
        // A null tip throws; wrap with nullSafe() to write JSON null instead.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("video")
        nullableUltronVideoAdapter.toJson(writer, value_.video)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming UltronRecipeStepTip, presized to its exact length.
     */
    override fun toString(): String =
        StringBuilder("GeneratedJsonAdapter(UltronRecipeStepTip)".length)
            .append("GeneratedJsonAdapter(")
            .append("UltronRecipeStepTip")
            .append(')')
            .toString()
}
