/*
 * Runs a debounced search and keeps the result state for the search screen. Each text change
 * records the string and a timestamp, resets paging, and schedules a search for 350 ms later. Only
 * a run that finds no newer change actually queries the search service. Results come back as
 * EventBus events and are accepted only when their query matches the current string. For type 0, a
 * main result with fewer than 4 hits triggers a third-party search, stored apart and shown up to 5
 * items. mIsLoadingData blocks overlapping page requests, and suggestions arrive through their own
 * event.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.SearchSuggestionLoadedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.search.SearchResultData;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SearchPresenter extends BasePresenterImpl<SearchContract.ViewMethods> implements SearchContract.PresenterMethods {

    @Inject
    SearchService mSearchService;
    @Inject
    UltronService mUltronService;
    @Inject
    EventBus mEventBus;

    /**
     * Type 0 searches content and has third-party data. Any other value searches videos, and type
     * 1 also skips suggestions.
     */
    private final int mSearchType;
    private boolean mIsLoadingData = false;
    private List<String> mSuggestions;
    /**
     * Holds the deep-link data whose string started the search, if any.
     */
    ActivityData mActivityData = null;
    private Handler mHandler = new Handler();
    /**
     * Time of the latest string change. runSearch compares against it to drop superseded runs.
     */
    long mSearchTimeStamp = 0;
    protected String mSearchString = "";
    private boolean mHasTrackedFirstSearchBarTyping = false;

    protected SearchResultData mSearchResultData;
    /**
     * Created only for type 0. For other types it stays null, and the third-party getters check
     * for that.
     */
    protected SearchResultData mSearchResultDataThirdParty;

    public SearchPresenter(int searchType) {

        mSearchType = searchType;
        if (mSearchResultData == null) {
            mSearchResultData = new SearchResultData();
        }
        if (mSearchType == 0 && mSearchResultDataThirdParty == null) {
            mSearchResultDataThirdParty = new SearchResultData();
        }
    }

    @Override
    public void init(Bundle savedInstanceState, Intent startIntent) {
        // A deep link is applied only on first creation and only when its data type is 7. Its
        // string is set without the manual-typing events.
        if (savedInstanceState == null && startIntent != null && startIntent.hasExtra("deeplink")) {
            ActivityData deepLinkData = startIntent.getParcelableExtra("deeplink");
            if (deepLinkData != null && deepLinkData.mDataType == 7) {
                mActivityData = deepLinkData;
                changeSearchString(mActivityData.mStringData, false);
            }
        }
    }

    @Override
    public void onSearchTextChanged(String searchString) {
        changeSearchString(searchString, true);
    }

    /**
     * Typing "e", "eg" and "egg" at 0, 100 and 200 ms schedules three runs. The runs at 350 and
     * 450 ms see 350 < 550 and 450 < 550 and return. The run at 550 ms searches "egg".
     */
    public void changeSearchString(String searchString, boolean typedManually) {
        mSearchString = searchString;
        mSearchTimeStamp = System.currentTimeMillis();
        // Page 0 makes the next result replace the stored list instead of appending to it.
        mSearchResultData.mCurrentPage = 0;
        if (mSearchType == 0) {
            mSearchResultDataThirdParty.mCurrentPage = 0;
        }
        if (searchString.length() > 0) {
            if (typedManually) {
                // SEARCHBAR_TYPING is sent once per stretch of non-empty input. Clearing the text
                // resets it.
                if (!mHasTrackedFirstSearchBarTyping) {
                    mHasTrackedFirstSearchBarTyping = true;
                    TrackEvent.event("SEARCHBAR_TYPING").post();
                }
                TrackEvent.event("ENTER_SEARCH_CHARACTER").add("SEARCH_TERM", searchString).post();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each runnable carries its own string, but runSearch uses only the shared
                    // timestamp to decide whether to run.
                    runSearch(searchString);
                }
            }, 350L);

            if (getView() != null) {
                getView().showLoadingState();
            }
        } else {
            // An empty string drops all results and shows suggestions again.
            mHasTrackedFirstSearchBarTyping = false;
            clearSearch();
            if (getView() != null) {
                getView().updateSuggestions();
            }
        }
    }

    public void runSearch(String currentSearchString) {
        if (System.currentTimeMillis() < mSearchTimeStamp + 350L) {
            return;
        } else {
            if (mSearchType == 0) {
                mSearchService.searchInAlgoliaContent(currentSearchString, mSearchResultData.mCurrentPage);
            } else {
                mSearchService.searchInAlgoliaVideos(currentSearchString, mSearchResultData.mCurrentPage);
            }
            // Set after the request is issued. A matching result or a ks_video or ks_content
            // failure clears it.
            mIsLoadingData = true;
        }
    }

    @Override
    public void onSuggestionSelected(final String foodName) {
        // Passes typedManually false, so choosing a suggestion sends no typing events, only the
        // suggestion event.
        changeSearchString(foodName, false);
        if (getView() != null) {
            getView().setSearchString(foodName);
        }
        TrackEvent.event("NOTIFICATION_CLICK_SEARCH_SUGGESTION").add("SUGGESTION", foodName).post();
    }

    private void clearSearch() {
        mSearchString = "";
        mSearchResultData.clear();
        if (mSearchType == 0) {
            mSearchResultDataThirdParty.clear();
        }
        mIsLoadingData = false;
    }

    public String getCurrentSearchString() {
        return mSearchString;
    }

    @Override
    public int getSearchResultItemsCount() {
        return mSearchResultData.mNumHits;
    }

    @Override
    public int getSearchResultItemsLoadedCount() {
        return mSearchResultData.getNumSearchResultsLoaded();
    }

    @Override
    public List<String> getSearchSuggestions() {
        return mSuggestions;
    }

    @Override
    public SearchResultItem getSearchResultItem(int position) {
        // Out-of-range positions, including negatives, return null instead of throwing.
        return (position >= 0 && mSearchResultData.getNumSearchResultsLoaded() > position) ? mSearchResultData.getResult(position) : null;
    }

    @Override
    public boolean shouldShowThirdPartyContent() {
        // The third-party count is already 0 when there are 4 or more main hits, so the first
        // check repeats that rule.
        return ( getSearchResultItemsCount() < 4 && getThirdPartyContentCount() > 0);
    }

    @Subscribe
    public void onReceiveSearchResultError(AlgoliaResultEvent.FailedAlgoliaResultEvent failedResultEvent) {
        // Failures for an older query are ignored. A ks_video or ks_content failure clears the
        // loading flag.
        if (FieldHelper.equals(failedResultEvent.mQuery, getCurrentSearchString())) {
            switch (failedResultEvent.mType) {
                case "ks_video":
                case "ks_content":
                    mIsLoadingData = false;
            }
        }
    }

    @Subscribe
    public void onReceiveSearchResult(AlgoliaResultEvent algoliaEvent) {
        // Results for an older query, such as "eg" arriving after "egg" was typed, are dropped.
        if (FieldHelper.equals(algoliaEvent.mQuery, getCurrentSearchString())) {
            switch (algoliaEvent.mSearchType) {
                case "ks_video":
                case "ks_content":
                    mIsLoadingData = false;
                    addResultsToList(algoliaEvent, mSearchResultData);
                    // For example, 2 hits for "egg" in type 0 start a third-party search for
                    // "egg".
                    if (algoliaEvent.mNumHits < 4 && mSearchType == 0) {
                        mSearchService.searchInAlgoliaThirdParty(mSearchString);
                    }
                    break;
                case "ks_content_3rdparty":
                    // Third-party results do not touch mIsLoadingData, so they never unblock
                    // paging.
                    addResultsToList(algoliaEvent, mSearchResultDataThirdParty);
                    break;
                default:
                    Timber.e("unknown search type detected %s", algoliaEvent.mSearchType);
                    // An unknown type returns before the view is updated.
                    return;
            }
            if (getView() != null) {
                // Any main or third-party content shows the results. Zero of both shows the empty
                // state.
                if ((getThirdPartyContentCount() + getSearchResultItemsCount()) > 0) {
                    getView().showSearchResults();
                } else {
                    getView().showEmptyState();
                }
            }
        }
    }

    public void addResultsToList(AlgoliaResultEvent algoliaEvent, SearchResultData resultData) {
        // The hit total is overwritten on every page. Page 0, or having no list yet, replaces the
        // list. Later pages append, so 20 items from page 0 plus 20 from page 1 give 40.
        resultData.mNumHits = algoliaEvent.mNumHits;
        if (resultData.mSearchResults == null || resultData.mCurrentPage == 0) {
            resultData.mSearchResults = algoliaEvent.mSearchResult;
        } else {
            resultData.mSearchResults.addAll(algoliaEvent.mSearchResult);
        }
    }

    @Subscribe
    public void onSuggestionsLoaded(SearchSuggestionLoadedEvent suggestionEvent) {
        // Keeps a copy of the event's list, so the presenter's list is independent of it.
        mSuggestions = new ArrayList<>(suggestionEvent.mSuggestions);
        getView().updateSuggestions();
    }

    private int getPositionForTracking(String currentId) {

        // Scans only the loaded items and returns the first matching id, or -1.
        int indexMax = mSearchResultData.getNumSearchResultsLoaded();
        int result = -1;

        if (mSearchResultData.mSearchResults != null && indexMax > 0) {
            for (int index = 0; index < indexMax; index++) {
                SearchResultItem item = mSearchResultData.mSearchResults.get(index);
                if (item != null && item.mId.equals(currentId)) {
                    return index;
                }
            }
        }
        return result;
    }

    /**
     * Index of the item among loaded third-party results, or -1 if it is absent.
     */
    private int getThirdPartyPositionForTracking(String currentId) {
        if (mSearchResultDataThirdParty == null || mSearchResultDataThirdParty.mSearchResults == null) {
            return -1;
        }
        int indexMax = mSearchResultDataThirdParty.getNumSearchResultsLoaded();
        for (int index = 0; index < indexMax; index++) {
            SearchResultItem item = mSearchResultDataThirdParty.mSearchResults.get(index);
            if (item != null && item.mId.equals(currentId)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void startVideo(Video video) {
        if (getView() != null) {
            // The position is the video's index among the loaded main results, or -1.
            TrackEvent.event("NOTIFICATION_SEARCH_CLICKOUT").addVideo(video).add("POSITION", getPositionForTracking(video.getId())).post();
            getView().startVideo(video);
        }
    }

    @Override
    public void openArticle(Article article) {
        if (getView() != null) {
            TrackEvent.event("NOTIFICATION_SEARCH_CLICKOUT").add("ARTICLE_ID", article.getId()).add("3RD_PARTY", false).add("POSITION", getPositionForTracking(article.getId())).post();
            getView().openArticle(article);
        }
    }

    @Override
    public void openRecipe(BaseRecipe recipe) {
        if (getView() != null) {
            TrackEvent.event("NOTIFICATION_SEARCH_CLICKOUT").addRecipe(recipe).add("3RD_PARTY", false).add("POSITION", getPositionForTracking(recipe.getId())).post();
            getView().openRecipe(recipe);
        }
    }

    @Override
    public void hideOnScreenKeyboard() {
        if (getView() != null) {
            getView().hideOnScreenKeyboard();
        }
    }

    @Override
    public int getThirdPartyContentCount() {
        // For example, 2 main hits and 8 loaded third-party items give 5. With 4 or more main
        // hits, or no third-party data, it gives 0.
        return (mSearchResultDataThirdParty != null && getSearchResultItemsCount() < 4) ? Math.min(5, mSearchResultDataThirdParty.getNumSearchResultsLoaded()) : 0;
    }

    @Override
    public SearchResultItem getThirdPartyItem(int position) {
        return (position >= 0 && mSearchResultDataThirdParty.getNumSearchResultsLoaded() > position) ? mSearchResultDataThirdParty.mSearchResults.get(position) : null;
    }

    @Override
    public void openThirdPartyRecipe(SearchResultItem item) {
        if (getView() != null && item != null) {
            TrackEvent.event("NOTIFICATION_SEARCH_CLICKOUT").add("CONTENT_ID", item.mContentId).add("TITLE", item.mTitle).add("3RD_PARTY", true).add("POSITION", getThirdPartyPositionForTracking(item.mId)).post();
            getView().openThirdPartyRecipe(item.mThirdPartyUrl);
        }
    }

    @Override
    public void onResume() {
        // Restores the view. Results are shown if any exist. With no result list yet, suggestions
        // are shown if already loaded, or requested if not. An empty list leads to the empty
        // state.
        int contentCount = getSearchResultItemsCount();
        if (contentCount > 0 || getThirdPartyContentCount() > 0) {
            if (getView() != null) {
                getView().showSearchResults();
            }
        } else if ((getThirdPartyContentCount() + contentCount) > 0 || mSearchResultData.mSearchResults == null) {
            if (isFirstPageLoaded()) {
                if (getView() != null) {
                    getView().updateSuggestions();
                }
            } else {
                loadFirstPage();
            }
        } else {
            if (getView() != null) {
                getView().showEmptyState();
            }
        }
    }

    @Override
    public void notifyRecyclerViewPositionReached(int lastVisibleItemPosition) {
        // nothing to be done here
    }

    @Override
    public boolean isLoadingData() {
        return mIsLoadingData;
    }

    @Override
    public boolean isMoreDataAvailable() {
        // More pages exist while fewer items are loaded than the reported hit total.
        return getSearchResultItemsLoadedCount() < getSearchResultItemsCount();
    }

    @Override
    public int getItemCount() {
        // The base list count is the number of suggestions, not the number of results.
        return mSuggestions == null ? 0 : mSuggestions.size();
    }

    public boolean isFirstPageLoaded() {
        // The first page counts as loaded once any suggestions list has arrived, even an empty
        // one.
        return mSuggestions != null;
    }

    @Override
    public void loadFirstPage() {
        if(shouldShowSuggestions()) {
            mUltronService.loadSearchSuggestions();
        }
    }

    private boolean shouldShowSuggestions() {
        return mSearchType != 1;
    }

    @Override
    public void loadNextPage() {
        // The flag blocks overlapping page requests until a result or a ks_video or ks_content
        // failure clears it.
        if (!mIsLoadingData) {
            mIsLoadingData = true;
            // The page number goes up before the request, so addResultsToList appends the new page
            // instead of replacing the list.
            mSearchResultData.mCurrentPage += 1;
            // next page is requested right away, without the typing delay
            if (mSearchType == 0) {
                mSearchService.searchInAlgoliaContent(getCurrentSearchString(), mSearchResultData.mCurrentPage);
            } else {
                mSearchService.searchInAlgoliaVideos(getCurrentSearchString(), mSearchResultData.mCurrentPage);
            }
        }
    }
}
