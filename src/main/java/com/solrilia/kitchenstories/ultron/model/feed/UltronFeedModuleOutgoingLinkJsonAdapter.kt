/*
 * Converts UltronFeedModuleOutgoingLink to and from a JSON object with keys title, link and image,
 * using one string adapter for both title and link. fromJson clears a mask bit for each key it
 * reads. If all three keys appear, it calls the constructor directly; otherwise the reflective
 * defaults constructor fills absent keys with an empty string or a null image. toJson writes all
 * three keys in order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UltronFeedModuleOutgoingLink] based on its public constructor.
 */
class UltronFeedModuleOutgoingLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UltronFeedModuleOutgoingLink>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"UltronFeedModuleOutgoingLink"})"

  /**
   * selectName returns indices in this order: 0 title, 1 link, 2 image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * This adapter is nullable, so an image given as JSON null is stored without error.
   */
  private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> =
      moshi.adapter<UltronImage?>(UltronImage::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<UltronFeedModuleOutgoingLink>? = null

  public override fun fromJson(reader: JsonReader): UltronFeedModuleOutgoingLink {
    var title: String? = null
    var link: String? = null
    var image: UltronImage? = null
    // Bits 0, 1 and 2 track title, link and image; any bit left set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          // As with title, a null link throws rather than taking the empty default.
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
              reader)
          mask0 = mask0 and (0x00000001 shl 1).inv()
        }
        2 -> {
          image = nullableUltronImageAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present
      return UltronFeedModuleOutgoingLink(
          title = title as String,
          link = link as String,
          image = image
      )
    } else {
      // Example: {"link":"x"} leaves bits 0 and 2 set (mask 0xfffffffd), so title becomes "" and
      // image becomes null, while link keeps "x".
      val localConstructor: Constructor<UltronFeedModuleOutgoingLink> = this.constructorRef ?:
          UltronFeedModuleOutgoingLink::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, UltronImage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          title,
          link,
          image,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UltronFeedModuleOutgoingLink?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("image")
    // When image is null, whether the image key appears in the output depends on the writer's
    // serializeNulls setting.
    nullableUltronImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
