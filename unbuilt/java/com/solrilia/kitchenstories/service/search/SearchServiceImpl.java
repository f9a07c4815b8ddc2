/*
 * Runs video searches against an Algolia index and reports the outcome on an EventBus. The
 * constructor builds the client, and initAlgolia must then open the video index. Until that call
 * the index is null, so searches are skipped and no event is posted. Responses arrive
 * asynchronously; they are parsed into SearchResultItem objects and posted as a result event, or a
 * failure event is posted instead.
 */
package com.solrilia.kitchenstories.service.search;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.event.SearchResultEvent;
import com.solrilia.kitchenstories.model.base.VideoService;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchServiceImpl implements SearchService {

    final KitchenPreferences mPreferences;
    final EventBus mEventBus;
    private Client mAlgoliaClient = null;
    private Index mVideoIndex = null;


    public SearchServiceImpl(EventBus eventBus,
                             KitchenPreferences preferences) {
        mPreferences = preferences;
        mEventBus = eventBus;
        String searchId = "YOUR_ALGOLIA_APP_ID";
        String searchKey = "YOUR_ALGOLIA_API_KEY";

        mAlgoliaClient = new Client(searchId, searchKey);
    }

    @Override
    public void initAlgolia() {
        // The literal comparison is always false, so the index opened is plain ks_video without a
        // suffix.
        mVideoIndex = mAlgoliaClient.initIndex("ks_video" + ("release".equals("beta") ? "_beta" : ""));
    }

    @Override
    public void searchInAlgoliaVideos(String term, int page) {
        searchTermInAlgolia("ks_video", term, page);
    }

    /**
     * The type chooses the index: ks_content maps to none, so its searches do nothing; ks_video
     * uses the index from initAlgolia; any other type throws IllegalArgumentException.
     */
    private void searchTermInAlgolia(final String type, @Nullable final String term, int page) {
        Index index = null;
        switch (type) {
            case "ks_content":
                index = null;
                break;
            case "ks_video":
                index = mVideoIndex;
                break;
            default:
                throw new IllegalArgumentException("unknown type");
        }
        if (index != null) {
            final Query query = new Query(term).setPage(page);
            // Limits hits to the preferred locale's language and to vimeo videos, e.g. language:en
            // AND service:vimeo for an English locale.
            query.setFilters("language:" + mPreferences.getPreferredLocale().getLanguage() + " AND " + "service:" + VideoService.vimeo.name()  );
            index.searchAsync(query, new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                    // Called when Algolia answers; a request error posts a failure event carrying
                    // the type and the query text.
                    if (e != null) {
                        mEventBus.post(new SearchResultEvent.FailedSearchResultEvent(type, query.toString()));
                    } else {
                        int nbHits;
                        int nbPages;
                        List<SearchResultItem> results;
                        try {
                            final JSONArray hits = (JSONArray) jsonObject.get("hits");
                            nbHits = jsonObject.getInt("nbHits");
                            nbPages = jsonObject.getInt("nbPages");
                            final int hitsLength = hits.length();
                            results = new ArrayList<>(hits.length());
                            for (int i = 0; i < hitsLength; i++) {
                                // A hit that fails to convert is logged and dropped, so results
                                // may be shorter than the hits array while nbHits keeps the
                                // server's count.
                                try {
                                    results.add(SearchResultItem.createItemFromAlgoliaResponse(type, (JSONObject) hits.get(i)));
                                } catch (JSONException jsonException) {
                                    Timber.w("Search result could not be handled %s", jsonException.getMessage());
                                }
                            }
                        } catch (Throwable throwable) {
                            Timber.w("Search result could not be read %s", throwable.getMessage());
                            mEventBus.post(new SearchResultEvent.FailedSearchResultEvent(type, query.toString()));
                            return;
                        }
                        // Reached only after the response was fully read; posts the term, the
                        // parsed items and the hit and page counts.
                        mEventBus.post(SearchResultEvent.videoSearchResultEvent(term, results, nbHits, nbPages));

                    }
                }
            });
        }
    }




}
