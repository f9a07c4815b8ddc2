/*
 * Drives the video player screen. It keeps the current video, a lazily created PlayerContainer
 * that does the playback, and a mutable list of recommended next videos. On lifecycle start it
 * starts the container for the current video, applies scaling and requests recommendations from
 * the content repository. playVideo switches videos, starts the container at position zero and
 * trims the recommendation list up to the new video. That list feeds playNextVideo, which the
 * play-widget finished event triggers. Most view calls are skipped when no view is attached.
 */
package com.solrilia.kitchenstories.feature.video.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.video.ui.PlayerContainer;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.event.PlayWidgetFinishedEvent;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;

public final class VideoPlayerPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final ContentRepositoryApi contentRepository;
    private final VideoPlayerRepositoryApi videoPlayerRepository;
    private final LocalizationHelperApi localizationHelper;
    private final EventBus eventBus4;
    private final TrackingApi tracking;
    /**
     * Set true by playVideo and otherwise changed only through setVideoChanged.
     */
    private boolean videoChanged;
    /**
     * Starts at -1 in the constructor and changes only through setSavedPosition; updatePlayer
     * starts playback from resumePosition, not from this value.
     */
    private long savedPosition;
    /**
     * Position handed to PlayerContainer.start: playVideo resets it to 0, and savePosition copies
     * the player's position into it, which is -1 when there is no container.
     */
    private long resumePosition;
    private TrackPropertyValue autoplayTrackValue;
    /**
     * Must be mutable, since playVideo removes entries from its front; it stays null until the
     * first non-empty result arrives or a setter call.
     */
    private List<Video> recommendedVideos;
    /**
     * Created lazily by updatePlayer and cleared only by releasePlayer; its presence is what
     * hasPlayer reports.
     */
    private PlayerContainer playerContainer;
    private Video currentVideo;

    public VideoPlayerPresenter(ContentRepositoryApi contentRepository, VideoPlayerRepositoryApi videoPlayerRepository, LocalizationHelperApi localizationHelper, EventBus eventBus, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        Intrinsics.checkNotNullParameter(videoPlayerRepository, "videoPlayerRepository");
        Intrinsics.checkNotNullParameter(localizationHelper, "localizationHelper");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.contentRepository = contentRepository;
        this.videoPlayerRepository = videoPlayerRepository;
        this.localizationHelper = localizationHelper;
        this.eventBus4 = eventBus;
        this.tracking = tracking;
        this.savedPosition = -1L;
    }

    @Override
    protected EventBus getEventBus() {
        return this.eventBus4;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    /**
     * Requests videos related to the current video and routes the result to
     * onVideoRecommendationsLoaded or, on error, to the view's showError; does nothing without a
     * current video.
     */
    private final void loadVideoRecommendations() {
        Video video = this.getCurrentVideo();
        if (video != null) {
            // only non-community videos with an id get recommendations
            if (!(video.getVideoId().length() > 0 && video.getType() != UltronVideoType.community)) {
                video = null;
            }
            if (video != null) {
                String videoId = video.getVideoId();
                if (videoId != null) {
                    // reference to onVideoRecommendationsLoaded, used as success callback
                    final class RecommendationsLoadedReference extends FunctionReference implements Function1 {
                        RecommendationsLoadedReference(VideoPlayerPresenter presenter) {
                            super(1, presenter, VideoPlayerPresenter.class, "onVideoRecommendationsLoaded",
                                    "onVideoRecommendationsLoaded(Ljava/util/List;)V", 0);
                        }

                        @Override
                        public Object invoke(Object object) {
                            this.onLoaded((List<Video>) object);
                            return Unit.INSTANCE;
                        }

                        public final void onLoaded(List<Video> videos) {
                            Intrinsics.checkNotNullParameter(videos, "p0");
                            // Goes through a static bridge because onVideoRecommendationsLoaded is
                            // private, and this local class calls it on the stored receiver.
                            VideoPlayerPresenter.access$onVideoRecommendationsLoaded((VideoPlayerPresenter) this.receiver, videos);
                        }
                    }
                    RecommendationsLoadedReference onRecommendationsLoaded = new RecommendationsLoadedReference(this);
                    final class RecommendationsErrorHandler extends Lambda implements Function1 {
                        RecommendationsErrorHandler() {
                            super(1);
                        }

                        public final void onError(Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "it");
                            // Looks the view up when the error arrives, so a view detached since
                            // the request gets no call.
                            ViewMethods viewMethods = VideoPlayerPresenter.access$getView(VideoPlayerPresenter.this);
                            if (viewMethods != null) {
                                viewMethods.showError();
                            }
                        }

                        @Override
                        public Object invoke(Object object) {
                            this.onError((Throwable) object);
                            return Unit.INSTANCE;
                        }
                    }
                    // subscribeBy takes the error handler before the success handler here; adding
                    // the subscription to the presenter's disposables ties its lifetime to that
                    // container.
                    DisposableKt.addTo(SubscribersKt.subscribeBy(this.contentRepository.getVideos(videoId),
                            new RecommendationsErrorHandler(), onRecommendationsLoaded), this.getDisposables());
                }
            }
        }
    }

    /**
     * An empty result keeps whatever list was stored before, yet the view is still told to show
     * recommendations; a non-empty result is copied into a mutable list so playVideo can trim it.
     */
    private final void onVideoRecommendationsLoaded(List<Video> videos) {
        if (!videos.isEmpty()) {
            this.setRecommendedVideos(CollectionsKt.toMutableList(videos));
        }
        ViewMethods viewMethods = this.getView();
        if (viewMethods != null) {
            viewMethods.showRecommendations();
        }
    }

    /**
     * Starts the container for the current video at resumePosition with the autoplay tracking
     * value and the language support flag. The container is created before the view check, so
     * hasPlayer can already be true while no view is attached and start has not run.
     */
    private final void updatePlayer() {
        if (this.getCurrentVideo() == null) {
            return;
        }
        if (this.playerContainer == null) {
            this.playerContainer = new PlayerContainer(this.videoPlayerRepository);
        }
        if (this.getView() == null) return;
        if (this.getCurrentVideo() == null) return;
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer == null) return;
        ViewMethods viewMethods = this.getView();
        Intrinsics.checkNotNull(viewMethods);
        Video video = this.getCurrentVideo();
        Intrinsics.checkNotNull(video);
        long position = this.resumePosition;
        TrackPropertyValue trackPropertyValue = this.getAutoplayTrackValue();
        boolean languageSupported = this.localizationHelper.isLanguageSupported();
        playerContainer.start(viewMethods, video, position, trackPropertyValue, languageSupported);
    }

    @Override
    public boolean hasPlayer() {
        if (this.playerContainer == null) {
            return false;
        }
        return true;
    }

    public TrackPropertyValue getAutoplayTrackValue() {
        return this.autoplayTrackValue;
    }

    @Override
    public void setAutoplayTrackValue(TrackPropertyValue trackPropertyValue) {
        this.autoplayTrackValue = trackPropertyValue;
    }

    /**
     * False when there is no container, not only when playback is paused.
     */
    public boolean isPlaying() {
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer != null && playerContainer.isPlaying()) {
            return true;
        }
        return false;
    }

    /**
     * Records the video view on the container before the base class handles stop.
     */
    @Override
    public void onStop() {
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer != null) {
            playerContainer.recordVideoView();
        }
        super.onStop();
    }

    @Override
    public boolean isVideoChanged() {
        return this.videoChanged;
    }

    public void setVideoChanged(boolean changed) {
        this.videoChanged = changed;
    }

    @Override
    public List<Video> getRecommendedVideos() {
        return this.recommendedVideos;
    }

    public void setRecommendedVideos(List<Video> recommendedVideos) {
        this.recommendedVideos = recommendedVideos;
    }

    /**
     * Plays the head of the recommendation list; a null or empty list makes this a no-op, and
     * playVideo then removes that head.
     */
    @Override
    public void playNextVideo() {
        List<Video> recommendedVideos = this.getRecommendedVideos();
        if (recommendedVideos != null) {
            Video video = CollectionsKt.getOrNull(recommendedVideos, 0);
            if (video != null) {
                this.playVideo(video);
            }
        }
    }

    @Override
    public long getPlayerPosition() {
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer == null) {
            return -1L;
        }
        return playerContainer.getCurrentPosition();
    }

    /**
     * Requires an attached view; without one nothing changes, not even the current video.
     */
    @Override
    public void playVideo(Video video) {
        Intrinsics.checkNotNullParameter(video, "video");
        if (this.getView() == null) {
            return;
        }
        // A newly chosen video always starts at 0, discarding any position kept by savePosition.
        this.resumePosition = 0L;
        PlayerContainer playerContainer = this.playerContainer;
        boolean playing = playerContainer != null && playerContainer.isPlaying();
        if (playing && (playerContainer = this.playerContainer) != null) {
            playerContainer.refreshVideoState();
        }
        Video previousVideo = this.getCurrentVideo();
        // Releases the container only when the previous video had an id that differs from the new
        // one; replaying the same id leaves the container untouched. The field stays set, so
        // updatePlayer below calls start on that same object.
        if ((previousVideo == null ? null : previousVideo.getVideoId()) != null) {
            Video shownVideo = this.getCurrentVideo();
            if (!Intrinsics.areEqual(shownVideo != null ? shownVideo.getVideoId() : null, video.getVideoId())
                    && (playerContainer = this.playerContainer) != null) {
                playerContainer.release();
            }
        }
        // The new video must be stored before updatePlayer, which reads it.
        this.setCurrentVideo(video);
        this.setVideoChanged(true);
        ViewMethods viewMethods = this.getView();
        if (viewMethods != null) {
            viewMethods.showVideo();
        }
        this.updatePlayer();
        List<Video> recommendedVideos = this.getRecommendedVideos();
        if (recommendedVideos == null) return;
        // drop all recommendations up to and including the one now playing
        int n = 0;
        // n ends as the index of the first recommendation whose getId equals the new video's
        // getVideoId, or as the list size if none matches; for [A, B, C] with B playing, n is 1.
        while (n < recommendedVideos.size()
                && !FieldHelper.isEqual(recommendedVideos.get(n).getId(), video.getVideoId())) {
            ++n;
        }
        // Removes n + 1 head entries, bounded by the size: the example leaves [C], and with no
        // match every entry goes, so a video picked from outside the list clears it.
        while (n >= 0) {
            if (recommendedVideos.size() > 0) {
                recommendedVideos.remove(0);
            }
            --n;
        }
        viewMethods = this.getView();
        if (viewMethods == null) return;
        viewMethods.showRecommendations();
    }

    @Override
    public Video getCurrentVideo() {
        return this.currentVideo;
    }

    /**
     * Decides by isPlaying. While playing, it calls recordVideoView on the container and marks the
     * view as not playing. Otherwise it calls seekToStartPosition and marks the view as playing.
     * The view flag still flips when the resume branch finds no container and logs a warning
     * instead.
     */
    @Override
    public void togglePlayback() {
        if (this.isPlaying()) {
            PlayerContainer playerContainer = this.playerContainer;
            if (playerContainer != null) {
                playerContainer.recordVideoView();
            } else {
                Timber.w("video not paused - no session available");
            }
            ViewMethods viewMethods = this.getView();
            if (viewMethods != null) {
                viewMethods.setPlayingState(false);
            }
        } else {
            PlayerContainer playerContainer = this.playerContainer;
            if (playerContainer != null) {
                playerContainer.seekToStartPosition();
            } else {
                Timber.w("video not resumed - no session available");
            }
            ViewMethods viewMethods = this.getView();
            if (viewMethods != null) {
                viewMethods.setPlayingState(true);
            }
        }
    }

    /**
     * Called by the lifecycle on ON_START; updatePlayer must run first because startPlayback does
     * nothing until a container exists.
     */
    @OnLifecycleEvent(value=Lifecycle.Event.ON_START)
    private final void onLifecycleStart() {
        this.updatePlayer();
        this.startPlayback();
        this.loadVideoRecommendations();
    }

    @Override
    public long getSavedPosition() {
        return this.savedPosition;
    }

    /**
     * With no container this stores -1, which the next updatePlayer passes to start.
     */
    @Override
    public void savePosition() {
        this.resumePosition = this.getPlayerPosition();
    }

    @Override
    public boolean isAutoNextEnabled() {
        ViewMethods viewMethods = this.getView();
        if (viewMethods != null && viewMethods.isFullscreen()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasRecommendations() {
        Collection<Video> collection = this.getRecommendedVideos();
        return !(collection == null || collection.isEmpty());
    }

    @Override
    public void setSavedPosition(long savedPosition) {
        this.savedPosition = savedPosition;
    }

    @Override
    public void setCurrentVideo(Video video) {
        this.currentVideo = video;
    }

    /**
     * Clearing the field makes the next updatePlayer build a fresh container.
     */
    @Override
    public void releasePlayer() {
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer != null) {
            playerContainer.release();
        }
        this.playerContainer = null;
    }

    /**
     * Returns false only when no container exists; otherwise it hands the seek over and returns
     * true.
     */
    @Override
    public boolean seekTo(long position) {
        PlayerContainer playerContainer = this.playerContainer;
        if (playerContainer != null) {
            PlayerContainer playerContainer2 = this.playerContainer;
            if (playerContainer2 != null) {
                playerContainer2.seekTo(position);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread by EventBus. Only an attached but inactive view stops it. With
     * no view it still sets the auto-next tracking value, and playNextVideo then reaches
     * playVideo, which returns early.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public final void onPlayWidgetFinishedEvent(PlayWidgetFinishedEvent playWidgetFinishedEvent) {
        Intrinsics.checkNotNullParameter(playWidgetFinishedEvent, "event");
        ViewMethods viewMethods = this.getView();
        if (viewMethods != null && !viewMethods.isActive()) {
            return;
        }
        this.setAutoplayTrackValue(PropertyValue.FULL_SCREEN_AUTONEXT_AUTO);
        this.playNextVideo();
    }

    /**
     * Only applies video scaling on an existing container; with no view, video or container it
     * does nothing.
     */
    @Override
    public void startPlayback() {
        if (this.getView() != null && this.getCurrentVideo() != null) {
            PlayerContainer playerContainer = this.playerContainer;
            if (playerContainer != null) {
                playerContainer.applyVideoScaling();
                return;
            }
        }
    }

    /**
     * Static bridges that the local callback classes in loadVideoRecommendations use to reach
     * getView and the private onVideoRecommendationsLoaded.
     */
    public static final ViewMethods access$getView(VideoPlayerPresenter videoPlayerPresenter) {
        return videoPlayerPresenter.getView();
    }

    public static final void access$onVideoRecommendationsLoaded(VideoPlayerPresenter videoPlayerPresenter, List list) {
        videoPlayerPresenter.onVideoRecommendationsLoaded(list);
    }

}
