/*
 * Plays one video for a ViewMethods view using an ExoPlayer obtained from the repository. start
 * stores the view, video, start position and autoplay flag, then prepares a player, attaches the
 * view's TextureView and registers this object as player and video listener. Player state
 * callbacks then update the view, seek to the pending start position on each entry into the ready
 * state and, half a second later, may report the aspect ratio from the size last seen in
 * onVideoSizeChanged. The repository is told about the current video around starts, seeks and
 * release. release detaches the listeners and drops both player and view, so start must run again
 * before the container is reused.
 */
package com.solrilia.kitchenstories.feature.video.ui;

import android.os.Handler;
import android.view.TextureView;

import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt;
import com.solrilia.kitchenstories.feature.video.presentation.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerType;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.util.Objects;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import timber.log.Timber;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;

public class PlayerContainer implements Player.EventListener, VideoListener {
    private final VideoPlayerRepositoryApi videoPlayerRepository;
    /**
     * Last state recorded by onPlayerStateChanged. Only idle (1), ready (3) and ended (4) are
     * stored, and it is -1 until the first of these, so buffering in between does not count as
     * leaving the ready state.
     */
    private int playbackState;
    /**
     * Position in milliseconds to seek to once playback becomes ready; 0 means no seek, and
     * seekToStartPosition resets it to 0 after using it.
     */
    private long startPosition;
    /**
     * Id of the video whose aspect ratio was already reported, so the delayed check in
     * scheduleAspectRatioUpdate reports at most once per video.
     */
    private String loadedVideoId;
    private SimpleExoPlayer player;
    private ViewMethods videoView;
    private boolean autoPlay;
    private Video video;
    /**
     * Display width and height from the last onVideoSizeChanged; both stay -1 until the first size
     * report.
     */
    private int videoWidth;
    private int videoHeight;

    public PlayerContainer(final VideoPlayerRepositoryApi videoPlayerRepository) {
        this.videoPlayerRepository = videoPlayerRepository;
        this.playbackState = -1;
        this.loadedVideoId = "";
        this.videoWidth = -1;
        this.videoHeight = -1;
    }

    /**
     * Tracks the open event, using PropertyValue.NONE when the source is null, then asks the
     * repository for a player. If the repository returns null, nothing else happens and any
     * earlier player stays in place.
     */
    private void preparePlayer(TrackPropertyValue playerSource) {
        final TrackPropertyValue value;
        value = playerSource == null ? PropertyValue.NONE : playerSource;
        videoPlayerRepository.trackPlayerEvent(value, VideoPlayerType.FULL_SCREEN);
        // community videos use a different player type
        final int playerType = (video.getType() == UltronVideoType.community) ? 2 : 0;
        final SimpleExoPlayer newPlayer = videoPlayerRepository.createPlayer(video, playerType);
        if (newPlayer != null) {
            videoPlayerRepository.setCurrentVideo(video);
            final ViewMethods view = videoView;
            if (view != null) {
                final TextureView videoTextureView = view.getVideoTextureView();
                if (videoTextureView != null) {
                    newPlayer.setVideoTextureView(videoTextureView);
                }
            }
            newPlayer.addListener(this);
            newPlayer.addVideoListener(this);
            // A player that is already ready reports no new transition into ready, so the ready
            // handling is run here by hand; 3 is Player.STATE_READY.
            if (newPlayer.getPlaybackState() == 3) {
                onPlayerStateChanged(newPlayer.getPlayWhenReady(), 3);
            }
            player = newPlayer;
            // getDuration is negative while the duration is unknown, so the view only receives a
            // length once the player knows it.
            if (getPlayerPosition() >= 0) {
                final ViewMethods videoView1 = videoView;
                if (videoView1 != null) {
                    videoView1.setPosition(getPlayerPosition());
                }
            }
        }
    }

    /**
     * Reports the video's aspect ratio once per video, shortly after playback became ready.
     */
    private void scheduleAspectRatioUpdate() {
        // new Handler() uses the calling thread's Looper, so the check runs on that thread 500 ms
        // after playback became ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (video.getType() == UltronVideoType.community || !autoPlay){
                    return;
                }
                // Skips the update when this video was already reported or when playback has
                // passed one second (1000 ms), for example when the ready state returns after a
                // later seek.
                if (Objects.equals(loadedVideoId, video.getVideoId()) || getCurrentPosition() >= 1000){
                    return;
                }
                loadedVideoId =  video.getVideoId();
                final ViewMethods view = videoView;
                if (view != null) {
                    // Casting to float keeps the fraction: 1920 / 1080 gives about 1.78, where
                    // integer division would give 1.
                    final float width = videoWidth;
                    final float height = videoHeight;
                    view.setAspectRatio(width / height);
                }
            }
        }, 500L);
    }

    /**
     * Returns the player's total duration rather than the playback position, or 0 when no player
     * exists; both callers pass the result to setPosition.
     */
    private long getPlayerPosition() {
        final SimpleExoPlayer player = this.player;
        return (player == null) ? 0L : player.getDuration();
    }

    /**
     * Milliseconds played, or 0 when there is no player, including after release.
     */
    public final long getCurrentPosition() {
        final SimpleExoPlayer player = this.player;
        return (player == null) ? 0L : player.getCurrentPosition();
    }

    /**
     * Reads the play-when-ready flag, so a player paused only for buffering still counts as
     * playing.
     */
    public final boolean isPlaying() {
        final SimpleExoPlayer player = this.player;
        return player != null && player.getPlayWhenReady();
    }

    public final void start(final ViewMethods videoPlayerView, final Video video, final long startPosition, final TrackPropertyValue playerSource, final boolean autoPlay) {
        this.videoView = videoPlayerView;
        this.video = video;
        this.startPosition = startPosition;
        this.autoPlay = autoPlay;
        this.preparePlayer(playerSource);
    }

    /**
     * While playing, the seek is wrapped by addVideos and setCurrentVideo calls on the repository.
     * When paused, only the seek is done, and without a player nothing happens.
     */
    public final void seekTo(final long position) {
        if (this.isPlaying()) {
            videoPlayerRepository.addVideos(video);
            SimpleExoPlayer player = this.player;
            if (player != null) {
                player.seekTo(position);
            }
            videoPlayerRepository.setCurrentVideo(video);
        }
        else {
            final SimpleExoPlayer player2 = this.player;
            if (player2 != null) {
                player2.seekTo(position);
            }
        }
    }

    /**
     * Registers the current video with the repository whenever a player exists, then applies a
     * non-zero start position once and resets it to 0 so later calls do not seek again.
     */
    public final void seekToStartPosition() {
        if (this.player == null) {
            return;
        }
        videoPlayerRepository.setCurrentVideo(video);
        final long startPosition = this.startPosition;
        if (startPosition != 0L) {
            final SimpleExoPlayer player = this.player;
            if (player != null) {
                player.seekTo(startPosition);
            }
            this.startPosition = 0L;
        }
    }

    public final void recordVideoView() {
        videoPlayerRepository.addVideos(video);
    }

    public final void refreshVideoState() {
        videoPlayerRepository.addVideos(video);
    }

    /**
     * Applies the player's current video format to the view's TextureView. A missing player,
     * format, view or texture view turns the call into a no-op. onVideoSizeChanged calls it so the
     * view follows each size change.
     */
    public final void applyVideoScaling() {
        final SimpleExoPlayer player = this.player;
        if (player != null) {
            final Format format = player.getVideoFormat();
            if (format != null) {
                final ViewMethods videoView = this.videoView;
                if (videoView != null) {
                    final TextureView videoTextureView = videoView.getVideoTextureView();
                    if (videoTextureView != null) {
                        VideoHelperKt.applyVideoFormat(videoTextureView, format, false);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadingChanged(final boolean value) {
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int state) {
        // ExoPlayer states are 1 idle, 3 ready and 4 ended. Buffering (2) matches no case and
        // leaves playbackState unchanged.
        switch (state) {
            case 1: {
                playbackState = state;
                break;
            }
            case 3: {
                final ViewMethods videoView = this.videoView;
                if (videoView != null) {
                    videoView.showControls();
                }
                final ViewMethods videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.setPosition(getPlayerPosition());
                }
                // Only the first ready state after idle, after ended, or in a fresh container runs
                // this block. Ready, then buffering, then ready again finds playbackState already
                // at 3 and skips it.
                if (this.playbackState != 3) {
                    playbackState = state;
                    final long startPosition = this.startPosition;
                    if (startPosition != 0L) {
                        this.seekTo(startPosition);
                    }
                    final ViewMethods videoView3 = this.videoView;
                    if (videoView3 != null) {
                        videoView3.showLoading();
                    }
                    scheduleAspectRatioUpdate();
                    break;
                }
                break;
            }
            // When playback ends, controls are hidden for every video type except community.
            case 4: {
                playbackState = state;
                if (video.getType() != UltronVideoType.community) {
                    final ViewMethods videoView4 = this.videoView;
                    if (videoView4 != null) {
                        videoView4.hideControls();
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final Object manifest, final int reason) {
    }

    @Override
    public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
    }

    @Override
    public void onRepeatModeChanged(final int value) {
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(final int value) {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * Logs the error and removes the loading indicator; the player and the recorded state are left
     * unchanged.
     */
    @Override
    public void onPlayerError(final ExoPlaybackException error) {
        Timber.e(error, "MediaPlayer onError");
        final ViewMethods videoView = this.videoView;
        if (videoView != null) {
            videoView.hideLoading();
        }
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height, final int rotation, final float pixelRatio) {
        // Stores the display width by scaling with the pixel aspect ratio, truncated to int: 1280
        // wide with ratio 1.5 stores 1920, and the height is kept as given.
        videoWidth = (int)(width * pixelRatio);
        videoHeight = height;
        applyVideoScaling();
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    /**
     * When start was never called, this skips the repository and listeners and only drops the
     * view. Otherwise addVideos runs first, and listener removal and removeVideos happen only if a
     * player exists.
     */
    public final void release() {
        if (this.video != null) {
            videoPlayerRepository.addVideos(video);
            final SimpleExoPlayer player = this.player;
            if (player != null) {
                if (player != null) {
                    player.removeListener(this);
                }
                final SimpleExoPlayer player2 = this.player;
                if (player2 != null) {
                    player2.removeVideoListener(this);
                }
                videoPlayerRepository.removeVideos(video);
                // With the reference cleared, isPlaying returns false, the position getters return
                // 0 and seeks do nothing until start prepares a new player.
                this.player = null;
            }
        }
        videoView = null;
    }
}
