/*
 * Converts between JSON objects and FeedModuleJson values using Moshi, with one delegate adapter
 * per field. The reader walks the object's keys, parses each known key with its delegate, and
 * skips any other key. A required type plus four optional sections are collected in local
 * variables, and the result is then built in two steps so that absent sections keep their
 * constructor defaults. The writer emits all five keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleVoting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleJson>() {
    /**
     * The order of these names fixes the indices 0 to 4 that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "collection", "automated", "player", "voting")

    /**
     * nonNull makes a JSON null for type throw inside the delegate, so type is never stored as
     * null.
     */
    private val feedModuleTypeAdapter: JsonAdapter<FeedModuleType> =
        moshi.adapter(FeedModuleType::class.java).nonNull()
    /**
     * nullSafe lets an explicit JSON null read as Kotlin null instead of reaching the delegate.
     */
    private val nullableFeedModuleCollectionAdapter: JsonAdapter<FeedModuleCollection?> =
        moshi.adapter(FeedModuleCollection::class.java).nullSafe()
    private val nullableFeedModuleAutomatedAdapter: JsonAdapter<FeedModuleAutomated?> =
        moshi.adapter(FeedModuleAutomated::class.java).nullSafe()
    private val nullableFeedModulePlayerAdapter: JsonAdapter<FeedModulePlayer?> =
        moshi.adapter(FeedModulePlayer::class.java).nullSafe()
    private val nullableFeedModuleVotingAdapter: JsonAdapter<FeedModuleVoting?> =
        moshi.adapter(FeedModuleVoting::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): FeedModuleJson {
        var type: FeedModuleType? = null
        var collection: FeedModuleCollection? = null
        var automated: FeedModuleAutomated? = null
        var player: FeedModulePlayer? = null
        var voting: FeedModuleVoting? = null
        // These flags record that a key appeared at all, even with a null value, which is the only
        // way to tell an explicit null from a missing key.
        var collectionSet = false
        var automatedSet = false
        var playerSet = false
        var votingSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    type = feedModuleTypeAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at " + reader.path)
                }
                1 -> {
                    collection = nullableFeedModuleCollectionAdapter.fromJson(reader)
                    collectionSet = true
                }
                2 -> {
                    automated = nullableFeedModuleAutomatedAdapter.fromJson(reader)
                    automatedSet = true
                }
                3 -> {
                    player = nullableFeedModulePlayerAdapter.fromJson(reader)
                    playerSet = true
                }
                4 -> {
                    voting = nullableFeedModuleVotingAdapter.fromJson(reader)
                    votingSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed, or the next hasNext call would find a value
                    // where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type fails only after the whole object has been read, so the error carries the
        // path at the object's end.
        val result = FeedModuleJson(
            type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path)
        )

        // For {"type":…, "player":null}, player becomes null while collection, automated and
        // voting keep whatever defaults the FeedModuleJson constructor supplies.
        return result.copy(
            collection = if (collectionSet) collection else result.collection,
            automated = if (automatedSet) automated else result.automated,
            player = if (playerSet) player else result.player,
            voting = if (votingSet) voting else result.voting
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedModuleJson?) {
        // Null is rejected here, so callers that need null must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including null sections, and the order matches the options list.
        writer.beginObject()
        writer.name("type")
        feedModuleTypeAdapter.toJson(writer, value.type)
        writer.name("collection")
        nullableFeedModuleCollectionAdapter.toJson(writer, value.collection)
        writer.name("automated")
        nullableFeedModuleAutomatedAdapter.toJson(writer, value.automated)
        writer.name("player")
        nullableFeedModulePlayerAdapter.toJson(writer, value.player)
        writer.name("voting")
        nullableFeedModuleVotingAdapter.toJson(writer, value.voting)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedModuleJson)"
}
