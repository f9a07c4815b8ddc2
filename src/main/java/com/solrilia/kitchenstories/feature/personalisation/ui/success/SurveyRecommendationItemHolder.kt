package com.solrilia.kitchenstories.feature.personalisation.ui.success

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.feature.personalisation.databinding.ListItemSurveyRecipeCardBinding
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

/**
 * Written for the build (named by SurveyRecommendationsAdapter, not in the first commit): one
 * recommended recipe as a card (list_item_survey_recipe_card: its image, title and author); a
 * click opens the recipe through the presenter.
 */
class SurveyRecommendationItemHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_survey_recipe_card, parent, false)) {

    private val binding = ListItemSurveyRecipeCardBinding.bind(itemView)

    fun bindRecipe(recipe: Recipe) {
        binding.titleView.text = recipe.title
        binding.subtitleView.text = recipe.author.name
        binding.image.loadImage(recipe.image)
        binding.cardView.setOnClickListener { presenter.openRecipe(recipe) }
    }
}
