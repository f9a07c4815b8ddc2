/*
 * Reads and writes UltronCookbook JSON with Moshi, handing each field to a child adapter resolved
 * once from the Moshi instance. fromJson walks the object's keys and records in a bit mask which
 * parameters with defaults appeared. It then calls the primary constructor when all of them
 * appeared, or else the Kotlin defaults constructor so that absent keys get their declared
 * defaults. toJson writes all five keys in a fixed order, including a null image.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UltronCookbookJsonAdapter(moshi: Moshi) : JsonAdapter<UltronCookbook>() {
  /**
   * selectName returns the index in this list, so the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "image", "images", "recipes_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(),
      "id")

  private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> =
      moshi.adapter<UltronImage>(UltronImage::class.java, kotlin.collections.emptySet(), "image")

  private val listOfUltronImageAdapter: JsonAdapter<List<UltronImage>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      UltronImage::class.java), kotlin.collections.emptySet(), "images")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "recipesCount")

  /**
   * The defaults constructor is found by reflection the first time it is needed and then cached;
   * concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<UltronCookbook>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UltronCookbook"})"

  override fun fromJson(reader: JsonReader): UltronCookbook {
    var id: String? = null
    var title: String? = null
    var image: UltronImage? = null
    var images: List<UltronImage>? = null
    var recipesCount: Int? = 0
    // Each set bit marks a constructor parameter that still takes its default, with bit n standing
    // for parameter n, so image, images and recipesCount use bits 2, 3 and 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while a key that never appears fails later with
          // missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          image = nullableUltronImageAdapter.fromJson(reader)
          // Bit 2 is cleared even for an explicit null, so a JSON null image is passed through as
          // given.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          images = listOfUltronImageAdapter.fromJson(reader)
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recipesCount = intAdapter.fromJson(reader)
          if (recipesCount == null) {
            throw Util.unexpectedNull("recipesCount", "recipes_count", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all three optional keys present, -1 with bits 2, 3 and 4 cleared is
    // 0xffffffe3; if images is absent, bit 3 stays set, mask0 is 0xffffffeb, and the reflective
    // path fills in listOf().
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are present.
      return UltronCookbook(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          image = image,
          images = images as List<UltronImage>,
          recipesCount = recipesCount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<UltronCookbook> = this.constructorRef ?:
          UltronCookbook::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              UltronImage::class.java, List::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The defaults constructor takes the five values, the mask as the second Int and a null
      // marker, and for each set bit it uses the default instead of the value passed.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          image,
          images,
          recipesCount,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronCookbook?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableUltronImageAdapter.toJson(writer, value_.image)
    writer.name("images")
    listOfUltronImageAdapter.toJson(writer, value_.images)
    writer.name("recipes_count")
    intAdapter.toJson(writer, value_.recipesCount)
    writer.endObject()
  }
}
