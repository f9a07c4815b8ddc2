/*
 * Shows a feed item's header: its title caption, its image or a placeholder, a topImage view for
 * items with a video, and an optional loading animation. bind stores the item and its video, sizes
 * the image frame, and either shows loading at once or waits until 500 ms have passed since the
 * holder was created. The loading view sits in a stub that is inflated only when it is first
 * needed. A later bind with withLoading false fades that view out and then fades topImage in. A
 * click on topImage passes the stored video to the presenter, with a source chosen by the item
 * type.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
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
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderTopImageBinding
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class TopImageHolder(
    parent: ViewGroup,
    private val presenter: BaseDetailPresenterMethods
) : BaseRecyclableViewHolder(parent.inflateLayout(R.layout.k)) {

    private val binding by lazy { DetailsHolderTopImageBinding.bind(itemView) }

    /**
     * Stays null until the stub is inflated, and only this class can set it.
     */
    var loadingAnimationView: LottieAnimationView? = null
        private set
    private val imageOffsetBottom by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.c)
    }
    /**
     * Evaluated once on first use, so the holder keeps the orientation it had at that moment.
     */
    private val isLandscape by lazy { itemView.context.isLandscape() }
    private var delayHandler: Handler? = null

    /**
     * bind measures the loading delay from here, when the holder is constructed, not from each
     * bind call.
     */
    private val creationTime = SystemClock.elapsedRealtime()
    /**
     * The delayed runnable checks this again when it runs, so a later bind with withLoading false
     * stops a pending show from doing anything.
     */
    private var shouldShowLoading = false
    private var video: Video? = null
    private var feedItem: FeedItem? = null

    init {
        binding.topImage.setOnClickListener { onImageClick() }
    }

    private fun onImageClick() {
        playVideo()
    }

    /**
     * Called from the posted runnable; it goes through showLoading so that the current
     * shouldShowLoading decides.
     */
    private fun showLoadingDelayed() {
        showLoading()
    }

    private fun hideLoadingAnimation() {
        // The stub is inflated only when no animation view is held yet.
        if (loadingAnimationView == null) {
            loadingAnimationView = binding.imageStub.inflate() as LottieAnimationView
        }
        // After the 200 ms fade, the animation is cancelled and hidden, and topImage fades in only
        // if the bound item has a video.
        loadingAnimationView?.fadeOutAndHide(200) {
            loadingAnimationView?.cancelAnimation()
            ViewHelper.hide(loadingAnimationView)
            if (video != null) {
                ViewHelper.fadeIn(200, binding.topImage)
            }
        }
    }

    private fun showLoading() {
        if (shouldShowLoading) {
            if (loadingAnimationView == null) {
                // In this path the animation view is looked up inside the inflated layout by id.
                loadingAnimationView = binding.imageStub.inflate().findViewById<View>(R.id.z) as LottieAnimationView
            }
            ViewHelper.show(loadingAnimationView)
        }
    }

    private fun updateImageHeight() {
        // In portrait, community recipes get a frame as tall as the screen is wide; every other
        // case uses the screen height minus the bottom offset. For example, on a 1080x1920
        // portrait screen with a 200 px offset, a community recipe gets 1080 and any other item
        // gets 1720.
        val isCommunity = feedItem is Recipe && (feedItem as Recipe).type == RecipeType.community
        val height = if (isLandscape || !isCommunity)
            Screen.instance.height - imageOffsetBottom
        else
            Screen.instance.width
        binding.imageFrame.setHeight(height)
    }

    private fun playVideo() {
        // With no video, a click does nothing.
        val video = video ?: return
        // Articles report ARTICLE_HEADER; recipes and any other type use RECIPE_HEADER.
        val source = when (feedItem) {
            is Article -> PropertyValue.ARTICLE_HEADER
            else -> PropertyValue.RECIPE_HEADER
        }
        presenter.startVideo(video, source, false)
    }

    override fun bindItem() {
        binding.parallaxTopImage.clearImage()
    }

    fun bind(feedItem: FeedItem, withLoading: Boolean) {
        this.feedItem = feedItem
        binding.captionText.text = feedItem.title

        // Only recipes without an image get the placeholder; other types with a null image go to
        // loadImage.
        if (feedItem.image == null && feedItem is Recipe) {
            binding.parallaxTopImage.loadPlaceholder()
        } else {
            binding.parallaxTopImage.loadImage(feedItem.image)
        }

        updateImageHeight()

        video = when (feedItem) {
            is Recipe -> feedItem.video
            is Article -> feedItem.video
            else -> null
        }

        shouldShowLoading = withLoading

        val showLoadingDelayedRunnable: Runnable = Runnable { showLoadingDelayed() }

        if (withLoading) {
            val elapsedTime = SystemClock.elapsedRealtime() - creationTime

            // For example, a bind 120 ms after creation posts the show 380 ms later, while a bind
            // at 600 ms shows loading at once.
            if (elapsedTime < ANIMATION_DELAY) { // delay displaying loading
                if (delayHandler == null) {
                    delayHandler = Handler()
                }
                delayHandler?.postDelayed(showLoadingDelayedRunnable, ANIMATION_DELAY - elapsedTime)
            } else { // show loading directly
                showLoading()
            }
        } else if (ViewHelper.isVisible(loadingAnimationView)) {
            // when loading animation is visible (and loading should stop),
            // we have to fade out the animation and replace the content
            hideLoadingAnimation()
        }

        // While the loading view is fading out, topImage stays hidden; the fade's end action in
        // hideLoadingAnimation brings it back.
        if (video != null && !withLoading && !ViewHelper.isVisible(loadingAnimationView)) {
            ViewHelper.show(binding.topImage)
        } else {
            ViewHelper.hide(binding.topImage)
        }
    }

    companion object {
        /**
         * In milliseconds.
         */
        private const val ANIMATION_DELAY = 500L
    }
}
