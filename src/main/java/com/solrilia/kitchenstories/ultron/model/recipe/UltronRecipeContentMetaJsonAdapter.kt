/*
 * Reads and writes UltronRecipeContentMeta with Moshi, matching the keys key, type, value and
 * campaign through a prepared options table. fromJson records which keys appeared in an int
 * bitmask. If all four were read, it calls the primary constructor directly. Otherwise it looks up
 * the defaults-aware constructor once, caches it, and passes the mask so that unread fields take
 * their declared defaults. toJson always writes all four fields in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeContentMetaJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipeContentMeta>() {
    /**
     * Filled by the first decode that needs defaults. If two threads race, both look up the same
     * constructor and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<UltronRecipeContentMeta>? = null
    /**
     * selectName returns indices from this order, so the numbered branches in fromJson must follow
     * it. An unmatched name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "value", "campaign")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val ultronRecipeContentMetaValueAdapter: JsonAdapter<UltronRecipeContentMetaValue> =
        moshi.adapter<UltronRecipeContentMetaValue>(UltronRecipeContentMetaValue::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): UltronRecipeContentMeta {
        // Each set bit marks a field that was not read, so the default constructor fills it in
        var mask0 = -1
        var key: String? = null
        var type: String? = null
        var value: UltronRecipeContentMetaValue? = null
        var campaign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    // Only a missing key gets the default.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    // Clears bit 0 to record that key was read. type, value and campaign use bits
                    // 1, 2 and 3.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = ultronRecipeContentMetaValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    campaign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign", "campaign", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so every field was read and the casts below
        // cannot meet null. For example, reading only key and value leaves -1 and ~1 and ~4 = -6.
        if (mask0 == -16) {
            return UltronRecipeContentMeta(
                key as String,
                type as String,
                value as UltronRecipeContentMetaValue,
                campaign as String
            )
        }
        // The trailing Int parameter carries the mask, and the marker parameter selects the
        // constructor that substitutes defaults for set bits.
        val localConstructor = this.constructorRef
            ?: UltronRecipeContentMeta::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                UltronRecipeContentMetaValue::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask -6, the null type and campaign become empty strings.
        return localConstructor.newInstance(key, type, value, campaign, mask0, null)
    }

    override fun toJson(writer: JsonWriter, meta: UltronRecipeContentMeta?) {
        if (meta == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            // Defaults are written like read values, so a decoded object whose keys were missing
            // is re-encoded with those keys present.
            name("key")
            stringAdapter.toJson(this, meta.key)
            name("type")
            stringAdapter.toJson(this, meta.type)
            name("value")
            ultronRecipeContentMetaValueAdapter.toJson(this, meta.value)
            name("campaign")
            stringAdapter.toJson(this, meta.campaign)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UltronRecipeContentMeta)"
    }
}
