/*
 * Parcelable record of one ingredient line in a recipe: a pluralizable name plus optional id,
 * unit, amount and extra detail.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe

import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit
import kotlinx.parcelize.Parcelize

/**
 * only the name is required; every other field defaults to null, so an entry with no amount or
 * unit is valid.
 */
@Parcelize
data class RecipeIngredient(
        val name: PluralizableName,
        val id: String? = null,
        val unit: IngredientUnit? = null,
        val amount: Double? = null,
        val additionalInformation: IdentifiableName? = null,
        val characteristic: IdentifiableName? = null) : Parcelable
