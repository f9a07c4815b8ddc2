/*
 * Renders a recipe preview's servings line and ingredient list as one RecyclerView row. Each bind
 * rebuilds the list from scratch: it empties the container, hides it when there are no
 * ingredients, then inflates one row per ingredient and appends the rows in list order.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewIngredientsViewModel

class PreviewIngredientsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_ingredients)) {

    val servingsTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.preview_servings_text)!! }
    val ingredientsContainer: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.preview_ingredients_container)!! }

    fun bind(viewModel: PreviewIngredientsViewModel) {
        servingsTextView.text = viewModel.formattedServings

        // Clearing first is needed because a recycled holder still holds the rows from its
        // previous bind, which would otherwise pile up.
        ingredientsContainer.removeAllViews()
        // An empty list sets the container to GONE, and forEach then adds nothing.
        ingredientsContainer.isVisible = viewModel.formattedIngredients.isNotEmpty()
        viewModel.formattedIngredients.forEach { ingredient ->
            val ingredientView = ingredientsContainer.inflate(R.layout.list_item_ingredient)

            // Both lookups use !!, so a row layout missing either id throws.
            val ingredientNameView: TextView = ingredientView.findViewById<TextView>(R.id.ingredient_item_name_text)!!
            val ingredientMeasurementView: TextView = ingredientView.findViewById<TextView>(R.id.ingredient_item_measurement_text)!!

            ingredientNameView.text = ingredient.formattedName
            ingredientMeasurementView.text = ingredient.formattedMeasurement

            ingredientsContainer.addView(ingredientView)
        }
    }
}
