/*
 * Maps UserUploadData to and from a JSON object with the optional string keys username, email,
 * password and installation_id. Reading accepts keys in any order, treats an absent key and a null
 * value alike, and skips unknown keys. Writing names all four keys in a fixed order. Whether a
 * null field appears as null or is dropped depends on the writer's serializeNulls setting.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUploadDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserUploadData>() {
    /**
     * Option indices 0 to 3 follow this list and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "email", "password",
    "installation_id")

    /**
     * nullSafe lets a JSON null read as null, and lets a null field be written as a JSON null,
     * instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): UserUploadData {
        var username: String? = null
        var email: String? = null
        var password: String? = null
        var installation_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
                3 -> installation_id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Locals that were never set stay null, so {} yields an instance with all four fields
        // null.
        return UserUploadData(
                username = username,
                email = email,
                password = password,
                installation_id = installation_id
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUploadData?) {
        // The value itself must not be null, though any of its fields may be.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("installation_id")
        nullableStringAdapter.toJson(writer, value.installation_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUploadData)"
}
