/*
 * Recycler row with two buttons that forward taps to the presenter: one adds to the shopping list,
 * the other opens the converter. Both listeners are attached once in init, so rebinding the holder
 * needs no extra wiring.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.google.android.material.button.MaterialButton

internal class DetailShoppingListButtonHolder(
    parent: ViewGroup,
    private val presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_shopping_list_button)) {

    private val addToShoppingListButton: View by lazy { itemView.findViewById<MaterialButton>(R.id.btn_shopping_list) }
    private val showConverterButton: View by lazy { itemView.findViewById<MaterialButton>(R.id.btn_converter) }

    /**
     * Accessing the lazy properties here forces both view lookups at construction.
     */
    init {
        addToShoppingListButton.setOnClickListener { presenter.addToShoppingList() }
        showConverterButton.setOnClickListener { presenter.showConverter() }
    }
}
