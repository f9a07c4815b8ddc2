/*
 * Presents a single video in a step bubble. setup stores the video and the place the bubble was
 * opened from. onLifecycleResume shows that video muted, or shows an unavailable state, and
 * openVideo navigates to the full video. Play, pause, preload, mute, release, player lookup and
 * visibility calls are passed unchanged to the injected autoplay presenter, which the constructor
 * initializes for the bubble and registers as a delegate. setup must run before tracking asks for
 * the page event, because openFrom has no default value.
 */
package com.solrilia.kitchenstories.feature.common.presentation.stepbubble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class StepBubblePresenter extends BaseComposablePresenter<ViewMethods> implements VideoAutoPlayPresenterInteractionMethods, PresenterMethods, TrackablePage {
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Null until setup runs, or when setup is given no video. In that case resume shows the
     * unavailable state and openVideo ignores the tap.
     */
    private Video video;
    /**
     * Set only by setup, and getTrackEvent throws while it is still null.
     */
    private TrackPropertyValue openFrom;
    private final VideoAutoPlayPresenterMethods videoAutoPlayPresenter;

    public StepBubblePresenter(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(videoAutoPlayPresenter, "videoAutoPlayPresenter");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.navigator = navigator;
        this.tracking = tracking;
        this.videoAutoPlayPresenter = videoAutoPlayPresenter;
        // The autoplay presenter is initialized with the bubble value before it is registered as a
        // delegate of this presenter.
        videoAutoPlayPresenter.initialize(PropertyValue.BUBBLE);
        registerDelegates(videoAutoPlayPresenter);
    }

    /**
     * Call this before the page is tracked. video may be null, but openFrom may not.
     */
    public final void setup(Video video, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        this.video = video;
        this.openFrom = openFrom;
    }

    /**
     * Only forwards the call; the success callback is handed on and is not invoked here.
     */
    @Override public void pauseVideo(Video video, Function0<Unit> successCallback) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.pauseVideo(video, successCallback);
    }

    @Override public void openVideo() { Video video = this.video;
        if (video != null) {
            // Uses the same bubble property value that the autoplay presenter was initialized with
            // in the constructor.
            CommonNavigatorMethodExtensionsKt.openVideo$default(this.navigator, video, PropertyValue.BUBBLE, false, 4, null);
        } }

    @Override public void onVideoVisible(Video video) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.onVideoVisible(video);
    }

    @Override public void playVideo(Video video, Function0<Unit> successCallback) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.playVideo(video, successCallback);
    }

    @Override public void onVideoHidden(Video video) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.onVideoHidden(video);
    }

    @Override
    protected TrackingApi getTracking() {
        return this.tracking;
    }

    /**
     * Returns the bubble page event straight away without suspending. If setup has not run,
     * openFrom is still null and an UninitializedPropertyAccessException is thrown.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        TrackEvent.Companion companion = TrackEvent.Companion;
        TrackPropertyValue trackPropertyValue = this.openFrom;
        if (trackPropertyValue != null) {
            return companion.bubblePage(trackPropertyValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("openFrom");
        throw null;
    }

    @Override public void pauseAll() {
        this.videoAutoPlayPresenter.pauseAll();
    }

    @Override public void releaseVideo(Video video) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.releaseVideo(video);
    }

    @Override public void setVideoMuted(Video video, boolean muted) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.setVideoMuted(video, muted);
    }

    @Override public void preloadVideo(Video video, Function0<Unit> successCallback) { Intrinsics.checkNotNullParameter(video, "video");
        this.videoAutoPlayPresenter.preloadVideo(video, successCallback);
    }

    /**
     * Runs on every resume, so the video is shown again and re-muted each time the owner resumes.
     * When no view is attached, only the mute is applied.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        Video video = this.video;
        Unit videoShown;
        if (video == null) {
            videoShown = null;
        } else {
            ViewMethods viewMethods = getView();
            if (viewMethods != null) {
                viewMethods.showVideo(video);
            }
            // Muting goes through the autoplay presenter, so the bubble shows the video silent
            // after each resume.
            setVideoMuted(video, true);
            videoShown = Unit.INSTANCE;
        }
        // videoShown is null only when there was no video.
        if (videoShown == null) {
            ViewMethods viewMethods = getView();
            if (viewMethods != null) {
                viewMethods.showVideoUnavailable();
            }
        }
    }

    /**
     * Returns whatever player the autoplay presenter holds for this video.
     */
    @Override public SimpleExoPlayer getPlayer(Video video) { Intrinsics.checkNotNullParameter(video, "video");
        return this.videoAutoPlayPresenter.getPlayer(video);
    }
}
