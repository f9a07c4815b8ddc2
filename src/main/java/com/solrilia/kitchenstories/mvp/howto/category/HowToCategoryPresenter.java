/*
 * Holds the current VideoPage for one how-to category and serves its videos to the list by
 * position. Paging starts from the page given to setFirstPage. loadNextPage asks UltronService for
 * the page behind the next link. The result comes back on the main thread as an event bus event,
 * where the new videos are appended to the old ones and the view is refreshed. A loading flag, set
 * after each request and cleared by either the success or the failure event, tells the list
 * whether a request is in flight.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.HowToCategoryChangedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class HowToCategoryPresenter extends BasePresenterImpl<HowToCategoryContract.View> implements HowToCategoryContract.PresenterMethods {

    /**
     * Filled in by the members injector; it must be set before loadNextPage sends a request.
     */
    @Inject
    UltronService mUltronService;

    private VideoPage mVideoPage;
    private boolean mIsLoadingData = false;

    @Override
    public void loadFirstPage() {
        // not used here
    }

    @Override
    public void onResume() {
        // Every resume re-renders the list, and the first call also makes the view build its
        // adapter.
        if (getView() != null) {
            getView().showItems();
        }
    }

    @Override
    public boolean isLoadingData() {
        return mIsLoadingData;
    }

    @Override
    public boolean isMoreDataAvailable() {
        // More data exists only when a page is set and its next link is non-empty.
        return mVideoPage != null && !FieldHelper.isEmpty(mVideoPage.getLinks().getNext());
    }

    @Override
    public void loadNextPage() {
        if (isMoreDataAvailable()) {
            mUltronService.loadNextHowTosPage(mVideoPage.getLinks().getNext());
            // Set after the request is sent. It is cleared by the changed and changed-failed events.
            mIsLoadingData = true;
        }
    }

    @Override
    public int getItemCount() {
        return mVideoPage == null ? 0 : mVideoPage.getData().size();
    }

    @Override
    public void notifyRecyclerViewPositionReached(final int position) {
        // not necessary here
    }

    @Override
    public Video getItem(final int position) {
        // Returns null instead of throwing when no page is set or the position is out of range.
        return mVideoPage != null && FieldHelper.hasPosition(mVideoPage.getData(), position) ? mVideoPage.getData().get(position) : null;
    }

    @Override
    public void setFirstPage(@NonNull final VideoPage firstPage) {
        mVideoPage = firstPage;
    }

    @Override
    public void startVideo(@Nullable final Video video) {
        if (getView() == null) {
            Timber.w("view is null in start video");
        } else if (video == null || FieldHelper.isEmpty(video.getVideoUrl())) {
            Timber.w("no video was available");
        } else {
            getView().startVideo(video);
            TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(video).add("OPEN_FROM", "HOW_TO_OVERVIEW").post();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHowToCategoryChangedEvent(final HowToCategoryChangedEvent event) {
        // Appends pages: with 20 old and 10 new videos the merged page holds 30, old ones first,
        // and takes the new page's links so the next request follows on from it.
        if (event.mPage != null && mVideoPage != null) {
            final List<Video> data = new ArrayList<>(mVideoPage.getData().size() + event.mPage.getData().size());
            data.addAll(mVideoPage.getData());
            data.addAll(event.mPage.getData());
            mVideoPage = new VideoPage(event.mPage.getLinks(), data);
            if (getView() != null) {
                getView().showItems();
            }
        }
        // Cleared even when the event has no page or no page was set, so a later loadNextPage is
        // not blocked.
        mIsLoadingData = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onHowToCategoryChangedFailedEvent(final HowToCategoryChangedEvent.HowToCategoryChangedFailedEvent event) {
        mIsLoadingData = false;
        if (getView() != null) {
            getView().showErrorState(event, R.string.error_message_could_not_load_next_feed);
        }
    }
}
