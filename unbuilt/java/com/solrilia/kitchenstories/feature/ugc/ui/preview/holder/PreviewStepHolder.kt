/*
 * Shows one recipe step in a preview list and takes part in video autoplay through
 * VideoAutoPlayHolder. The constructor sizes the step image once. Bind passes the step view model
 * and callbacks to RecipeStepView and records the step's video as the autoplay candidate. Recycle
 * hands release work to the step view.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.View
import android.view.ViewGroup
import com.solrilia.kitchenstories.feature.common.Screen
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder
import com.solrilia.kitchenstories.feature.common.util.isLandscapeOrientation
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepView
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.video.Video

class PreviewStepHolder(parent: ViewGroup, private val presenter: PresenterMethods) : BaseRecyclableViewHolder(parent.inflate(R.layout.preview_holder_step)), VideoAutoPlayHolder {

    val recipeStepView: RecipeStepView by lazy { itemView.findViewById<RecipeStepView>(R.id.recipe_step_view) }

    override var autoPlayingVideo: Video? = null

    override val autoPlayContainerView: View? by lazy { itemView.findViewById<View>(R.id.view_recipe_step_video_auto_play) }

    init {
        with(itemView.context) {
            // In landscape, the height is 90% of the screen height, so 2000 * .9f gives 1800 px.
            // Otherwise it is the parent's width, read at construction time.
            recipeStepView.updateImageHeight(if (isLandscapeOrientation) (Screen.getScreenHeight() * .9f).toInt() else parent.width)
        }
    }

    fun bind(viewModel: RecipeStepViewModel, onPlayVideoClicked: (video: Video) -> Unit) {
        // This is set on every bind, including to null when the step has no video, so a reused
        // holder drops the previous step's video.
        autoPlayingVideo = viewModel.video
        // The repeat callback fires onPlayVideoClicked only when the step has a video.
        recipeStepView.updateState(viewModel, repeatVideoClicked = {
            viewModel.video?.let { onPlayVideoClicked.invoke(it) }
        }, presenter = presenter)
    }

    /**
     * Delegates the release work to the step view.
     */
    override fun recycle() {
        recipeStepView.recycle()
    }
}
