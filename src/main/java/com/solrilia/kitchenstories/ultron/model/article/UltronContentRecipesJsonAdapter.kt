/*
 * Moshi adapter that reads and writes UltronContentRecipes as an object with a single recipes key,
 * delegating the list itself to a parameterized List<UltronRecipe> adapter. fromJson records in a
 * bit mask whether recipes appeared, then picks the plain constructor or the reflective defaults
 * constructor. Keys other than recipes are skipped.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronContentRecipesJsonAdapter(moshi: Moshi) : JsonAdapter<UltronContentRecipes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recipes")

    private val listOfUltronRecipeAdapter: JsonAdapter<List<UltronRecipe>> =
            moshi.adapter<List<UltronRecipe>>(Types.newParameterizedType(List::class.java, UltronRecipe::class.java), emptySet(), "recipes")

    @Volatile
    private var constructorRef: Constructor<UltronContentRecipes>? = null

    override fun fromJson(reader: JsonReader): UltronContentRecipes {
        reader.beginObject()

        var recipes: List<UltronRecipe>? = null
        // Bit 0 set means recipes has not been read yet; reading it clears the bit, so -1 and ~1
        // gives -2.
        var bitMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for recipes throws rather than falling back to the
                    // default.
                    recipes = listOfUltronRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipes", "recipes", reader)
                    bitMask = bitMask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (bitMask == -2) {
            return UltronContentRecipes(recipes!!)
        } else {
            val localConstructorRef = this.constructorRef ?:
                UltronContentRecipes::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask still has bit 0 set here, so the constructor ignores the null recipes
            // argument and uses its empty-list default.
            return localConstructorRef.newInstance(recipes, bitMask, null)

        }
    }

    override fun toJson(writer: JsonWriter, value_: UltronContentRecipes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recipes")
        listOfUltronRecipeAdapter.toJson(writer, value_.recipes)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UltronContentRecipes")
        append(')')
    }

}
