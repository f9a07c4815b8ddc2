/*
 * Shows a recipe's rating in a RatingWidget and sends taps on it to the presenter's rateRecipe.
 * The click listener is set once when the holder is created, while bind only updates the widget.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseRateableDetailPresenter
import com.solrilia.kitchenstories.feature.common.view.RatingWidget

class RatingHolder(parent: ViewGroup, val presenter: BaseRateableDetailPresenter) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_rating)) {
    /**
     * Looked up lazily, but the init block reads it first, so the lookup runs while the holder is
     * being constructed.
     */
    val ratingWidget by lazy { itemView.findViewById<RatingWidget>(R.id.rating)!! }

    init {
        ratingWidget.setOnClickListener { openRating() }
    }

    fun bind(ratePercentage: Float, numberOfVotes: Int) {
        ratingWidget.setRating(ratePercentage, numberOfVotes)
    }

    fun openRating() {
        presenter.rateRecipe()
    }
}
