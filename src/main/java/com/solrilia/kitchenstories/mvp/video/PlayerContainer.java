/*
 * Wraps one ExoPlayer obtained from VideoPlayerService for a single Video and forwards its state
 * changes to a VideoPlayerView. onStart must come first: it stores the view, service, video and
 * resume position, registers the player under the "VideoDetail" key, attaches the surface and
 * listens to the player. cleanUp pauses, releases the surface and player, and drops the view.
 * mLastPlaybackState makes the one-time work on reaching READY run once per start: the resume
 * seek, onPlaybackReady and the duration update. Play and pause go through the service by video;
 * seeks go to the player directly.
 */
package com.solrilia.kitchenstories.mvp.video;

import android.os.Handler;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.LocalizationHelper;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import timber.log.Timber;

public class PlayerContainer implements Player.EventListener, VideoListener{

    private SimpleExoPlayer mMediaPlayer;

    private VideoPlayerContract.VideoPlayerView mVideoPlayerView;
    private Video mVideo;
    /**
     * Resume position in ms, where 0 means none; it is cleared after the first seek on READY.
     */
    private long mSavedPlaybackPosition = 0;
    private int mLastPlaybackState = -1;
    private VideoPlayerService mVideoPlayerService;

    /**
     * Id of the video whose product placement info was shown last, so the same video does not show
     * it twice in a row.
     */
    private String mLastProductPlacementInfoVideoId = "";

    /**
     * Displayed width (already scaled by pixel ratio) and height from onVideoSizeChanged; both
     * stay -1 until the first size arrives.
     */
    private int mCurrentVideoWidth = -1;
    private int mCurrentVideoHeight = -1;

    public void onStart(VideoPlayerContract.VideoPlayerView videoPlayerView, VideoPlayerService videoPlayerService, Video video, long playbackPosition) {
        mVideoPlayerView = videoPlayerView;
        mVideoPlayerService = videoPlayerService;
        mVideo = video;
        mSavedPlaybackPosition = playbackPosition;
        mLastPlaybackState = -1;
        preparePlayer(videoPlayerService);
    }

    /**
     * registerPlayer may return null, in which case no surface or listener is set and later calls
     * fall back to 0 or do nothing. If the player is already READY no state change will fire, so
     * the READY handling is called directly.
     */
    private void preparePlayer(VideoPlayerService videoPlayerService) {
        mVideoPlayerService = videoPlayerService;
        mMediaPlayer = videoPlayerService.registerPlayer("VideoDetail", mVideo, 0);
        if (mMediaPlayer != null) {
            videoPlayerService.startPlayWhenReady(mVideo);
            videoPlayerService.setVideoSurface(mVideo, mVideoPlayerView.getPlayerSurface());
            mMediaPlayer.addListener(this);
            mMediaPlayer.addVideoListener(this);
            if (mMediaPlayer.getPlaybackState() == Player.STATE_READY) {
                onPlayerStateChanged(mMediaPlayer.getPlayWhenReady(), Player.STATE_READY);
            }
        }
    }

    /**
     * Needs onStart to have run, because mVideoPlayerService is used without a check. Nulling the
     * view makes late callbacks skip their UI calls.
     */
    public void cleanUp() {
        mVideoPlayerService.pausePlayer(mVideo);
        if (mMediaPlayer != null) {
            mVideoPlayerService.releaseVideoSurface(mVideo);
            mVideoPlayerService.releasePlayer("VideoDetail", mVideo);
            mMediaPlayer = null;
        }
        this.mVideoPlayerView = null;
    }

    /**
     * Seeks back only while a saved position is still pending, which is before the first READY has
     * consumed it.
     */
    public void start() {
        if (mMediaPlayer != null) {
            mVideoPlayerService.startPlayWhenReady(mVideo);
            if (mSavedPlaybackPosition != 0) {
                mMediaPlayer.seekTo((int) mSavedPlaybackPosition);
            }
        }
    }

    public void pause() {
        mVideoPlayerService.pausePlayer(mVideo);
    }

    /**
     * Duration and position are cast from long ms to int, and are 0 when there is no player.
     */
    public int getDuration() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    public void seekTo(long positionInMs) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(positionInMs);
        }
    }

    /**
     * Reports the play-when-ready flag, so this is also true while the player is buffering.
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.getPlayWhenReady();
    }

    public void stop() {
        mVideoPlayerService.pausePlayer(mVideo);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                mLastPlaybackState = playbackState;
                break;
            case Player.STATE_READY:
                // Runs on every READY, including after a buffer stall, to switch the view to local
                // playback and possibly show the placement info.
                if (mVideoPlayerView != null) {
                    mVideoPlayerView.showPlayVideoLocal();
                    showProductPlacementInfoOnce();
                }
                // BUFFERING never updates mLastPlaybackState, so only IDLE, ENDED or onStart re-arm this.
                // The saved-position seek and onPlaybackReady therefore run once per start, not
                // after every buffer stall.
                if (mLastPlaybackState != Player.STATE_READY) {
                    mLastPlaybackState = playbackState;
                    // Example: onStart with 42000 seeks to 42000 on the first READY and then
                    // clears it, so a later READY does not jump back.
                    if (mSavedPlaybackPosition != 0) {
                        seekTo(mSavedPlaybackPosition);
                        mSavedPlaybackPosition = 0;
                    }
                    if (mVideoPlayerView != null) {
                        mVideoPlayerView.onPlaybackReady();
                        mVideoPlayerView.updateVideoDuration(getDuration());
                    }
                }
                break;
            case Player.STATE_ENDED:
                mLastPlaybackState = playbackState;
                if (mVideoPlayerView != null) {
                    mVideoPlayerView.onPlaybackCompleted();
                }
                break;
            case Player.STATE_BUFFERING:
            default:
                break;
        }
    }

    /**
     * Shows the overlay only for users in Germany, only when this video's id differs from the last
     * one shown, and only while playback is under 1000 ms in; otherwise it returns.
     */
    private void showProductPlacementInfoOnce() {
        if (!LocalizationHelper.isUserFromGermany() || FieldHelper.equals(mLastProductPlacementInfoVideoId, mVideo.getId())
                || !(mMediaPlayer.getCurrentPosition() < 1000)) {
            return;
        }
        // The Handler uses the calling thread's looper and runs the action after 500 ms; the view
        // is checked again because cleanUp may have cleared it in the meantime.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (mVideoPlayerView != null) {
                mLastProductPlacementInfoVideoId = mVideo.getId();
                // Width over height: 1920x1080 gives about 1.78, and if no size has arrived yet,
                // -1/-1 gives 1.0.
                mVideoPlayerView.showProductPlacementInfo((float) mCurrentVideoWidth / (float) mCurrentVideoHeight);
            }
        }, 500);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.w(error, "MediaPlayer onError");
        if(mVideoPlayerView != null) {
            mVideoPlayerView.onError();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Folds the pixel ratio into the width; for example 1440x1080 with ratio 1.333 gives 1919
        // after truncation to int.
        mCurrentVideoWidth = (int) (width * pixelWidthHeightRatio);
        mCurrentVideoHeight = height;
    }

    @Override
    public void onRenderedFirstFrame() {
    }
}
