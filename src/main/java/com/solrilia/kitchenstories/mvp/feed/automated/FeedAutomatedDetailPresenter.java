/*
 * Loads pages of results for one filter query through mFilterService and accepts result or error
 * events only for request ids it issued itself. Each successful result replaces the search data
 * through the base class. Each error tells the view to show its error state. When the end of the
 * list is reached, it posts a one-time tracking event.
 */
package com.solrilia.kitchenstories.mvp.feed.automated;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.search.SearchResultData;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedAutomatedDetailPresenter
		extends BaseSortableFeedItemListPresenter<FeedAutomatedDetailContract.ViewMethods>
		implements FeedAutomatedDetailContract.PresenterMethods<FeedAutomatedDetailContract.ViewMethods> {

	private SearchFilterQuery mFeaturedSearchItem;
	/**
	 * Blocks a second next-page request while one is pending; reset by any matching result or
	 * error.
	 */
	private boolean mIsLoadingNextPage = false;
	/**
	 * Ids of requests still awaiting a reply. Clearing them on a first-page load makes late
	 * replies to older requests be ignored.
	 */
	private List<String> mRequestIds = new ArrayList<>();
	private String mTitle;

	public void setPresenterData(SearchFilterQuery featuredSearchItem, String title) {
		mFeaturedSearchItem = featuredSearchItem;
		mTitle = title;
	}

	@Override
	public void loadFirstPage() {
		mSearchResultData = new SearchResultData();
		mRequestIds.clear();
		mIsLoadingNextPage = false;
		if (getView() != null) {
			getView().showLoadingState();
		}
		String requestId = mFilterService.loadFirstFilteredPage(mFeaturedSearchItem);
		mRequestIds.add(requestId);
	}

	@Override
	public void loadNextPage() {
		if (!mIsLoadingNextPage) {
			mIsLoadingNextPage = true;
			String requestId =
					mFilterService.loadNextFilteredPage(mFeaturedSearchItem, mSearchResultData.mCurrentPage + 1);
			mRequestIds.add(requestId);
		}
	}

	@Override
	public boolean isLoadingData() {
		return mIsLoadingNextPage;
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveItems(AlgoliaResultEvent event) {
		if (shouldHandleEvent(event.mRequestId)) {
			mIsLoadingNextPage = false;
			// The result and hit count from the event become new SearchResultData, which is handed
			// to the base presenter.
			setSearchResultData(new SearchResultData(event.mSearchResult, event.mNumHits));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveError(AlgoliaResultEvent.FailedAlgoliaResultEvent event) {
		if (shouldHandleEvent(event.mRequestId)) {
			mIsLoadingNextPage = false;
			if(getView() != null) {
				getView().showErrorState(event);
			}
		}
	}

	/**
	 * The id is removed on match, so a repeated event with the same id is ignored.
	 */
	private boolean shouldHandleEvent(String requestId) {
		if (mRequestIds.contains(requestId)) {
			mRequestIds.remove(requestId);
			return true;
		}
		return false;
	}

	@Override
	public void showDetails(BaseFeedItem feedItem) {
		// The click is tracked before the base class opens the details.
		TrackEvent.event("NOTIFICATION_SUB_FEED_CLICK")
				.addFeedItem(feedItem)
				.post();
		super.showDetails(feedItem);
	}

	@Override
	public void notifyRecyclerViewPositionReached(int position) {
		// presenter state 2: end of the list has been reached and tracked
		if (!hasPresenterState(2) && !isMoreDataAvailable()
				&& position >= getItemCount() - 1) {
			// Setting state 2 keeps the event from firing twice; with 20 items, it fires once
			// position 19 is reached and no more data remains.
			setPresenterState(2);

			TrackEvent.event("NOTIFICATION_REACH_END")
					.add("TYPE", "SUB_FEED")
					.add("ITEMS", getItemCount())
					.post();
		}
	}
}
