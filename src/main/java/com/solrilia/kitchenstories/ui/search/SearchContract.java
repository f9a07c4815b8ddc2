/*
 * Defines how the search screen and its presenter talk. The view, which is also a trackable page,
 * is told when a fresh result set or a further page arrives. The presenter takes the search text,
 * pages through results, and exposes the query, hit counts, loading flag and result data.
 */
package com.solrilia.kitchenstories.ui.search;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.model.search.SearchResultData;
import com.solrilia.kitchenstories.model.search.SearchResultItem;

import java.util.List;

public interface SearchContract {

  interface SearchView extends TrackEvent.TrackablePage {

    void onNewSearchResultsReceived();

    void onNextPageReceived(List<SearchResultItem> searchResults);

  }

  interface Presenter {

    void onResume(final SearchView searchView);

    void onPause();

    void initAlgolia();

    void onSearchTextChanged(final String searchString);

    void loadNextPage();

    String getCurrentSearchString();

    int getNumSearchResultItems();

    int getNumSearchResultItemsLoaded();

    boolean isLoading();

    SearchResultData getSearchResultData();

    void loadNextPageDependentToItemSelection(Video item);

  }
}
