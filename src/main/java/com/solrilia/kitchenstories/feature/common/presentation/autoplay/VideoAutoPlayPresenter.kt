/*
 * Decides whether list videos may autoplay and manages one-shot player listeners for each video.
 * getPlayer obtains a player from the repository and records the video in playingVideos. Three
 * maps keyed by Video hold the ready listener, the product-placement listener and the
 * terminal-error subscription, so each is attached once. A listener removes itself when it fires,
 * when the video is hidden or when the video is released. On pause, releasePlayers detaches the
 * listeners and hands every recorded video to removeVideos. initialize should run first, so that
 * tracking calls carry the page type.
 */
package com.solrilia.kitchenstories.feature.common.presentation.autoplay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerListener
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerType
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class VideoAutoPlayPresenter(
    private val videoPlayerRepository: VideoPlayerRepositoryApi,
    private val localizationHelper: LocalizationHelperApi,
    override val tracking: TrackingApi,
) : BasePresenter<VideoAutoPlayViewMethods>(), VideoAutoPlayPresenterMethods {
    /**
     * Stays NONE until initialize sets it, and every getPlayer call passes it to trackPlayerEvent.
     */
    private var trackPropertyValue: TrackPropertyValue = PropertyValue.NONE
    /**
     * Holds the videos for which a player was returned. pauseAll passes them to addVideos and
     * keeps them; releasePlayers passes them to removeVideos and then empties the set.
     */
    private var playingVideos: MutableSet<Video>
    /**
     * Ids added when a video is muted or its product placement starts; this class never removes
     * them, so those videos stay blocked from autoplay.
     */
    private val excludedVideoIds: MutableSet<String>
    private val playerReadyListeners: MutableMap<Video, Player.EventListener>
    private val productPlacementListeners: MutableMap<Video, Player.EventListener>
    private val terminalErrorSubscriptions: MutableMap<Video, Disposable>

    init {
        playingVideos = mutableSetOf()
        excludedVideoIds = mutableSetOf()
        playerReadyListeners = mutableMapOf()
        productPlacementListeners = mutableMapOf()
        terminalErrorSubscriptions = mutableMapOf()
    }

    override fun initialize(pageTypeProperty: TrackPropertyValue) {
        trackPropertyValue = pageTypeProperty
    }

    /**
     * Short-circuiting makes getPlayer run only after the cheap checks pass, since it has side
     * effects (a tracking event, adding to playingVideos). currentPosition is in milliseconds: a
     * player at 0 passes, one at 2500 fails.
     */
    private fun canAutoPlay(video: Video): Boolean =
        localizationHelper.isLanguageSupported() &&
            video.type != UltronVideoType.community &&
            !excludedVideoIds.contains(video.videoId) &&
            getPlayer(video)?.takeIf { it.currentPosition < 100L } != null

    override fun getPlayer(video: Video): SimpleExoPlayer? {
        // Even plain lookups such as the ones in releaseVideo and onVideoHidden send this tracking
        // event.
        videoPlayerRepository.trackPlayerEvent(
            trackPropertyValue,
            VideoPlayerType.AUTO_PLAY,
        )
        // When createPlayer returns null, the video is not recorded and callers skip listener
        // work.
        return videoPlayerRepository.createPlayer(video, 15)?.also { playingVideos.add(video) }
    }

    override fun releaseVideo(video: Video) {
        // Removes only the product-placement listener. The map entry is dropped even if no player
        // is returned.
        if (productPlacementListeners.containsKey(video)) {
            productPlacementListeners[video]?.let {
                getPlayer(video)?.removeListener(it)
            }
            productPlacementListeners.remove(video)
        }
    }

    /**
     * Fires only after bindLifecycle has added this presenter as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        releasePlayers()
    }

    private fun releasePlayers() {
        playingVideos.forEach {
            // clear all player listeners
            onVideoHidden(it)
            releaseVideo(it)
        }
        // The spread copies the set into an array before clear() empties it.
        videoPlayerRepository.removeVideos(*playingVideos.toTypedArray())
        playingVideos.clear()
        // The subscriptions stay through a pause, so pauseVideo adds no second one; onStop
        // disposes them, and pauseVideo then subscribes again.
    }

    override fun pauseAll() {
        videoPlayerRepository.addVideos(*playingVideos.toTypedArray())
    }

    override fun onVideoHidden(video: Video) {
        if (playerReadyListeners.containsKey(video)) {
            playerReadyListeners[video]?.let {
                getPlayer(video)?.removeListener(it)
            }
            playerReadyListeners.remove(video)
        }
    }

    override fun onVideoVisible(video: Video) {
        // Dropping the entry lets a later pauseVideo (the terminal error callback) subscribe again
        // for this video.
        terminalErrorSubscriptions.remove(video)?.dispose()
    }

    override fun setVideoMuted(
        video: Video,
        muted: Boolean,
    ) {
        if (muted) {
            // A player must exist before the video becomes current. Excluding the id makes
            // canAutoPlay false for this video from then on.
            if (!playingVideos.contains(video)) {
                getPlayer(video)
            }
            videoPlayerRepository.setCurrentVideo(video)
            excludedVideoIds.add(video.videoId)
        } else {
            videoPlayerRepository.addVideos(video)
        }
    }

    override fun playVideo(
        video: Video,
        onPlayerReady: () -> Unit,
    ) {
        // At most one pending ready listener per video; a repeat call while one is pending is
        // ignored, including its new onPlayerReady.
        if (!playerReadyListeners.containsKey(video)) {
            getPlayer(video)?.let { player ->
                val playerListener =
                    ExoPlayerListener(
                        playerStateListener = { playWhenReady, playbackState ->
                            // 3 is the ready playback state
                            if (playbackState == 3) {
                                // The listener removes itself before calling back, so each
                                // registration triggers onPlayerReady once.
                                playerReadyListeners[video]?.let { player.removeListener(it) }
                                playerReadyListeners.remove(video)
                                onPlayerReady()
                            }
                        },
                    )
                player.addListener(playerListener)
                playerReadyListeners[video] = playerListener
            }
        }
    }

    override fun preloadVideo(
        video: Video,
        showProductPlacementOverlay: () -> Unit,
    ) {
        if (!canAutoPlay(video)) {
            return
        }
        if (!productPlacementListeners.containsKey(video)) {
            getPlayer(video)?.let { player ->
                ExoPlayerListener(
                    playingListener = { isPlaying ->
                        if (isPlaying) {
                            // The listener fires on the first isPlaying true. Excluding the id
                            // makes later preloadVideo calls return early, so the overlay shows
                            // once per video.
                            productPlacementListeners[video]?.let { player.removeListener(it) }
                            productPlacementListeners.remove(video)
                            excludedVideoIds.add(video.videoId)
                            showProductPlacementOverlay()
                        }
                    },
                ).also {
                    player.addListener(it)
                    productPlacementListeners[video] = it
                }
            }
        }
    }

    override fun pauseVideo(
        video: Video,
        onPlayerTerminalError: () -> Unit,
    ) {
        // One live subscription per video; the filter passes only errors for an equal Video.
        if (terminalErrorSubscriptions[video]?.isDisposed != false) {
            terminalErrorSubscriptions[video] = videoPlayerRepository.observeVideos()
                .filter { erroredVideo -> erroredVideo == video }
                .subscribeBy(
                    onNext = { onPlayerTerminalError() },
                )
                .addTo(disposables)
        }
    }
}
