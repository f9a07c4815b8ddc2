/*
 * Converts FeedModuleVoting to and from a JSON object with title and poll keys. fromJson reads the
 * object once, matches names against a prebuilt options table and skips unknown keys. A bit mask
 * records whether title appeared. If it did, the plain constructor is called; if not, a reflective
 * constructor that takes the mask is used so the default title applies. toJson always writes both
 * fields in a fixed order.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedModuleVotingJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleVoting>() {
  /**
   * selectName returns a position in this list, so in fromJson 0 means title and 1 means poll.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "poll")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  private val pollAdapter: JsonAdapter<Poll> = moshi.adapter<Poll>(Poll::class.java, emptySet(), "poll")

  /**
   * Holds the reflective constructor, found on first use; volatile so other threads see the stored
   * value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeedModuleVoting>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeedModuleVoting").append(')') 
  }

  override fun fromJson(reader: JsonReader): FeedModuleVoting {
    var title: String? = null
    var poll: Poll? = null
    // A set bit means the parameter's default is used; -1 starts with every parameter defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // Clears bit 0, turning -1 into -2, to record that title was given and must not be
          // defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for poll throws here; this is separate from the missing-key error
        // raised after the loop.
        1 -> poll = pollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Title was read, so every argument is known and the plain constructor is used; the cast holds
    // because bit 0 is cleared only after title is assigned.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FeedModuleVoting(
        title = title as String,
        poll = poll ?: throw Util.missingProperty("poll", "poll", reader)
      )
    } else {
      // Title was absent, so the constructor taking the mask and a marker is used, and it fills
      // title with its empty default.
      val localConstructor: Constructor<FeedModuleVoting> = this.constructorRef ?:
          FeedModuleVoting::class.java.getDeclaredConstructor(String::class.java, Poll::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // title is still null here, but that slot is ignored because bit 0 of mask0 is still set.
      return localConstructor.newInstance(
          title,
          poll ?: throw Util.missingProperty("poll", "poll", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected instead of written as JSON null, so nullable use needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FeedModuleVoting?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("poll")
    pollAdapter.toJson(writer, value.poll)
    writer.endObject()
  }
}
