/*
 * Shows a feed player module as an auto-playing video card with an optional show-recipe link,
 * built on the shared auto-play holder. bind looks up the module by its feed position through the
 * presenter and hides the whole row when that module is not a player. Otherwise it hands the video
 * title and video to the base holder and keeps the module for the click handlers. The base holder
 * reads the tile width and image ratio through the two overrides, and the ratio becomes square for
 * quick-bite recipes in portrait.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.text.emoji.widget.EmojiAppCompatTextView
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.ButterKnife

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe

class PlayerHolder(parent: ViewGroup, private val presenter: FeedContract.PresenterMethods) : BaseVideoAutoPlayHolder(parent.inflate(R.layout.list_item_feed_module_player), presenter) {

    /**
     * Looked up on first access; the !! throws if the layout lacks these views.
     */
    private val title: TextView by lazy { itemView.findViewById<EmojiAppCompatTextView>(R.id.title)!! }
    private val showRecipe by lazy { itemView.findViewById<TextView>(R.id.show_more)!! }
    private var feedModulePosition: Int = 0
    private var playerData: FeedModulePlayer? = null

    init {
        ButterKnife.bind(this, itemView)
        // Tapping the card starts the video; tapping the module title area opens the recipe.
        itemView.findViewById<CardView>(R.id.card_view)!!.setOnClickListener { onShowVideoClick() }
        itemView.findViewById<View>(R.id.module_title_container)!!.setOnClickListener { onShowRecipeClick() }
    }

    fun bind(feedModulePosition: Int) {
        this.feedModulePosition = feedModulePosition
        val module = presenter.getFeedModule(this.feedModulePosition)
        if (module is FeedModulePlayer) {
            ViewHelper.makeVisible(itemView)
            playerData = module
            super.bind(playerData?.videoTitle, playerData?.video)

            // The show-recipe link is shown only when the module carries a recipe.
            if (playerData?.recipe == null) {
                ViewHelper.makeGone(showRecipe)
            } else {
                showRecipe.setText(R.string.feed_player_show_recipe)
                ViewHelper.makeVisible(showRecipe)
            }

            com.solrilia.kitchenstories.feature.common.util.view.ViewHelper.setTextOrHide(title, playerData?.title)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

    /**
     * True only when the module's recipe has a tag whose slug is exactly quick-bite; a missing
     * recipe or tag list gives false.
     */
    private fun isQuickBiteVideoRecipe(playerData: FeedModulePlayer?): Boolean =
        playerData?.recipe?.tags?.any { it.slug == "quick-bite" } ?: false

    override fun getTileWidth(): Int {
        val context = itemView.context
        // Padding is subtracted once for each side: a 1080 px screen with 32 px padding gives 1080
        // - 64 = 1016.
        val screenPadding = context.resources.getDimensionPixelSize(R.dimen.feed_container_padding_lr) * 2
        return Screen.getScreenWidth() - screenPadding
    }

    override fun getImageRatio(): Float {
        val isLandscapeOrientation = ConfigurationUtils.isLandscapeOrientation(itemView.context)
        if (isQuickBiteVideoRecipe(playerData) && !isLandscapeOrientation) {
            // Quick bite videos are shown square in portrait orientation.
            return 1.0f
        }
        // Used in every other case, including quick-bite recipes in landscape.
        return 0.5625f
    }

    fun onShowVideoClick() {
        // mVideo comes from the base holder's bind; with no video, the tap does nothing.
        val video = mVideo ?: return
        presenter.startVideo(video)
    }

    fun onShowRecipeClick() {
        // Does nothing before a player module has been bound; the module title and feed position
        // are sent along with the recipe.
        playerData?.let { presenter.showFullVideoRecipe(it.recipe as BaseRecipe?, it.title, feedModulePosition) }
    }
}
