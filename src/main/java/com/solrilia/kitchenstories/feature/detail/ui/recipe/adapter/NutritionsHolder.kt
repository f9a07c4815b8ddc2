/*
 * Fills a row with four nutrition values from the presenter's current recipe: calories as a bare
 * number, and protein, fat and carbohydrate each followed by the localized gram label. Values are
 * read at bind time, not stored in the holder.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods

import java.util.Locale
import kotlin.math.max

internal class NutritionsHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_nutritions)) {
    val nutritionsCalTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nutritions_cal_text)!! }
    val nutritionsProteinTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nutritions_protein_text)!! }
    val nutritionsFatTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nutritions_fat_text)!! }
    val nutritionsCarbTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nutritions_carb_text)!! }

    fun bind() {
        // With no recipe the views keep whatever text they already held.
        presenter.getRecipe()?.let { recipeModel ->
            val gramsString = itemView.context.getString(R.string.recipe_nutrition_measure_gram)
            // Negative values are clamped to zero, so calories of -5 show as "0"; digits follow
            // the default locale.
            nutritionsCalTextView.text = String.format(Locale.getDefault(), "%d", max(0, recipeModel.calories))
            // A protein value of 12 shows as "12", a space, then the gram label.
            nutritionsProteinTextView.text = String.format(Locale.getDefault(), "%d %s", max(0, recipeModel.protein), gramsString)
            nutritionsFatTextView.text = String.format(Locale.getDefault(), "%d %s", max(0, recipeModel.fat), gramsString)
            nutritionsCarbTextView.text = String.format(Locale.getDefault(), "%d %s", max(0, recipeModel.carbohydrate), gramsString)
        }
    }
}
