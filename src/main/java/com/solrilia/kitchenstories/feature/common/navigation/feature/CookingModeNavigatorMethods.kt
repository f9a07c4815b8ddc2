/*
 * Declares the call that opens cooking mode for a recipe at a given slider progress.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe

interface CookingModeNavigatorMethods {
    fun showCookingMode(recipe: Recipe, sliderProgress: Float)
}
