/*
 * Reads and writes FeedModuleVoting as a JSON object with the keys title and poll. fromJson
 * gathers both in any order, skips unknown keys and requires poll. When title is absent it falls
 * back to the constructor's default title, and toJson always writes both keys.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.voting.Poll
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleVotingJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleVoting>() {
  private val options = JsonReader.Options.of("title", "poll")

  private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()

  private val pollAdapter = moshi.adapter<Poll>(Poll::class.java).nonNull()

  override fun fromJson(reader: JsonReader): FeedModuleVoting {
    var title: String? = null
    var poll: Poll? = null

    reader.beginObject()

    loop@ while (reader.hasNext()) {
      // selectName gives 0 for title, 1 for poll and -1 for anything else, whose name and value
      // are both skipped.
      when (reader.selectName(options)) {
        - 1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A title or poll that is present but null throws rather than falling back to the default.
        0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.getPath()}")
        1 -> poll = pollAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'poll' was null at ${reader.getPath()}")
      }
    }

    reader.endObject()

    poll ?: throw JsonDataException("Required property 'poll' missing at ${reader.getPath()}")

    // Start from the defaults and overwrite only the values present in the JSON
    val voting = FeedModuleVoting(poll = poll)
    // Example: {"poll":{...}} yields the default title, while {"title":"Vote","poll":{...}} keeps
    // "Vote".
    return voting.copy(title = title ?: voting.title)
  }


  override fun toJson(writer: JsonWriter, value: FeedModuleVoting?) {
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("poll")
    pollAdapter.toJson(writer, value.poll)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeedModuleVoting)"
}
