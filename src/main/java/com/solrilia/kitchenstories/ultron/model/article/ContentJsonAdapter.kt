/*
 * Maps a Content object to and from JSON, in which "type" is required and six optional sections
 * may each be present, null or absent. fromJson keeps, for each optional section, the value read
 * plus a flag recording whether its key appeared. It then builds Content(type) and copies only the
 * flagged sections onto it, so absent keys keep the constructor defaults and explicit nulls
 * override them. Each section is delegated to the adapter Moshi supplies for its type. toJson
 * writes "type" followed by every section in one fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("MaxLineLength")
/**
 * [JsonAdapter] for [Content].
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * Index order here matches the branches 0 to 6 in fromJson; note that the JSON key
     * "image_collection" feeds the imageCollection property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "headline", "text",
            "quote", "video", "image_collection", "recipes")
    /**
     * The type adapter is nonNull, so "type": null is an error, not a missing value.
     */
    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java).nonNull()
    /**
     * Each section adapter is nullSafe, so a JSON null in that section decodes to null instead of
     * failing.
     */
    private val nullableContentHeadlineAdapter: JsonAdapter<ContentHeadline?> = moshi.adapter(ContentHeadline::class.java).nullSafe()
    private val nullableContentTextAdapter: JsonAdapter<ContentText?> = moshi.adapter(ContentText::class.java).nullSafe()
    private val nullableContentQuoteAdapter: JsonAdapter<ContentQuote?> = moshi.adapter(ContentQuote::class.java).nullSafe()
    private val nullableContentVideoAdapter: JsonAdapter<ContentVideo?> = moshi.adapter(ContentVideo::class.java).nullSafe()
    private val nullableContentImageCollectionAdapter: JsonAdapter<ContentImageCollection?> = moshi.adapter(ContentImageCollection::class.java).nullSafe()
    private val nullableContentRecipesAdapter: JsonAdapter<ContentRecipes?> = moshi.adapter(ContentRecipes::class.java).nullSafe()
    override fun toString(): String {
        return "GeneratedJsonAdapter(Content)"
    }

    override fun fromJson(reader: JsonReader): Content {
        var type: ContentType? = null
        var headline: ContentHeadline? = null
        // Each IsSet flag separates "key absent", which keeps the default, from "key present with
        // null", which stores null.
        var headlineIsSet: Boolean = false
        var text: ContentText? = null
        var textIsSet: Boolean = false
        var quote: ContentQuote? = null
        var quoteIsSet: Boolean = false
        var video: ContentVideo? = null
        var videoIsSet: Boolean = false
        var imageCollection: ContentImageCollection? = null
        var imageCollectionIsSet: Boolean = false
        var recipes: ContentRecipes? = null
        var recipesIsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values so later keys can
                    // still be read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = contentTypeAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                1 -> {
                    headline = nullableContentHeadlineAdapter.fromJson(reader)
                    headlineIsSet = true
                }
                2 -> {
                    text = nullableContentTextAdapter.fromJson(reader)
                    textIsSet = true
                }
                3 -> {
                    quote = nullableContentQuoteAdapter.fromJson(reader)
                    quoteIsSet = true
                }
                4 -> {
                    video = nullableContentVideoAdapter.fromJson(reader)
                    videoIsSet = true
                }
                5 -> {
                    // The "image_collection" key is decoded by the ContentImageCollection adapter,
                    // which is resolved through Moshi.
                    imageCollection = nullableContentImageCollectionAdapter.fromJson(reader)
                    imageCollectionIsSet = true
                }
                6 -> {
                    recipes = nullableContentRecipesAdapter.fromJson(reader)
                    recipesIsSet = true
                }
            }
        }
        reader.endObject()
        // Missing "type" fails only after the object is fully read, e.g. {"headline":null} throws
        // "Required property 'type' missing".
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")

        // Start from the constructor defaults and copy in the values that were read
        val result = Content(type)
        // For {"type":…, "text":null}, text becomes null, headline, quote, video, imageCollection
        // and recipes keep the defaults of Content(type).
        return result.copy(headline = if (headlineIsSet) headline else result.headline,
                text = if (textIsSet) text else result.text,
                quote = if (quoteIsSet) quote else result.quote,
                video = if (videoIsSet) video else result.video,
                imageCollection = if (imageCollectionIsSet) imageCollection else result.imageCollection,
                recipes = if (recipesIsSet) recipes else result.recipes)
    }

    /**
     * Every key is written, even when its value is null; null sections go through their nullSafe
     * adapter rather than being dropped here.
     */
    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        contentTypeAdapter.toJson(writer, value.type)
        writer.name("headline")
        nullableContentHeadlineAdapter.toJson(writer, value.headline)
        writer.name("text")
        nullableContentTextAdapter.toJson(writer, value.text)
        writer.name("quote")
        nullableContentQuoteAdapter.toJson(writer, value.quote)
        writer.name("video")
        nullableContentVideoAdapter.toJson(writer, value.video)
        // The property is written under the snake-case key "image_collection", matching the name
        // fromJson expects.
        writer.name("image_collection")
        nullableContentImageCollectionAdapter.toJson(writer, value.imageCollection)
        writer.name("recipes")
        nullableContentRecipesAdapter.toJson(writer, value.recipes)
        writer.endObject()
    }
}
