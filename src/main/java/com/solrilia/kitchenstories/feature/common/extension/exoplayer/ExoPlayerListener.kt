/*
 * Adapts ExoPlayer's Player.EventListener to optional Kotlin lambdas given to the constructor, so
 * a caller supplies only the events it needs. Each override forwards its arguments to the matching
 * lambda through a safe call, so an event whose lambda is null does nothing. The lambdas are fixed
 * at construction and held privately. The class is open, so a subclass can override a callback
 * instead of passing a lambda.
 */
package com.solrilia.kitchenstories.feature.common.extension.exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Convenience class to simplify ExoPlayers EventListener api
 */
open class ExoPlayerListener constructor(
    private val seekProcessed: (() -> Unit)? = null,
    private val shuffleModeEnabledChanged: ((shuffleModeEnabled: Boolean) -> Unit)? = null,
    private val playbackParametersChanged: ((playbackParameters: PlaybackParameters) -> Unit)? = null,
    private val tracksChanged: ((trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) -> Unit)? = null,
    private val playerError: ((error: ExoPlaybackException) -> Unit)? = null,
    private val playerStateChanged: ((playWhenReady: Boolean, playbackState: Int) -> Unit)? = null,
    private val loadingChanged: ((isLoading: Boolean) -> Unit)? = null,
    private val positionDiscontinuity: ((reason: Int) -> Unit)? = null,
    private val repeatModeChanged: ((repeatMode: Int) -> Unit)? = null,
    private val timelineChanged: ((timeline: Timeline, manifest: Any?) -> Unit)? = null
) : Player.EventListener {

    override fun onSeekProcessed() {
        seekProcessed?.invoke()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackParametersChanged?.invoke(playbackParameters)
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        tracksChanged?.invoke(trackGroups, trackSelections)
    }

    /**
     * Errors reach only playerError, so if that lambda is not given, this listener does not
     * surface the error.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        playerError?.invoke(error)
    }

    /**
     * playbackState carries one of Player's STATE_ constants, which isPlaying in the extensions
     * compares against STATE_READY.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerStateChanged?.invoke(playWhenReady, playbackState)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        loadingChanged?.invoke(isLoading)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        positionDiscontinuity?.invoke(reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        repeatModeChanged?.invoke(repeatMode)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        shuffleModeEnabledChanged?.invoke(shuffleModeEnabled)
    }

    /**
     * The reason argument is not forwarded, so a timelineChanged lambda cannot tell why the
     * timeline changed.
     */
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        timelineChanged?.invoke(timeline, manifest)
    }
}
