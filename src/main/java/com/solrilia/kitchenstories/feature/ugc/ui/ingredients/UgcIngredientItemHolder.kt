/*
 * Shows one ingredient row in the recipe-creation ingredient list and sends row clicks, the edit
 * and delete menu items, and drag-handle touches to the presenter. Swipe-to-delete behaviour comes
 * from the base class, which reads the bound item, views and deletion callback through the getters
 * here. Call bind before any interaction, because every handler reads the bound ingredient.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredient
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder

@SuppressLint("ClickableViewAccessibility")
class UgcIngredientItemHolder(
	private val presenter: PresenterMethods,
	parent: ViewGroup
) : BaseSwipeToDeleteHolder(parent.inflate(R.layout.holder_ugc_ingredient_item)) {

	/**
	 * Set only by bind. Until then, any click or swipe that reads it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var listItem: UgcIngredient

	/**
	 * The lambda reads listItem when it runs, so it deletes whichever ingredient is bound at that
	 * moment, even after the holder is recycled.
	 */
	private val onListItemDeleted = { presenter.onDeleteClicked(listItem) }

	/**
	 * The lazy lookups resolve on first access, and the init block touches these views, so they
	 * are found at construction. The !! throws if the layout lacks an id.
	 */
	private val swipableView: View by lazy { itemView.findViewById<ConstraintLayout>(R.id.ugc_ingredient_list_item_container)!! }
	private val backgroundDeletionIcon: View by lazy { itemView.findViewById<ImageView>(R.id.ugc_ingredient_list_item_delete_icon)!! }

	private val measurementTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.ugc_ingredient_list_item_measurement)!! }
	private val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.ugc_ingredient_list_item_name)!! }
	private val dragAndDropAnchorView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ugc_ingredient_list_item_drag_and_drop_anchor)!! }
	private val menuView: Toolbar by lazy { itemView.findViewById<Toolbar>(R.id.ugc_ingredient_list_item_menu)!! }
	private val editButton: MenuItem by lazy { menuView.menu.findItem(R.id.action_edit) }
	private val deleteButton: MenuItem by lazy { menuView.menu.findItem(R.id.action_delete) }

	override fun getContentView() = backgroundDeletionIcon
	override fun getOnSwipeDeleted() = onListItemDeleted
	override fun getSwipeItem() = listItem
	override fun getSwipeBackgroundView() = swipableView

	init {
		swipableView.setOnClickListener { presenter.onEditIngredient(listItem) }
		// This must run before editButton and deleteButton are first read, or findItem finds
		// nothing and their non-null access fails.
		menuView.inflateMenu(R.menu.menu_ugc_list_item)
		editButton.setOnMenuItemClickListener {
			presenter.onEditIngredient(listItem)
			true
		}
		deleteButton.setOnMenuItemClickListener {
			// The delete item goes through the swipe-out animation instead of calling the
			// presenter directly.
			animateSwipeOut()
			true
		}
		// starts dragging as soon as the handle is touched
		dragAndDropAnchorView.setOnTouchListener { _, motionEvent ->
			if(motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
				// adapterPosition is NO_POSITION (-1) while the holder is detached or awaiting
				// layout.
				presenter.onScrollPositionChanged(adapterPosition)
				true
			} else false
		}
	}

	fun bind(ingredient: UgcIngredient, withUndoAnimation: Boolean) {
		listItem = ingredient
		itemView.visibility = View.VISIBLE
		nameTextView.text = ingredient.name
		measurementTextView.text = ingredient.measurement
		// Only undo rebinds animate the row back in; normal binds show it at once.
		if(withUndoAnimation) animateSwipeIn()
	}
}
