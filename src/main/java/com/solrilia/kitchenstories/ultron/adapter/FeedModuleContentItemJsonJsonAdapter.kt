/*
 * Streaming Moshi adapter for FeedModuleContentItemJson. fromJson fills local variables as keys
 * arrive, in any order, then builds the data class and supplies defaults for absent keys. toJson
 * writes all fields in a fixed order. The enum and string delegates reject a JSON null, while the
 * three payload delegates accept it.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.article.Article
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentType
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.solrilia.kitchenstories.ultron.model.search.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleContentItemJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedModuleContentItemJson>() {
    /**
     * Each name's position in this list is the index that selectName returns in fromJson, so
     * reordering entries means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title",
        "subtitle",
        "recipe",
        "article",
        "featured_search",
    )

    /**
     * nonNull makes the delegate throw on a JSON null instead of returning null, which makes type,
     * title and subtitle non-nullable on the wire.
     */
    private val feedModuleContentTypeAdapter: JsonAdapter<FeedModuleContentType> =
        moshi.adapter(FeedModuleContentType::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    /**
     * nullSafe lets a JSON null payload decode to Kotlin null and lets a null payload be written
     * through writer.nullValue.
     */
    private val nullableRecipeAdapter: JsonAdapter<Recipe?> =
        moshi.adapter(Recipe::class.java).nullSafe()

    private val nullableArticleAdapter: JsonAdapter<Article?> =
        moshi.adapter(Article::class.java).nullSafe()

    private val nullableCategoryAdapter: JsonAdapter<Category?> =
        moshi.adapter(Category::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): FeedModuleContentItemJson {
        var type: FeedModuleContentType? = null
        var title: String? = null
        var subtitle: String? = null
        // Each flag records that its payload key was present at all, even when its value was null.
        var recipeSet = false
        var recipe: Recipe? = null
        var articleSet = false
        var article: Article? = null
        var categorySet = false
        var featuredSearch: Category? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> type = feedModuleContentTypeAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'type' was null at ${reader.path}"
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'title' was null at ${reader.path}"
                )
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'subtitle' was null at ${reader.path}"
                )
                3 -> {
                    recipe = nullableRecipeAdapter.fromJson(reader)
                    recipeSet = true
                }
                4 -> {
                    article = nullableArticleAdapter.fromJson(reader)
                    articleSet = true
                }
                5 -> {
                    featuredSearch = nullableCategoryAdapter.fromJson(reader)
                    categorySet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // an unknown key leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only type is required: for example {"title":"x"} throws a missing-type error, while an
        // object with just a type gets empty title and subtitle and null payloads.
        return FeedModuleContentItemJson(
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
            title = title ?: "",
            subtitle = subtitle ?: "",
            recipe = if (recipeSet) recipe else null,
            article = if (articleSet) article else null,
            featuredSearch = if (categorySet) featuredSearch else null,
        )
    }

    /**
     * A null value is refused here, so callers that need null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: FeedModuleContentItemJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options; whether a null payload shows up as an
        // explicit null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        feedModuleContentTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("recipe")
        nullableRecipeAdapter.toJson(writer, value.recipe)
        writer.name("article")
        nullableArticleAdapter.toJson(writer, value.article)
        writer.name("featured_search")
        nullableCategoryAdapter.toJson(writer, value.featuredSearch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FeedModuleContentItemJson"})"
}
