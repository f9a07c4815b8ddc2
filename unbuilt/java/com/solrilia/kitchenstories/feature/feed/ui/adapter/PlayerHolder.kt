/*
 * Shows one feed player module: an autoplay video tile sized from the screen width, the video
 * title and subtitle, and a recipe bar. `bind(position)` fetches the module at that index from the
 * presenter; anything other than a `FeedModulePlayer` hides the whole item view. `bind` also sets
 * the `video` property, which the autoplay contract exposes together with `getPlayerView`.
 * `onRecycled` recycles the player view. Taps on the video container open the video, and taps on
 * the recipe bar open the recipe with the module title and index.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.calculateAspectRatio
import com.solrilia.kitchenstories.feature.common.util.getSubTitle
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModulePlayerBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.repository.common.model.video.Video

internal class PlayerHolder(group: ViewGroup, private val presenter: PresenterMethods) : BaseRecyclableViewHolder(group.inflate(R.layout.list_item_feed_module_player)), VideoAutoPlayHolder {
    private var modulePlayer: FeedModulePlayer? = null
    private val binding: ListItemFeedModulePlayerBinding by lazy {
        ListItemFeedModulePlayerBinding.bind(
            itemView
        )
    }
    private val containerView: View by lazy { itemView.findViewById(R.id.video_container) }
    private val videoTitleView: TextView by lazy { itemView.findViewById(R.id.video_title) }
    private val subTitleView: TextView by lazy { itemView.findViewById(R.id.sub_title) }
    private val videoAutoPlayView: VideoAutoPlayView by lazy { itemView.findViewById(R.id.video_auto_play_view) }
    private var moduleIndex = 0

    /**
     * Computed once per holder as display width minus two horizontal margins minus 4 px. For
     * example, a 1080 px display with 48 px margins gives 980.
     */
    private val tileWidth: Int by lazy {
        Screen.displayWidth() - 2 * itemView.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin) - 4
    }

    /**
     * Null until the first successful `bind`; `openVideo` and the phone aspect ratio both read it.
     */
    override var video: Video? = null

    override fun getPlayerView(): View = videoAutoPlayView

    private fun onVideoClick() {
        openVideo()
    }

    // falls back to 16:9 when the video has no usable size
    private fun aspectRatio(): Float {
        // Tablets always use 0.5625, whatever the video's own size.
        val isTablet = itemView.context.isTablet()
        return if (isTablet)
            0.5625f
        else {
            calculateAspectRatio(video?.width, video?.height) ?: 0.5625f
        }
    }

    private fun onRecipeClick(){
        openRecipe()
    }

    private fun openRecipe(){
        // Asserts a player module was bound, so a tap before a successful `bind` throws. A module
        // without a recipe makes the tap a no-op.
        modulePlayer!!.recipe?.let{ presenter.onRecipeClicked(it, modulePlayer!!.title,moduleIndex) }
    }

    private fun openVideo(){
        video?.let { presenter.onVideoClicked(it)}
    }

    private fun updateLayoutSize(){
        // Height is `tileWidth` times the ratio, truncated; for example, 980 × 0.5625 = 551.25
        // gives 551 px.
        val height = (tileWidth * aspectRatio()).toInt()

        videoAutoPlayView.layoutParams.width = tileWidth
        videoAutoPlayView.layoutParams.height = height

        // Only the container width is set; its height is left to the layout.
        containerView.layoutParams.width = tileWidth
    }

    override fun onRecycled() {
        videoAutoPlayView.recycle()
    }

    fun bind(position: Int) {
        moduleIndex = position
        // The top spacer appears only for the module at index 0.
        binding.topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE

        val module: FeedModule? = presenter.getModule(moduleIndex)
        if (module is FeedModulePlayer) {
            ViewHelper.show(itemView)
            modulePlayer = module

            // The presenter is handed to the player view before the video is bound to it.
            videoAutoPlayView.setPresenter(presenter)
            video = modulePlayer!!.video
            videoAutoPlayView.bindVideo(modulePlayer!!.video)

            videoTitleView.text = modulePlayer!!.videoTitle
            subTitleView.text = modulePlayer!!.video.getSubTitle(itemView.context.resources)

            // Runs after `video` is assigned, since `aspectRatio` reads the video's width and
            // height.
            updateLayoutSize()

            if(modulePlayer!!.recipe == null){
                // Hiding only the button keeps the bar, its title and its click listener active;
                // without a recipe, taps do nothing.
                ViewHelper.hide(binding.recipeBar.recipeButton)
            } else {
                binding.recipeBar.recipeButton.setText(R.string.feed_player_recipe_button)
                ViewHelper.show(binding.recipeBar.recipeButton)
            }

            ViewHelper.bindText(binding.recipeBar.title,modulePlayer!!.title)
        } else {
            // A non-player module hides the item but leaves `video` and `modulePlayer` from any
            // earlier bind.
            ViewHelper.hide(itemView)
        }
    }

    init {
        containerView.setOnClickListener { view: View? -> onVideoClick() }
        binding.recipeBar.root.setOnClickListener { view: View? -> onRecipeClick() }
    }
}
