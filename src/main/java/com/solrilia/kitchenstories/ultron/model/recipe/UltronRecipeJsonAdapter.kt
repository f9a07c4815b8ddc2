/*
 * Converts the recipe model to and from its JSON object form with Moshi. The constructor fetches
 * one delegate adapter per property type from the supplied Moshi instance. fromJson walks the
 * object's names through the options table and keeps each value in a local variable. It records in
 * a bitmask which defaulted properties were present, then builds UltronRecipe either through the
 * primary constructor or, when some defaults are needed, through a reflectively found constructor
 * cached in constructorRef. toJson writes all twenty-one properties back under the same snake_case
 * names, in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.base.UltronTag
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance must be able to supply adapters for every nested type listed below; each
 * lookup happens once, when this adapter is constructed.
 */
class UltronRecipeJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipe>() {

  /**
   * A name's position in this list is the index selectName returns, so it must line up with the
   * when branches in fromJson and with the mask bit each branch clears; inserting or reordering a
   * name shifts all of them.
   */
  private val options = JsonReader.Options.of("id", "content_id", "title", "author", "url", "type",
      "publishing", "user_reactions", "image", "chefs_note", "difficulty", "duration", "servings",
      "nutrition", "utensils", "ingredients", "steps", "video", "howto_videos", "tags",
      "content_meta")

  /**
   * This single String adapter serves id, content_id, title, url and chefs_note.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val ultronPublicUserAdapter = moshi.adapter<UltronPublicUser>(UltronPublicUser::class.java, emptySet(),
      "author")

  private val recipeTypeAdapter = moshi.adapter<RecipeType>(RecipeType::class.java, emptySet(), "type")

  private val publishingDatesAdapter = moshi.adapter<PublishingDates>(PublishingDates::class.java, emptySet(),
      "publishing")

  private val ultronRecipeUserReactionsAdapter = moshi.adapter<UltronRecipeUserReactions>(UltronRecipeUserReactions::class.java,
      emptySet(), "userReactions")

  /**
   * Adapters named nullable are the same kind of Moshi adapter; the only difference is that
   * fromJson keeps a null they return instead of throwing.
   */
  private val nullableUltronImageAdapter = moshi.adapter<UltronImage>(UltronImage::class.java, emptySet(),
      "image")

  private val nullableDifficultyAdapter = moshi.adapter<Difficulty>(Difficulty::class.java, emptySet(),
      "difficulty")

  private val nullableUltronRecipeDurationAdapter = moshi.adapter<UltronRecipeDuration>(UltronRecipeDuration::class.java,
      emptySet(), "duration")

  private val nullableUltronRecipeServingsAdapter = moshi.adapter<UltronRecipeServings>(UltronRecipeServings::class.java,
      emptySet(), "servings")

  private val nullableUltronRecipeNutritionAdapter = moshi.adapter<UltronRecipeNutrition>(UltronRecipeNutrition::class.java,
      emptySet(), "nutrition")

  /**
   * List properties need a parameterized type so Moshi picks an adapter for the element type
   * rather than for a raw List.
   */
  private val listOfUltronRecipeUtensilAdapter = moshi.adapter<List<UltronRecipeUtensil>>(
      Types.newParameterizedType(List::class.java, UltronRecipeUtensil::class.java), emptySet(),
      "utensils")

  private val listOfUltronRecipeIngredientsComponentAdapter = moshi.adapter<List<UltronRecipeIngredientsComponent>>(
      Types.newParameterizedType(List::class.java, UltronRecipeIngredientsComponent::class.java),
      emptySet(), "ingredients")

  private val listOfUltronRecipeStepAdapter = moshi.adapter<List<UltronRecipeStep>>(
      Types.newParameterizedType(List::class.java, UltronRecipeStep::class.java), emptySet(),
      "steps")

  private val nullableUltronVideoAdapter = moshi.adapter<UltronVideo>(UltronVideo::class.java, emptySet(),
      "video")

  private val listOfUltronVideoAdapter = moshi.adapter<List<UltronVideo>>(
      Types.newParameterizedType(List::class.java, UltronVideo::class.java), emptySet(),
      "howToVideos")

  private val listOfUltronTagAdapter = moshi.adapter<List<UltronTag>>(
      Types.newParameterizedType(List::class.java, UltronTag::class.java), emptySet(), "tags")

  private val listOfUltronRecipeContentMetaAdapter = moshi.adapter<List<UltronRecipeContentMeta>>(
      Types.newParameterizedType(List::class.java, UltronRecipeContentMeta::class.java), emptySet(),
      "contentMeta")

  @Volatile
  private var constructorRef: Constructor<UltronRecipe>? = null

  override fun fromJson(reader: JsonReader): UltronRecipe {
    reader.beginObject()
    // Each set bit marks a parameter with a default value that was not read.
    var mask0 = -1
    // Starting the mask at -1 sets all 32 bits; bits 0 to 6 line up with the seven properties that
    // have no default and are never cleared. The locals start as null so that a missing required
    // key can be detected after the loop.
    var id: String? = null
    var contentId: String? = null
    var title: String? = null
    var author: UltronPublicUser? = null
    var url: String? = null
    var type: RecipeType? = null
    var publishing: PublishingDates? = null
    var userReactions: UltronRecipeUserReactions? = null
    var image: UltronImage? = null
    var chefsNote: String? = null
    var difficulty: Difficulty? = null
    var duration: UltronRecipeDuration? = null
    var servings: UltronRecipeServings? = null
    var nutrition: UltronRecipeNutrition? = null
    var utensils: List<UltronRecipeUtensil>? = null
    var ingredients: List<UltronRecipeIngredientsComponent>? = null
    var steps: List<UltronRecipeStep>? = null
    var video: UltronVideo? = null
    var howToVideos: List<UltronVideo>? = null
    var tags: List<UltronTag>? = null
    var contentMeta: List<UltronRecipeContentMeta>? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and for a
    // defaulted property its bit simply stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties reject an explicit JSON null at once with unexpectedNull, naming
        // both the Kotlin property and the JSON key; an absent key is only caught after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
            "content_id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> author = ultronPublicUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        5 -> type = recipeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        6 -> publishing = publishingDatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "publishing", "publishing", reader)
        7 -> {
          userReactions = ultronRecipeUserReactionsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userReactions", "user_reactions", reader)
          // Bit 7 matches option index 7; 0xffffff7f has only that bit clear, so the AND marks
          // user_reactions as present and leaves every other bit unchanged.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A JSON null is accepted here and still clears bit 8, so an explicit null replaces
          // whatever default the constructor would otherwise supply.
          image = nullableUltronImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // chefs_note has a default yet still rejects a JSON null; only an absent key falls back
          // to the default.
          chefsNote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chefsNote",
              "chefs_note", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          difficulty = nullableDifficultyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          duration = nullableUltronRecipeDurationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          servings = nullableUltronRecipeServingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          nutrition = nullableUltronRecipeNutritionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          utensils = listOfUltronRecipeUtensilAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("utensils", "utensils", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          ingredients = listOfUltronRecipeIngredientsComponentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          steps = listOfUltronRecipeStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "steps", "steps", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          video = nullableUltronVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          howToVideos = listOfUltronVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "howToVideos", "howto_videos", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          tags = listOfUltronTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          contentMeta = listOfUltronRecipeContentMetaAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentMeta", "content_meta", reader)
          // Index 20 is the last defaulted property, so bits 7 through 20 are the only ones
          // fromJson ever clears.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before required properties are checked, so a missing-property
    // error comes only after the closing brace is read.
    reader.endObject()
    // 0xffe0007f has bits 0 to 6 and 21 to 31 set and bits 7 to 20 clear, which is exactly the
    // state after all fourteen defaulted keys were read. In that case the read branches have
    // already rejected nulls for userReactions, chefsNote and the lists, which the casts below
    // rely on. If only tags were absent, bit 19 would stay set, the comparison would fail, and the
    // reflective path would run instead.
    if (mask0 == 0xffe0007f.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be used.
      return UltronRecipe(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          author = author ?: throw Util.missingProperty("author", "author", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          publishing = publishing ?: throw Util.missingProperty("publishing", "publishing", reader),
          userReactions = userReactions as UltronRecipeUserReactions,
          image = image,
          chefsNote = chefsNote as String,
          difficulty = difficulty,
          duration = duration,
          servings = servings,
          nutrition = nutrition,
          utensils = utensils as List<UltronRecipeUtensil>,
          ingredients = ingredients as List<UltronRecipeIngredientsComponent>,
          steps = steps as List<UltronRecipeStep>,
          video = video,
          howToVideos = howToVideos as List<UltronVideo>,
          tags = tags as List<UltronTag>,
          contentMeta = contentMeta as List<UltronRecipeContentMeta>
      )
    }
    // Some defaults are needed: use the synthetic constructor that takes the mask.
    val localConstructor: Constructor<UltronRecipe> = this.constructorRef
        ?: UltronRecipe::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, UltronPublicUser::class.java, String::class.java,
            RecipeType::class.java, PublishingDates::class.java,
            UltronRecipeUserReactions::class.java, UltronImage::class.java, String::class.java,
            Difficulty::class.java, UltronRecipeDuration::class.java,
            UltronRecipeServings::class.java, UltronRecipeNutrition::class.java, List::class.java,
            List::class.java, List::class.java, UltronVideo::class.java, List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the primary constructor's order, then mask0 and a null marker. For each set
    // bit the constructor ignores the passed null and uses that property's default. Required
    // properties are still checked first, so a missing id throws missingProperty before the
    // reflective call.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        author ?: throw Util.missingProperty("author", "author", reader),
        url ?: throw Util.missingProperty("url", "url", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        publishing ?: throw Util.missingProperty("publishing", "publishing", reader),
        userReactions,
        image,
        chefsNote,
        difficulty,
        duration,
        servings,
        nutrition,
        utensils,
        ingredients,
        steps,
        video,
        howToVideos,
        tags,
        contentMeta,
        mask0,
        null
    )
  }

  /**
   * Every property is written, in the same order as the options table and under the same JSON
   * names that fromJson reads, using the same delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value: UltronRecipe?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("content_id")
    stringAdapter.toJson(writer, value.contentId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("author")
    ultronPublicUserAdapter.toJson(writer, value.author)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    recipeTypeAdapter.toJson(writer, value.type)
    writer.name("publishing")
    publishingDatesAdapter.toJson(writer, value.publishing)
    writer.name("user_reactions")
    ultronRecipeUserReactionsAdapter.toJson(writer, value.userReactions)
    writer.name("image")
    // Nullable properties are handed to their adapters unchanged. Whether a null then appears as a
    // JSON null or the name is dropped depends on the writer's serializeNulls setting.
    nullableUltronImageAdapter.toJson(writer, value.image)
    writer.name("chefs_note")
    stringAdapter.toJson(writer, value.chefsNote)
    writer.name("difficulty")
    nullableDifficultyAdapter.toJson(writer, value.difficulty)
    writer.name("duration")
    nullableUltronRecipeDurationAdapter.toJson(writer, value.duration)
    writer.name("servings")
    nullableUltronRecipeServingsAdapter.toJson(writer, value.servings)
    writer.name("nutrition")
    nullableUltronRecipeNutritionAdapter.toJson(writer, value.nutrition)
    writer.name("utensils")
    listOfUltronRecipeUtensilAdapter.toJson(writer, value.utensils)
    writer.name("ingredients")
    listOfUltronRecipeIngredientsComponentAdapter.toJson(writer, value.ingredients)
    writer.name("steps")
    listOfUltronRecipeStepAdapter.toJson(writer, value.steps)
    writer.name("video")
    nullableUltronVideoAdapter.toJson(writer, value.video)
    writer.name("howto_videos")
    listOfUltronVideoAdapter.toJson(writer, value.howToVideos)
    writer.name("tags")
    listOfUltronTagAdapter.toJson(writer, value.tags)
    writer.name("content_meta")
    listOfUltronRecipeContentMetaAdapter.toJson(writer, value.contentMeta)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the model type whenever the adapter is turned into a string.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(UltronRecipe)"
  }
}
