/*
 * Base list tile that shows a video's preview image and swaps it for a live player surface once
 * the presenter's player for that video is ready. bind must run first, because it sets video,
 * which setAutomaticVideoPlayerVisible and recycle read. bind also fills the texts and image,
 * attaches the player and sizes the views. setPlayer waits for the ready state through a one-shot
 * listener. recycle detaches the surface and removes that listener, so a reused holder does not
 * react to an old player.
 */
package com.solrilia.kitchenstories.feature.common.ui.autoplay

import android.view.TextureView
import android.view.View
import android.widget.TextView

import com.solrilia.kitchenstories.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayContract.VideoAutoPlayPresenterMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.common.view.ProductPlacementOverlayView
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

abstract class BaseVideoAutoPlayHolder(itemView: View, private val autoPlayPresenter: VideoAutoPlayPresenterMethods) : BaseRecyclableViewHolder(itemView) {
    abstract val imageRatio: Float
    abstract val tileWidth: Int
    abstract val container: View
    abstract val imageContainer: View
    abstract val productPlacementOverlayView: ProductPlacementOverlayView
    abstract val image: KSImageView
    abstract val exoPlayerView: TextureView
    abstract val exoPlayerBackground: View
    abstract val playButton: View
    abstract val videoTitle: TextView
    abstract val subTitle: TextView
    /**
     * Kept only so recycle can remove playerListener from the player it was added to.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Non-null only while this holder waits for its player to become ready.
     */
    private var playerListener: Player.EventListener? = null
    /**
     * Also read by updatePlaybackForVisibleHolder to tell the presenter which video this holder
     * shows.
     */
    lateinit var video: Video

    fun bind(videoTitle: String, video: Video) {
        this.video = video
        bindVideoTile(video, videoTitle)
        setPlayer(autoPlayPresenter.getPlayer(video))
        // Example: tileWidth 404 and imageRatio 0.75 give an image area 400 wide and 300 high.
        updateSize(tileWidth - 4, imageRatio)
    }

    fun bindVideoTile(video: Video, title: String?) {
        videoTitle.text = title
        val videoTimerText =
            NumberHelper.formatTime(video.duration * 1000L)
        val views = NumberHelper.getCountDisplayNumber(video.viewCount)
        // Produces "<time> <minutes label> ‧ <views> <views label>", with both labels taken from
        // string resources.
        subTitle.text = String.format(
            "%s %s \u2027 %s %s", videoTimerText,
            itemView.resources.getString(R.string.minutes_abbreviation),
            views, itemView.resources.getString(R.string.video_views)
        )
        image.loadUrl(video.previewImage.url)
        // disableCurrentlyPlayingVideoIfNotVisible looks this view up by the same id to check
        // whether the playing video is still on screen.
        exoPlayerView.tag = video.id
    }

    fun setPlayer(player: SimpleExoPlayer?) {
        exoPlayer = player
        // Hiding first means a reused tile shows its image and has no surface attached until the
        // new player is confirmed ready.
        setAutomaticVideoPlayerVisible(false)
        when {
            // A null player, or a presenter without an automatic player, falls to the else branch
            // and leaves the preview image showing.
            player != null && autoPlayPresenter.hasAutomaticPlayer() -> {
                if (player.playbackState == Player.STATE_READY) // player is buffered and ready
                    setAutomaticVideoPlayerVisible(true)
                else {
                    // The listener removes itself on the first STATE_READY, so it fires once. It
                    // is stored so recycle can remove it if the tile is recycled before that.
                    val listener = object : ExoPlayerListener(playerStateListener = { _, state ->
                        if (state == Player.STATE_READY) {
                            setAutomaticVideoPlayerVisible(true)
                            player.removeListener(playerListener!!)
                        }
                    }) {}
                    playerListener = listener
                    player.addListener(listener)
                }
            }
            else -> setAutomaticVideoPlayerVisible(false)
        }
    }

    fun setAutomaticVideoPlayerVisible(isAutomaticVideoPlayerVisible: Boolean) {
        if (isAutomaticVideoPlayerVisible) {
            ViewHelper.show(exoPlayerBackground, exoPlayerView)
            ViewHelper.hide(image, playButton)
            // Hands this texture view to the presenter as the video's render target. The hiding
            // branch passes null to detach it.
            autoPlayPresenter.updateVideoSurface(video, exoPlayerView)
            if (autoPlayPresenter.shouldShowProductPlacementOverlay()) {
                ViewHelper.show(productPlacementOverlayView)
                productPlacementOverlayView.show()
            } else
                ViewHelper.hide(productPlacementOverlayView)
        } else {
            ViewHelper.hide(exoPlayerBackground, exoPlayerView)
            ViewHelper.show(image, playButton)
            autoPlayPresenter.updateVideoSurface(video, null)
        }
    }

    /**
     * Configures the view's holder UI's size, based on the given width and ratio
     *
     * @param width         width of the container
     * @param imageRatio   height to width ratio
     */
    open fun updateSize(width: Int, imageRatio: Float) {
        // toInt truncates, so a width of 333 at ratio 0.5 gives a height of 166.
        val imageHeight = (width * imageRatio).toInt()
        imageContainer.layoutParams.width = width
        imageContainer.layoutParams.height = imageHeight
        exoPlayerView.layoutParams.width = width
        exoPlayerView.layoutParams.height = imageHeight
        // Only the outer container's width is set; its height is left to the layout.
        container.layoutParams.width = width
    }

    override fun recycle() {
        image.reset()
        // Detaches this tile's surface, then removes any pending ready listener, so an old player
        // cannot later switch this reused tile to the player view.
        autoPlayPresenter.updateVideoSurface(video, null)
        exoPlayer?.also { player ->
            playerListener?.also { listener ->
                player.removeListener(listener)
                playerListener = null
            }
        }
        exoPlayer = null
    }
}
