/*
 * Converts Installation objects to and from JSON objects with Moshi, using a fixed snake_case key
 * for each of its sixteen properties. fromJson reads keys in any order into nullable locals,
 * throwing when a known key holds JSON null, then checks that the fourteen required values are
 * present before building the object. A bit mask records whether device_type and push_type were
 * read. When both were read, the plain constructor is called; otherwise a constructor that also
 * takes the mask is found by reflection, cached in constructorRef, and lets the missing pair fall
 * back to their defaults. toJson writes all sixteen keys in a fixed order through three shared
 * adapters, one each for strings, ints and booleans.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallationJsonAdapter(moshi: Moshi) : JsonAdapter<Installation>() {
  /**
   * Names are matched by position: selectName returns the index of the matched name, so this order
   * must stay in step with branches 0 to 15 in fromJson. Any name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "advertising_id", "amplitude_id", "app_version", "app_build", "software_version",
      "hardware_version", "push_token", "app_language", "device_language", "timezone",
      "push_settings_weekly_updates", "push_settings_replies_to_comments",
      "push_settings_replies_to_replies", "device_type", "push_type")

  /**
   * One adapter serves every String property, not only id; intAdapter and booleanAdapter below are
   * shared the same way across their properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "app_build")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "push_settings_weekly_updates")

  @Volatile
  private var constructorRef: Constructor<Installation>? = null

  /**
   * Expects the reader to be at the start of a JSON object and consumes the whole object,
   * including keys it does not know.
   */
  override fun fromJson(reader: JsonReader): Installation {
    // Bit mask of parameters left to their defaults. It starts with every bit set (-1), and bits
    // 14 and 15 are cleared when device_type and push_type are read, matching their positions in
    // the constructor. No other bit is ever cleared.
    var localResult = -1
    var id: String? = null
    var advertising_id: String? = null
    var amplitude_id: String? = null
    var app_version: String? = null
    var app_build: Int? = null
    var software_version: Int? = null
    var hardware_version: String? = null
    var push_token: String? = null
    var app_language: String? = null
    var device_language: String? = null
    var timezone: String? = null
    var push_settings_weekly_updates: Boolean? = null
    var push_settings_replies_to_comments: Boolean? = null
    var push_settings_replies_to_replies: Boolean? = null
    var device_type: String? = null
    var push_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch reads one value, and a JSON null for any known key throws at once. A null
      // local after the loop therefore always means the key was absent. A key repeated in the
      // object overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
          reader)
        1 -> advertising_id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("advertising_id", "advertising_id", reader)
        2 -> amplitude_id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amplitude_id", "amplitude_id", reader)
        3 -> app_version = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("app_version", "app_version", reader)
        4 -> app_build = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_build",
            "app_build", reader)
        5 -> software_version = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("software_version", "software_version", reader)
        6 -> hardware_version = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hardware_version", "hardware_version", reader)
        7 -> push_token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("push_token", "push_token", reader)
        8 -> app_language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("app_language", "app_language", reader)
        9 -> device_language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("device_language", "device_language", reader)
        10 -> timezone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timezone", "timezone", reader)
        11 -> push_settings_weekly_updates = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("push_settings_weekly_updates",
                "push_settings_weekly_updates", reader)
        12 -> push_settings_replies_to_comments = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("push_settings_replies_to_comments",
                "push_settings_replies_to_comments", reader)
        13 -> push_settings_replies_to_replies = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("push_settings_replies_to_replies",
                "push_settings_replies_to_replies", reader)
        14 -> {
          device_type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("device_type", "device_type", reader)
          // Clearing bit 14 marks device_type as supplied: -1 and not 0x4000 gives -16385.
          localResult = localResult and 0x4000.inv()
        }
        15 -> {
          push_type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("push_type", "push_type", reader)
          // Clearing bit 15 marks push_type as supplied. With both read, the mask is -1 with
          // 0xC000 cleared, which is -49153.
          localResult = localResult and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays and objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object before any
    // required-property check runs.
    reader.endObject()
    // -49153 means both device_type and push_type were read, so the plain constructor can be
    // called. For example, JSON with all sixteen keys takes this branch. JSON lacking only
    // push_type leaves -16385 and takes the reflective path below.
    if (localResult == -49153) {
      // The fourteen properties without a mask bit are required. Each one is checked in this
      // order, so the first absent key in the list is the one named in the error.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (advertising_id == null) {
        throw Util.missingProperty("advertising_id", "advertising_id", reader)
      }
      if (amplitude_id == null) {
        throw Util.missingProperty("amplitude_id", "amplitude_id", reader)
      }
      if (app_version == null) {
        throw Util.missingProperty("app_version", "app_version", reader)
      }
      if (app_build == null) {
        throw Util.missingProperty("app_build", "app_build", reader)
      }
      if (software_version == null) {
        throw Util.missingProperty("software_version", "software_version", reader)
      }
      if (hardware_version == null) {
        throw Util.missingProperty("hardware_version", "hardware_version", reader)
      }
      if (push_token == null) {
        throw Util.missingProperty("push_token", "push_token", reader)
      }
      if (app_language == null) {
        throw Util.missingProperty("app_language", "app_language", reader)
      }
      if (device_language == null) {
        throw Util.missingProperty("device_language", "device_language", reader)
      }
      if (timezone == null) {
        throw Util.missingProperty("timezone", "timezone", reader)
      }
      if (push_settings_weekly_updates == null) {
        throw Util.missingProperty("push_settings_weekly_updates",
            "push_settings_weekly_updates", reader)
      }
      if (push_settings_replies_to_comments == null) {
        throw Util.missingProperty("push_settings_replies_to_comments",
            "push_settings_replies_to_comments", reader)
      }
      if (push_settings_replies_to_replies == null) {
        throw Util.missingProperty("push_settings_replies_to_replies",
            "push_settings_replies_to_replies", reader)
      }
      // The two casts below cannot fail, since this branch is only reached when both strings were
      // read and neither could be null.
      return Installation(
          id = id,
          advertising_id = advertising_id,
          amplitude_id = amplitude_id,
          app_version = app_version,
          app_build = app_build,
          software_version = software_version,
          hardware_version = hardware_version,
          push_token = push_token,
          app_language = app_language,
          device_language = device_language,
          timezone = timezone,
          push_settings_weekly_updates = push_settings_weekly_updates,
          push_settings_replies_to_comments = push_settings_replies_to_comments,
          push_settings_replies_to_replies = push_settings_replies_to_replies,
          device_type = device_type as String,
          push_type = push_type as String
      )
    } else {
      // Looks up a constructor taking the sixteen properties in declaration order, then the int
      // mask and Moshi's marker type, which is the shape Kotlin gives constructors with default
      // arguments. Int and Boolean parameters use primitive types so the signature matches. The
      // lookup runs only while constructorRef is null.
      val localConstructor: Constructor<Installation>? = this.constructorRef ?:
          Installation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Required properties still throw here when absent. device_type and push_type are passed
      // even when null; their set mask bits tell the constructor to use its default values for
      // them instead. The final null fills the marker parameter.
      val localInstance = localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          advertising_id ?: throw Util.missingProperty("advertising_id", "advertising_id",
              reader),
          amplitude_id ?: throw Util.missingProperty("amplitude_id", "amplitude_id",
              reader),
          app_version ?: throw Util.missingProperty("app_version", "app_version", reader),
          app_build ?: throw Util.missingProperty("app_build", "app_build", reader),
          software_version ?: throw Util.missingProperty("software_version",
              "software_version", reader),
          hardware_version ?: throw Util.missingProperty("hardware_version",
              "hardware_version", reader),
          push_token ?: throw Util.missingProperty("push_token", "push_token", reader),
          app_language ?: throw Util.missingProperty("app_language", "app_language",
              reader),
          device_language ?: throw Util.missingProperty("device_language", "device_language",
              reader),
          timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
          push_settings_weekly_updates ?:
              throw Util.missingProperty("push_settings_weekly_updates",
                  "push_settings_weekly_updates", reader),
          push_settings_replies_to_comments ?:
              throw Util.missingProperty("push_settings_replies_to_comments",
                  "push_settings_replies_to_comments", reader),
          push_settings_replies_to_replies ?:
              throw Util.missingProperty("push_settings_replies_to_replies",
                  "push_settings_replies_to_replies", reader),
          device_type,
          push_type,
          localResult,
          null
      )
      return localInstance
    }
  }

  /**
   * Writes every property under the same keys that options lists, in that order, with no key
   * omitted.
   */
  override fun toJson(writer: JsonWriter, value_: Installation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("advertising_id")
    stringAdapter.toJson(writer, value_.advertising_id)
    writer.name("amplitude_id")
    stringAdapter.toJson(writer, value_.amplitude_id)
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.app_version)
    writer.name("app_build")
    // app_build and software_version are written as JSON numbers through the shared int adapter.
    intAdapter.toJson(writer, value_.app_build)
    writer.name("software_version")
    intAdapter.toJson(writer, value_.software_version)
    writer.name("hardware_version")
    stringAdapter.toJson(writer, value_.hardware_version)
    writer.name("push_token")
    stringAdapter.toJson(writer, value_.push_token)
    writer.name("app_language")
    stringAdapter.toJson(writer, value_.app_language)
    writer.name("device_language")
    stringAdapter.toJson(writer, value_.device_language)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("push_settings_weekly_updates")
    booleanAdapter.toJson(writer, value_.push_settings_weekly_updates)
    writer.name("push_settings_replies_to_comments")
    booleanAdapter.toJson(writer, value_.push_settings_replies_to_comments)
    writer.name("push_settings_replies_to_replies")
    booleanAdapter.toJson(writer, value_.push_settings_replies_to_replies)
    writer.name("device_type")
    // device_type and push_type are always written, so output from this method always takes the
    // plain-constructor branch when read back through fromJson.
    stringAdapter.toJson(writer, value_.device_type)
    writer.name("push_type")
    stringAdapter.toJson(writer, value_.push_type)
    writer.endObject()
  }

  /**
   * The label built below is exactly 34 characters (21 plus 12 plus 1), so the initial capacity
   * means the builder never has to grow.
   */
  override fun toString(): String {
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("Installation").append(')')
    }
  }
}
