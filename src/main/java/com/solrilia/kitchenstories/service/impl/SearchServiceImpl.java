/*
 * Runs text searches against Algolia indices and the local Realm store, and answers them by
 * posting events on the EventBus instead of returning values. Content, video and third-party
 * searches share searchTermInAlgolia. That method picks a lazily cached index, builds a language
 * filter from the preferences, and turns the hits into SearchResultItem lists in an async
 * callback. Video results and failures are also posted in the older SearchResultEvent form.
 * Recipe, cookbook and user searches go through searchTermInOldestIndex, which first calls
 * initAlgolia with the caller's user id. Realm searches query on the calling thread and post
 * before returning.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.BuildConfig;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.event.SearchResultEvent;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.ultron.model.video.VideoService;
import com.solrilia.kitchenstories.ultron.model.video.VideoType;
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
    private static final String ALGOLIA_APP_ID = "YOUR_ALGOLIA_APP_ID";
    private static final String ALGOLIA_API_KEY = "YOUR_ALGOLIA_API_KEY";

    private final String devSearchIndexAdd = "_dev";
    private final String betaSearchIndexAdd = "_beta";
    final KitchenPreferences mPreferences;
    final EventBus mEventBus;
    /**
     * Built in the constructor and rebuilt by initAlgolia; every index below is obtained from it.
     */
    private Client mAlgoliaClient = null;
    /**
     * Holds one content index at a time; getContentIndex replaces it whenever a different index
     * name is asked for.
     */
    private Index mContentIndex = null;
    private Index mVideoIndex = null;
    private Index mThirdPartyIndex = null;
    /** The signed-in user the oldest search's client was made for. */
    private String mAlgoliaUserId;

    public SearchServiceImpl(EventBus eventBus, KitchenPreferences preferences) {
        mPreferences = preferences;
        mEventBus = eventBus;
        initAlgoliaClient();
    }

    private void initAlgoliaClient() {
        mAlgoliaClient = new Client(ALGOLIA_APP_ID, ALGOLIA_API_KEY);
        // a setting, the search host the app's other search client reads, points it at another host (it speaks https)
        String host = System.getProperty("algolia.host");
        if (host != null) {
            mAlgoliaClient.setHosts(java.net.URI.create(host).getAuthority());
        }
    }

    private Index getVideoIndex() {
        if (mVideoIndex == null) {
            // Created on first use; beta builds query "ks_video_beta", every other build type
            // "ks_video".
            mVideoIndex = mAlgoliaClient.getIndex("ks_video" + (BuildConfig.BUILD_TYPE.equals("beta") ? betaSearchIndexAdd : ""));
        }
        return mVideoIndex;
    }

    private Index getThirdPartyIndex() {
        if (mThirdPartyIndex == null) {
            mThirdPartyIndex = mAlgoliaClient.getIndex("ks_content_3rdparty" + (BuildConfig.BUILD_TYPE.equals("beta") ? betaSearchIndexAdd : ""));
        }
        return mThirdPartyIndex;
    }

    private Index getContentIndex(String contentDB) {
        // The name joins build type and suffix, e.g. a beta build with contentDB "" gives
        // "ks_content_beta", a non-beta build with "_x" gives "ks_content_x".
        String contentIndex = "ks_content" + (BuildConfig.BUILD_TYPE.equals("beta") ? betaSearchIndexAdd : "") + contentDB;
        // Since only one content index is cached, alternating between two suffixes, such as ""
        // from content searches and a sorted one from getAlgoliaContentIndex, creates a new Index
        // object on each switch.
        if (mContentIndex == null || !FieldHelper.equals(mContentIndex.getRawIndexName(), contentIndex)) {
            mContentIndex = mAlgoliaClient.getIndex(contentIndex);
        }
        return mContentIndex;
    }

    @Override
    public void searchInAlgoliaContent(String term, int page) {
        searchTermInAlgolia("ks_content", term, page);
    }

    @Override
    public void searchInAlgoliaVideos(String term, int page) {
        searchTermInAlgolia("ks_video", term, page);
    }

    @Override
    public void searchInAlgoliaThirdParty(String term) {
        // Third-party results are always requested from page 0.
        searchTermInAlgolia("ks_content_3rdparty", term, 0);
    }

    /**
     * executes a search in the algolia index and posts the result on the event bus
     *
     * @param type index to query (content, video or third party)
     * @param term search term
     * @param page page of query
     */
    private void searchTermInAlgolia(final String type, final String term, int page) {
        final Index mIndex;
        // The type must be one of the three names passed by the public search methods; any other
        // value throws before a query is sent.
        switch (type) {
            case "ks_content":
                mIndex = getContentIndex("");
                break;
            case "ks_video":
                mIndex = getVideoIndex();
                break;
            case "ks_content_3rdparty":
                mIndex = getThirdPartyIndex();
                break;
            default:
                throw new IllegalArgumentException("unknown type");
        }

        if (mIndex != null) {
            final Query query = new Query(term // type search in query
            )
                    .setPage(page) // first page is '0'
                    ;

            // Captured for the callback, where failure events carry a different second error
            // argument for the first page than for later pages.
            final boolean isFirstPage = page == 0;

            // Results are limited to the preferred language, e.g. a German locale gives the filter
            // "language:de".
            String filters = "language:" + mPreferences.getPreferredLocale().getLanguage();

            if (type.equals("ks_video")) {
                // Video searches add a type filter, giving e.g. "language:de AND type:howto".
                filters += " AND type:" + VideoType.howto.name();
                if (!FieldHelper.isEmpty(query.get("service"))) {
                    filters += " AND service:" + VideoService.vimeo.name();
                }
            }
            query.setFilters(filters);

            // The request runs asynchronously and this method returns at once; the callback posts
            // one outcome event per query, or two for video searches.
            mIndex.searchAsync(query, new CompletionHandler() {
                @Override
                public void requestCompleted(final JSONObject content, AlgoliaException error) {
                    int resultsInThisSearch;
                    int pagesInThisSearch;
                    if (error != null) {
                        mEventBus.post(new AlgoliaResultEvent.FailedAlgoliaResultEvent(type, "", query.getQuery(), ErrorEvent.error(2, isFirstPage ? 4 : 8)));
                        postOldestVideoFailure(type, term);
                    } else {
                        List<SearchResultItem> result;
                        try {
                            // A missing or non-array "hits", or a missing "nbHits" or "nbPages",
                            // throws here and is handled by the outer catch as a failed search.
                            final JSONArray hits = (JSONArray) content.get("hits");

                            // get number of articles found for the search term
                            resultsInThisSearch = content.getInt("nbHits");
                            // get number of pages for search with term and tag
                            pagesInThisSearch = content.getInt("nbPages");

                            final int counter = hits.length();
                            result = new ArrayList<>(hits.length());
                            // A hit that cannot be turned into an item is logged and skipped, so
                            // the list can be shorter than the hits array while nbHits still
                            // reports the server's total.
                            for (int i = 0; i < counter; i++) {
                                try {
                                    result.add(SearchResultItem.createItemFromAlgoliaResponse(type, (JSONObject) hits.get(i)));
                                } catch (JSONException e) {
                                    Timber.w("Search result could not be handled %s", e.getMessage());
                                }
                            }
                        } catch (Throwable e) {
                            // Any other read failure, including a null content without an error,
                            // is reported as a failed search; the return keeps a success event
                            // from following.
                            Timber.w("Search result could not be read %s", e.getMessage());
                            mEventBus.post(new AlgoliaResultEvent.FailedAlgoliaResultEvent(type, "", query.getQuery(), ErrorEvent.error(2, isFirstPage ? 4 : 8)));
                            postOldestVideoFailure(type, term);
                            return;
                        }
                        // Each type posts its own success event with the term, the parsed items,
                        // the total hit count and the page count.
                        switch (type) {
                            case "ks_content":
                                mEventBus.post(AlgoliaResultEvent.contentSearchResultEvent("", term, result, resultsInThisSearch, pagesInThisSearch));
                                break;
                            case "ks_content_3rdparty":
                                mEventBus.post(AlgoliaResultEvent.thirdPartySearchResultEvent(term, result, resultsInThisSearch, pagesInThisSearch));
                                break;
                            case "ks_video":
                                // Video listeners get this event first and the converted one next;
                                // the conversion writes the items to JSON with Gson and reads them
                                // back as the other model, so only fields with matching names
                                // carry over.
                                mEventBus.post(AlgoliaResultEvent.videoSearchResultEvent(term, result, resultsInThisSearch, pagesInThisSearch));
                                // the oldest TV search's form: the same items in its model (same fields)
                                mEventBus.post(SearchResultEvent.VideoSearchResultEvent(term, new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(result),
                                        new com.google.gson.reflect.TypeToken<List<com.solrilia.kitchenstories.model.search.SearchResultItem>>() { }.getType()), resultsInThisSearch));
                                break;
                            default:
                                // Not reached, as an unknown type already throws before the query
                                // is sent.
                                Timber.e("unknown search type %s", type);
                                mEventBus.post(new AlgoliaResultEvent.FailedAlgoliaResultEvent(type, "", query.toString(), ErrorEvent.error(2, isFirstPage ? 4 : 8)));
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initAlgolia(boolean reload, String userId) {
        // the client is made again when asked to, or for another user
        if (reload || mAlgoliaClient == null || !FieldHelper.equals(mAlgoliaUserId, userId)) {
            // The new client replaces the old one, and the host property is read again.
            initAlgoliaClient();
        }
        // Stored even when the client is kept, so the next call compares against this id.
        mAlgoliaUserId = userId;
    }

    /** The oldest TV search hears of its failed video searches in its own event. */
    private void postOldestVideoFailure(String type, String term) {
        // Only video searches get this extra failure event; other types post only the
        // FailedAlgoliaResultEvent.
        if (type.equals("ks_video")) {
            mEventBus.post(new SearchResultEvent.FailedSearchResultEvent(type, term));
        }
    }

    @Override
    public void initAlgolia() {
        // Passing the stored id makes the user check match, so the client is rebuilt only when it
        // is null.
        initAlgolia(false, mAlgoliaUserId);
    }

    @Override
    public void searchTermInAlgoliaRecipes(String term, String userId) {
        searchTermInOldestIndex("ks_recipe", term, userId);
    }

    @Override
    public void searchTermInAlgoliaCookbooks(String term, String userId) {
        searchTermInOldestIndex("ks_cookbook", term, userId);
    }

    @Override
    public void searchTermInAlgoliaUsers(String term, String userId) {
        searchTermInOldestIndex("ks_user", term, userId);
    }

    private void searchTermInOldestIndex(final String type, final String term, String userId) {
        // Runs first so that a change of user id rebuilds the client before this query; these
        // indices take no build-type suffix and no language filter.
        initAlgolia(false, userId);
        // The index name is the type itself, and the Index object is fetched anew for each search
        // instead of being cached.
        mAlgoliaClient.getIndex(type).searchAsync(new Query(term), new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                List<com.solrilia.kitchenstories.model.search.SearchResultItem> result = new ArrayList<>();
                try {
                    if (error != null) {
                        // Rethrowing the Algolia error lets request errors and parse failures
                        // share the single failure path below.
                        throw error;
                    }
                    JSONArray hits = content.getJSONArray("hits");
                    for (int i = 0; i < hits.length(); i++) {
                        // Unlike the content search, one unreadable hit fails the whole search,
                        // and no partial list is posted.
                        result.add(oldestItem(type, hits.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    Timber.w(e, "search in %s failed", type);
                    mEventBus.post(new SearchResultEvent.FailedSearchResultEvent(type, term));
                    return;
                }
                // Any type other than recipe or cookbook is posted as a user result.
                mEventBus.post(type.equals("ks_recipe") ? SearchResultEvent.RecipeSearchResultEvent(term, result)
                        : type.equals("ks_cookbook") ? SearchResultEvent.CookbookSearchResultEvent(term, result)
                        : SearchResultEvent.UserSearchResultEvent(term, result));
            }
        });
    }

    /** A hit of the oldest indices: a community object's id, title or name, owner, counts and pictures. */
    private static com.solrilia.kitchenstories.model.search.SearchResultItem oldestItem(String type, JSONObject hit) throws JSONException {
        // The item type follows the index: recipe, cookbook, otherwise user.
        com.solrilia.kitchenstories.model.search.SearchResultItem item = new com.solrilia.kitchenstories.model.search.SearchResultItem(
                type.equals("ks_recipe") ? "searchItemTypeRecipe" : type.equals("ks_cookbook") ? "searchItemTypeCookbook" : "searchItemTypeUser");
        // objectId is required, and a hit without it fails the whole search; the fields below fall
        // back to "" or 0 when missing.
        item.mObjectId = hit.getString("objectId");
        item.mTitle = hit.optString("title");
        item.mName = hit.optString("name");
        item.mOwner = hit.optString("owner");
        item.mLikeCount = hit.optInt("likeCount");
        item.mRecipeCount = hit.optInt("recipeCount");
        // Only recipe hits are marked social.
        item.mIsSocial = type.equals("ks_recipe");
        // A missing image leaves the file null rather than "".
        item.mSearchResultImage.mImageFile = hit.optString("image", null);
        item.mSearchResultImage.mDefaultImage = -1;
        JSONArray images = hit.optJSONArray("images");
        // The null check lets hits without an "images" array yield an empty image list.
        for (int i = 0; images != null && i < images.length(); i++) {
            com.solrilia.kitchenstories.model.search.SearchResultItem.SearchResultImage image = new com.solrilia.kitchenstories.model.search.SearchResultItem.SearchResultImage();
            image.mImageFile = images.getString(i);
            item.mSearchResultImages.add(image);
        }
        return item;
    }

    @Override
    public void searchTermInRealmRecipes(String term) {
        // The term is lowercased with the default locale before the substring match, e.g. "Pasta"
        // is looked for as "pasta"; no matches still post an event with an empty list.
        List<com.solrilia.kitchenstories.model.search.SearchResultItem> result = new ArrayList<>();
        // the stored search field is lowercased
        for (Recipe recipe : KitchenStoriesApp.getRealmInstance().where(Recipe.class).contains("searchField", term.toLowerCase(java.util.Locale.getDefault())).findAll()) {
            com.solrilia.kitchenstories.model.search.SearchResultItem item = new com.solrilia.kitchenstories.model.search.SearchResultItem("searchItemTypeRealmRecipe");
            item.mObjectId = recipe.getUid();
            item.mTitle = recipe.getTitle();
            item.mSearchResultImage.mImageFile = recipe.getRecipeImage();
            item.mSearchResultImage.mDefaultImage = -1;
            result.add(item);
        }
        mEventBus.post(SearchResultEvent.RealmRecipeSearchResultEvent(term, result));
    }

    @Override
    public void searchTermInRealmHowTos(String term) {
        List<com.solrilia.kitchenstories.model.search.SearchResultItem> result = new ArrayList<>();
        // Case-insensitive substring match on the title; each match becomes a how-to item with
        // category, link and preview image but no object id.
        for (HowToVideo video : KitchenStoriesApp.getRealmInstance().where(HowToVideo.class).contains("title", term, false).findAll()) {
            com.solrilia.kitchenstories.model.search.SearchResultItem item = new com.solrilia.kitchenstories.model.search.SearchResultItem("searchItemTypeRealmHowTo");
            item.mTitle = video.getTitle();
            item.mCategory = video.getCategory();
            item.mVideoLink = video.getLink();
            item.mSearchResultImage.mImageFile = video.getPreviewImage();
            result.add(item);
        }
        mEventBus.post(SearchResultEvent.RealmHowToSearchResultEvent(term, result));
    }

    @Override
    public Index getAlgoliaContentIndex(String sortedDB) {
        // Returns the shared cached index, so a sorted suffix here replaces the one content
        // searches use until the next content search switches back.
        return getContentIndex(sortedDB);
    }
}
