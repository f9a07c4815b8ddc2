/*
 * Loads the feed items for one featured search, page by page, through the filter service and
 * matches the asynchronous replies to its own requests. Each load records the request id it gets
 * back. Result and error events arriving on the main thread are acted on only if their id is still
 * recorded, and the id is then dropped. mIsLoadingNextPage stops a second next-page request while
 * one is pending, and reaching the end of the list is tracked once.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.search.SearchResultData;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeaturedSearchDetailPresenter
        extends BaseSortableFeedItemListPresenter<FeaturedSearchDetailContract.ViewMethods>
        implements FeaturedSearchDetailContract.PresenterMethods<FeaturedSearchDetailContract.ViewMethods> {

    private boolean mIsLoadingNextPage = false;
    /**
     * Ids of requests still waiting for an answer. An event is handled at most once, because its
     * id is removed on the first match; events for requests not in this list are ignored.
     */
    private List<String> mRequestIds = new ArrayList<>();
    private FeaturedSearchItem mFeaturedSearchItem;

    public void setPresenterData(FeaturedSearchItem featuredSearchItem) {
        mFeaturedSearchItem = featuredSearchItem;
    }

    @Override
    public void loadFirstPage() {
        // Discards the results and pending requests so far. This flag is only cleared here, so
        // isLoadingData reports false while the first page loads.
        mSearchResultData = new SearchResultData();
        mRequestIds.clear();
        mIsLoadingNextPage = false;
        if (getView() != null) {
            getView().showLoadingState();
        }

        String requestId = mFilterService.loadFirstFilteredPage(mFeaturedSearchItem.getSearch());
        mRequestIds.add(requestId);
    }

    @Override
    public void loadNextPage() {
        if (!mIsLoadingNextPage) {
            mIsLoadingNextPage = true;

            // The page number comes from the last page received: with mCurrentPage at 2, page 3 is
            // requested.
            String requestId = mFilterService.loadNextFilteredPage(mFeaturedSearchItem.getSearch(), mSearchResultData.mCurrentPage + 1);
            mRequestIds.add(requestId);
        }
    }

    @Override
    public boolean isLoadingData() {
        return mIsLoadingNextPage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveItems(AlgoliaResultEvent event) {
        if (shouldHandleEvent(event.mRequestId)) {
            mIsLoadingNextPage = false;
            // Clearing the flag on any matching reply, success or error, lets loadNextPage send
            // its next request.
            setSearchResultData(new SearchResultData(event.mSearchResult, event.mNumHits));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveError(AlgoliaResultEvent.FailedAlgoliaResultEvent event) {
        if (shouldHandleEvent(event.mRequestId)) {
            mIsLoadingNextPage = false;
            if (getView() != null) {
                getView().showErrorState(event);
            }
        }
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        TrackEvent.event("NOTIFICATION_SUB_FEED_CLICK").addFeedItem(feedItem).post();
        super.showDetails(feedItem);
    }

    private boolean shouldHandleEvent(@NonNull String requestId) {
        boolean result = false;
        if (mRequestIds.contains(requestId)) {
            mRequestIds.remove(requestId);
            result = true;
        }
        return result;
    }

    @Override
    public void notifyRecyclerViewPositionReached(int positionInData) {
        // State 2 is set on the first pass, so later callbacks skip the event while that state
        // stays set. With 20 items, the check passes at position 19 or above, and only when
        // isMoreDataAvailable is false.
        if (!hasPresenterState(2) && !isMoreDataAvailable() &&
                positionInData >= getItemCount() - 1) {
            setPresenterState(2);
            TrackEvent.event("NOTIFICATION_REACH_END").add("TYPE", "SUB_FEED").
                    add("ITEMS", getItemCount()).
                    post();
        }
    }
}
