/*
 * Shows a recipe preview's utensil text as one RecyclerView row and collapses the whole row when
 * there is no text.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R

class PreviewUtensilsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_utensils)) {

    val utensilsTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.preview_utensils_text)!! }

    fun bind(viewModel: RecipeUtensilListViewModel) {
        // Both branches set visibility because a recycled holder may still be GONE from an earlier
        // empty bind. An empty string collapses the row and leaves the old text untouched.
        if (viewModel.formattedUtensils.isNotEmpty()) {
            itemView.visibility = View.VISIBLE
            utensilsTextView.text = viewModel.formattedUtensils
        } else {
            itemView.visibility = View.GONE
        }
    }
}
