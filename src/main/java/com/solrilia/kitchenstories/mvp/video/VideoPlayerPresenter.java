/*
 * Presents a video screen that plays one video either locally through a lazily created
 * PlayerContainer or on a Chromecast receiver, and switches between the two when a
 * CastConnectionChangedEvent arrives. The view calls onResume and onPause to attach and detach it
 * from the EventBus, setVideo or setVideoFromCastMediaInfo to choose the video, and startPlayback
 * to begin. Saved position, duration and the cached RemoteMediaClient are shared by both paths, so
 * a switch resumes where the other target stopped. Recommendations arrive asynchronously on the
 * bus and are consumed front-first as the viewer moves to the next video.
 */
package com.solrilia.kitchenstories.mvp.video;

import android.net.Uri;

import com.solrilia.kitchenstories.base.event.CastConnectionChangedEvent;
import com.solrilia.kitchenstories.base.event.PlayWidgetFinishedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.VideoRecommendationEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class VideoPlayerPresenter implements VideoPlayerContract.Presenter {

    @Inject
    UtilityService mUtilityService;
    @Inject
    UltronService mUltronService;
    @Inject
    VideoPlayerService mVideoPlayerService;
    @Inject
    EventBus mEventBus;

    /**
     * Current video; replaced by setVideo, or rebuilt from the receiver's metadata by
     * setVideoFromCastMediaInfo.
     */
    Video mVideo;
    private VideoPlayerContract.VideoPlayerView mView;
    private List<Video> mVideoRecommendations;

    private PlayerContainer mPlayerContainer;

    //ChromeCast members
    private final SessionManager mCastSessionManager;
    private final CastContext mCastContext;
    /**
     * Cached client of the current cast session; filled lazily by getLatestRemoteMediaClient and
     * cleared only by cleanUpRemoteMediaClient.
     */
    private RemoteMediaClient mRemoteMediaClientInstanceCache;
    private RemoteMediaClient.ProgressListener mProgressListener;
    private RemoteMediaClient.Listener mRemoteMediaListener;
    /**
     * Last progress reported by the cast progress listener, in ms; stays -1 until the first
     * callback.
     */
    private int mCastPlaybackPosition = -1;
    /**
     * Duration in ms, -1 while unknown; fed by the view or by the cast progress listener.
     */
    private int mDuration = -1;
    /**
     * Starts at 1 for the first video and is incremented each time startNewVideo moves on, so
     * tracking events carry the running count.
     */
    private int mNumberOfVideosWatched = 1;
    /**
     * Position to resume from after a video switch or a cast connection change; may be -1 when
     * nothing was playing.
     */
    private int mSavedPlaybackPosition;
    /**
     * Reset before each cast load so the status listener reports onPlaybackReady only once per
     * load.
     */
    private boolean mPlaybackStarted = false;

    public VideoPlayerPresenter(VideoPlayerContract.VideoPlayerView view, CastContext castContext) {
        mView = view;
        mCastContext = castContext;
        mCastSessionManager = mCastContext == null ? null : mCastContext.getSessionManager();
        // Primes the client cache so a session that already exists is picked up before any
        // playback call.
        getLatestRemoteMediaClient();
    }

    @Override
    public void onResume(VideoPlayerContract.VideoPlayerView view) {
        // Registers when onPause cleared the view or the bus does not hold this presenter yet.
        if (mView == null || !mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        mView = view;
    }

    @Override
    public void onPause() {
        if (mPlayerContainer != null) {
            mPlayerContainer.pause();
        }
        mEventBus.unregister(this);
        mView = null;
    }

    @Override
    public void setVideo(Video video) {
        // Only a different id releases the old surface and player; setting the same video again
        // keeps them.
        if (mVideo != null && !FieldHelper.equals(mVideo.getId(), video.getId())) {
            //playing a new video
            mVideoPlayerService.releaseVideoSurface(mVideo);
            mVideoPlayerService.releasePlayer("VideoDetail", mVideo);
        }
        mVideo = video;
    }

    @Override
    public Video setVideoFromCastMediaInfo() {
        if (getLatestRemoteMediaClient() != null) {
            // The receiver's MediaInfo is turned back into a Video from the custom metadata keys
            // written by getMediaInfo; with no media loaded mVideo becomes null.
            MediaInfo mediaInfo = getLatestRemoteMediaClient().getMediaInfo();
            mVideo = getVideoFromMediaInfo(mediaInfo);
        }
        registerCastListener();
        return mVideo;
    }

    @Override
    public Video getVideo() {
        return mVideo;
    }

    @Override
    public void startPlayback() {
        if (mVideo != null) {
            if (isConnectedToCastDevice()) {
                startPlaybackOnCast();
            } else {
                startPlaybackLocal();
            }
        }
    }

    @Override
    public void loadVideoRecommendations() {
        if (!FieldHelper.isEmpty(mVideo.getId())) {
            mUltronService.loadRecommendations(mVideo.getId());
        }
    }

    @Override
    public boolean isShowingPlayerControls() {
        return mView != null && mView.isShowingRecommendations();
    }

    @Override
    public void updateVideoAspectRatio() {
        if (mView != null) {
            mVideoPlayerService.setVideoSurface(mVideo, mView.getPlayerSurface());
        }
    }

    @Override
    public void startNewVideo(Video video) {
        if (mView == null) {
            return;
        }

        int pos = getPlaybackPosition();
        int percentage = -1;
        if (pos >= 0 && mDuration >= 0) {
            // Example: pos 30000 and mDuration 120000 give 0.25 * 100 = 25; when either value is
            // still -1 the event reports -1.
            percentage = Math.round(((float) pos / (float) mDuration) * 100);
        }

        TrackEvent.event("NOTIFICATION_VIDEO_FINISHED")
                  .addVideo(mVideo)
                  .add("PERCENTAGE", percentage)
                  .add("NUMBER_OF_VIDEOS_WATCHED", mNumberOfVideosWatched)
                  .post();

        mNumberOfVideosWatched++;
        // The new video starts from its beginning, not from the old video's position.
        mSavedPlaybackPosition = 0;

        if (mPlayerContainer != null && mPlayerContainer.isPlaying()) {
            mPlayerContainer.stop();
        }
        setVideo(video);
        if (mView != null) {
            mView.showVideoChanged();
        }
        startPlayback();
        if (mVideoRecommendations != null) {
            int i;
            // Leaves i at the index of the started video among the recommendations.
            for (i = 0; i < mVideoRecommendations.size(); i++) {
                Video recommendation = mVideoRecommendations.get(i);
                if (FieldHelper.equals(recommendation.getId(), video.getId())) {
                    break;
                }
            }
            // Drop all recommendations up to and including the started video
            while (i-- >= 0) {
                mVideoRecommendations.remove(0);
            }
            mView.showVideoRecommendations();
        }
    }

    @Override
    public void startFirstRecommendation() {
        if (mVideoRecommendations != null && !mVideoRecommendations.isEmpty()) {
            startNewVideo(mVideoRecommendations.get(0));
        }
    }


    /**
    **
    **   Chromecast
    **
    */

    private RemoteMediaClient getLatestRemoteMediaClient() {
        // Returns the cached client even if its session has ended; the cache is replaced only
        // after cleanUpRemoteMediaClient nulls it.
        if (mRemoteMediaClientInstanceCache == null && mCastSessionManager != null && mCastSessionManager
                .getCurrentCastSession() != null) {
            mRemoteMediaClientInstanceCache = mCastSessionManager.getCurrentCastSession().getRemoteMediaClient();
        }
        return mRemoteMediaClientInstanceCache;
    }

    private void cleanUpRemoteMediaClient() {
        // Detaches both listeners before dropping the client, and nulls them so
        // registerCastListener creates fresh ones for the next client.
        if (mRemoteMediaClientInstanceCache != null) {
            if (mProgressListener != null) {
                mRemoteMediaClientInstanceCache.removeProgressListener(mProgressListener);
                mProgressListener = null;
            }
            if (mRemoteMediaListener != null) {
                mRemoteMediaClientInstanceCache.removeListener(mRemoteMediaListener);
                mRemoteMediaListener = null;
            }
            mRemoteMediaClientInstanceCache = null;
        }
    }

    private void startPlaybackLocal() {
        if (mPlayerContainer == null) {
            mPlayerContainer = new PlayerContainer();
        }
        // Reuses an existing container and hands it the saved position, which is 0 after
        // startNewVideo.
        mPlayerContainer.onStart(mView, mVideoPlayerService, mVideo, mSavedPlaybackPosition);
    }

    private void startPlaybackOnCast() {
        if (getLatestRemoteMediaClient() == null) {
            return;
        }
        // Cleared before load so the next playing status counts as a new start in
        // KSRemoteMediaListener.
        mPlaybackStarted = false;
        MediaInfo media = getMediaInfo(mVideo);
        // Autoplays from the saved position; a saved -1 or 0 both load from the start.
        getLatestRemoteMediaClient().load(media, true, mSavedPlaybackPosition > 0 ? mSavedPlaybackPosition : 0);
        registerCastListener();
        if (mView != null) {
            mView.showPlayVideoCast();
        }
    }

    private void registerCastListener() {
        RemoteMediaClient remoteMediaClient = getLatestRemoteMediaClient();
        if (remoteMediaClient != null) {
            if (mProgressListener == null) {
                // Keeps the cast position and duration current so getPlaybackPosition, tracking
                // and getVideoFromMediaInfo can read them without querying the receiver.
                mProgressListener = (progressMs, durationMs) -> {
                    mCastPlaybackPosition = (int) progressMs;
                    setVideoDuration((int) durationMs);
                };
            }
            if (mRemoteMediaListener == null) {
                mRemoteMediaListener = new KSRemoteMediaListener();
            }
            // Progress callbacks are requested every 400 ms.
            remoteMediaClient.addProgressListener(mProgressListener, 400);
            remoteMediaClient.addListener(mRemoteMediaListener);
        }
    }

    private MediaInfo getMediaInfo(Video video) {
        // Custom KS_* keys carry the fields that getVideoFromMediaInfo needs to rebuild the Video
        // on another screen or after reconnecting.
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, video.getVideoTitle());
        mediaMetadata.addImage(new WebImage(Uri.parse(video.getPreviewImage().getUrl())));
        mediaMetadata.putString("KS_ID", video.getId());
        mediaMetadata.putString("KS_CONTENT_ID", video.getContentId());
        mediaMetadata.putString("KS_VIDEO_URL", video.getVideoUrl());
        mediaMetadata.putInt("KS_VIEW_COUNT", video.getViewCount());

        return new MediaInfo.Builder(video.getVideoUrl())
                .setContentType("application/x-mpegurl")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(mediaMetadata)
                .build();
    }

    private Video getVideoFromMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return null;
        }
        MediaMetadata mediaMetadata = mediaInfo.getMetadata();
        String id = mediaMetadata.getString("KS_ID");
        String contentId = mediaMetadata.getString("KS_CONTENT_ID");
        String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
        String videoUrl = mediaMetadata.getString("KS_VIDEO_URL");
        int viewCount = mediaMetadata.getInt("KS_VIEW_COUNT");
        Image previewImage;
        // Uses the first receiver image as preview, or the "no_image" placeholder when none is
        // present.
        if (mediaMetadata.getImages() != null && mediaMetadata.getImages().size() > 0) {
            previewImage = new Image(mediaMetadata.getImages().get(0).getUrl().toString());
        } else{
            previewImage = new Image("no_image");
        }
        // Duration is taken from the presenter's last known value, not from the receiver metadata.
        return new Video(id, videoUrl, "", previewImage, title, contentId, "", mDuration, viewCount);
    }

    @Override
    public boolean hasStickyPlaybackControls() {
        return isConnectedToCastDevice();
    }

    @Override
    public boolean isPlayingLocal() {
        // True whenever a local container exists, paused or not; cleanUp is what resets it.
        return mPlayerContainer != null;
    }

    @Override
    public boolean isPlayingOnCastDevice() {
        return getLatestRemoteMediaClient() != null && getLatestRemoteMediaClient().isPlaying();
    }

    @Override
    public boolean isPlayingOnCastDevice(Video video) {
        if (getLatestRemoteMediaClient() != null) {
            // Compare the given video with the one loaded in the cast session
            Video castVideo = getVideoFromMediaInfo(getLatestRemoteMediaClient().getMediaInfo());
            // Matching is by video id only.
            return castVideo != null && FieldHelper.equals(video.getId(), castVideo.getId());
        }
        return false;
    }

    public boolean isPlaying() {
        return (mPlayerContainer != null && mPlayerContainer.isPlaying())
                || (isConnectedToCastDevice() && isPlayingOnCastDevice());
    }

    @Override
    public boolean isConnectedToCastDevice() {
        return mCastContext != null
                && mCastContext.getCastState() == CastState.CONNECTED;
    }

    @Override
    public int getPlaybackPosition() {
        // While a cast video is playing, the last listener-reported position wins over the local
        // player; -1 means neither target has a position.
        if (getLatestRemoteMediaClient() != null && isConnectedToCastDevice() && isPlayingOnCastDevice()) {
            return mCastPlaybackPosition;
        } else if (mPlayerContainer != null) {
            return mPlayerContainer.getCurrentPosition();
        } else {
            return -1;
        }
    }

    @Override
    public void cleanUp() {
        if (mPlayerContainer != null) {
            // Releases local playback and cast listeners; a later startPlayback creates a new
            // container.
            mPlayerContainer.cleanUp();
            mPlayerContainer = null;
        }
        cleanUpRemoteMediaClient();
    }

    @Override
    public void savePlaybackPosition() {
        // Stores -1 when neither target can report a position.
        mSavedPlaybackPosition = getPlaybackPosition();
    }

    @Override
    public void togglePlayPause() {
        // If video is playing locally or on a cast device
        if (isPlaying()) {
            // Pause the player
            if (getLatestRemoteMediaClient() != null && (isConnectedToCastDevice() || mPlayerContainer == null)) {
                // The cast session takes precedence over the local player while connected.
                getLatestRemoteMediaClient().pause();
            } else if (mPlayerContainer != null) {
                mPlayerContainer.pause();
            } else {
                Timber.d("video not paused - no local and no remote session available");
                return;
            }
            if (mView != null) {
                mView.updatePausePlayButton(false);
            }
        } else {
            // Resume the cast session while connected, or else the local player
            if (getLatestRemoteMediaClient() != null && (isConnectedToCastDevice() || mPlayerContainer == null)) {
                // Mirrors the pause branch: cast while connected or without a local player,
                // otherwise the local container.
                getLatestRemoteMediaClient().play();
            } else if (mPlayerContainer != null) {
                mPlayerContainer.start();
            } else {
                Timber.d("video not resumed - no local and no remote session available");
            }
            if (mView != null) {
                // The button is set to playing even when neither branch could resume.
                mView.updatePausePlayButton(true);
            }
        }
    }

    @Override
    public boolean seekTo(int newPosition) {
        // Returns whether a target accepted the seek; cast seeking needs active cast playback,
        // otherwise the local player is used.
        if(getLatestRemoteMediaClient() != null && isConnectedToCastDevice() && isPlayingOnCastDevice()) {
            getLatestRemoteMediaClient().seek(newPosition);
            return true;
        }
        else if(mPlayerContainer != null){
            mPlayerContainer.seekTo(newPosition);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasVideoRecommendations() {
        return mVideoRecommendations != null && !mVideoRecommendations.isEmpty();
    }

    @Override
    public List<Video> getVideoRecommendations() {
        return mVideoRecommendations;
    }

    @Override
    public void setVideoDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public void trackVideoEnded() {
        int pos = getPlaybackPosition();
        int percentage = -1;
        if (pos >= 0 && mDuration >= 0) {
            percentage = Math.round(((float) pos / (float) mDuration) * 100);
        }

        TrackEvent.event("NOTIFICATION_VIDEO_FINISHED")
                .addVideo(mVideo)
                .add("PERCENTAGE", percentage)
                .add("NUMBER_OF_VIDEOS_WATCHED", mNumberOfVideosWatched)
                .post();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRecommendationsLoaded(VideoRecommendationEvent event) {
        // Ignores results requested for an earlier video, since loads finish asynchronously.
        if (event == null || mVideo == null || !event.mVideoId.equals(mVideo.getId())) {
            return;
        }
        if (event.mVideos != null && !event.mVideos.isEmpty()) {
            // An empty result keeps any earlier list, but the view is still told to refresh.
            mVideoRecommendations = event.mVideos;
        }
        if (mView != null) {
            mView.showVideoRecommendations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayWidgetFinishedEvent(PlayWidgetFinishedEvent event) {
        // Auto-advances when the view is gone or is showing the autoplay widget.
        if (mView == null || mView.isShowingAutoPlayWidget()) {
            startFirstRecommendation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastConnectionChanged(CastConnectionChangedEvent event) {
        // Remember the current playback position
        savePlaybackPosition();
        // Let's start / resume playback
        if (event.isConnected()) {
            // Refresh the cached remote media client
            getLatestRemoteMediaClient();
            // Stop local playback, the cast device takes over
            if (mPlayerContainer != null) {
                // Stops the local player so only the receiver plays.
                mPlayerContainer.stop();
            }
        } else {
            // The cache should get cleaned up only on cast disconnection
            cleanUpRemoteMediaClient();
        }
        // Picks cast or local by the current cast state and resumes from the saved position.
        startPlayback();
    }

    private class KSRemoteMediaListener implements RemoteMediaClient.Listener {

        @Override
        public void onStatusUpdated() {
            RemoteMediaClient currentRemoteMediaClientCopy = getLatestRemoteMediaClient();
            if (currentRemoteMediaClientCopy != null && mView != null) {
                // Fires onPlaybackReady on the first playing status after a load.
                if (currentRemoteMediaClientCopy.isPlaying() && !mPlaybackStarted) {
                    // Playback has started, notify the view
                    mView.onPlaybackReady();
                    mPlaybackStarted = true;
                }
                // Completion is reported only after playback has started, so an idle state before
                // loading is not taken as the end.
                if (mPlaybackStarted && currentRemoteMediaClientCopy.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                    mView.onPlaybackCompleted();
                }
            }
        }

        @Override
        public void onMetadataUpdated() {

        }

        @Override
        public void onQueueStatusUpdated() {

        }

        @Override
        public void onPreloadStatusUpdated() {

        }

        @Override
        public void onSendingRemoteMediaRequest() {

        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    }

}
