/*
 * Shows one editable recipe step in a list and forwards user actions to the presenter. Row taps
 * and the edit menu item open the step, the delete menu item starts the base class's deletion
 * animation, and pressing the drag handle starts a reorder. bind must run before any listener
 * fires, because every listener reads listItem.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps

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
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.BaseSwipeToDeleteHolder
import java.lang.ref.WeakReference

/**
 * The drag handle's touch listener never calls performClick, which this lint check would otherwise
 * flag.
 */
@SuppressLint("ClickableViewAccessibility")
internal class UgcStepItemHolder(private val presenter: PresenterMethods, parent: ViewGroup) : BaseSwipeToDeleteHolder<StepListEntryItem>(parent.inflate(R.layout.holder_ugc_step_item)) {

    /**
     * Set only in bind, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    override lateinit var listItem: StepListEntryItem

    /**
     * Each lazy lookup runs findViewById once, on first use, and reuses the view for later binds.
     */
    override val swipableView: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.steps_entry_list_item_container) }
    override val backgroundDeletionIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.steps_entry_list_item_delete_icon) }

    private val descriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.steps_entry_list_item_description) }
    private val imageView: KSImageView by lazy { itemView.findViewById<KSImageView>(R.id.steps_entry_list_item_image) }
    private val emptyImageIconView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.steps_entry_list_item_empty_image_icon) }
    private val stepNumberTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.steps_entry_list_item_step_number) }
    private val dragAndDropAnchorView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.steps_entry_list_item_drag_and_drop_anchor) }

    private val menuView: Toolbar by lazy { itemView.findViewById<Toolbar>(R.id.steps_entry_list_item_menu) }
    private val editButton: MenuItem by lazy { menuView.menu.findItem(R.id.action_edit) }
    private val deleteButton: MenuItem by lazy { menuView.menu.findItem(R.id.action_delete) }

    init {
        swipableView.setOnClickListener { presenter.onStepClicked(listItem) }

        menuView.inflateMenu(R.menu.menu_ugc_list_item)
        editButton.setOnMenuItemClickListener { presenter.onStepClicked(listItem); return@setOnMenuItemClickListener true }
        // Deletion only animates here; the presenter learns of it through onListItemDeleted.
        deleteButton.setOnMenuItemClickListener { animateDeletion(); return@setOnMenuItemClickListener true }

        // a drag starts as soon as the handle is pressed down
        dragAndDropAnchorView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Returning true on ACTION_DOWN consumes the gesture. adapterPosition can be
                // RecyclerView.NO_POSITION (-1) while a layout is pending.
                MotionEvent.ACTION_DOWN -> {
                    presenter.onDragHandleClicked(adapterPosition)
                    return@setOnTouchListener true
                }

                else -> return@setOnTouchListener false
            }
        }
    }

    /**
     * Reports whichever step was bound last, since it reads listItem when called.
     */
    override val onListItemDeleted: () -> Unit = {
        presenter.onStepDeleted(listItem)
    }

    fun bind(step: StepListEntryItem, stepNumber: StepNumberBinder, showUndo: Boolean) {
        listItem = step
        itemView.visibility = View.VISIBLE

        // The weak reference lets the text view be collected even while the binder still holds it.
        stepNumber.holderTextView = WeakReference(stepNumberTextView)
        descriptionTextView.text = step.description
        // With a null image the placeholder icon shows, and loadImage still receives the null.
        emptyImageIconView.visibility = if (step.image == null) View.VISIBLE else View.GONE
        imageView.loadImage(step.image)
        if (showUndo) animateUndo()
    }

}
