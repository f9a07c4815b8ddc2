/*
 * Reads and writes Image as a JSON object with five keys, matched by index through the options
 * table. A missing id, width or height falls back to the constructor defaults through a bitmask
 * and a reflectively found constructor that is cached after first use.
 */
package com.solrilia.kitchenstories.repository.common.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Image].
 */
class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
   private val options: JsonReader.Options = JsonReader.Options.of("filePath", "url", "id", "width", "height")
   /**
    * This nullable string adapter also serves url.
    */
   private val filePathAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "filePath")
   private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

   override fun fromJson(reader: JsonReader): Image {
      var filePath: String? = null
      var url: String? = null
      var id: String? = null
      var width: Int? = 0
      var height: Int? = 0
      // All bits start set, and reading id, width or height clears bits 2, 3 and 4 (values 4, 8
      // and 16), so -1 minus 28 gives -29 when all three arrived.
      var mask = -1
      reader.beginObject()

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> filePath = filePathAdapter.fromJson(reader)

            1 -> url = filePathAdapter.fromJson(reader)

            2 -> {
               // An explicit JSON null throws here, whereas a missing key just keeps the default.
               id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
               mask = mask and 4.inv()
            }
            3 -> {
               width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
               mask = mask and 8.inv()
            }
            4 -> {
               height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
               mask = mask and 16.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Skipping both the name and its value keeps the reader in step past unknown keys.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return if (mask == -29) {
         Image(
            filePath = filePath,
            url = url,
            id = id as String,
            width = width!!,
            height = height!!
         )
      } else {
         // Some fields are missing: use the synthetic defaults constructor with the presence mask
         val localConstructor: Constructor<Image> = this.constructorRef ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
         }
         localConstructor.newInstance(filePath, url, id, width, height, mask, null)
      }
   }

   /**
    * Volatile, so a constructor cached by one thread is seen by others.
    */
   @Volatile
   private var constructorRef: Constructor<Image>? = null

   override fun toJson(writer: JsonWriter, value: Image?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         // All five keys are written, in the same order the options table lists them.
         writer.beginObject()
         writer.name("filePath")
         this.filePathAdapter.toJson(writer, value.filePath)
         writer.name("url")
         this.filePathAdapter.toJson(writer, value.url)
         writer.name("id")
         this.idAdapter.toJson(writer, value.id)
         writer.name("width")
         this.intAdapter.toJson(writer, value.width)
         writer.name("height")
         this.intAdapter.toJson(writer, value.height)
         writer.endObject()
      }
   }

   override fun toString(): String {
      // The capacity 27 only sizes the builder, and the resulting text is fixed.
      val sb = StringBuilder(27)
      sb.append("GeneratedJsonAdapter(").append("Image").append(')')
      return sb.toString()
   }
}
