/*
 * Plays one Video on a TextureView and renders the state that VideoPlayerPresenter reports through
 * ViewMethods: position, loading, the play or pause label, controls visibility and aspect ratio.
 * PresenterInjectionDelegate creates the presenter, and its setup lambda fills the current video
 * and the autoplay tracking value from the intent extras. onCreate wires the controls to presenter
 * calls and then shows the video's title and duration; onStop saves the position and onDestroy
 * releases the player. start in the companion builds the intent and opens the player, with a scene
 * transition when given a shared view that has a transition name.
 */
package com.solrilia.kitchenstories.feature.video.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.video.R
import com.solrilia.kitchenstories.feature.video.databinding.ActivityPlayerDetailBinding
import com.solrilia.kitchenstories.feature.video.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter
import com.solrilia.kitchenstories.feature.video.presentation.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

/**
 * Full-screen player for one video, with its recommendations below the controls. The video and
 * where it was opened from come in the extras "extra_video" and "extra_open_from".
 */
class VideoPlayerActivity : BaseActivity(), ViewMethods {

    private val binding by lazy { ActivityPlayerDetailBinding.inflate(layoutInflater) }

    private val presenter: PresenterMethods by PresenterInjectionDelegate(VideoPlayerPresenter::class.java) {
        // The extras are read only while currentVideo is still null, so a video already set is
        // kept. A missing open-from value falls back to PropertyValue.NONE.
        intent.extras?.let { extras ->
            if (currentVideo == null) {
                currentVideo = extras.getParcelable(EXTRA_VIDEO)
                setAutoplayTrackValue(BundleExtensionsKt.getTrackPropertyValue(extras, EXTRA_OPEN_FROM) ?: PropertyValue.NONE)
            }
        }
    }

    override val contentView: View
        get() = binding.root

    override val timerView: TimerView
        get() = binding.timerView

    private val controls get() = binding.playerControls

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // player_controls also holds the oldest player's controls (ui.video), which this screen does not use
        binding.root.findViewById<View>(R.id.player_controls_oldest)!!.visibility = View.GONE
        controls.toolbar.setNavigationOnClickListener { onBackPressed() }
        controls.playButton.setOnClickListener { presenter.togglePlayback() }
        controls.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        controls.recyclerView.adapter = VideoRecommendationAdapter(presenter)
        controls.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. setPosition updating the progress from code also fires
                // this callback, but with fromUser false, so it does not seek back.
                if (fromUser) presenter.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        binding.textureView.setOnClickListener {
            // A tap on the video toggles the controls using their current visibility as the state.
            if (controls.controlsLayout.visibility == View.VISIBLE) hideControls() else showControls()
        }
        // Shows title and duration right away when the presenter already has a video; otherwise
        // showVideo returns without changes.
        showVideo()
    }

    override fun onStop() {
        // The position is saved before the superclass stops the activity.
        presenter.savePosition()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.releasePlayer()
        super.onDestroy()
    }

    override fun setPosition(position: Long) {
        // The progress is in the same unit as the max set in showVideo; the Long is narrowed to
        // Int to fit the seek bar.
        controls.seekBar.progress = position.toInt()
        controls.currentTimeText.text = formatTime(position)
    }

    override fun showError() {
        showSnackBar(R.string.video_player_error)
    }

    override fun showLoading() {
        controls.playButton.isEnabled = false
    }

    override fun hideLoading() {
        controls.playButton.isEnabled = true
    }

    override fun getVideoTextureView(): TextureView = binding.textureView

    override fun showRecommendations() {
        controls.recyclerView.adapter?.notifyDataSetChanged()
        controls.recyclerView.visibility = if (presenter.hasRecommendations()) View.VISIBLE else View.GONE
    }

    override fun isFullscreen(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun hideControls() {
        controls.controlsLayout.visibility = View.GONE
        controls.footerLayout.visibility = View.GONE
    }

    override fun showControls() {
        controls.controlsLayout.visibility = View.VISIBLE
        controls.footerLayout.visibility = View.VISIBLE
    }

    /**
     * True from onStart until onStop, i.e. while the state is STARTED or RESUMED.
     */
    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun setPlayingState(playing: Boolean) {
        controls.playButton.setText(if (playing) R.string.video_player_pause else R.string.video_player_play)
    }

    override fun showVideo() {
        val video = presenter.currentVideo ?: return
        controls.titleText.text = video.videoTitle
        // duration is multiplied by 1000 for both the bar and the label, e.g. 95 gives max 95000
        // and the text 1:35. The 1000L form yields the Long that formatTime takes.
        controls.seekBar.max = video.duration * 1000
        controls.durationText.text = formatTime(video.duration * 1000L)
    }

    override fun setVolume(volume: Float) = Unit

    override fun setAspectRatio(ratio: Float) {
        val textureView = binding.textureView
        // Skips the change when the ratio is not positive or the view has no width yet; otherwise
        // height is width / ratio, e.g. width 1080 and ratio 1.7777778 give 607.
        if (ratio > 0f && textureView.width > 0) {
            textureView.layoutParams = textureView.layoutParams.apply { height = (textureView.width / ratio).toInt() }
        }
    }

    private fun formatTime(millis: Long): String {
        // Integer division drops the milliseconds, e.g. 125400 gives 125 seconds and the text
        // 2:05. Minutes never wrap into hours, so 3725000 gives 62:05.
        val seconds = millis / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    companion object {
        const val EXTRA_VIDEO = "extra_video"
        const val EXTRA_OPEN_FROM = "extra_open_from"

        /**
         * Opens the player; a shared view with a transition name makes the opening a scene
         * transition from it.
         */
        @JvmStatic
        fun start(activity: FragmentActivity, video: Video, openFrom: String, sharedView: View?) {
            val intent = Intent(activity, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO, video)
                .putExtra(EXTRA_OPEN_FROM, openFrom)
            // The view may be null, or present without a transition name; in either case the
            // player opens without a transition.
            val transitionName = sharedView?.transitionName
            if (sharedView != null && transitionName != null) {
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName).toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
