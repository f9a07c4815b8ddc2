/*
 * Converts JSON objects with the string keys title, subtitle and remote_id into
 * UltronFeedModuleYoutubePlayer values and back, using Moshi. fromJson reads the keys in any order
 * and records which ones appeared in a bit mask. When all three were read it calls the plain
 * constructor; otherwise it calls a constructor looked up by reflection, which is cached in a
 * volatile field for later calls. toJson writes the three fields back under the same JSON names.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronFeedModuleYoutubePlayerJsonAdapter(moshi: Moshi) : JsonAdapter<UltronFeedModuleYoutubePlayer>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is title, 1 is subtitle and 2
     * is remote_id; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "remote_id")
    
    /**
     * One String adapter serves all three fields, since each of them is read and written as a
     * string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")
    
    /**
     * Set the first time the defaulting path runs; if two threads race, the worst case is that the
     * reflective lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<UltronFeedModuleYoutubePlayer>? = null
    
    override fun fromJson(reader: JsonReader): UltronFeedModuleYoutubePlayer {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var remoteId: String? = null
        // Starts with every bit set, and each field that is read clears its own bit, so a bit left
        // set marks a key absent from the JSON. A repeated key overwrites the earlier value and
        // clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of leaving the field unset.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    remoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteId", "remote_id",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read, so the non-null
        // assertions below cannot fail.
        return if (mask0 == -8) {
            UltronFeedModuleYoutubePlayer(
            title = title!!,
            subtitle = subtitle!!,
            remoteId = remoteId!!
            )
        } else {
            // This constructor takes the mask and a marker and fills in the declared default for
            // each parameter whose bit is still set. For example, JSON without subtitle leaves the
            // mask at -6, with bit 1 set.
            val localConstructor = this.constructorRef ?:
                UltronFeedModuleYoutubePlayer::class.java.getDeclaredConstructor(`String`::class.java,
                        `String`::class.java, `String`::class.java, `Int`::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    title,
                    subtitle,
                    remoteId,
                    mask0,
                    null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: UltronFeedModuleYoutubePlayer?) {
        // This adapter rejects null values, so nullable values must go through a nullSafe wrapper.
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("remote_id")
        stringAdapter.toJson(writer, value_.remoteId)
        writer.endObject()
    }
    
    override fun toString(): String = StringBuilder(51)
            .append("GeneratedJsonAdapter(").append("UltronFeedModuleYoutubePlayer")
            .append(')').toString()
}
