/*
 * Parcelable serving size of a recipe: a count and its kind.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType
import kotlinx.parcelize.Parcelize

/**
 * built with no arguments this gives 0 servings of type portion.
 */
@Parcelize
data class RecipeServings(val amount: Int = 0,
                          val type: RecipeServingsType = RecipeServingsType.portion) : Parcelable
