/*
 * Drives a how-to video feed screen. It holds a view reference and an EventBus registration only
 * between onResume and onPause, and turns filter taps into FilterService changes followed by a
 * reload through UltronService. Loaded pages arrive later as HowTosChangedEvent; the presenter
 * reads them back from UltronService into mPage and pushes them to the view. A deeplink
 * ActivityData of type 5 makes onResume request a single video instead of the list. A matching
 * loaded event starts that video and clears the deeplink, while a failure clears it and reloads
 * the feed.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.event.FeedVideoLoadedEvent;
import com.solrilia.kitchenstories.event.HowTosChangedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.base.VideoTag;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.util.ActivityDataHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class HowToPresenter implements HowToContract.Presenter {

    @Inject
    UltronService mUltronService;

    @Inject
    EventBus mEventBus;

    @Inject
    FilterService mFilterService;

    /**
     * Last page read from UltronService. It is null before the first event and after resetFilter,
     * and onResume and loadNextPage test it to decide whether to load.
     */
    VideoPage mPage;

    /**
     * Set in the constructor and onResume and nulled in onPause, so most methods return early
     * between a pause and the next resume.
     */
    HowToContract.HowToView mView;

    /**
     * Pending deeplink, cleared once the requested video has loaded or failed.
     */
    ActivityData mActivityData = null;

    public HowToPresenter(HowToContract.HowToView view) {
        this.mView = view;
    }

    @Override
    public void changeFilterValue(String value, boolean isChecked, boolean silent) {
        if (mView == null) {
            Timber.d("cannot change value, because view is null");
            return;
        }

        // "none" is the value of the show-all item in the filter list, not a video tag.
        boolean isNoFilter = "none".equals(value);

        // Checking show-all clears every tag and reloads. Unchecking it changes no data, so only
        // the adapter is rebuilt, and the item is drawn checked again because isFilterItemActive
        // still reports it active.
        if (isNoFilter && isChecked) {
            mFilterService.resetHowToFilter();
            refreshFilterAdapter();
            reloadFeed();
        } else if (isNoFilter) {
            //by unchecking no filter, no data will change, but we need to refresh the filter value
            //that we can't unchecked it
            mView.initFilterAdapter();
        } else {
            // A single tag was toggled. onFilterChanged either reloads with the new tag set or, if
            // the last tag was removed, falls back to resetFilter.
            mFilterService.changeHowToFilterValue(value, isChecked);
            onFilterChanged();
        }

        // Runs after every branch, including unchecking show-all, so each tap is tracked once.
        trackFilterChange(value, isChecked);
    }

    @Override
    public String getFilterValueString(String[] value) {
        return "";
    }

    /**
     * Maps the value to a tracking type. Values other than "none" and the four tags send no event.
     */
    private void trackFilterChange(String value, boolean isChecked) {
        if ("none".equals(value)) {
            TrackEvent.event("HOW_TO_FILTER")
                    .add("TYPE", "HOW_TO_FILTER_ALL")
                    .add("SELECTION", (isChecked ? "YES" : "NO"))
                    .post();
        } else if (VideoTag.baking.name().equals(value)){
            TrackEvent.event("HOW_TO_FILTER")
                    .add("TYPE", "HOW_TO_FILTER_BAKING")
                    .add("SELECTION", (isChecked ? "YES" : "NO"))
                    .post();
        } else if (VideoTag.basics.name().equals(value)){
            TrackEvent.event("HOW_TO_FILTER")
                    .add("TYPE", "HOW_TO_FILTER_BASICS")
                    .add("SELECTION", (isChecked ? "YES" : "NO"))
                    .post();
        } else if (VideoTag.cutting.name().equals(value)){
            TrackEvent.event("HOW_TO_FILTER")
                    .add("TYPE", "HOW_TO_FILTER_CUTTING")
                    .add("SELECTION", (isChecked ? "YES" : "NO"))
                    .post();
        } else if (VideoTag.homemade.name().equals(value)){
            TrackEvent.event("HOW_TO_FILTER")
                    .add("TYPE", "HOW_TO_FILTER_HOMEMADE")
                    .add("SELECTION", (isChecked ? "YES" : "NO"))
                    .post();
        }
    }

    @Override
    public void setSingleVideoToBeLoaded(ActivityData activityData) {
        mActivityData = activityData;
    }

    private void onFilterChanged() {
        if (mFilterService.isHowToFilterActive()) {
            refreshFilterAdapter();
            reloadFeed();
        } else {
            // With no tag left, resetFilter also drops mPage, so paging cannot continue on the old
            // filtered list.
            resetFilter();
        }
    }

    private void refreshFilterAdapter() {
        if (mView == null) {
            Timber.w("view is null in refresh adapter");
            return;
        }
        // The reset button is visible only while at least one tag filter is active.
        boolean isFilterActive = mFilterService.isHowToFilterActive();
        mView.showResetFilter(isFilterActive);
        mView.initFilterAdapter();
    }

    @Override
    public void resetFilter() {
        if (mView == null) {
            return;
        }
        mFilterService.resetHowToFilter();
        // With mPage null, loadNextPage does nothing until the first page of the unfiltered feed
        // arrives.
        mPage = null;
        refreshFilterAdapter();
        reloadFeed();
    }

    @Override
    public boolean isFilterItemActive(String value) {
        // Show-all counts as selected exactly when no tag is active; with baking checked it reads
        // false.
        if ("none".equals(value)) {
            return !mFilterService.isHowToFilterActive();
        }
        return mFilterService.isHowToFilterActive(value);
    }

    @Override
    public boolean isSortableList() {
        return false;
    }

    @Override
    public void reloadFeed() {
        if (mView == null) {
            Timber.w("view is null in reloadFeed");
            return;
        }

        // The loading screen stays until onFeedChanged or onFeedError updates the view.
        mView.showLoadingScreen();
        mUltronService.loadFirstHowTosPage();
    }

    @Override
    public void loadNextPage() {
        // Pages only when a page is held and its next link is non-empty; otherwise the call is a
        // no-op.
        if (mPage != null && mPage.links != null && !FieldHelper.isEmpty(mPage.links.next)) {
            mUltronService.loadNextHowTosPage();
        }
    }

    @Override
    public void startVideo(Video video) {

        if (mView == null) {
            Timber.w("view is null in start video");
            return;
        }

        // A null video or an empty URL leaves the screen unchanged and sends no tracking event.
        if (video == null || FieldHelper.isEmpty(video.video_url)) {
            // if we have no video
            Timber.w("no video was available");
            return;
        }

        mView.startVideo(video);

        // Tracked only after the view was asked to play the video.
        TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(video).add("OPEN_FROM", "HOW_TO_OVERVIEW").post();
    }

    @Override
    public void onResume(HowToContract.HowToView howToView) {
        mView = howToView;
        // Event handlers can fire only while registered, but they still check mView because it is
        // nulled separately.
        mEventBus.register(this);

        // After a rotation the cached list is shown without a request. A pending video deeplink
        // wins over loading the list, and a first load starts only if none is running. Otherwise
        // the existing data is redrawn.
        if (Screen.isOrientationChanged() && mUltronService.getHowTos() != null) {
            mPage = mUltronService.getHowTos();
            mView.updateFeed(mPage, false);
        } else if (mPage == null && mActivityData != null && mActivityData.mDataType == 5) {
            loadDeeplinkVideo();
        } else if (mPage == null && !mUltronService.isLoadingHowTos()) {
            //don't want to load a list if we have a single video to load
            mUltronService.loadFirstHowTosPage();
        } else {
            mView.notifyDataSetChanged();
        }
        mView.showResetFilter(mFilterService.isHowToFilterActive());
    }

    @Override
    public void onPause() {
        this.mView = null;
        mEventBus.unregister(this);
    }

    @Override
    public ActivityData getActivityData() {
        return mActivityData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedChanged(HowTosChangedEvent event) {
        if (event != null) {
            // The event's contents are not used; the current page is always read from the service.
            mPage = mUltronService.getHowTos();
            if (mView != null) {
                // With no view, mPage is still updated, so the next onResume takes the redraw
                // branch instead of loading again.
                mView.updateFeed(mPage, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedError(HowTosChangedEvent.HowTosChangedErrorEvent event) {
        if (mView != null) {
            mView.showError(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleVideoLoaded(FeedVideoLoadedEvent event) {
        // Acts only if the loaded video's id or slug matches the pending deeplink, so other
        // single-video loads are ignored. Clearing mActivityData afterwards keeps a later resume
        // from requesting it again.
        if (ActivityDataHelper.isId(mActivityData, event.mVideo.id)
                || ActivityDataHelper.isSlug(mActivityData, event.mVideo.slug)) {
            startVideo(event.mVideo);
            mActivityData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleVideoFailed(FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent event) {
        // we now (a little hackedy hack) assume that this is the video we were looking for
        mActivityData = null;
        // With the deeplink cleared, the normal list is loaded instead.
        reloadFeed();
    }

    private void loadDeeplinkVideo() {
        // data type 5 is a video deeplink; sub type 1 is an id, 2 a slug
        if (mActivityData != null && mActivityData.mDataType == 5) {
            // Sub types other than 1 and 2 request nothing, and onResume then skips the list load
            // as well.
            if (mActivityData.mDataSubType == 1) {
                mUltronService.loadSingleVideoById(mActivityData.mStringData);
            } else if (mActivityData.mDataSubType == 2) {
                mUltronService.loadSingleVideoBySlug(mActivityData.mStringData);
            }
        }
    }
}
