/*
 * Opens the cooking mode screen for a recipe, passing the recipe and the chosen servings as intent
 * extras, and does nothing when no activity is available.
 */
package com.solrilia.kitchenstories.feature.cookingmode.navigation

import android.content.Intent
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe

interface CookingModeNavigator : NavigatorMethods {
    fun showCookingMode(recipe: Recipe, servings: Float) {
        getActivity()?.let {
            val screenIntent = Intent(it, CookingModeActivity::class.java)
            // The extra keys are plain strings, so the receiving screen has to read them back with
            // exactly the same spelling.
            screenIntent.putExtra("extra_recipe", recipe)
            screenIntent.putExtra("extra_servings", servings)
            it.startActivity(screenIntent)
        }
    }
}
