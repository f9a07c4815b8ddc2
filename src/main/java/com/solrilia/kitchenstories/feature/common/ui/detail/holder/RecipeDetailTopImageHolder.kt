/*
 * Renders the top of a recipe detail screen: a header image, the title, a clickable overlay icon
 * and a loading animation inflated on demand. bind sizes the image frame, queues the image load
 * with itemView.post, sets the title and decides whether the overlay shows. While the recipe
 * loads, a Lottie animation is shown, but never before LOTTIE_DELAY has passed since the holder
 * was created. When loading ends, the animation fades out and the overlay fades in if a play icon
 * applies. isAnimationShown and lottieView carry this state between bind calls and delayed
 * callbacks.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.os.SystemClock
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailTopImageBinding
import com.solrilia.kitchenstories.feature.common.extension.setOptionalClickListener
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeTopViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.fadeOutAndHide
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.loadPlaceholder
import com.solrilia.kitchenstories.feature.common.util.view.setHeight

class RecipeDetailTopImageHolder(
    parent: ViewGroup,
    private val clickHandler: RecipeDetailContentClickHandler
) : BaseRecyclableViewHolder(parent.inflateLayout(R.layout.Q)) {

    private val binding by lazy { HolderRecipeDetailTopImageBinding.bind(itemView) }
    private val imageOffsetBottom by lazy { itemView.resources.getDimensionPixelSize(R.dimen.k) }
    private val isLandscape by lazy { itemView.context.isLandscape() }
    /**
     * Monotonic time, so the delay check is unaffected by changes to the wall clock.
     */
    private val creationTime = SystemClock.elapsedRealtime()
    private var lottieView: LottieAnimationView? = null
    /**
     * Holds the latest isLoadingRecipe; showLoadingView checks it, so a delayed show posted while
     * loading does nothing if a later bind ended loading.
     */
    private var isAnimationShown: Boolean = false

    init {
        // The overlay's click handler is set once, here, not on each bind.
        binding.overlayImageView.setOptionalClickListener(clickHandler.onRetryClick())
    }

    override fun bindItem() {
        binding.imageView.clearImage()
    }

    fun bind(viewModel: RecipeTopViewModel) {
        updateImageFrame(viewModel.showImageSquare)

        itemView.post { updateImage(viewModel) }

        binding.titleView.text = viewModel.title
        binding.overlayImageView.isVisible = shouldShowPlayIcon(viewModel)

        isAnimationShown = viewModel.isLoadingRecipe
        if (isAnimationShown) {
            // The loading animation is shown no earlier than LOTTIE_DELAY after the holder was created
            val delta = SystemClock.elapsedRealtime() - creationTime
            // E.g. a bind 120 ms after creation posts the show 380 ms later; a bind at 700 ms
            // shows the animation at once.
            if (delta < LOTTIE_DELAY) {
                itemView.postDelayed({ showLoadingView() }, LOTTIE_DELAY - delta)
            } else {
                showLoadingView()
            }
        } else if (lottieView?.isVisible == true) {
            // Runs only while the animation is visible; the flag repeats shouldShowPlayIcon's
            // conditions except the loading checks, which no longer apply.
            hideLoadingAnimation(viewModel.showPlayIcon && clickHandler.onRetryClick() != null)
        }
    }

    private fun hideLoadingAnimation(shouldBeShown: Boolean) {
        val view = lottieView
        if (view != null) {
            // After a 200 ms fade-out the animation is stopped and hidden, and only then does the
            // overlay fade in over 200 ms.
            view.fadeOutAndHide(200) {
                this.lottieView?.cancelAnimation()
                this.lottieView?.isVisible = false
                if (shouldBeShown) {
                    ViewHelper.fadeIn(200, binding.overlayImageView)
                }
            }
        } else {
            // Without an inflated animation view, the overlay's visibility is set directly with no
            // fade.
            binding.overlayImageView.isVisible = shouldBeShown
        }
    }

    /**
     * The play icon needs showPlayIcon, a non-null retry handler, no recipe loading and no visible
     * loading animation.
     */
    private fun shouldShowPlayIcon(model: RecipeTopViewModel) =
        model.showPlayIcon
                && clickHandler.onRetryClick() != null
                && (!model.isLoadingRecipe && lottieView?.isVisible != true)

    private fun showLoadingView() {
        if (isAnimationShown) {
            if (lottieView == null) {
                // A ViewStub can be inflated only once, so the found view is cached in lottieView
                // and reused by later calls.
                lottieView = binding.stub.inflate().findViewById<LottieAnimationView>(R.id.G1)
            }
            lottieView?.isVisible = true
        }
    }

    private fun updateImageFrame(showImageAsSquare: Boolean) {
        // Landscape or a non-square image gets the screen height minus R.dimen.k; otherwise the
        // image is square with the screen width, e.g. 1080 px on a 1080 px wide portrait screen.
        if (isLandscape || !showImageAsSquare) {
            binding.imageView.setHeight(Screen.instance.height - imageOffsetBottom)
        } else {
            binding.imageView.setHeight(Screen.instance.width)
        }
    }

    private fun updateImage(viewModel: RecipeTopViewModel) {
        if (viewModel.showPlaceholderImage) {
            binding.imageView.loadPlaceholder()
        } else {
            binding.imageView.loadImage(viewModel.image)
        }
    }

    companion object {
        /**
         * Minimum time in milliseconds between holder creation and the loading animation
         * appearing.
         */
        private const val LOTTIE_DELAY = 500L
    }
}
