/*
 * Formats one recipe utensil as its count followed by a count-dependent name and any size,
 * characteristic and extra details in parentheses.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil

class RecipeUtensilViewModel(private val utensil: RecipeUtensil) {
    /**
     * Lazy, so count, declared below, is already set when this first runs.
     */
    private val pluralizedName: String by lazy {
        return@lazy utensil.name.selectByCount(count)
    }

    val count: Int? = utensil.amount

    val formattedName: String by lazy {
        val propertyValuesList =
            listOfNotNull(utensil.size?.name, utensil.characteristic?.name, utensil.additionalInformation?.name)
        pluralizedName + if (propertyValuesList.joinToString().isNotEmpty()) " (${propertyValuesList.joinToString()})" else ""
    }

    val fullyFormatted: String by lazy {
        // A null count leaves a leading space that trim removes, leaving only the name.
        return@lazy "${count ?: ""} $formattedName".trim()
    }
}
