/*
 * Converts UserRating to and from JSON objects with Moshi. Each value goes through an adapter
 * fetched once from the Moshi instance. Reading walks the object's keys and matches them by index
 * against a fixed name list. It records which optional keys appeared, so only keys present in the
 * JSON replace the constructor defaults. Writing emits the three keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserRatingJsonAdapter(moshi: Moshi) : JsonAdapter<UserRating>() {
  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for an unlisted key, so any reordering here
   * must be matched in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "feed_item", "errors")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "rating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "feedItem")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  override fun toString(): String = "GeneratedJsonAdapter(UserRating)"

  override fun fromJson(reader: JsonReader): UserRating {
    var rating: Float? = null
    var feedItem: String? = null
    // Tells an absent key apart from an explicit JSON null, since both leave feedItem null.
    var feedItemSet = false
    var errors: List<String>? = null
    var errorsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null rating fails here, while a missing rating key fails only after the
          // loop, when the object is built.
          rating = floatAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'rating' was null at ${reader.path}")
        }
        1 -> {
          feedItem = nullableStringAdapter.fromJson(reader)
          feedItemSet = true
        }
        2 -> {
          errors = nullableListOfStringAdapter.fromJson(reader)
          errorsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Build with the defaults first, then override only the properties present in the JSON.
    val result = UserRating(
        rating = rating ?: throw JsonDataException("Required property 'rating' missing at ${reader.path}")
    )
    // For {"rating": 4.5} alone, both flags stay false, so the copy keeps the constructor's null
    // feedItem and errors.
    return result.copy(
        feedItem = if (feedItemSet) feedItem else result.feedItem,
        errors = if (errorsSet) errors else result.errors
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    floatAdapter.toJson(writer, value.rating)
    writer.name("feed_item")
    nullableStringAdapter.toJson(writer, value.feedItem)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
