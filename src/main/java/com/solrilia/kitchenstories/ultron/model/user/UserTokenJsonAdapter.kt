/*
 * Reads and writes UserToken JSON objects with Moshi, using adapters fetched once from the Moshi
 * instance. Reading matches each key by index against a fixed name list and skips unknown keys
 * with their values. Keys that are present override a default-constructed UserToken after the
 * object ends. Writing emits all three keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
  /**
   * Branch indices 0, 1 and 2 in fromJson depend on this name order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_token", "is_new", "errors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isNew")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  override fun toString(): String = "GeneratedJsonAdapter(UserToken)"

  override fun fromJson(reader: JsonReader): UserToken {
    // Stays null until "user_token" is read, which marks absence because the field itself is
    // non-nullable with a default.
    var userToken: String? = null
    var isNew: Boolean? = null
    var errors: List<String>? = null
    // A flag is needed because null is a legal value for errors, so a null local cannot show
    // whether the key appeared.
    var errorsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null token is rejected rather than falling back to the default, unlike a
          // missing key.
          userToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'userToken' was null at ${reader.path}")
        }
        1 -> {
          isNew = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isNew' was null at ${reader.path}")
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
    val result = UserToken()
    // For {"is_new": true}, userToken is still null and takes the default, isNew becomes true, and
    // errors keeps its null default.
    return result.copy(
        userToken = userToken ?: result.userToken,
        isNew = isNew ?: result.isNew,
        errors = if (errorsSet) errors else result.errors
    )
  }

  override fun toJson(writer: JsonWriter, value: UserToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_token")
    stringAdapter.toJson(writer, value.userToken)
    writer.name("is_new")
    booleanAdapter.toJson(writer, value.isNew)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
