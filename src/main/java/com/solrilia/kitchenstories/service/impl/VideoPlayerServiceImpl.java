/*
 * Shares one ExoPlayer per video id among named registrants and frees it only when the last name
 * is released. registerPlayer creates or reuses a PlayerContainer in mPlayerContainerMap. The
 * other methods look players up by video id there and ignore videos without a container, so
 * registration has to come before surfaces, play or pause take effect. An attached surface is
 * remembered per id until its view has been scaled to fit its parent at the video's aspect ratio,
 * which is tried when the surface is set and again when the player becomes ready. One current
 * video is tracked across play and pause calls, and views are counted through UltronService.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * VideoPlayerService implementation that adds reference counting and parallel instantiation to
 * the ExoPlayer
 */
public class VideoPlayerServiceImpl implements VideoPlayerService {
    private final Context mContext;
    private final LoadControl mLoadControl;
    private final KitchenPreferences mPreferences;
    private UltronService mUltronService;
    private Handler mMainHandler;
    private DataSource.Factory mDataSourceFactory;
    private TrackSelector mTrackSelector;
    /**
     * Keyed by video id; an entry exists from the first registration until the last registered
     * name is released.
     */
    private Map<String, PlayerContainer> mPlayerContainerMap;
    private Video mCurrentlyPlayingVideo = null;
    /**
     * Surfaces still waiting to be sized, by video id; an entry goes when sizing completes or when
     * the surface or player is released.
     */
    private WeakHashMap<String, View> mWeakVideoViewMap;

    public VideoPlayerServiceImpl(Context context, UltronService ultronService, KitchenPreferences preferences) {
        mContext = context;
        mUltronService = ultronService;
        mPreferences = preferences;
        mPlayerContainerMap = new HashMap<>();

        mMainHandler = new Handler();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Every player's HLS stream is fetched through this factory, whose HTTP source sends a
        // user agent built from "ExoVideoPlayer".
        mDataSourceFactory = new DefaultDataSourceFactory(context, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ExoVideoPlayer"), bandwidthMeter));
        mLoadControl = new DefaultLoadControl();
        mTrackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        mWeakVideoViewMap = new WeakHashMap<>();
    }

    @Override
    public SimpleExoPlayer registerPlayer(String registerName, Video video, int desiredPlayerState) {
        // flag 1: player is meant to start up automatically
        if (FlagHelper.hasFlag(desiredPlayerState, 1)) {
            if (!APILevelHelper.isAPILevelMinimal(21)) {
                return null;
            }

            VideoPlaybackSetting playbackSetting = mPreferences.getVideoPlaybackSetting();
            if (playbackSetting == VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER
                    || (playbackSetting == VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY
                    && !ConfigurationUtils.isConnectedToWifi(KitchenStoriesApp.getAppContext()))) {
                return null;
            }
        }

        String videoId = video.getId();
        // Without an id or a URL there is nothing to key or load, so null is returned and nothing
        // is registered.
        if (FieldHelper.isEmpty(videoId) || FieldHelper.isEmpty(video.getVideoUrl())) {
            return null;
        }

        SimpleExoPlayer mPlayer;
        PlayerContainer subscriberContainer = mPlayerContainerMap.get(videoId);
        // flag 2: loop the video
        boolean loopVideo = FlagHelper.hasFlag(desiredPlayerState, 2);
        // The new player starts loading at once in createPlayer, and the caller's name becomes the
        // container's first reference.
        if (subscriberContainer == null) { // case a) this video has no player instantiated


            mPlayer = createPlayer(video.getVideoUrl());
            KsExoPlayerEventListener listener = new KsExoPlayerEventListener(video, loopVideo);
            mPlayer.addListener(listener);
            subscriberContainer = new PlayerContainer(mPlayer, listener, registerName, videoId);
            mPlayerContainerMap.put(videoId, subscriberContainer);
        } else { // case b) we already have a player for this video
            mPlayer = subscriberContainer.mPlayer;
            // The shared listener's loop flag, and the volume set next, take the latest
            // registrant's choice for every holder; the name set ignores a repeated name, so
            // registering one name twice still needs only one release.
            subscriberContainer.mListener.mLoopVideo = loopVideo;
            subscriberContainer.mRegistered.add(registerName);
        }

        // update player volume, flag 4: start muted
        mPlayer.setVolume(FlagHelper.hasFlag(desiredPlayerState, 4) ? 0F : 1F);

        logMethodStats("registered Player", registerName, videoId);

        return mPlayer;
    }

    @Override
    public SimpleExoPlayer getPlayer(String videoId) {
        // Null when no registrant holds a player for the id.
        return mPlayerContainerMap.get(videoId) == null ? null : mPlayerContainerMap.get(videoId).mPlayer;
    }

    @Override
    public Video getCurrentlyPlayingVideo() {
        return mCurrentlyPlayingVideo;
    }

    @Override
    public void startPlayWhenReady(Video video) {
        // Pausing the current video first keeps at most one video started through this method
        // playing at a time.
        if (mCurrentlyPlayingVideo != null) setPlayWhenReady(mCurrentlyPlayingVideo, false);
        setPlayWhenReady(video, true);
        PlayerContainer container = mPlayerContainerMap.get(video.getId());
        if (container != null) {
            // A view is counted once per container, so replaying the same registered player is not
            // counted again; loop restarts are counted by the listener instead.
            container.countVideoView(false);
        }
    }

    @Override
    public void pausePlayer(Video... video) {
        if (video != null) {
            for (Video theVideo : video) {
                setPlayWhenReady(theVideo, false);
            }
        }
    }

    @Override
    public void releasePlayer(String registerName, Video... videos) {

        // Null varargs end the call.
        if (videos == null || mPlayerContainerMap == null) {
            return;
        }

        for (Video video : videos) {
            String videoId = video.getId();
            PlayerContainer container = mPlayerContainerMap.get(videoId);
            if (container != null && container.mPlayer != null && container.mRegistered != null) {
                // Removing a name that is not registered changes nothing, and the player stays
                // alive for its other holders.
                container.mRegistered.remove(registerName);
                // When the last name goes, the listener is detached before release and the id is
                // dropped from both maps, so a later registerPlayer builds a new player.
                if (container.mRegistered.isEmpty()) {
                    SimpleExoPlayer player = container.mPlayer;
                    player.removeListener(container.mListener);
                    player.release();
                    mWeakVideoViewMap.remove(video.getId());

                    mPlayerContainerMap.remove(videoId);
                    logMethodStats("released Player4real", registerName, videoId);
                }
            }
            // Logged for every video after any release, so a freed player shows refCount 0.
            logMethodStats("released Player", registerName, videoId);
        }
    }

    @Override
    public void setVideoSurface(Video video, TextureView playerSurface) {
        PlayerContainer container = mPlayerContainerMap.get(video.getId());
        if (container != null && container.mPlayer != null) {
            // Comparing the hash skips re-attaching the same view on repeated calls; a different
            // view clears the old surface first.
            if (container.mPlayerSurfaceHash != playerSurface.hashCode()) {

                SimpleExoPlayer player = container.mPlayer;
                player.clearVideoSurface();
                player.setVideoTextureView(playerSurface);
                container.mPlayerSurfaceHash = playerSurface.hashCode();
            }

            // Remembered so that sizing can be retried on READY if the format is not known yet.
            mWeakVideoViewMap.put(video.getId(), playerSurface);

            updateVideoSizeInternal(video);
        }
    }

    @Override
    public void releaseVideoSurface(Video... videos) {
        if (videos != null) {
            for (Video video : videos) {
                PlayerContainer container = mPlayerContainerMap.get(video.getId());
                if (container != null) {
                    // Resetting to -1 makes the next setVideoSurface attach even the same view
                    // again.
                    container.mPlayerSurfaceHash = -1;
                }
                SimpleExoPlayer player = getPlayer(video.getId());
                if (player != null) {
                    player.clearVideoSurface();
                    mWeakVideoViewMap.remove(video.getId());
                }
            }
        }
    }

    private SimpleExoPlayer createPlayer(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext)).setTrackSelector(new DefaultTrackSelector(new AdaptiveTrackSelection.Factory())).setLoadControl(new DefaultLoadControl()).build();
        final HlsMediaSource mediaSource = new HlsMediaSource.Factory(mDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        // Preparing starts loading the HLS stream right away, while playback waits for
        // setPlayWhenReady(true).
        player.prepare(mediaSource);

        return player;
    }

    private void setPlayWhenReady(Video video, boolean playWhenReady) {
        SimpleExoPlayer playerInstance = getPlayer(video.getId());
        // A video without a player is ignored and leaves the current video unchanged.
        if (playerInstance != null) {
            playerInstance.setPlayWhenReady(playWhenReady);
            // A pause clears the current video only when it is the video being paused.
            if (playWhenReady) {
                mCurrentlyPlayingVideo = video;
            } else if (mCurrentlyPlayingVideo != null && video.getId().equals(mCurrentlyPlayingVideo.getId())) {
                mCurrentlyPlayingVideo = null;
            }
        }
    }

    private void updateVideoSizeInternal(final Video video) {
        SimpleExoPlayer player = getPlayer(video.getId());
        // Sizing needs a known format with positive width and height; otherwise it waits for a
        // later call.
        if (player != null && player.getVideoFormat() != null) {

            Format format = player.getVideoFormat();
            if (format.width < 1 || format.height < 1) {
                return;
            }

            View videoView = mWeakVideoViewMap.get(video.getId());
            if (videoView != null) {
                final View parent = (View) videoView.getParent();
                if (parent != null) {
                    int videoWidth = format.width;
                    int videoHeight = format.height;
                    // The view is fitted inside its parent at this ratio, e.g. a 1920x1080 video
                    // (1.78) in a 1000x1000 parent (1.0) is the wider one and gets 1000 by 562,
                    // while a 720x1280 video (0.56) in a 1000x500 parent (2.0) gets 281 by 500.
                    float videoproportion = (float) videoWidth / (float) videoHeight;

                    int containerWidth = parent.getMeasuredWidth();
                    int containerHeight = parent.getMeasuredHeight();
                    // An unmeasured parent defers the work to its next global layout; the listener
                    // removes itself before retrying, so it runs once per deferral.
                    if (containerHeight < 1 || containerWidth < 1) {
                        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                updateVideoSizeInternal(video);
                            }
                        });
                        return;
                    }
                    float screenProportion = (float) containerWidth / (float) containerHeight;

                    ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                    if (videoproportion > screenProportion) {
                        lp.width = containerWidth;
                        lp.height = (int) ((float) containerWidth / videoproportion);
                    } else {
                        lp.width = (int) (videoproportion * (float) containerHeight);
                        lp.height = containerHeight;
                    }

                    videoView.setLayoutParams(lp);

                    // Dropping the entry keeps later READY callbacks from resizing the same view.
                    mWeakVideoViewMap.remove(video.getId());
                }
            }
        }
    }

    private void logMethodStats(String method, String from, String videoId) {
        // The count is the number of registered names, or 0 once the container is gone.
        int refCount = 0;
        if (mPlayerContainerMap.get(videoId) != null
                && mPlayerContainerMap.get(videoId).mRegistered != null) {
            refCount = mPlayerContainerMap.get(videoId).mRegistered.size();
        }
        Timber.d("%s: %s %s videoId=%s;refCount=%s", "VideoPlayerService", from, method, videoId, refCount);
    }

    /**
     * private container class to allow reference counting for multiple subscribers
     * on one player instance for the same video
     */
    private class PlayerContainer {
        private final String mVideoId;
        public SimpleExoPlayer mPlayer;
        public KsExoPlayerEventListener mListener;
        /**
         * Names of the current holders; the player is released when this set becomes empty.
         */
        public Set<String> mRegistered;
        /**
         * Hash of the attached TextureView, or -1 when none is attached.
         */
        public int mPlayerSurfaceHash;

        private boolean mVideoViewCounted = false;

        public PlayerContainer(SimpleExoPlayer player, KsExoPlayerEventListener listener, String registerName, String videoId) {
            mPlayer = player;
            mListener = listener;
            mVideoId = videoId;
            mRegistered = new HashSet<>();
            mRegistered.add(registerName);
            mPlayerSurfaceHash = -1;
        }

        public void countVideoView(boolean forceCount) {
            // Without force, a container counts a view only once; forced counts come from each
            // loop restart.
            if (!mVideoViewCounted || forceCount) {
                logMethodStats("videoView", "PlayerContainer", mVideoId);
                mVideoViewCounted = true;
                mUltronService.countVideoView(mVideoId);
            }
        }
    }

    //region quite unuseful Listener implementation
    private class KsExoPlayerEventListener implements Player.EventListener {

        private Video mVideo;
        /**
         * Public so that a later registrant can change looping on the shared player.
         */
        public boolean mLoopVideo;

        public KsExoPlayerEventListener(Video video, boolean loopVideo) {
            mVideo = video;
            mLoopVideo = loopVideo;
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // nothing to do here
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // nothing to do here
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED:
                    // Looping seeks back to 0 and counts a further view; playWhenReady is left as
                    // it was, so a playing video carries on.
                    if (mLoopVideo) {
                        PlayerContainer container = mPlayerContainerMap.get(mVideo.getId());
                        if (container != null && container.mPlayer != null) {
                            container.mPlayer.seekTo(0);

                            container.countVideoView(true);
                        }
                    }
                    break;
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_READY:
                    // A surface still waiting is sized now that the format is known.
                    View view = mWeakVideoViewMap.get(mVideo.getId());
                    if (view != null) {
                        updateVideoSizeInternal(mVideo);
                    }
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // nothing to do here
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // nothing to do here
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }
    }
    //endregion
}
