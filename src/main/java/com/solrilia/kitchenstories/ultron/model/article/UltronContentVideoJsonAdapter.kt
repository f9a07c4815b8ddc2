/*
 * Moshi adapter that reads and writes UltronContentVideo as an object with video and subtitle
 * keys, delegating each value to its own nested adapter. fromJson records in a bit mask whether
 * subtitle was read, because only subtitle has a default. It then chooses the plain constructor or
 * a reflectively found defaults constructor cached in constructorRef. Unknown keys are skipped.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronContentVideoJsonAdapter(moshi: Moshi) : JsonAdapter<UltronContentVideo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("video", "subtitle")

    private val ultronVideoAdapter: JsonAdapter<UltronVideo> =
            moshi.adapter<UltronVideo>(UltronVideo::class.java, emptySet(), "video")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<UltronContentVideo>? = null

    override fun fromJson(reader: JsonReader): UltronContentVideo {
        reader.beginObject()

        var video: UltronVideo? = null
        var subtitle: String? = null
        // Only bit 1 is used, for subtitle: reading it gives -1 and ~2 = -3; video gets no bit
        // because it has no default.
        var bitMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null video value throws at once; an absent one is caught after the loop by
                // missingProperty.
                0 -> video = ultronVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    bitMask = bitMask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -3 means subtitle was present, so the ordinary constructor is enough.
        if (bitMask == -3) {
            return UltronContentVideo(video ?: throw Util.missingProperty("video", "video", reader),
                    subtitle!!)
        } else {
            val localConstructorRef = this.constructorRef ?:
                UltronContentVideo::class.java.getDeclaredConstructor(UltronVideo::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Bit 1 still set tells the defaults constructor to ignore the null subtitle and use
            // its default; video must still be non-null.
            return localConstructorRef.newInstance(video ?: throw Util.missingProperty("video", "video", reader), subtitle, bitMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltronContentVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("video")
        ultronVideoAdapter.toJson(writer, value_.video)
        // Both keys are always written, even when subtitle holds its default.
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("UltronContentVideo")
        append(')')
    }
}
