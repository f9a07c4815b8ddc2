/*
 * Binds one recipe step row in the detail list: the step view with its video and timer actions, an
 * optional bubble with a tooltip, and the step's video as the holder's auto-play candidate. Image
 * height is fixed once when the holder is created. bind then runs for each step shown, and recycle
 * is passed on to the step view.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.Screen
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder
import com.solrilia.kitchenstories.feature.common.util.isLandscapeOrientation
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.updateHeight
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.feature.detail.ui.view.RecipeStepBubbleView
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

class RecipeStepHolder(parent: ViewGroup, private val presenter: PresenterMethods) : BaseRecyclableViewHolder(parent.inflate(R.layout.details_recipe_step)), VideoAutoPlayHolder {

    val recipeStepView by lazy { itemView.findViewById<RecipeStepView>(R.id.details_recipe_step_view) }
    val recipeStepBubbleView by lazy { itemView.findViewById<RecipeStepBubbleView>(R.id.details_recipe_step_bubble) }
    override val autoPlayContainerView by lazy { itemView.findViewById<View>(R.id.view_recipe_step_video_auto_play) }
    override var autoPlayingVideo: Video? = null

    /**
     * Runs once per holder, so rebinding never recomputes the height. In portrait it uses the
     * parent's width at the moment the holder is inflated, and the step image and the bubble both
     * get that same value.
     */
    init {
        // in landscape the step image is sized from the screen height instead of the list width
        val imageWidth = if (itemView.context.isLandscapeOrientation()) {
            (Screen.getScreenHeight() * 0.9f).toInt()
        } else {
            parent.width
        }
        recipeStepView.updateImageHeight(imageWidth)
        recipeStepBubbleView.updateHeight(imageWidth)
    }

    fun bind(viewModel: RecipeStepViewModel) {
        recipeStepView.updateState(
                viewModel,
                onVideoClick = { onPlayVideoClicked(viewModel) },
                presentationHandler = presenter,
                onStepTimerClick = presenter::toggleTimer
        )
        maybeBindBubble(viewModel)
        // Exposed through VideoAutoPlayHolder and reset on every bind; it stays null when the step
        // has no video.
        autoPlayingVideo = viewModel.video
    }

    override fun recycle() {
        recipeStepView.recycle()
    }

    /**
     * Both branches set visibility and tooltip state, so a reused holder never keeps the bubble of
     * a previous step.
     */
    fun maybeBindBubble(viewModel: RecipeStepViewModel) {
        if (viewModel.bubbleType != null) {
            recipeStepBubbleView.setOnBubbleClicked { onBubbleClick(viewModel) }
            recipeStepBubbleView.visibility = View.VISIBLE
            viewModel.bubbleType?.let { recipeStepBubbleView.setType(it) }
            // The tooltip is offered only while the presenter reports that the bubble dialog has
            // not been seen yet.
            recipeStepBubbleView.setTooltipEnabled(!presenter.hasSeenBubbleDialog())
        } else {
            recipeStepBubbleView.visibility = View.GONE
            recipeStepBubbleView.setTooltipEnabled(false)
        }
    }

    /**
     * The tooltip is switched off and dismissed before the presenter opens the dialog for this
     * step.
     */
    fun onBubbleClick(viewModel: RecipeStepViewModel) {
        recipeStepBubbleView.setTooltipEnabled(false)
        recipeStepBubbleView.dismissTooltip()
        presenter.showBubbleDialog(viewModel.step)
    }

    /**
     * Does nothing for a step without a video; otherwise asks the presenter to start it, tagged
     * with the recipe-step tracking value.
     */
    fun onPlayVideoClicked(viewModel: RecipeStepViewModel) {
        with(viewModel) {
            video?.let { presenter.startVideo(it, PropertyValue.RECIPE_STEP, true) }
        }
    }
}
