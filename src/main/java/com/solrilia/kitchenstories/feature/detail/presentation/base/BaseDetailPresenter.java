/*
 * Shared presenter logic for detail screens. Subclasses supply the navigator, preferences,
 * resources and like use case, and this class uses them to open tag results, start videos, toggle
 * likes and offer a feedback prompt. onResume drives the lifecycle: it loads content, resets the
 * auto-open state and replays an event so a video can open automatically. It then checks whether
 * the choose-cookbook route returned an OK result. The pending-refresh flag is only stored here
 * and reported back through the interface.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.repo.search.model.FilterOptionKt;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public abstract class BaseDetailPresenter<V extends BaseDetailViewMethods> extends BaseComposablePresenter<V> implements BaseDetailPresenterMethods {

    private boolean pendingRefresh;

    /**
     * Auto-open state: 0 after onResume resets it, 1 once event 1 or 2 has armed it, and 3 once
     * autoOpenVideo has run. While it is 3, onStateChanged ignores every event until the next
     * onResume.
     */
    private int displayState;

    protected abstract boolean isAutoOpenEnabled();

    public abstract void autoOpenVideo();

    public abstract NavigatorMethods getNavigator();

    public abstract KitchenPreferencesApi getPreferences();

    public abstract ResourceProviderApi getResourceProvider();

    public abstract ItemLikeUseCaseMethods getItemLikeUseCase();

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    /**
     * Adds one to the stored like count when the use case reports the item as liked. For example,
     * likeCount 12 gives 13 when liked and 12 when not liked.
     */
    protected final int getDisplayCount(FeedItem feedItem) {
        return feedItem.getLikeCount() + (getItemLikeUseCase().isLiked(feedItem) ? 1 : 0);
    }

    protected final ToggleLikeResult toggleItemLike(FeedItem feedItem, TrackPropertyValue openFrom) {
        ToggleLikeResult toggleLikeResult = getItemLikeUseCase().toggleLike(feedItem, openFrom);
        // The view is refreshed after the toggle so it reads the new like state. A detached view
        // is skipped, and the toggle result is still returned.
        BaseDetailViewMethods view = getView();
        if (view != null) {
            view.refreshLikeState();
        }
        return toggleLikeResult;
    }

    @Override
    public void onTagClicked(Tag tag) {
        // Opens tag results with a title built from the tag's title, a search request with an
        // empty query filtered by the tag key and sorted by relevance, and TAG as the open-from
        // value. Tracking runs after navigation.
        getNavigator().navigate("feed/tag_filter", MapsKt.mapOf(TuplesKt.to("title", getResourceProvider().getString(R.string.tag_filter_title, tag.getTitle())), TuplesKt.to("EXTRA_SEARCH_REQUEST", new SearchRequest("", FilterOptionKt.tagFilterKey(tag), SearchIndexType.SORT_BY_RELEVANCE)), TuplesKt.to("extra_open_from", PropertyValue.TAG)), null);
        getTrackingApi().track(TrackEvent.Companion.tagsButton(tag.getId()));
    }

    @Override
    public void startVideo(Video video, TrackPropertyValue openFrom, boolean autoPlay) {
        CommonNavigatorMethodExtensionsKt.openVideo(getNavigator(), video, openFrom, autoPlay);
        getTrackingApi().track(TrackEvent.Companion.videoPlayButton(video, openFrom));
    }

    // Triggers the auto-open at most once until the state is reset in onResume.
    protected final void onStateChanged(@TrackingFlag int event) {
        if (displayState == 3) {
            return;
        }
        if (event == 1 || event == 2) {
            displayState = 1;
        }
        // If auto-open is disabled or no view is attached, the state stays at 1. A later call with
        // any event code can then still open the video once.
        if (isAutoOpenEnabled() && getView() != null && displayState == 1) {
            autoOpenVideo();
            displayState = 3;
        }
    }

    @Override
    public void onResume() {
        loadContent();
        // Resetting to 0 before replaying event 1 re-arms auto-open on every resume, even if a
        // video was already opened earlier.
        displayState = 0;
        onStateChanged(1);
        // Only an OK result from the choose-cookbook route leads to the feedback prompt. Any other
        // result, or no result, skips it.
        Object navigationResult = getNavigator().getResult("cookbook/choose");
        if (navigationResult instanceof NavigationResultOk) {
            showFeedbackDialog();
        }
    }

    private final void showFeedbackDialog() {
        // The prompt is shown at most once, because the seen flag is set right after navigating.
        // It is also held back while isFirstStartWithinTwoDays reports true.
        if (!getPreferences().isFirstStartWithinTwoDays() && !getPreferences().hasSeenFeedbackRequest()) {
            getNavigator().navigate("common/feedback", null, null);
            getPreferences().setHasSeenFeedbackRequest(true);
        }
    }
}
