/*
 * Converts between a JSON object with snake_case keys and an UltronUpdateRecipe, delegating each
 * field to a sub-adapter obtained from Moshi once at construction. fromJson walks the object's
 * keys, stores each value in a local, and clears a bit in mask0 for every parameter that has a
 * default. When the object closes, it calls the primary constructor if every such parameter was
 * read. Otherwise it uses the reflective defaults constructor, cached in constructorRef. toJson
 * writes all eleven keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronUpdateRecipeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronUpdateRecipe>() {

    /**
     * Key order here fixes the indices that selectName returns, so "title" is 0 and "tags" is 10.
     * Reordering these strings means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "difficulty",
            "servings", "image_id", "preparation_time", "baking_time", "resting_time",
            "ingredients", "steps", "chefs_note", "tags")

    /**
     * Shared by title and chefs_note. It rejects JSON null, so both keys must hold a string when
     * present.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val difficultyAdapter: JsonAdapter<Difficulty> =
            moshi.adapter<Difficulty>(Difficulty::class.java, emptySet(), "difficulty")

    private val ultronRecipeServingsAdapter: JsonAdapter<UltronRecipeServings> =
            moshi.adapter<UltronRecipeServings>(UltronRecipeServings::class.java, emptySet(), "servings")

    /**
     * Unlike stringAdapter, this adapter lets JSON null through, which is how image_id can be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "imageId")

    /**
     * Backed by the primitive int type and reused for all three time fields.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "preparation")

    private val listOfUltronUpdateRecipeIngredientAdapter:
            JsonAdapter<List<UltronUpdateRecipeIngredient>> =
            moshi.adapter<List<UltronUpdateRecipeIngredient>>(Types.newParameterizedType(List::class.java,
            UltronUpdateRecipeIngredient::class.java), emptySet(), "ingredients")

    private val listOfUltronUpdateRecipeStepAdapter:
            JsonAdapter<List<UltronUpdateRecipeStep>> =
            moshi.adapter<List<UltronUpdateRecipeStep>>(Types.newParameterizedType(List::class.java,
            UltronUpdateRecipeStep::class.java), emptySet(), "steps")

    private val listOfStringAdapter:
            JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tagIds")

    @Volatile
    private var constructorRef: Constructor<UltronUpdateRecipe>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UltronUpdateRecipe)"

    /**
     * title, difficulty and servings throw if absent or null. The other eight keys may be absent,
     * and then the constructor's own default replaces the local placeholder.
     */
    override fun fromJson(reader: JsonReader): UltronUpdateRecipe {
        var title: String? = null
        var difficulty: Difficulty? = null
        var servings: UltronRecipeServings? = null
        var imageId: String? = null
        // The zero is only a placeholder. If preparation_time is absent, its mask bit stays set
        // and the defaults constructor ignores this value.
        var preparation: Int = 0
        var baking: Int = 0
        var resting: Int = 0
        var ingredients: List<UltronUpdateRecipeIngredient>? = null
        var steps: List<UltronUpdateRecipeStep>? = null
        var chefsNote: String? = null
        var tagIds: List<String>? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unrecognised key.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> difficulty = difficultyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("difficulty", "difficulty", reader)
                2 -> servings = ultronRecipeServingsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("servings", "servings", reader)
                3 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, so image_id, the fourth parameter,
                    // clears 0x8 = 1 shl 3. The bit is cleared even when the value is null, so an
                    // explicit null overrides any default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    preparation = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("preparation", "preparation_time", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    baking = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("baking", "baking_time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    resting = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("resting", "resting_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    ingredients = listOfUltronUpdateRecipeIngredientAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ingredients", "ingredients", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    steps = listOfUltronUpdateRecipeStepAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("steps", "steps", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    chefsNote = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("chefsNote", "chefs_note", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tagIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tagIds", "tags", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> { // Unknown name, skip it.
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All parameters with default values were present: call the primary constructor directly.
        if (mask0 == 0xfffff807.toInt()) {
            // The value 0xfffff807 is -1 with bits 3 through 10 cleared, meaning all eight
            // defaulted parameters were read. Bits 0–2 belong to the required parameters and are
            // never cleared. If only "tags" were missing, mask0 would be 0xfffffc07 and this
            // branch would be skipped. The casts below hold because each of those locals was
            // assigned a non-null value.
            return UltronUpdateRecipe(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    difficulty = difficulty ?: throw
                            Util.missingProperty("difficulty", "difficulty", reader),
                    servings = servings ?: throw Util.missingProperty("servings", "servings", reader),
                    imageId = imageId,
                    preparation = preparation,
                    baking = baking,
                    resting = resting,
                    ingredients = ingredients as List<UltronUpdateRecipeIngredient>,
                    steps = steps as List<UltronUpdateRecipeStep>,
                    chefsNote = chefsNote as String,
                    tagIds = tagIds as List<String>
            )
        }

        // Otherwise use the synthetic defaults constructor, passing the mask of read parameters.
        val localConstructor: Constructor<UltronUpdateRecipe> = this.constructorRef
                ?: UltronUpdateRecipe::class.java.getDeclaredConstructor(String::class.java,
                        Difficulty::class.java, UltronRecipeServings::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        List::class.java, List::class.java, String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Concurrent first calls may each look up the constructor and store it; each
                    // call still uses the one it found.
                    this.constructorRef = it }
        // The arguments follow the lookup's parameter types: the eleven values, then mask0, whose
        // set bits tell the constructor which parameters get their defaults, then null for the
        // marker parameter.
        return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                difficulty ?: throw Util.missingProperty("difficulty", "difficulty", reader),
                servings ?: throw Util.missingProperty("servings", "servings", reader),
                imageId,
                preparation,
                baking,
                resting,
                ingredients,
                steps,
                chefsNote,
                tagIds,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: UltronUpdateRecipe?) {
        // Throws on a null recipe; callers that must write null wrap this adapter with nullSafe().
        @Suppress("NAME_SHADOWING") val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is passed to the writer on every call, image_id included even when imageId is
        // null, always in this order.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("difficulty")
        difficultyAdapter.toJson(writer,
                value.difficulty)
        writer.name("servings")
        ultronRecipeServingsAdapter.toJson(writer,
                value.servings)
        writer.name("image_id")
        nullableStringAdapter.toJson(writer,
                value.imageId)
        writer.name("preparation_time")
        intAdapter.toJson(writer,
                value.preparation)
        writer.name("baking_time")
        intAdapter.toJson(writer,
                value.baking)
        writer.name("resting_time")
        intAdapter.toJson(writer,
                value.resting)
        writer.name("ingredients")
        listOfUltronUpdateRecipeIngredientAdapter.toJson(writer,
                value.ingredients)
        writer.name("steps")
        listOfUltronUpdateRecipeStepAdapter.toJson(writer,
                value.steps)
        writer.name("chefs_note")
        stringAdapter.toJson(writer,
                value.chefsNote)
        writer.name("tags")
        listOfStringAdapter.toJson(writer,
                value.tagIds)
        writer.endObject()
    }
}
