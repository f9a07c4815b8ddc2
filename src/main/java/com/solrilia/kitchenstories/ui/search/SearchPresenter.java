/*
 * Drives search. Typed text is debounced and sent page by page to the injected SearchService. The
 * results come back later as SearchResultEvents on the EventBus and are merged into one
 * SearchResultData that the view reads back. The presenter listens on the bus only between
 * onResume and onPause. The debounce runnable, paging and the event handlers share mSearchString,
 * mCurrentPage and mIsLoading: results count only for the current query, page 0 replaces the list
 * and later pages append. The view triggers paging when the second-to-last loaded card gets focus.
 */
package com.solrilia.kitchenstories.ui.search;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.solrilia.kitchenstories.KitchenStoriesTvApp;
import com.solrilia.kitchenstories.event.SearchResultEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.model.search.SearchResultData;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchPresenter implements SearchContract.Presenter {
  //******************************************************************************************
  // Package Static Final Constants
  static final long SEARCH_DELAY = 350L;
  /**
   * Paging starts when the card this many places from the end is selected, so 2 means the
   * second-to-last loaded card.
   */
  private static final int START_LOADING_OFFSET = 2;

  //******************************************************************************************
  // Private Fields
  @Inject SearchService mSearchService;
  @Inject EventBus mEventBus;
  private SearchContract.SearchView mView;
  private SearchResultData mSearchResultData;
  /**
   * Set when a request is sent and cleared by its result or failure for the current query; while
   * set, selection does not trigger paging.
   */
  private boolean mIsLoading = false;
  private Handler mHandler = new Handler();

  //******************************************************************************************
  // Package Fields
  String mSearchString = "";
  /**
   * Time of the latest text change; each delayed search checks it to see whether newer text came
   * in after it was posted.
   */
  long mSearchTimeStamp = 0;

  //******************************************************************************************
  // Public Constructors

  public SearchPresenter(SearchContract.SearchView view, Context context) {
    mView = view;
    mSearchResultData = new SearchResultData();

    ObjectGraph objectGraph =
        KitchenStoriesTvApp.get(context).createScopedModules(new BaseActivityModule((android.app.Activity) context));
    objectGraph.inject(this);

    // A page view is reported for the search screen once, when the presenter is built.
    TrackEvent.pageviewPost(mView);
  }

  //******************************************************************************************
  // Public Methods
  @Override public void onResume(final SearchContract.SearchView searchView) {
    mView = searchView;
    mEventBus.register(this);
  }

  @Override public void onPause() {
    mView = null;
    mEventBus.unregister(this);
  }

  @Override public void initAlgolia() {
    mSearchService.initAlgolia();
  }

  @Override public void onSearchTextChanged(final String searchString) {
    // Unchanged text, including a repeated submit, does nothing.
    if (!FieldHelper.equals(mSearchString, searchString)) {
      setCurrentSearchString(searchString);
      mSearchTimeStamp = System.currentTimeMillis();

      final String query = searchString != null ? searchString : "";
      // A changed query always restarts at page 0, so its first result replaces the list instead
      // of appending to it.
      mSearchResultData.mCurrentPage = 0;
      if (query.length() > 0) {
        mHandler.postDelayed(new Runnable() {
          @Override public void run() {
            // Only the newest runnable passes: typing "a" at t=0 and "ab" at t=100 sets the stamp
            // to 100, so the first runnable at t=350 sees 350 < 450 and does nothing, while the
            // second at t=450 searches "ab".
            if (System.currentTimeMillis() >= mSearchTimeStamp + SEARCH_DELAY) {
              mSearchService.searchInAlgoliaVideos(query, mSearchResultData.mCurrentPage);
              mIsLoading = true;
            }
          }
        }, SEARCH_DELAY);
      } else {
        // Empty text skips the delay: the state is cleared and the view redrawn at once.
        clearSearch();
        mView.onNewSearchResultsReceived();
      }
    }
  }

  @Override public void loadNextPage() {
    if (getCurrentSearchString().length() > 0) {
      mIsLoading = true;
      // The page is incremented before the request, so when its result arrives mCurrentPage is at
      // least 1 and the result is appended instead of replacing the list.
      mSearchService.searchInAlgoliaVideos(getCurrentSearchString(),
          ++mSearchResultData.mCurrentPage);
    } else {
      clearSearch();
      mView.onNewSearchResultsReceived();
    }
  }

  //******************************************************************************************
  // Private Methods
  private void clearSearch() {
    setCurrentSearchString("");
    mSearchResultData.clear();
    mIsLoading = false;
  }

  public void setCurrentSearchString(final String searchString) {
    mSearchString = (searchString == null ? "" : searchString);
  }

  @Override public String getCurrentSearchString() {
    return mSearchString;
  }

  @Override public int getNumSearchResultItems() {
    return mSearchResultData.mNumHits;
  }

  @Override public int getNumSearchResultItemsLoaded() {
    return mSearchResultData.getNumSearchResultsLoaded();
  }

  @Override public boolean isLoading() {
    return mIsLoading;
  }

  @Override public SearchResultData getSearchResultData() {
    return mSearchResultData;
  }

  @Override public void loadNextPageDependentToItemSelection(Video item) {
    // Pages only when no request is pending and fewer results are loaded than the total hits
    // reported, for example 20 of 42.
    if (!isLoading() && getNumSearchResultItemsLoaded() < getNumSearchResultItems()) {
      if (isShouldLoadNextPagePosition(item)) {
        loadNextPage();
      }
    }
  }

  private boolean isShouldLoadNextPagePosition(Video item) {
    // Compares the selected video's id with the result at index size minus 2: with 20 loaded,
    // focusing the item at index 18 requests the next page.
    return TextUtils.equals(
        mSearchResultData.getResult(mSearchResultData.mSearchResults.size() - START_LOADING_OFFSET).mId,
        item.id);
  }

  //******************************************************************************************
  // Private Listeners
  @SuppressWarnings("unused")
  @Subscribe
  public void onReceiveSearchResultError(SearchResultEvent.FailedSearchResultEvent result) {
    // Failures for another query or another result type leave the loading flag set.
    if (FieldHelper.equals(result.mQuery, getCurrentSearchString()) &&
        result.mType.equals("ks_video")) {
      mIsLoading = false;
    }
  }

  @SuppressWarnings("unused") @Subscribe
  public void onReceiveSearchResult(final SearchResultEvent searchResult) {
    // Results for an outdated query are dropped, so a slow reply for earlier text does not change
    // the current search.
    if (FieldHelper.equals(searchResult.mQuery, getCurrentSearchString())) {
      mIsLoading = false;
      mSearchResultData.mNumHits = searchResult.mNumHits;
      // Page 0, or the first data ever received, replaces the list; later pages are appended.
      if (mSearchResultData.mSearchResults == null || mSearchResultData.mCurrentPage == 0) {
        mSearchResultData.mSearchResults = searchResult.mSearchResult;
      } else {
        mSearchResultData.mSearchResults.addAll(searchResult.mSearchResult);
      }
      // Page 0 makes the view rebuild its whole row; later pages pass only the new items, which
      // the view appends.
      if (mSearchResultData.mCurrentPage < 1) {
        mView.onNewSearchResultsReceived();
      } else {
        mView.onNextPageReceived(searchResult.mSearchResult);
      }
    }
  }
}
