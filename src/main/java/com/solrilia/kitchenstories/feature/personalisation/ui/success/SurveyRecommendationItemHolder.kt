package com.solrilia.kitchenstories.feature.personalisation.ui.success

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

/**
 * Written for the build (named by SurveyRecommendationsAdapter, not in the first commit): one
 * recommended recipe as its title; a click opens the recipe through the presenter.
 */
class SurveyRecommendationItemHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
    RecyclerView.ViewHolder(TextView(parent.context)) {

    fun bindRecipe(recipe: Recipe) {
        (itemView as TextView).text = recipe.title
        itemView.setOnClickListener { presenter.openRecipe(recipe) }
    }
}
