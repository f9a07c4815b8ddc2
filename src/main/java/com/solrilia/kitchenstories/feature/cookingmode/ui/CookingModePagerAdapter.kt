/*
 * Backs a cooking-mode pager with one page per presenter step, plus an end page for any position
 * where the presenter returns no step. Each position that has a step uses the position itself as
 * its view type. That lets onCreateViewHolder read the step back from the view type and build the
 * page with its step view model when the holder is created, so only the end page is bound again
 * later.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step

class CookingModePagerAdapter(
    private val presenter: PresenterMethods,
    private val resourceProvider: ResourceProviderApi,
    @ColorInt private val pageColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With stepCount 5 and getStep(4) null, positions 0 to 3 get view types 0 to 3, and position 4
     * gets END_FRAME.
     */
    override fun getItemViewType(position: Int): Int = if (presenter.getStep(position) != null) position else END_FRAME

    override fun getItemCount(): Int = presenter.stepCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val step = presenter.getStep(viewType)
        return if (step != null) {
            val stepCount = presenter.stepCount
            CookingModePageHolder(
                parent,
                presenter,
                pageColor,
                SimpleRecipeStepViewModel(
                    step,
                    viewType,
                    stepCount - 1,
                    resourceProvider
                )
            )
        } else {
            LastStepPageHolder(parent, presenter)
        }
    }

    /**
     * Step pages get their data when they are created, so only LastStepPageHolder needs binding
     * here, using the presenter's recipe.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LastStepPageHolder -> holder.bindRecipe(presenter.recipe)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // bindItem runs on any recycled holder that is a BaseRecyclableViewHolder, after the
        // superclass handling.
        when (holder) {
            is BaseRecyclableViewHolder -> holder.bindItem()
        }
    }

    companion object {
        // view type of the page that follows the last step
        private const val END_FRAME = 434343
    }
}
