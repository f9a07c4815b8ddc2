/*
 * Inflates the cooking-times layout into a RecyclerView row with three time views, for
 * preparation, baking and resting. Binding hands each state from the view model to its own view.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.cookingtime.CookingTimeView
import com.solrilia.kitchenstories.feature.ugc.R

class PreviewCookingTimesHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_cooking_times)) {

    /**
     * Each of the three views is found lazily on first use and then cached; the non-null assertion
     * throws if its id is missing from the layout.
     */
    val preparationTime: CookingTimeView by lazy {
        itemView.findViewById<CookingTimeView>(R.id.preparation_time)!!
    }
    val bakingTime: CookingTimeView by lazy {
        itemView.findViewById<CookingTimeView>(R.id.baking_time)!!
    }
    val restingTime: CookingTimeView by lazy {
        itemView.findViewById<CookingTimeView>(R.id.resting_time)!!
    }

    /**
     * Each state goes only to its matching view, and no state is shared between them.
     */
    fun bind(viewModel: CookingTimesViewModel) {
        preparationTime.bindState(viewModel.preparationTimeState)
        bakingTime.bindState(viewModel.bakingTimeState)
        restingTime.bindState(viewModel.restingTimeState)!!
    }

}
