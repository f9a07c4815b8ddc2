/*
 * Holds an article's recipe list; when the JSON lacks a recipes key, the list is empty.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronContentRecipes(val recipes: List<UltronRecipe> = emptyList())
