/*
 * Horizontal row of two buttons, filter and sort, inflated from a view binding. setViewModel
 * copies the two titles from the model onto the buttons. initClickListener wires each button to
 * its own callback supplied by the caller. The two calls are independent of each other.
 */
package com.solrilia.kitchenstories.feature.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.solrilia.kitchenstories.feature.filter.databinding.FilterButtonsViewBinding
import com.solrilia.kitchenstories.feature.filter.presentation.FilterButtonsViewModel

class FilterButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = FilterButtonsViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    internal fun setViewModel(viewModel: FilterButtonsViewModel) = with(binding) {
        filterButton.text = viewModel.filterButtonTitle
        sortButton.text = viewModel.sortButtonTitle
    }

    fun initClickListener(filterButtonClick: () -> Unit, sortButtonClick: () -> Unit) = with(binding) {
        filterButton.setOnClickListener {
            filterButtonClick()
        }
        sortButton.setOnClickListener {
            sortButtonClick()
        }
    }
}
