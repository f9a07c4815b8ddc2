/*
 * Shows the closing row of a recipe with one button that hands control to the presenter's
 * cooking-mode callback.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.google.android.material.button.MaterialButton

internal class LastStepHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_last_step)) {
    init {
        itemView.findViewById<MaterialButton>(R.id.last_step_add_image)!!.setOnClickListener {
            addCommentImage()
        }
    }

    fun addCommentImage() {
        // The callback is fetched from the presenter on each tap and run at once.
        presenter.onCookingModeClicked().invoke()
    }
}
