/*
 * Converts Poll to and from JSON, using the snake_case keys "content_id" and "total_votes" for the
 * camelCase properties. fromJson reads keys in any order into nullable locals and skips
 * unrecognised keys together with their values. After endObject it requires all five values and
 * throws JsonDataException naming the missing property and the reader path. toJson writes all five
 * keys in declaration order, passing the option list through a List<PollOption> adapter obtained
 * from Moshi.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PollJsonAdapter(moshi: Moshi) : JsonAdapter<Poll>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 is id, 1 is content_id, 2 is
     * question, 3 is options and 4 is total_votes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content_id", "question",
            "options", "total_votes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    /**
     * Types.newParameterizedType builds the full List<PollOption> type so Moshi can resolve an
     * adapter for the elements. A bare List class would lose the element type.
     */
    private val listOfPollOptionAdapter: JsonAdapter<List<PollOption>> = moshi.adapter<List<PollOption>>(
            Types.newParameterizedType(List::class.java, PollOption::class.java)).nonNull()

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(Poll)"

    override fun fromJson(reader: JsonReader): Poll {
        var id: String? = null
        var contentId: String? = null
        var question: String? = null
        // The trailing underscore keeps this local apart from the options field that holds the key
        // names.
        var options_: List<PollOption>? = null
        var totalVotes: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'id' was null at " + reader.path)
                1 -> contentId = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'contentId' was null at " + reader.path)
                2 -> question = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'question' was null at " + reader.path)
                3 -> options_ = listOfPollOptionAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'options_' was null at " + reader.path)
                4 -> totalVotes = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'totalVotes' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects. For
                    // "extra":[1,2] the entire array is dropped, so the next hasNext call sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any of the five keys being absent throws here. For example, JSON without "total_votes"
        // fails with "Required property 'totalVotes' missing".
        return Poll(
                id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
                contentId = contentId ?: throw JsonDataException("Required property 'contentId' missing at " + reader.path),
                question = question ?: throw JsonDataException("Required property 'question' missing at " + reader.path),
                options = options_ ?: throw JsonDataException("Required property 'options_' missing at " + reader.path),
                totalVotes = totalVotes ?: throw JsonDataException("Required property 'totalVotes' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: Poll?) {
        // Null is refused here, so callers that need null output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("content_id")
        stringAdapter.toJson(writer, value.contentId)

        writer.name("question")
        stringAdapter.toJson(writer, value.question)

        writer.name("options")
        listOfPollOptionAdapter.toJson(writer, value.options)

        writer.name("total_votes")
        intAdapter.toJson(writer, value.totalVotes)

        writer.endObject()
    }
}
