/*
 * Builds a recipe's servings label and its ingredient view models, scaled to the user's servings
 * when given. Each value is computed lazily on first access from the constructor arguments and
 * does not change afterwards.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.common.util.FractionHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType

import kotlin.math.roundToInt

class RecipeIngredientListViewModel(
    private val resourceProvider: ResourceProviderApi,
    private val ingredients: List<RecipeIngredient>,
    private val recipeServings: RecipeServings,
    private val userServings: Float?
) {

    val formattedServings by lazy {
        val portionsStringId = when (recipeServings.type) {
            RecipeServingsType.portion -> R.plurals.ugc_portions_format_string
            RecipeServingsType.piece -> R.plurals.ugc_pieces_format_string
        }

        when {
            // Without user servings, the recipe's own amount is shown. User servings of 1 or more
            // are rounded, so 2.6 shows as 3. Smaller values such as 0.5 are passed through
            // FractionHelper.formatFloat as the argument, with count 1 selecting the plural form.
            userServings == null -> resourceProvider.getQuantityStringByCount(portionsStringId, recipeServings.amount)
            userServings >= 1f -> resourceProvider.getQuantityStringByCount(portionsStringId, userServings.roundToInt())
            else -> resourceProvider.getQuantityStringWithArg(portionsStringId, 1, FractionHelper.formatFloat(userServings))
        }
    }

    val formattedIngredients by lazy {
        // When user servings are set, each ingredient view model also receives the recipe amount
        // and the user servings.
        ingredients.map { ingredient ->
            if (userServings == null) {
                RecipeIngredientViewModel(ingredient)
            } else {
                RecipeIngredientViewModel(ingredient, recipeServings.amount, userServings)
            }
        }
    }
    /**
     * False when the recipe amount is zero or negative.
     */
    val hasServings by lazy { recipeServings.amount > 0 }
}
