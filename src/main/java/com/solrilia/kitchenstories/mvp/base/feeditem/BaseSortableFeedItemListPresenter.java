/*
 * Keeps the sort and filter state in the injected FilterService and reacts to changes in it. A
 * real filter value reloads the first page and resets the view to a loading state; other values,
 * such as a value in EXPANDABLE_TAGS, only rebuild the drawer rows. Results arrive through
 * setSearchResultData, which adds each page to mSearchResultData, updates the header count and
 * passes the parsed feed items to setItems. isMoreDataAvailable compares the loaded results with
 * the total hit count. Each view call first checks that a view is attached.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.content.Context;

import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.AlgoliaUltronParser;
import com.solrilia.kitchenstories.base.model.search.SearchResultData;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.FilterHelper;
import com.solrilia.kitchenstories.service.api.FilterService;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseSortableFeedItemListPresenter<V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods> extends BaseFeedItemListPresenter<V> implements BaseSortableFeedItemListContract.BaseSortableFeedItemPresenterMethods<V> {

    /**
     * Set by the members injector; it holds the recipe filter values the whole class reads and
     * changes.
     */
    @Inject
    protected FilterService mFilterService;
    /**
     * Null until the first result arrives; after that, later pages are added to its result list.
     */
    protected SearchResultData mSearchResultData;

    /**
     * A list view over FilterHelper.EXPANDABLE_TAGS so values can be checked with contains.
     */
    public static final List<String> EXPANDABLE_TAGS_LIST = Arrays.asList(FilterHelper.EXPANDABLE_TAGS);


    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // The reset button's visibility is checked again on each resume, because the filter
            // may have changed elsewhere.
            getView().showResetFilter(mFilterService.isRecipeFilterActive(true));
        }
    }

    @Override
    public void changeFilterValue(String value, boolean isActive, boolean silent) {
        // A silent change skips tracking but is still applied to the service.
        if (!silent){
            TrackEvent.event("FEED_FILTER").add("item", value).add("SELECTION", isActive ? "YES" : "NO").post();
        }
        mFilterService.changeRecipeFilterValue(value, isActive);
        // For example, "vegan" reloads the feed, while a value in EXPANDABLE_TAGS only makes the
        // drawer rebuild its rows.
        if (isRealFilter(value)){
            onFilterChanged();
        } else if (getView() !=null){
            getView().notifyFilterChanged();
        }
    }

    private boolean isRealFilter(String value) {
        // An empty value, or any value in EXPANDABLE_TAGS, does not count as a real filter.
        return !FieldHelper.isEmpty(value) && !EXPANDABLE_TAGS_LIST.contains(value);
    }

    private void onFilterChanged() {
        if (getView() != null) {
            refreshFeedItemList();
        }
    }

    /**
     * loadFirstPage starts the reload, then the view shows the reset button if needed, shows
     * loading, hides the count text, rebuilds the drawer and scrolls to the top.
     */
    void refreshFeedItemList(){
        if (getView() != null) {
            loadFirstPage();
            boolean showReset = mFilterService.isRecipeFilterActive(true);
            getView().showResetFilter(showReset);
            getView().showLoadingState();
            getView().setHeaderSubText("");
            getView().notifyFilterChanged();
            getView().setHeaderSubText("");
            getView().scrollToTop();
        }
    }

    @Override
    public String getFilterValueString(String[] value) {
        String toReturn = "";
        if (getView() != null) {
            Context context = getView().getContext();
            for (String aValue : value) {
                if (isFilterItemActive(aValue)) {
                    int filterRes = FilterHelper.getFilterStringRessource(aValue);
                    if (filterRes >= 0) {
                        if (context == null) {
                            return toReturn;
                        }
                        toReturn += toReturn.length() > 0 ? ", " : "";
                        toReturn += context.getString(filterRes);
                    }
                }
            }
        }
        return toReturn;
    }

    /**
     * Clearing the filter always counts as a change, so the first page reloads.
     */
    public void resetFilter() {
        mFilterService.resetRecipeFilter();
        onFilterChanged();
    }
    @Override
    public boolean isFilterItemActive(String value) {
        return mFilterService.isRecipeFilterActive(value);
    }

    @Override
    public boolean isSortableList() {
        // A true result makes the filter adapter add the sort section.
        return true;
    }

    @Override
    public boolean isMoreDataAvailable() {
        // More pages exist while fewer results are held than the total; for example, 45 hits with
        // 20 loaded gives true.
        return mSearchResultData != null && mSearchResultData.mSearchResults != null && mSearchResultData.mNumHits > mSearchResultData.mSearchResults.size();
    }

    public void setSearchResultData(SearchResultData data){
        if (getView() != null) {
            // Large counts are capped for display: 250 hits shows "100+" and 42 shows "42". Zero
            // gives "0", which is non-empty, so the subheader is shown.
            String tag = data.mNumHits > 100 ? "100+": String.valueOf(data.mNumHits);

            getView().setHeaderSubText(tag);
        }
        // paging
        if (mSearchResultData != null && mSearchResultData.mSearchResults != null) {
            this.mSearchResultData.mSearchResults.addAll(data.mSearchResults);
            this.mSearchResultData.mCurrentPage++;
        } else {
            // The first page creates new data holding the incoming result list and hit count.
            this.mSearchResultData = new SearchResultData();
            this.mSearchResultData.mSearchResults = data.mSearchResults;
            this.mSearchResultData.mNumHits = data.mNumHits;
        }
        // The whole collected list is parsed again on every page, so setItems always receives all
        // results so far.
        setItems(AlgoliaUltronParser.getFeedItemList(mSearchResultData.mSearchResults));
    }
}
