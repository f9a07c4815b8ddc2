/*
 * Builds the display strings for one recipe ingredient, optionally scaling its amount from base to
 * target servings. The lazy values chain: the scaled amount picks singular or plural names, which
 * feed the measurement and name strings, and those join into the full line.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.common.util.FractionHelper
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient

class RecipeIngredientViewModel(
    private val ingredient: RecipeIngredient,
    private val baseServings: Int? = null,
    private val targetServings: Float? = null
) {
    /**
     * Scales only when both servings are given; e.g. amount 200, base 4, target 2 gives 200 * 0.5
     * = 100.
     */
    private val adjustedAmount: Double? by lazy {
        if (baseServings != null && targetServings != null) {
            ingredient.amount?.times(targetServings / baseServings)
        } else {
            ingredient.amount?.toDouble()
        }
    }

    /**
     * Plural with neither amount nor unit, with an amount above 1 and no unit, or when the unit
     * asks for it; e.g. 1.5 without a unit is plural, 1 is not.
     */
    private val pluralizedName: String by lazy {
        if (adjustedAmount == null && ingredient.unit == null) ingredient.name.plural
        else if (adjustedAmount != null && adjustedAmount!! > 1 && ingredient.unit == null) ingredient.name.plural
        else if (ingredient.unit?.usePluralIngredientName == true) ingredient.name.plural
        else ingredient.name.default
    }

    private val pluralizedUnitName: String by lazy {
        return@lazy ingredient.unit?.name?.selectByCount(adjustedAmount) ?: ""
    }

    val formattedMeasurement: String by lazy {
        adjustedAmount?.let {
            return@lazy "${FractionHelper.format(it)} $pluralizedUnitName".trim()
        } ?: ""
    }

    val formattedName: String by lazy {
        val propertyValuesList = listOfNotNull(ingredient.characteristic?.name, ingredient.additionalInformation?.name)
        // An empty property list joins to an empty string, so the parentheses are left out.
        pluralizedName + if (propertyValuesList.joinToString().isNotEmpty()) " (${propertyValuesList.joinToString()})" else ""
    }

    val fullyFormatted: String by lazy {
        return@lazy "$formattedMeasurement $formattedName".trim()
    }
}
