/*
 * Supplies a horizontal list of recipes. Each row is a SurveyRecommendationItemHolder that gets
 * the presenter when it is created and a recipe when it is bound. DIFF_CALLBACK lets list updates
 * reuse existing rows by comparing recipes.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.success

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

class SurveyRecommendationsAdapter(private val presenter: PresenterMethods) :
    BaseHorizontalScrollContainerAdapter<Recipe, SurveyRecommendationItemHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SurveyRecommendationItemHolder, position: Int) {
        holder.bindRecipe(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyRecommendationItemHolder {
        return SurveyRecommendationItemHolder(parent, presenter)
    }

    companion object {

        /**
         * Recipes with the same recipeId count as the same row. That row is only rebound when the
         * whole object differs by equals, so a changed field on a kept recipe refreshes the row
         * without moving it.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Recipe> = object : DiffUtil.ItemCallback<Recipe>() {
            override fun areItemsTheSame(oldItem: Recipe, newItem: Recipe): Boolean {
                return oldItem.recipeId == newItem.recipeId
            }

            override fun areContentsTheSame(oldItem: Recipe, newItem: Recipe): Boolean {
                return oldItem == newItem
            }
        }
    }
}
