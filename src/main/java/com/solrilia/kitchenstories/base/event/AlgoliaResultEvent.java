package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.base.Constants;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;

import java.util.List;

/**
 * Event for providing results from Algolia.
 */
public class AlgoliaResultEvent {
    /**
     * The search result item.
     */
    public final List<SearchResultItem> mSearchResult;
    /**
     * The search result number of hits.
     */
    public final int mNumHits;
    /**
     * The search result number of pages.
     */
    public final int mNumPages;
    /**
     * The search type ks_content, ks_content_3rdparty, ks_video
     */
    public final String mSearchType;

    /**
     * The request id from algolia needed for click analytics
     */
    public final String mRequestId;

    /**
     * The query string for a search
     */
    public final String mQuery;


    /**
     * Create a search result event for regular content.
     *
     * @param searchResult the search result.
     * @param numberOfHits Number of hits
     * @param numberOfPages Number of pages available for this query
     * @param query the query of the search
     * @param requestId the request id from algolia needed for click analytics
     * @return a content search result event.
     */
    public static AlgoliaResultEvent contentSearchResultEvent(final String requestId, final String query, final List<SearchResultItem> searchResult, final int numberOfHits, final int numberOfPages) {
        // The public parameters start with requestId and query, but the private constructor takes
        // the search type first. Keep that order when adding factories.
        return new AlgoliaResultEvent("ks_content", requestId, query, searchResult, numberOfHits, numberOfPages);
    }

    /**
     * Create a search result event for third party content.
     *
     * @param searchResult the search result.
     * @param numberOfHits Number of hits
     * @param numberOfPages Number of pages available for this query
     * @param query the query of the search
     * @return a third party search result event.
     */
    public static AlgoliaResultEvent thirdPartySearchResultEvent(final String query, final List<SearchResultItem> searchResult, final int numberOfHits, final int numberOfPages) {
        // Third-party results pass an empty request id, so only ks_content events carry one for
        // click analytics.
        return new AlgoliaResultEvent("ks_content_3rdparty","", query, searchResult, numberOfHits, numberOfPages);
    }

    /**
     * Create a search result event for videos.
     *
     * @param searchResult the search result.
     * @param numberOfHits Number of hits
     * @param numberOfPages Number of pages available for this query
     * @param query the query of the search
     * @return a video search result event.
     */
    public static AlgoliaResultEvent videoSearchResultEvent(final String query, final List<SearchResultItem> searchResult, final int numberOfHits, final int numberOfPages) {
        // Video results also pass an empty request id.
        return new AlgoliaResultEvent("ks_video", "", query, searchResult, numberOfHits, numberOfPages);
    }

    /**
     * Create a search result event.
     *
     * @param searchType the search type ks_content, ks_video ks_content_3rdparty
     * @param searchResult the search result.
     * @param numberOfHits Number of hits
     * @param numberOfPages Number of pages available for this query
     * @param query the query of the search
     */
    private AlgoliaResultEvent(final String searchType, final String requestId, final String query, final List<SearchResultItem> searchResult, final int numberOfHits, final int numberOfPages) {
        // Every value is stored as given, with no null checks. The result list is not copied, so
        // later changes to it by the caller show through this event.
        mSearchType = searchType;
        mRequestId = requestId;
        mQuery = query;
        mSearchResult = searchResult;
        mNumHits = numberOfHits;
        mNumPages = numberOfPages;
    }

    /**
     * an generic failed algolia result event
     */
    public static class FailedAlgoliaResultEvent extends ErrorEvent {

        /**
         * The query string for a search
         */
        public final String mQuery;

        /**
         * The request id from algolia needed for click analytics
         */
        public final String mRequestId;

        /**
         * The type of search ks_content, etc
         */
        public final String mType;

        /**
         * Create a failed event
         *
         * @param type      the type of event ks_content
         * @param requestId The request id
         * @param query     The query for this search
         * @param errorCode the error code
         */
        public FailedAlgoliaResultEvent(final String type, final String requestId, final String query, final int
                errorCode) {
            // Constants.NO_MESSAGE takes the place of a message resource, so only the error code
            // identifies the failure.
            super(Constants.NO_MESSAGE, errorCode);

            mRequestId = requestId;
            mQuery = query;
            mType = type;
        }
    }
}
