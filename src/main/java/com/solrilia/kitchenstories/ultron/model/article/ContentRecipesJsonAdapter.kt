/*
 * Converts ContentRecipes to and from a JSON object whose only recognized key is "recipes". The
 * list itself is handled by a Moshi adapter for List<MiniRecipe>, created once when this adapter
 * is built. Reading scans every key, keeps the last "recipes" value and skips all others.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ContentRecipesJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRecipes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipes")
    /**
     * nonNull() makes this adapter reject an explicit JSON null for the list rather than return
     * it.
     */
    private val listOfMiniRecipeAdapter: JsonAdapter<List<MiniRecipe>> =
            moshi.adapter<List<MiniRecipe>>(Types.newParameterizedType(List::class.java,
                    MiniRecipe::class.java)).nonNull()

    override fun fromJson(reader: JsonReader): ContentRecipes {
        var recipes_0: List<MiniRecipe>? = null
        var recipes_1: List<MiniRecipe>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, which is 0 for "recipes", or -1 for any
            // other key. A repeated "recipes" key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    recipes_0 = listOfMiniRecipeAdapter.fromJson(reader)
                    if (recipes_0 == null) {
                        throw JsonDataException("Non-null value 'recipes' was null at " +
                                reader.getPath())
                    }
                    recipes_1 = recipes_0
                }
                -1 -> {
                    // Skipping the value along with the name keeps the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing recipes fall back to the model's default value
        val result = ContentRecipes()
        // For example, {"other": 1} yields a plain ContentRecipes(), while {"recipes": []} yields
        // a copy holding an empty list.
        return result
                .copy(recipes = recipes_1 ?: result.recipes)
    }

    /**
     * A null model throws, so callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, recipes: ContentRecipes?) {
        if (recipes == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipes")
        listOfMiniRecipeAdapter.toJson(writer, recipes.recipes)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter")
        append("(")
        append("ContentRecipes")
        append(")")
    }
}
