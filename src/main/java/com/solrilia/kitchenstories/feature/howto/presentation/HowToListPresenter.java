/*
 * Presents the paged list of how-to videos and opens a video reached through a deep link. The page
 * stream is taken from the repository's page loader once, at construction. Each resume subscribes
 * to it, and renderVideoPage turns every emission into list items, a loading state or an error on
 * the attached view. A pending deep link to a video detail is resolved through a single-video
 * request. On success it goes through the same open-and-track path as a tap, and then both the
 * link and the request are cleared. The disposables of all subscriptions are kept in the base
 * presenter's collection.
 */
package com.solrilia.kitchenstories.feature.howto.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Single;
import kotlin.Unit;

public final class HowToListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    /**
     * Last page data received; it stays null until a page with data arrives, and while it is null
     * a resume may resolve a pending deep link.
     */
    private List<Video> videos;

    private final ContentRepositoryApi contentRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    private final PageLoaderApi<Video> pageLoader;
    private final Observable<ListResource<Video>> videoPageData;
    /**
     * Pending single-video request built from a deep link; it is kept until it succeeds or fails,
     * so a later view registration subscribes to it again.
     */
    private Single<Video> videoSubscription;
    /**
     * Set from outside before resume; both request handlers clear it.
     */
    private DeepLink pendingDeepLink;

    public HowToListPresenter(ContentRepositoryApi contentRepository, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.contentRepository = contentRepository;
        this.navigator = navigator;
        this.tracking = tracking;
        // The loader and its page stream are read once here, so every resume subscribes to the
        // same stream object.
        pageLoader = contentRepository.getVideoPageLoader();
        videoPageData = pageLoader.getPageData();
    }

    public final void setPendingDeepLink(DeepLink pendingDeepLink) {
        this.pendingDeepLink = pendingDeepLink;
    }

    @Override
    public void onVideoClicked(Video video) {
        CommonNavigatorMethodExtensionsKt.openVideo(navigator, video, PropertyValue.HOWTO_OVERVIEW, false);
        // Tracks the play-button event after navigating, whether the call came from a tap or from
        // a resolved deep link.
        getTrackingApi().track(TrackEvent.Companion.videoPlayButton(video, PropertyValue.HOWTO_OVERVIEW));
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the event directly without suspending, so the continuation is not used.
        return TrackEvent.Companion.howToVideosPage();
    }

    @Override
    public void loadNextPage() {
        // Paging is delegated; results arrive on the page stream, not as a return value.
        pageLoader.loadNextPage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Each resume adds a new subscription to the page stream, and its emissions reach
        // renderVideoPage through VideoPageObserver.
        DisposableKt.addTo(videoPageData.subscribe((new VideoPageObserver(this))::invoke), getDisposables());
        // Open the video a pending deep link points to, if no videos were loaded yet
        if (videos == null) {
            DeepLink pendingLink = pendingDeepLink;
            // Only a video-detail destination starts a request; a link with any other destination
            // stays set and untouched.
            if (pendingLink != null && (pendingLink == null ? null : pendingLink.getDestination()) == DeepLinkDestination.DESTINATION_VIDEO_DETAIL) {
                DeepLink link = pendingDeepLink;
                if (link != null) {
                    loadVideoFromDeepLink(link);
                }
            }
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    protected void onViewRegistered() {
        super.onViewRegistered();
        // If a deep-link request is still set, it is subscribed again now that a view exists,
        // which also shows the loading state.
        subscribeToSingleVideo();
    }

    private void loadVideoFromDeepLink(DeepLink link) {
        // Prefer slug if available
        CharSequence slug = link.getSlug();
        // Example: a link with an empty slug and an id set uses getVideo(id); if both are empty,
        // the request becomes null and the following call subscribes to nothing.
        if (slug != null && slug.length() != 0) {
            videoSubscription = contentRepository.getVideoDetails(link.getSlug());
        } else {
            CharSequence id = link.getId();
            if (id != null && id.length() != 0) {
                videoSubscription = contentRepository.getVideo(link.getId());
            } else {
                videoSubscription = null;
            }
        }
        subscribeToSingleVideo();
    }

    private void subscribeToSingleVideo() {
        Single<Video> videoSubscription = this.videoSubscription;
        if (videoSubscription != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showLoading();
            }
            // Both handlers clear the request and the pending link, so after completion neither a
            // resume nor a view registration repeats it.
            Disposable disposable = SubscribersKt.subscribeBy(videoSubscription, new SubscribeErrorHandler(), new SubscribeVideoHandler());
            if (disposable != null) {
                DisposableKt.addTo(disposable, getDisposables());
            }
        }
    }

    private List<HowToListItem> buildItems(List<Video> videos, boolean loading) {
        // Capacity equals the list size; 3 videos give three video items, or four with the loading
        // item last when loading is true.
        Collection itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
        for (Video video : videos) {
            itemList.add(new HowToListItemVideo(video));
        }
        List items = (List<HowToListItem>) itemList;
        if (loading) {
            // Copied into a mutable list so the loading marker can be appended after the video
            // items.
            items = CollectionsKt.toMutableList(items);
            items.add(HowToListItemLoading.INSTANCE);
        }
        return items;
    }

    private void renderVideoPage(ListResource<Video> resource) {
        // Stored even when null, so a loading or error page without data leaves the deep-link path
        // open on the next resume.
        videos = resource.getData();
        ViewMethods view;
        view = getView();
        if (view != null) {
            List<Video> videos = resource.getData();
            // Missing data shows an empty list; a Loading resource that has data gets a trailing
            // loading item for the next page.
            view.showItems(videos == null ? CollectionsKt.emptyList() : buildItems(videos, resource instanceof ListResource.Loading));
        }
        if (resource instanceof ListResource.Loading) {
            // The full loading indicator is shown only when there is no data to display yet.
            if (resource.getData() == null && (view = getView()) != null) {
                view.showLoading();
            }
        } else if (resource instanceof ListResource.Error) {
            view = getView();
            if (view != null) {
                // reloadView is true only when the resource has no data; an error after earlier
                // pages still sends those items to showItems above.
                view.showError(UltronErrorHelper.getErrorStringRes(((ListResource.Error<?>) resource).getError()), resource.getData() == null);
            }
        }
    }

    private final class SubscribeErrorHandler extends Lambda implements Function1 {
        SubscribeErrorHandler() {
            super(1);
        }

        public final void onError(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Clearing both stops the failed link from being retried on resume or view
            // registration.
            HowToListPresenter.this.setPendingDeepLink(null);
            HowToListPresenter.this.videoSubscription = null;
        }

        @Override
        public Object invoke(Object p1) {
            onError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    private final class SubscribeVideoHandler extends Lambda implements Function1 {
        SubscribeVideoHandler() {
            super(1);
        }

        public final void onVideo(Video video) {
            Intrinsics.checkNotNullParameter(video, "video");
            // Reuses the tap path, so the deep-linked video is opened and tracked exactly like a
            // tapped one.
            HowToListPresenter.this.onVideoClicked(video);
            HowToListPresenter.this.videoSubscription = null;
            HowToListPresenter.this.setPendingDeepLink(null);
        }

        @Override
        public Object invoke(Object p1) {
            onVideo((Video) p1);
            return Unit.INSTANCE;
        }
    }

    private final class VideoPageObserver extends FunctionReferenceImpl implements Function1 {
        VideoPageObserver(HowToListPresenter $receiver) {
            // Binds as a one-argument function reference to onVideoPageDataChanged.
            super(1, $receiver, HowToListPresenter.class, "onVideoPageDataChanged", "onVideoPageDataChanged(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            onVideoPageDataChanged((ListResource<Video>) p1);
            return Unit.INSTANCE;
        }

        public final void onVideoPageDataChanged(ListResource<Video> p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            renderVideoPage(p1);
        }
    }
}
