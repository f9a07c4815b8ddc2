/*
 * Recycler row that shows three cooking times (preparation, baking and resting), each in its own
 * CookingTimeView. bind copies the matching state from one CookingTimesViewModel into each view,
 * so a single call refreshes all three.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.cookingtime.CookingTimeView
import com.solrilia.kitchenstories.feature.detail.R

internal class CookingTimesHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_timings)) {

    /**
     * Each of the three views is found lazily on first use and cached for the holder's lifetime;
     * the !! makes a layout missing one of these ids throw at that first access.
     */
    private val preparationTime: CookingTimeView by lazy {
        itemView.findViewById<CookingTimeView>(R.id.preparation_time)!!
    }
    private val bakingTime: CookingTimeView by lazy { itemView.findViewById<CookingTimeView>(R.id.baking_time)!! }
    private val restingTime: CookingTimeView by lazy { itemView.findViewById<CookingTimeView>(R.id.resting_time)!! }

    fun bind(viewModel: CookingTimesViewModel) {
        preparationTime.bindState(viewModel.preparationTimeState)
        bakingTime.bindState(viewModel.bakingTimeState)
        restingTime.bindState(viewModel.restingTimeState)
    }
}
