/*
 * Turns a recipe's servings and ingredient list into display values for the preview: a pluralized
 * servings string and one ingredient view model per ingredient. Both values are computed lazily on
 * first read and cached. Equality and hashing use servings and ingredients but not the resource
 * provider.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel

import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModelKt
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType

class PreviewIngredientsViewModel constructor(private val recipeServings: RecipeServings, private val ingredients: List<RecipeIngredient>, private val resourceProvider: ResourceProviderApi) {

    val formattedServings: String by lazy {
        // The servings type picks the plural resource, and the amount both selects the plural form
        // and is passed as the count.
        when (recipeServings.type) {
            RecipeServingsType.portion -> resourceProvider.getQuantityStringByCount(R.plurals.ugc_portions_format_string, recipeServings.amount)
            RecipeServingsType.piece -> resourceProvider.getQuantityStringByCount(R.plurals.ugc_pieces_format_string, recipeServings.amount)
        }
    }

    val formattedIngredients: List<RecipeIngredientViewModel> by lazy {
        // Order and count are kept one to one with the input list, and an empty list gives an
        // empty result.
        ingredients.map { RecipeIngredientViewModelKt.toRecipeIngredientViewModel(it, null, null) }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PreviewIngredientsViewModel) {
            return recipeServings == other.recipeServings && ingredients == other.ingredients
        } else
            false
    }

    /**
     * The hash uses the same two fields as equals, so equal instances hash equally; for example, a
     * servings hash of 1 and an ingredients hash of 2 give (31 * 1 + 2) * 31 = 1023.
     */
    override fun hashCode(): Int {
        var result = recipeServings.hashCode()
        result = 31 * result + ingredients.hashCode()
        return result * 31
    }
}
