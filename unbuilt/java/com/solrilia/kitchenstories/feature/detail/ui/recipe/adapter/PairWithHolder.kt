/*
 * Binds the recipe's pairing suggestion into a list row. It reads the recipe from the presenter
 * and shows the pairing text, or hides the whole container when there is no recipe or the pairing
 * is empty.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.support.text.emoji.widget.EmojiAppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods

class PairWithHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
	RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_pair_with)) {

	/**
	 * Both views are looked up on first use and then kept for the life of the holder.
	 */
	private val pairWithLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.container) }
	private val pairWithText: TextView by lazy { itemView.findViewById<EmojiAppCompatTextView>(R.id.text) }

	fun bind() {
		val recipe = presenter.getRecipe()
		// A null recipe short-circuits before pairing is read, so FieldHelper is only called for
		// an existing recipe.
		if (recipe != null && !FieldHelper.isEmpty(recipe.pairing))
			pairWithText.text = recipe.pairing
		else
			pairWithLayout.visibility = View.GONE
	}
}
