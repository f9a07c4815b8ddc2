/*
 * Wraps one page of search results for one of three search types, with the hit and page counts.
 * Instances come only from three factories, which fix the type string; the content search also
 * stores the caller's request id. A nested error event reports a failed search for a given type,
 * request id and query.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.search.SearchResultItem;

import java.util.List;

public class AlgoliaResultEvent {

    /**
     * Holds "ks_content", "ks_content_3rdparty" or "ks_video", set by the factory that built the
     * event.
     */
    public final String mSearchType;
    /**
     * Empty for third-party and video results, whose factories take no request id.
     */
    public final String mRequestId;
    public final String mQuery;
    /**
     * The list is stored as passed, not copied, so later changes to it show through the event.
     */
    public final List<SearchResultItem> mSearchResult;
    public final int mNumHits;
    public final int mNumPages;

    public static AlgoliaResultEvent contentSearchResultEvent(String requestId, String query,
                                                             List<SearchResultItem> searchResult, int numHits, int numPages) {
        return new AlgoliaResultEvent("ks_content", requestId, query, searchResult, numHits, numPages);
    }

    public static AlgoliaResultEvent thirdPartySearchResultEvent(String query,
                                                                 List<SearchResultItem> searchResult, int numHits, int numPages) {
        return new AlgoliaResultEvent("ks_content_3rdparty", "", query, searchResult, numHits, numPages);
    }

    public static AlgoliaResultEvent videoSearchResultEvent(String query,
                                                            List<SearchResultItem> searchResult,
                                                            int numHits, int numPages) {
        return new AlgoliaResultEvent("ks_video", "", query, searchResult, numHits, numPages);
    }

    /**
     * Private, so only the three factories can set the type string.
     */
    private AlgoliaResultEvent(String type, String requestId, String query, List<SearchResultItem> searchResult, int numHits, int numPages) {
        mSearchType = type;
        mRequestId = requestId;
        mQuery = query;
        mSearchResult = searchResult;
        mNumHits = numHits;
        mNumPages = numPages;
    }

        /**
         * The message is fixed to technical_not_set; the type, request id and query tell which
         * search failed.
         */
        public static class FailedAlgoliaResultEvent extends ErrorEvent {

            public final String mType;
            public final String mRequestId;
            public final String mQuery;

            public FailedAlgoliaResultEvent(String type, String requestId, String query, int errorCode) {

                super(R.string.technical_not_set, errorCode);
                mRequestId = requestId;
                mQuery = query;
                mType = type;
            }
        }
}
