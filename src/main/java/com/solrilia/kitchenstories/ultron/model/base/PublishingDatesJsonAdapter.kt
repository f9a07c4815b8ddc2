/*
 * Converts PublishingDates to and from a JSON object with the keys created, updated, published and
 * state, and hands each value to a Moshi adapter for Date or PublishingState. fromJson records in
 * a bit mask which defaulted keys it saw. It then calls either the plain constructor or a
 * reflective defaults constructor, which it looks up once and caches in constructorRef. toJson
 * writes the four keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PublishingDatesJsonAdapter(moshi: Moshi) : JsonAdapter<PublishingDates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("created", "updated",
            "published", "state")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "created")

    /**
     * A separate nullable adapter lets published accept a JSON null, unlike created and updated.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "published")

    private val publishingStateAdapter: JsonAdapter<PublishingState> =
            moshi.adapter<PublishingState>(PublishingState::class.java, emptySet(), "state")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PublishingDates").append(')')
    }

    override fun fromJson(reader: JsonReader): PublishingDates {
        reader.beginObject()
        var created: Date? = null
        var updated: Date? = null
        var published: Date? = null
        var state: PublishingState? = null
        // Only published (bit 2) and state (bit 3) have defaults, so only their bits are ever
        // cleared; created and updated are tracked by null checks instead.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    created = dateAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }
                1 -> {
                    updated = dateAdapter.fromJson(reader)
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
                    }
                }
                2 -> {
                    published = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    state = publishingStateAdapter.fromJson(reader)
                    // A state key that is present but null fails instead of becoming draft.
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both published and state were
        // present.
        return if (mask0 == 0xfffffff3.toInt()) {
            PublishingDates(
                    created = created ?: throw Util.missingProperty("created", "created", reader),
                    updated = updated ?: throw Util.missingProperty("updated", "updated",
                            reader),
                    published = published,
                    state = state!!
            )
        } else {
            // Example: an object with only created and updated leaves mask0 = -1, so the defaults
            // constructor sets published to null and state to draft and ignores the null state
            // argument.
            val localConstructor: Constructor<PublishingDates> = this.constructorRef ?:
                    PublishingDates::class.java.getDeclaredConstructor(Date::class.java,
                    Date::class.java, Date::class.java, PublishingState::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                    created ?: throw Util.missingProperty("created", "created", reader),
                    updated ?: throw Util.missingProperty("updated", "updated", reader),
                    published,
                    state,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishingDates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("updated")
        dateAdapter.toJson(writer, value_.updated)
        writer.name("published")
        // published may be null here and is passed to the nullable adapter as it is.
        nullableDateAdapter.toJson(writer, value_.published)
        writer.name("state")
        publishingStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor stored by one thread is visible to others; a race only causes
     * a repeat lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishingDates>? = null
}
