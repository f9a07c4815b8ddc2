/*
 * Keeps a pool of ExoPlayer instances keyed by video id, hands them out to callers, starts and
 * pauses them, and records analytics. Players live in an LruCache weighted by clip duration, and
 * every removal or eviction releases the player and first stores its position. createPlayer
 * registers a container. removeVideos unregisters it and schedules a delayed release, so a caller
 * that asks again within the delay gets the same player back. setCurrentVideo pauses the previous
 * video and plays the new one, holding a wake lock while playing, and InternalPlayerListener turns
 * player state into tracking events.
 */
package com.solrilia.kitchenstories.repository.videoplayer

import android.annotation.SuppressLint
import android.media.MediaCodec
import com.solrilia.kitchenstories.common.applyIoToMainCompletable
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi
import com.solrilia.kitchenstories.common.connectivity.ConnectivityType
import com.solrilia.kitchenstories.common.util.FlagHelper
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.VideoEventData
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt.logThrowable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import io.reactivex.subjects.PublishSubject
import androidx.collection.LruCache
import kotlin.math.roundToInt
import io.reactivex.subjects.BehaviorSubject

class VideoPlayerRepository(
	private val ultron: Ultron,
	private val preferences: KitchenPreferencesApi,
	private val exoPlayerProvider: ExoPlayerProviderApi,
	private val wakeLockWrapper: WakeLockWrapperApi,
	private val tracking: TrackingApi,
	private val connectivityProvider: ConnectivityProviderApi
) : VideoPlayerRepositoryApi {
	/**
	 * Set or cleared only by updatePlayback when it actually changes a player's playWhenReady;
	 * null means this repository started nothing that is still playing.
	 */
	private var currentVideo: Video? = null
	private var playerType: VideoPlayerType? = null
	/**
	 * openFrom and playerType are only written by trackPlayerEvent and are read each time event
	 * data is built, so they apply to every later tracking event.
	 */
	private var openFrom: TrackPropertyValue? = null
	private val videoSubject = PublishSubject.create<Video>()
	/**
	 * The max size is a budget in sizeOf units, not an entry count. The entryRemoved override runs
	 * on eviction, on remove() and on replacement by put, and in every case it releases the old
	 * player.
	 */
	internal val playerCache = object : LruCache<String, PlayerContainer>(VIDEO_MAX_COUNT) {
		override fun entryRemoved(evicted: Boolean, key: String, oldValue: PlayerContainer, newValue: PlayerContainer?) {
			super.entryRemoved(evicted, key, oldValue, newValue)
			releasePlayerContainer(oldValue)
		}

		// For example, an 8-second clip costs 8, while a clip of 0 or 40 seconds costs 15, so the
		// budget of 45 holds three long clips or five 8-second clips before the least recently
		// used entry is evicted.
		override fun sizeOf(key: String, value: PlayerContainer): Int {
			//calculate new size, and limit the maximum size to 15 for unknown/long (above 15s) video's
			//otherwise use video length in seconds
			return if (value.video.duration > 0 && value.video.duration <= MAX_VIDEO_LENGTH_SECONDS) value.video.duration else MAX_VIDEO_LENGTH_SECONDS
		}
	}
	private val playerContainerReleaseStream = BehaviorSubject.create<String>()
	/**
	 * Positions are in milliseconds per video id. They are written when a player is released and
	 * read when a new container is created with RESUME_PLAYBACK_POSITION.
	 */
	private val lastPlaybackPositions = mutableMapOf<String, Long>()

	init {
		initDelayedPlayerReleaseStream()
	}

	private fun getTrackPropertyValueForPlayerType(): TrackPropertyValue {
		return when (playerType) {
			null -> PropertyValue.NONE
			VideoPlayerType.FULL_SCREEN -> PropertyValue.FULL_SCREEN
			VideoPlayerType.AUTO_PLAY -> PropertyValue.AUTOPLAY
		}
	}

	/**
	 * snapshot() copies the map without counting as an access, so lookups for pausing, tracking or
	 * release checks do not protect an entry from eviction the way get() does.
	 */
	private fun getPlayerContainerWithoutLruOrderChange(videoId: String): PlayerContainer? {
		return playerCache.snapshot()[videoId]
	}

	private fun createVideoEventData(video: Video): VideoEventData? {
		return getPlayerContainerWithoutLruOrderChange(video.videoId)?.let { container ->
			val position = (container.player.currentPosition / 1000f).roundToInt()
			val duration = (container.player.duration / 1000f).roundToInt()
			val percentage = MathHelperKt.toPercent(position, duration)
			VideoEventData(
				video,
				percentage,
				position,
				getTrackPropertyValueForPlayerType(),
				openFrom ?: PropertyValue.NONE,
				container.player.volume == 0f
			)
		}
	}

	// releases player containers that are still unregistered after a short delay
	@SuppressLint("CheckResult")
	private fun initDelayedPlayerReleaseStream() {
		// The delay runs off the main thread, and observeOn moves the filter and the removal back
		// to the main thread before the cache is touched.
		val delayedReleaseStream = playerContainerReleaseStream
			.delay(PLAYER_RELEASE_DELAY_SECONDS, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.filter {
				val container = getPlayerContainerWithoutLruOrderChange(it)
				// If createPlayer runs during the delay, registered becomes true again and the
				// release is skipped. A container that is already gone is also skipped.
				container != null && !container.registered
			}
		// remove() triggers entryRemoved, which is what actually releases the player.
		delayedReleaseStream.subscribeBy(onNext = { playerCache.remove(it) })
	}

	private fun logPlayerEvent(event: String, videoId: String) {
		Timber.d("%s %s videoId=%s", TAG, event, videoId)
	}

	private fun releasePlayerContainer(container: PlayerContainer) {
		container.run {
			val videoId = video.videoId
			// The position is stored before release() so that RESUME_PLAYBACK_POSITION can later
			// restart from it.
			lastPlaybackPositions[videoId] = player.getCurrentPosition()
			// The listener is detached first so the released player sends no more callbacks into
			// the tracking code.
			player.removeListener(listener)
			player.release()
			logPlayerEvent("playerReleased", videoId)
		}
	}

	private fun updatePlayback(video: Video, play: Boolean) {
		playerCache.run {
			// Starting playback uses get() so the playing video becomes most recently used and is
			// evicted last. Pausing uses the snapshot and leaves the order unchanged.
			val playerContainer = if (play) get(video.videoId) else getPlayerContainerWithoutLruOrderChange(video.videoId)
			val player = playerContainer?.player
			// Acting only on a real change keeps repeated calls from acquiring or releasing the
			// wake lock more than once.
			if (player != null && player.getPlayWhenReady() != play) {
				player.setPlayWhenReady(play)
				currentVideo = if (play) video else null
				if (currentVideo != null) wakeLockWrapper.acquire() else wakeLockWrapper.release()
				logPlayerEvent(if (play) "startPlayback" else "pausePlayback", video.videoId)
			}
		}
	}

	override fun addVideos(vararg videos: Video) {
		videos.forEach { updatePlayback(it, false) }
	}

	override fun setCurrentVideo(video: Video) {
		// The previous video is paused only when it differs from the new one; otherwise pausing
		// and replaying the same player would cause an extra start event.
		currentVideo?.let { lastPlayingVideo -> if (lastPlayingVideo == video) null else lastPlayingVideo }?.let { updatePlayback(it, false) }
		// Without force, a view is recorded at most once per container, so calling this again for
		// the same video does not count a second view.
		playerCache.get(video.videoId)?.countVideoView(false)
		updatePlayback(video, true)
	}

	private fun createNewPlayerContainer(
		video: Video,
		recyclePlaybackPosition: Boolean
	): PlayerContainer {
		// A URL takes priority over a file path. A video with neither makes this throw instead of
		// returning null.
		val player = video.videoUrl?.run { exoPlayerProvider.createFromUrl(this) }
			?: video.filePath?.run { exoPlayerProvider.createFromFilePath(this) }
			?: throw IllegalArgumentException("Invalid video when trying to create player container")

		// A video with no stored position starts at 0.
		if (recyclePlaybackPosition) player.seekTo(lastPlaybackPositions[video.videoId] ?: 0)

		return PlayerContainer(
			video = video,
			player = player,
			listener = InternalPlayerListener(video, false)
		)
	}

	override fun createPlayer(video: Video, flags: Int): SimpleExoPlayer? {
		// The playback preference is checked only when CAN_PLAY is set; without it a player is
		// returned even under VIDEO_PLAYBACK_NEVER. WIFI_ONLY returns null on any connection other
		// than WIFI.
		if (FlagHelper.hasFlag(flags, CAN_PLAY)) {
			when (preferences.videoPlaybackSetting) {
				VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER -> {
					return null
				}
				VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY -> {
					if (connectivityProvider.connectivityType != ConnectivityType.WIFI) {
						return null
					}
				}
				else -> {
				}
			}
		}

		if(video.videoId.isEmpty() || !video.isSourceEmpty) {
			return null
		}
		// Only the creation branch runs the also block, so a cache hit leaves this false.
		var newInstance = false
		val container = playerCache.run {
			(get(video.videoId) ?: createNewPlayerContainer(video, FlagHelper.hasFlag(flags, RESUME_PLAYBACK_POSITION))
				.also {
					newInstance = true
					put(video.videoId, it)
				})
		}
		logPlayerEvent("getPlayer[newInstance=$newInstance]", video.videoId)
		// Marking the container registered cancels any release still pending from removeVideos.
		container.registered = true
		// The flags are applied on each call, even to a reused player. For example, flags =
		// CAN_PLAY or MUTE (value 5) mutes the player and turns off restart-on-end.
		container.listener.recyclePlaybackPosition = FlagHelper.hasFlag(flags, RECYCLE_PLAYBACK_POSITION)
		container.player.setVolume(if (FlagHelper.hasFlag(flags, MUTE)) 0f else 1f)
		return container.player
	}

	override fun removeVideos(vararg videos: Video) {
		// The videos are paused first through updatePlayback so currentVideo and the wake lock are
		// updated before the players are handed to the delayed release.
		addVideos(*videos)
		videos.forEach {
			getPlayerContainerWithoutLruOrderChange(it.videoId)?.let { container ->
				container.registered = false
				container.player.pause()
				// The release happens PLAYER_RELEASE_DELAY_SECONDS later, and only if the
				// container is still unregistered then.
				playerContainerReleaseStream.onNext(it.videoId)
				logPlayerEvent("initPlayerClear", it.videoId)
			}
		}
	}

	override fun trackPlayerEvent(openFrom: TrackPropertyValue, playerType: VideoPlayerType) {
		this.openFrom = openFrom
		this.playerType = playerType
	}

	override fun observeVideos(): PublishSubject<Video> {
		return videoSubject
	}

	companion object {
		/**
		 * These are bit flags that can be combined with or: 1, 2, 4 and 8.
		 */
		const val CAN_PLAY = 1 shl 0
		const val RECYCLE_PLAYBACK_POSITION = 1 shl 1
		const val MUTE = 1 shl 2
		const val RESUME_PLAYBACK_POSITION = 1 shl 3

		private const val TAG = "VideoPlayerRepository"
		private const val PLAYER_RELEASE_DELAY_SECONDS = 1L
		private const val MAX_VIDEO_LENGTH_SECONDS = 15
		private const val VIDEO_MAX_COUNT = MAX_VIDEO_LENGTH_SECONDS * 3
	}

	/**
	 * The listener is attached at construction and detached in releasePlayerContainer, so each
	 * container's listener is tied to the lifetime of its player.
	 */
	inner class PlayerContainer(val video: Video, val player: SimpleExoPlayer, val listener: InternalPlayerListener) {
		var registered: Boolean = false
		private var videoCounted: Boolean = false

		init {
			player.addListener(listener)
		}

		@SuppressLint("CheckResult")
		fun countVideoView(force: Boolean) {
			if (!videoCounted || force) {
				logPlayerEvent("countVideoView", video.videoId)
				videoCounted = true
				ultron.recordVideoView(video.videoId).applyIoToMainCompletable().subscribeBy(onError = { logThrowable(it, "cannot count video view") })
			}
		}
	}

	inner class InternalPlayerListener(private val video: Video, var recyclePlaybackPosition: Boolean = false) : ExoPlayerListener() {
		/**
		 * restartPending marks that the next start is a replay after the end, and it is cleared
		 * once that start has been tracked.
		 */
		private var restartPending = false
		/**
		 * wasPlaying holds the last playWhenReady seen in the ready state, so repeated ready
		 * callbacks with the same value produce no duplicate start or pause events.
		 */
		private var wasPlaying = false

		@SuppressLint("SwitchIntDef")
		override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
			when (playbackState) {
				// ready
				3 -> {
					if (wasPlaying == playWhenReady) return//ignore
					wasPlaying = playWhenReady
					createVideoEventData(video)?.let { trackVideoEvent ->
						if (playWhenReady) {
							tracking.track(TrackEvent.notificationVideoStart(trackVideoEvent, restartPending))
							restartPending = false
						} else {
							tracking.track(TrackEvent.videoPauseNotification(trackVideoEvent))
						}
					}
				}
				// ended
				4 -> {
					if (playWhenReady) {
						createVideoEventData(video)?.let { trackVideoEvent -> tracking.track(TrackEvent.videoEndNotification(trackVideoEvent)) }
					}
					// Looping is driven by this per-listener flag, which createPlayer sets from
					// RECYCLE_PLAYBACK_POSITION.
					if (recyclePlaybackPosition) {
						restartPending = true
						getPlayerContainerWithoutLruOrderChange(video.videoId)?.let { playerContainer ->
							playerContainer.player.seekTo(0)
							playerContainer.countVideoView(true)
						}
					}
				}
			}
		}

		override fun onPlayerError(error: ExoPlaybackException) {
			// Only decoder failures drop the player. super.onPlayerError forwards to playerErrorListener,
			// which is null here, so other errors go nowhere.
			if (error.cause is MediaCodecRenderer.DecoderInitializationException || error.cause is MediaCodec.CodecException) {
				playerCache.run {
					remove(video.videoId)
					// After the remove, trimToSize evicts least recently used entries until the
					// total falls below its current value, so at least one more player is released
					// through entryRemoved when any remain.
					trimToSize(size() - 1)
				}
				// drop the failing player, shrink the cache and notify observers about the video
				observeVideos().onNext(video)
			}
			// Called for every error, but it reaches no handler because this listener was built
			// with no lambdas.
			super.onPlayerError(error)
		}
	}
}
