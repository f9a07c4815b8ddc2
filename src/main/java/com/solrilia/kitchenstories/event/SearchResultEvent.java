/*
 * Reports one search's results tagged with a type string, or through the nested error subclass a
 * failed search with its type and query. The constructor is private, so events are built only
 * through the static factories, each of which fixes the type string. A receiver can compare
 * mSearchType and mQuery to keep only the results of the search it issued.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.search.SearchResultItem;

import java.util.List;

public class SearchResultEvent {

    public static class FailedSearchResultEvent extends ErrorEvent {

        public final String mQuery;
        public final String mType;

        /**
         * Parameter order is type then query, the reverse of the factories' query-first order.
         */
        public FailedSearchResultEvent(String type, String query) {
            super(R.string.error_search_algolia);
            mQuery = query;
            mType = type;
        }
    }

    /**
     * The factories are named like types, yet each returns a plain SearchResultEvent differing
     * only in mSearchType.
     */
    public static SearchResultEvent RecipeSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult) {
        return new SearchResultEvent("ks_recipe", query, searchResult);
    }

    public static SearchResultEvent CookbookSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult) {
        return new SearchResultEvent("ks_cookbook", query, searchResult);
    }

    public static SearchResultEvent UserSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult) {
        return new SearchResultEvent("ks_user", query, searchResult);
    }

    public static SearchResultEvent RealmRecipeSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult) {
        return new SearchResultEvent("realm_recipe", query, searchResult);
    }

    public static SearchResultEvent RealmHowToSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult) {
        return new SearchResultEvent("realm_how_to", query, searchResult);
    }

    /** The oldest TV search's: a page of "ks_video" results and the number of hits of the query in all. */
    public static SearchResultEvent VideoSearchResultEvent(String query, @NonNull List<SearchResultItem> searchResult, int numHits) {
        SearchResultEvent event = new SearchResultEvent("ks_video", query, searchResult);
        event.mNumHits = numHits;
        return event;
    }

    /**
     * Not final and left at zero by every factory except VideoSearchResultEvent, which sets it
     * after construction.
     */
    public int mNumHits;
    public final String mSearchType;
    public final String mQuery;
    public final List<SearchResultItem> mSearchResult;

    private SearchResultEvent(String searchType, String query, @NonNull List<SearchResultItem> searchResult) {
        mSearchType = searchType;
        mQuery = query;
        mSearchResult = searchResult;
    }
}
