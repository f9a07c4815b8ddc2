/*
 * Reads and writes a FeedModuleRecipeItem as a JSON object with the keys "title", "subtitle" and
 * "recipe". Strings and the nested Recipe are handled by adapters taken from the supplied Moshi.
 * fromJson gathers each known key into a local variable in whatever order the keys arrive and
 * skips unknown keys. It builds the item only after the object is closed. toJson writes all three
 * keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleRecipeItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleRecipeItem>() {
    /**
     * Positions here are the indices selectName returns: 0 is "title", 1 is "subtitle" and 2 is
     * "recipe". Reordering this list means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "recipe")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    /**
     * The nonNull wrapper makes a JSON null for the recipe an error instead of producing a null
     * Recipe.
     */
    private val recipeAdapter: JsonAdapter<Recipe> = moshi.adapter(Recipe::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(FeedModuleRecipeItem)"

    override fun fromJson(reader: JsonReader): FeedModuleRecipeItem {
        var title: String? = null
        var recipe: Recipe? = null
        var subtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one in the local
            // variable.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'title' was null at " + reader.path)
                1 -> subtitle = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'subtitle' was null at " + reader.path)
                2 -> recipe = recipeAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'recipe' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Title and recipe must both have appeared. A missing one throws JsonDataException naming
        // the property and the reader path.
        val item = FeedModuleRecipeItem(
                title = title ?: throw JsonDataException("Required property 'title' missing at " + reader.path),
                recipe = recipe ?: throw JsonDataException("Required property 'recipe' missing at " + reader.path)
        )

        // When no subtitle key was read, the item keeps whatever subtitle the constructor gives
        // without one. A subtitle that was read replaces it.
        return item.copy(subtitle = subtitle ?: item.subtitle)
    }

    override fun toJson(writer: JsonWriter, value: FeedModuleRecipeItem?) {
        // Null is refused here, so callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("recipe")
        recipeAdapter.toJson(writer, value.recipe)

        writer.endObject()
    }
}
