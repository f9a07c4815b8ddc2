/*
 * Parcelable utensil entry of a recipe, able to tell whether it is an oven.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe

import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import kotlinx.parcelize.Parcelize

/**
 * a null id never equals the oven id, so isOven then depends on the name alone.
 */
@Parcelize
data class RecipeUtensil(
        val name: PluralizableName,
        val id: String?,
        val amount: Int?,
        val size: UtensilSize?,
        val additionalInformation: IdentifiableName?,
        val characteristic: IdentifiableName?) : Parcelable {

    // an utensil counts as oven either by its id or by one of its known (localized) names
    fun isOven(): Boolean = id?.lowercase() == OVEN_UTENSIL_ID || ovenNames.contains(name.default.lowercase())

    companion object {
        // matched against the lowercased default name, so entries here must be stored in
        // lowercase.
        private val ovenNames = setOf("oven", "backofen", "ofen", "烤箱")

        // compared with the lowercased id, so this constant must stay lowercase to match.
        private const val OVEN_UTENSIL_ID = "087e9bbc-d89f-4905-b3ca-5a8029982654"
    }
}
