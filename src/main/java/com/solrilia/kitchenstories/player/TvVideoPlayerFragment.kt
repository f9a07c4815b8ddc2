/*
 * Plays one video passed in the fragment arguments as an HLS stream in a Leanback video screen.
 * onCreate builds the player and wires it to the transport controls through an adapter. Whenever
 * the player needs preparing, the adapter calls prepareHlsSource. The fragment listens to the
 * player so that it leaves the screen when playback ends. onDestroy reports how far playback got
 * and releases the player. Tracking is only set at the end of a successful onCreate, so onResume
 * and onDestroy check it before using video.
 */
package com.solrilia.kitchenstories.player

import android.net.Uri
import android.os.Bundle
import android.util.Pair
import com.solrilia.kitchenstories.KitchenStoriesTvApp
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.PageVideoPlayer
import com.solrilia.kitchenstories.tracking.TvAppTrackingApi
import com.solrilia.kitchenstories.tracking.VideoFinished
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlin.math.roundToInt
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.DefaultLoadControl
import androidx.leanback.app.VideoSupportFragment
import com.google.android.exoplayer2.DefaultRenderersFactory
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.app.BackgroundManager
import androidx.leanback.media.PlaybackTransportControlGlue
import timber.log.Timber
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection

/**
 * Registered as its own player listener, so state changes reach onPlayerStateChanged.
 */
class TvVideoPlayerFragment : VideoSupportFragment(), Player.EventListener {
    private lateinit var video: Video
    private lateinit var tracking: TvAppTrackingApi
    private var player: SimpleExoPlayer? = null

    /**
     * Builds the player on the application context with adaptive track selection and default
     * buffering.
     */
    private fun createPlayer(): SimpleExoPlayer {
        val context = requireContext().applicationContext
        val instance = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()))
            .setLoadControl(DefaultLoadControl())
            .build()
        instance.addListener(this)
        return instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is missing, onCreate returns here. The player stays null and tracking
        // stays uninitialised, and the later isInitialized checks rely on exactly that.
        video = arguments?.getParcelable("extra_video") ?: run {
            activity?.onBackPressed()
            return
        }

        player = createPlayer()
        // 16 is the adapter's update period in milliseconds for progress updates to the controls.
        val playerAdapter = LeanbackPlayerAdapter(requireContext(), player!!, 16).apply {
            setErrorMessageProvider { toErrorPair(it) }
            // A missing videoUrl becomes an empty string, which is then parsed as the stream Uri.
            setPlaybackPreparer { prepareHlsSource(video.videoUrl ?: "") }
        }
        PlaybackTransportControlGlue(activity, playerAdapter).also {
            it.host = VideoSupportFragmentGlueHost(this)
            it.isSeekEnabled = true
            it.isControlsOverlayAutoHideEnabled = true
            // playWhenPrepared starts playback as soon as the glue's player is ready; play()
            // requests it at once as well.
            it.playWhenPrepared()
            it.title = video.videoTitle
            it.play()
        }

        (requireContext().applicationContext as KitchenStoriesTvApp).tvFeedRepository.reportVideoPlayed(video)
        tracking = (requireContext().applicationContext as KitchenStoriesTvApp).tracking
    }

    private fun prepareHlsSource(url: String) {
        val uri: Uri = Uri.parse(url)
        val mediaSource = HlsMediaSource.Factory(
            DefaultDataSourceFactory(
                requireContext().applicationContext,
                DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext().applicationContext, "ExoVideoPlayer")),
            ))
            .setAllowChunklessPreparation(true).createMediaSource(uri)
        // Does nothing when the player is null.
        player?.prepare(mediaSource)
    }

    override fun onDestroy() {
        // Converts milliseconds to seconds; for example, 12600 ms becomes 12.6, which rounds to
        // 13. A null player counts as 0.
        val mediaPosition = (player?.currentPosition ?: 0L) / 1000f
        if (::tracking.isInitialized) tracking.track(VideoFinished(video, mediaPosition.roundToInt()))
        player?.release()
        player?.removeListener(this)
        player = null
        super.onDestroy()
    }

    /**
     * Logs the failure and returns the error type with its message, or an empty message when there
     * is none, for the controls to show.
     */
    private fun toErrorPair(e: ExoPlaybackException): Pair<Int, String> {
        Timber.e(e, "ExoPlayer error")
        return Pair.create(e.type, e.message ?: "")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // When playback finishes, the fragment navigates back as if the user pressed back.
        if (playbackState == Player.STATE_ENDED) {
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the background drawable so it does not cover the video.
        BackgroundManager.getInstance(requireActivity()).drawable = null
        // Runs on every resume, so coming back to the screen sends the page event again.
        if (::tracking.isInitialized) tracking.track(PageVideoPlayer(video))
    }
}
