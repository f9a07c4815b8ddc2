/*
 * Loads a tag-filtered, paged search through the filter service and receives the answers as bus
 * events on the main thread. Each request returns an id that is kept in mRequestIds. A result or
 * error event is acted on only while its id is still pending, and handling it removes the id, so
 * events from other screens or from requests made before a reload are ignored. loadFirstPage
 * resets paging state, and loadNextPage is blocked by a flag until the outstanding answer arrives.
 * setPresenterData must be called first so the query exists.
 */
package com.solrilia.kitchenstories.mvp.tagfilter;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.AlgoliaUltronParser;
import com.solrilia.kitchenstories.base.model.search.SearchResultData;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagFilterPresenter extends BaseSortableFeedItemListPresenter<TagFilterContract.ViewMethods>
        implements TagFilterContract.PresenterMethods<TagFilterContract.ViewMethods> {
    /**
     * Set by loadNextPage and cleared by a matching result or error event; isLoadingData reports
     * this same flag.
     */
    private boolean mIsLoadingNextPage;
    private SearchFilterQuery mQuery;
    /**
     * Ids of requests sent but not yet answered; cleared by each fresh first-page load.
     */
    private List<String> mRequestIds;

    public TagFilterPresenter() {
        super();
        mIsLoadingNextPage = false;
        mRequestIds = new ArrayList<>();
    }

    public void setPresenterData(Tag tag) {
        // The query is built once from the tag's filter expression and reused for every page
        // request.
        mQuery = new SearchFilterQuery("", AlgoliaUltronParser.getAlgoliaTagFilter(tag), "");
    }

    @Override
    public void loadFirstPage() {
        // New result data and an empty id list mean a late answer to an earlier request is
        // dropped, because its id is no longer pending.
        mSearchResultData = new SearchResultData();
        mRequestIds.clear();
        mIsLoadingNextPage = false;
        if (getView() != null) {
            getView().showLoadingState();
        }
        String requestId = mFilterService.loadFirstFilteredPage(mQuery);
        mRequestIds.add(requestId);
    }

    @Override
    public void loadNextPage() {
        if (!mIsLoadingNextPage) {
            mIsLoadingNextPage = true;
            // Asks for the page after the last one received, e.g. page 3 when mCurrentPage is 2;
            // further calls do nothing until the open request is answered.
            String requestId = mFilterService.loadNextFilteredPage(mQuery, mSearchResultData.mCurrentPage + 1);
            mRequestIds.add(requestId);
        }
    }

    @Override
    public boolean isLoadingData() {
        return mIsLoadingNextPage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveItems(AlgoliaResultEvent event) {
        // Events whose id is not pending, such as those meant for other presenters on the same
        // bus, are skipped.
        if (shouldHandleEvent(event.mRequestId)) {
            mIsLoadingNextPage = false;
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

    /**
     * Returns true at most once per stored id, because a match is removed, so a duplicate event
     * carrying the same id is ignored.
     */
    private boolean shouldHandleEvent(String requestId) {
        boolean isHandled;
        if (mRequestIds.contains(requestId)) {
            mRequestIds.remove(requestId);
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        TrackEvent.event("NOTIFICATION_SUB_FEED_CLICK")
                .addFeedItem(feedItem)
                .post();
        // The click is tracked before the base class handles the details.
        super.showDetails(feedItem);
    }

    @Override
    public void notifyRecyclerViewPositionReached(int position) {
        // Sends the end-of-list event once: state 2 is set before tracking and blocks repeats. It
        // fires only when no more data is available and the last index, getItemCount() - 1, is
        // reached; with 20 items, position 19 triggers it.
        if (!hasPresenterState(2) && !isMoreDataAvailable() && position >= getItemCount() - 1) {
            setPresenterState(2);
            TrackEvent.event("NOTIFICATION_REACH_END")
                    .add("TYPE", "SUB_FEED")
                    .add("ITEMS", getItemCount())
                    .post();
        }
    }

}
