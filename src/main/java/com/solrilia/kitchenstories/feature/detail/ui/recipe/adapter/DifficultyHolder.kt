/*
 * Recycler row that shows the recipe's difficulty as text. It takes the recipe from the presenter
 * and turns its difficulty into a label through RecipeExtensions.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods

internal class DifficultyHolder(
    parent: ViewGroup,
    presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_recipe_difficulty)) {

    /**
     * Declared as a plain TextView, though the lookup expects an EmojiAppCompatTextView in the
     * layout.
     */
    private val difficultyTextView: TextView by lazy { itemView.findViewById<EmojiAppCompatTextView>(R.id.details_difficulty_text)!! }

    /**
     * Computed once, on the first bind, and cached, so later binds reuse that label. An empty
     * string is used if the presenter has no recipe or the recipe has no difficulty.
     */
    private val difficultyValueString: String by lazy {
        presenter.getRecipe()?.difficulty?.let {
            RecipeExtensions.getDifficultyLabel(it, itemView.context)
        } ?: ""
    }

    fun bind() {
        difficultyTextView.text = difficultyValueString
    }
}
