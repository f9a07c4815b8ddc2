/*
 * Wraps an Ultron and delegates every call to it except recipe posting, recipe updating and image
 * uploads, which are answered locally after a delay. Posting or putting a recipe saves it as JSON
 * in the recipe draft preference, which getRecipeFromJsonCache_DELETE_ME parses back into a
 * recipe.
 */
package com.solrilia.kitchenstories.repository.ugc

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.JsonSerializerApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.UltronId
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe

import io.reactivex.Single

import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody

class UgcUltronStub(
    private val jsonSerializer: JsonSerializerApi,
    private val kitchenPreferences: KitchenPreferencesApi,
    private val ultron: Ultron
) : Ultron by ultron {
    /**
     * The draft is written before the delayed Single is returned, and each post gets a fresh
     * random UUID as its id.
     */
    override fun postRecipe(recipe: UltronRecipe): Single<UltronId> {
        kitchenPreferences.recipeDraft = jsonSerializer.toJson(recipe)
        return Single.just(UltronId(UUID.randomUUID().toString())).delay(1, TimeUnit.SECONDS)
    }

    /**
     * Each put overwrites any draft saved earlier, then emits the same recipe after one second.
     */
    override fun putRecipe(recipe: UltronRecipe): Single<UltronRecipe> {
        kitchenPreferences.recipeDraft = jsonSerializer.toJson(recipe)
        return Single.just(recipe).delay(1, TimeUnit.SECONDS)
    }

    /**
     * DELETE ME
     */
    override fun getRecipeFromJsonCache_DELETE_ME(): UltronRecipe? =
        kitchenPreferences.recipeDraft?.let { jsonSerializer.fromJson(it, UltronRecipe::class.java) }

    /**
     * The photo part is never read, and the same fixed image is emitted after three seconds.
     */
    override fun uploadRecipeImage(recipePhoto: MultipartBody.Part): Single<UltronImage> {
        return Single.just(UltronImage("https://i.redd.it/i20voe50kv011.jpg")).delay(3, TimeUnit.SECONDS)
    }

    override fun uploadStepImage(stepPhoto: MultipartBody.Part): Single<UltronImage> {
        return Single.just(UltronImage("https://i.redd.it/i20voe50kv011.jpg")).delay(3, TimeUnit.SECONDS)
    }
}
