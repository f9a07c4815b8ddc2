/*
 * Converts a User to and from a JSON object using Moshi. fromJson matches each key against the
 * options table, and the branch index chosen decides which adapter reads the value. id and
 * username are required and must be non-null. Each of the other fields has a flag recording
 * whether its key appeared, so a missing key keeps the User constructor default while an explicit
 * null replaces it. toJson writes all seven keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * when branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "email",
      "user_image", "newsletter_opt_in", "occupation", "errors")

  /**
   * nonNull makes a JSON null fail instead of yielding null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java).nullSafe()

  /**
   * Types.newParameterizedType keeps the String element type, so the list adapter decodes each
   * element as a string.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java)).nullSafe()

  public override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var username: String? = null
    var email: String? = null
    // Each Set flag tells an absent key apart from a present null. For example, "email": null sets
    // email to null and emailSet to true, which overrides the default.
    var emailSet: Boolean = false
    var userImage: Image? = null
    var userImageSet: Boolean = false
    var newsletterOptIn: String? = null
    var newsletterOptInSet: Boolean = false
    var occupation: String? = null
    var occupationSet: Boolean = false
    var errors: List<String>? = null
    var errorsSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> username = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          emailSet = true
        }
        3 -> {
          userImage = nullableImageAdapter.fromJson(reader)
          userImageSet = true
        }
        4 -> {
          newsletterOptIn = nullableStringAdapter.fromJson(reader)
          newsletterOptInSet = true
        }
        5 -> {
          occupation = nullableStringAdapter.fromJson(reader)
          occupationSet = true
        }
        6 -> {
          errors = nullableListOfStringAdapter.fromJson(reader)
          errorsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Runs when the name is not in options. skipValue consumes the whole value, including
          // nested objects or arrays, so parsing continues with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required properties are checked only after the object ends. If a key appears twice, the
    // last value read wins.
    val result = User(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        username = username
            ?: throw JsonDataException("Required property 'username' missing at ${reader.path}")
    )
    // Only values present in the JSON override the constructor defaults.
    return result.copy(
        email = if (emailSet) email else result.email,
        userImage = if (userImageSet) userImage else result.userImage,
        newsletterOptInState = if (newsletterOptInSet) newsletterOptIn else
          result.newsletterOptInState,
        occupation = if (occupationSet) occupation else result.occupation,
        errors = if (errorsSet) errors else result.errors
    )
  }

  /**
   * A null User is rejected here, so callers that need to write nulls must wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names repeat those in options, so output from toJson reads back through fromJson
    // with the same field mapping.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("user_image")
    nullableImageAdapter.toJson(writer, value_.userImage)
    writer.name("newsletter_opt_in")
    nullableStringAdapter.toJson(writer, value_.newsletterOptInState)
    writer.name("occupation")
    nullableStringAdapter.toJson(writer, value_.occupation)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(User)"
}
