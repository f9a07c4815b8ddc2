/*
 * FrameLayout that shows a preview image and switches to a texture view driven by a player that
 * the presenter supplies. setPresenter must come before setVideo, because every presenter call is
 * skipped while it is null. setVideo releases the previous video when it changes, loads the
 * preview, then updateVideo chooses the state: a ready player is shown at once, any other player
 * gets the still image with a pulsing button until playVideo's callback swaps it in, and no player
 * leaves the still image. The pulse animator is kept in a field so that detach pauses it and
 * attach starts it again.
 */
package com.solrilia.kitchenstories.feature.common.view.video

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewVideoAutoPlayBinding
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.google.android.exoplayer2.SimpleExoPlayer

class VideoAutoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setPresenter; while null, every presenter call in this class does nothing.
     */
    private var presenter: VideoAutoPlayPresenterInteractionMethods? = null
    private val binding = ViewVideoAutoPlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read from the autoPlayEnabled XML attribute, default false, and passed on to
     * applyVideoFormat.
     */
    private var autoPlayEnabled = false
    private var video: Video? = null
    /**
     * Pulse on the play button while waiting for playback; null when none is running.
     */
    private var animator: ObjectAnimator? = null

    init {
        readAttributes(context, attrs)
    }

    private fun showStillImage() {
        ViewHelper.hide(binding.placeholder, binding.textureView)
        ViewHelper.show(binding.previewImage, binding.playPauseButton)
    }

    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoAutoPlayView, 0, 0)
        autoPlayEnabled = a.getBoolean(R.styleable.VideoAutoPlayView_autoPlayEnabled, false)
        a.recycle()
    }

    private fun resetAnimation() {
        // Alpha goes back to full so the button does not stay half-faded after a cancelled pulse.
        animator?.cancel()
        animator = null
        binding.playPauseButton.alpha = 1f
    }

    private fun showPlayer(player: SimpleExoPlayer?) {
        ViewHelper.show(binding.placeholder, binding.textureView)
        ViewHelper.hide(binding.previewImage, binding.playPauseButton)
        // Posted, so the format is applied after the current pass, once the texture view has been
        // made visible; the texture view is set on the player right away.
        binding.textureView.post { attachTextureToPlayer(player) }
        player?.setVideoTextureView(binding.textureView)
    }

    private fun attachTextureToPlayer(player: SimpleExoPlayer?) {
        val videoFormat = player?.getVideoFormat()
        if (videoFormat != null) {
            VideoHelperKt.applyVideoFormat(binding.textureView, videoFormat, autoPlayEnabled)
        }
    }

    private fun showAutoPlayWhenReady(player: SimpleExoPlayer?) {
        showStillImage()
        val video = this.video
        if (video != null) {
            // Fades from 1 to 0.5 and back, 1000 ms each way, repeating until resetAnimation
            // cancels it.
            val animator = ObjectAnimator.ofFloat(binding.playPauseButton, "alpha", 1f, 0.5f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 1000L
            animator.start()
            this.animator = animator

            // The callback stops the pulse and swaps the still image for the player whenever the
            // presenter invokes it.
            presenter?.playVideo(video) {
                resetAnimation()
                showPlayer(player)
            }
        }
    }

    /**
     * The overlay is hidden at once and becomes visible only if the presenter invokes the
     * preloadVideo callback.
     */
    private fun showProductPlacementOverlayWhenNeeded(video: Video) {
        presenter?.preloadVideo(video) {
            binding.productPlacementOverlay.visibility = View.VISIBLE
            binding.productPlacementOverlay.show()
        }
        binding.productPlacementOverlay.visibility = View.GONE
    }

    /**
     * Registers a callback with pauseVideo that marks the current video hidden, releases it and
     * rebuilds the view for that same video. It runs from both setVideo and onAttachedToWindow, so
     * it can be registered again for the same video.
     */
    private fun subscribeToPlayerErrorInfo() {
        video?.let {
            presenter?.pauseVideo(it) {
                val vid = it
                presenter?.onVideoHidden(vid)
                presenter?.releaseVideo(vid)
                updateVideo(vid)
            }
        }
    }


    private fun showImage(image: Image?) {
        binding.previewImage.loadImage(image)
    }

    private fun updateVideo(video: Video?) {
        // The texture view is tagged with the video id, or with null when there is no video.
        binding.textureView.tag = video?.videoId
        if (video != null) {
            binding.playPauseButton.visibility = View.VISIBLE
            val player = presenter?.getPlayer(video)
            // 3 is the player's ready state
            if (player != null && player.getPlaybackState() == 3) {
                showPlayer(player)
            } else if (player != null) {
                showAutoPlayWhenReady(player)
            } else {
                showStillImage()
            }
            // Runs for every non-null video, whichever of the three player states was chosen.
            showProductPlacementOverlayWhenNeeded(video)
        } else {
            showStillImage()
            binding.playPauseButton.visibility = View.GONE
        }
    }

    /**
     * Stops the pulse and clears the preview, then tells the presenter onVideoHidden,
     * onVideoVisible and releaseVideo in that order. The video field itself is kept.
     */
    fun releaseVideo() {
        resetAnimation()
        binding.previewImage.clearImage()
        val vid = video

        if (vid != null) {
            presenter?.onVideoHidden(vid)
            presenter?.onVideoVisible(vid)
            presenter?.releaseVideo(vid)
        }
    }

    fun setVideo(video: Video?, image: Image? = null) {
        // Release happens only when the video differs by equals. Calling setVideo(a) twice leaves
        // a's player in place the second time.
        if (this.video != video) {
            releaseVideo()
        }
        this.video = video
        // An explicitly passed image wins over the video's own preview image.
        showImage(image ?: video?.previewImage)
        updateVideo(video)
        subscribeToPlayerErrorInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToPlayerErrorInfo()
        // Starts a pulse left over from before detach; after resetAnimation the field is null and
        // nothing starts.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pauses the pulse, and onVideoVisible is called for the current video on detach.
        animator?.pause()
        video?.let {
            presenter?.onVideoVisible(it)
        }
    }

    fun setPresenter(presenter: VideoAutoPlayPresenterInteractionMethods) {
        this.presenter = presenter
    }
}
