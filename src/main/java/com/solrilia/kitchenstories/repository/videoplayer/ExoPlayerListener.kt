/*
 * Adapts ExoPlayer's Player.EventListener callbacks to optional Kotlin lambdas. Each overridden
 * event method passes its arguments unchanged to the matching constructor lambda, and does nothing
 * when that lambda was not supplied. Callers can use named arguments to pass only the handlers
 * they care about, and subclasses can override single methods instead.
 */
package com.solrilia.kitchenstories.repository.videoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters

/**
 * Every parameter defaults to null, so an event without a handler is silently dropped. The class
 * is open, and a subclass that overrides a method bypasses the lambda unless it calls super, which
 * InternalPlayerListener does in onPlayerError.
 */
open class ExoPlayerListener(private val seekProcessedListener: (() -> Unit)? = null,
							 private val shuffleModeListener: ((Boolean) -> Unit)? = null,
							 private val playbackParametersListener: ((PlaybackParameters) -> Unit)? = null,
							 private val tracksListener: ((TrackGroupArray, TrackSelectionArray) -> Unit)? = null,
							 private val playerErrorListener: ((ExoPlaybackException) -> Unit)? = null,
							 private val playerStateListener: ((Boolean, Int) -> Unit)? = null,
							 private val loadingListener: ((Boolean) -> Unit)? = null,
							 private val repeatModeListener: ((Int) -> Unit)? = null,
							 private val positionDiscontinuityListener: ((Int) -> Unit)? = null,
							 private val timelineListener: ((Timeline, Any?, Int) -> Unit)? = null,
							 private val playingListener: ((Boolean) -> Unit)? = null) : Player.EventListener {

	override fun onPositionDiscontinuity(reason: Int) {
		positionDiscontinuityListener?.invoke(reason)
	}

	/**
	 * The manifest may be null and is forwarded as is, so the handler must accept a missing
	 * manifest.
	 */
	override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
		timelineListener?.invoke(timeline, manifest, reason)
	}

	override fun onSeekProcessed() {
		seekProcessedListener?.invoke()
	}

	override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
		tracksListener?.invoke(trackGroups, trackSelections)
	}

	/**
	 * playbackState is the raw player state integer, and the handler receives it without any
	 * mapping.
	 */
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		playerStateListener?.invoke(playWhenReady, playbackState)
	}

	override fun onIsPlayingChanged(isPlaying: Boolean) {
		playingListener?.invoke(isPlaying)
	}

	override fun onIsLoadingChanged(isLoading: Boolean) {
		loadingListener?.invoke(isLoading)
	}

	override fun onRepeatModeChanged(mode: Int) {
		repeatModeListener?.invoke(mode)
	}

	override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
		shuffleModeListener?.invoke(shuffleModeEnabled)
	}

	/**
	 * This is the only route by which errors leave the player through this class, so a listener
	 * built without playerErrorListener ignores every playback error.
	 */
	override fun onPlayerError(error: ExoPlaybackException) {
		playerErrorListener?.invoke(error)
	}

	override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
		playbackParametersListener?.invoke(playbackParameters)
	}

}
