/*
 * Converts UltronFeedModuleVoting to and from JSON with Moshi: known keys go to delegate adapters,
 * unknown keys are skipped, and the required-field checks run after the object closes. poll must
 * be present and may not be JSON null. title may be absent, in which case it defaults to "", but
 * it may not be null. toJson writes poll and then title.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.voting.UltronPoll
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UltronFeedModuleVotingJsonAdapter(moshi: Moshi) : JsonAdapter<UltronFeedModuleVoting>() {
    /**
     * selectName returns 0 for poll and 1 for title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("poll",
            "title")
    private val ultronPollAdapter: JsonAdapter<UltronPoll> = moshi.adapter<UltronPoll>(UltronPoll::class.java, emptySet(), "poll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("UltronFeedModuleVoting").append(')')
    }

    override fun fromJson(reader: JsonReader): UltronFeedModuleVoting {
        reader.beginObject()
        var poll: UltronPoll? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> poll = ultronPollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"poll":{…}} gives title "", while {"title":"t"} on its own throws
        // missingProperty for poll.
        return UltronFeedModuleVoting(
                poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
                title = title ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: UltronFeedModuleVoting?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poll")
        ultronPollAdapter.toJson(writer, value.poll)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
