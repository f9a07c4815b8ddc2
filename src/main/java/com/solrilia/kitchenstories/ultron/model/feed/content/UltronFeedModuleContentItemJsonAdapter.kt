/*
 * Converts UltronFeedModuleContentItem to and from a JSON object with Moshi, using one delegate
 * adapter per property that it gets from the Moshi instance at construction. fromJson reads keys
 * in any order, skips unknown ones, and records in a bit mask which of the five non-type fields it
 * saw. When all five are present it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef. toJson writes
 * all six keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.article.UltronArticle
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class UltronFeedModuleContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronFeedModuleContentItem>() {

    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson, so 0 is type
     * and 5 is featured_search; reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "subtitle", "recipe", "article", "featured_search")

    private val feedModuleContentTypeAdapter: JsonAdapter<FeedModuleContentType> = moshi.adapter<FeedModuleContentType>(
        FeedModuleContentType::class.java, emptySet<Annotation>(), "type"
    )

    /**
     * Shared by title and subtitle, and both of them reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "title")

    private val nullableUltronRecipeAdapter: JsonAdapter<UltronRecipe?> = moshi.adapter<UltronRecipe>(
        UltronRecipe::class.java, emptySet<Annotation>(), "recipe"
    )

    private val nullableUltronArticleAdapter: JsonAdapter<UltronArticle?> = moshi.adapter<UltronArticle>(
        UltronArticle::class.java, emptySet<Annotation>(), "article"
    )

    private val nullableUltronSearchCategoryAdapter: JsonAdapter<UltronSearchCategory?> = moshi.adapter<UltronSearchCategory>(
        UltronSearchCategory::class.java, emptySet<Annotation>(), "featuredSearch"
    )

    /**
     * Set lazily on the first read that lacks one of the tracked keys, then reused; volatile so
     * other threads see the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UltronFeedModuleContentItem>? = null

    override fun fromJson(reader: JsonReader): UltronFeedModuleContentItem {
        reader.beginObject()
        // All bits start set, and the branches clear bit 1 for title up to bit 5 for
        // featuredSearch; type has no bit.
        var mask = -1
        var type: FeedModuleContentType? = null
        var title: String? = null
        var subtitle: String? = null
        var recipe: UltronRecipe? = null
        var article: UltronArticle? = null
        var featuredSearch: UltronSearchCategory? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // type is required: an explicit null throws here, and a missing key throws when
                // the object is built.
                0 -> type = this.feedModuleContentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    subtitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    // Unlike the strings, recipe accepts a JSON null and still clears its bit, so
                    // an explicit null is kept rather than replaced by a default; article and
                    // featuredSearch behave the same way.
                    recipe = this.nullableUltronRecipeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    article = this.nullableUltronArticleAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    featuredSearch = this.nullableUltronSearchCategoryAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (2+4+8+16+32 = 62), meaning every tracked key
        // appeared, so the plain constructor is used and title and subtitle are non-null.
        if (mask == -63) {
            return UltronFeedModuleContentItem(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = Objects.requireNonNull(title, "null cannot be cast to non-null type kotlin.String")!!,
                subtitle = Objects.requireNonNull(subtitle, "null cannot be cast to non-null type kotlin.String")!!,
                recipe = recipe,
                article = article,
                featuredSearch = featuredSearch
            )
        }

        // The trailing Int and marker parameters match the signature Kotlin emits for constructors
        // with default arguments; a set bit makes that constructor use the default for that
        // parameter. Example: JSON with only type and title gives mask -1 and not 2 = -3, so
        // defaults are used for subtitle, recipe, article and featuredSearch.
        val localConstructor = this.constructorRef ?: UltronFeedModuleContentItem::class.java.getDeclaredConstructor(
            FeedModuleContentType::class.java,
            String::class.java,
            String::class.java,
            UltronRecipe::class.java,
            UltronArticle::class.java,
            UltronSearchCategory::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }

        // The final null fills the marker parameter, and any null passed for title or subtitle
        // sits at a position whose bit is still set.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            title,
            subtitle,
            recipe,
            article,
            featuredSearch,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UltronFeedModuleContentItem?) {
        // Null items are rejected; callers that need them must wrap this adapter with nullSafe().
        val nonNullValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.feedModuleContentTypeAdapter.toJson(writer, nonNullValue.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, nonNullValue.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, nonNullValue.subtitle)
        writer.name("recipe")
        this.nullableUltronRecipeAdapter.toJson(writer, nonNullValue.recipe)
        writer.name("article")
        this.nullableUltronArticleAdapter.toJson(writer, nonNullValue.article)
        // The property featuredSearch is written under featured_search, matching the key in
        // options.
        writer.name("featured_search")
        this.nullableUltronSearchCategoryAdapter.toJson(writer, nonNullValue.featuredSearch)
        writer.endObject()
    }

    /**
     * A capacity of 49 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("UltronFeedModuleContentItem")
        append(')')
    }
}
