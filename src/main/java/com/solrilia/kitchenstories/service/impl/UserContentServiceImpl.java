/*
 * Keeps the signed-in user's likes, cookbooks and cookbook contents in memory, backs the liked ids
 * with SQLite, and sends changes to the Ultron service. Loads are guarded by loading flags and
 * answered through UltronCallback objects. These callbacks merge the returned tiles into cached
 * FeedItemPage objects and post change or error events on the EventBus. Liking or unliking a feed
 * item updates the caches at once, then reconciles with the server through a per-item map of the
 * latest toggle, rolling back on failure. Comment likes pass through a PublishSubject that batches
 * toggles per item after a one second quiet period, while @Subscribe handlers patch the caches
 * when cookbook events arrive.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.base.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemSavedEvent;
import com.solrilia.kitchenstories.base.event.CookbookListChangedEvent;
import com.solrilia.kitchenstories.base.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.FeedItemListChangedEvent;
import com.solrilia.kitchenstories.base.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.model.sqlite.Like;
import com.solrilia.kitchenstories.base.model.ui.base.ResultUiModel;
import com.solrilia.kitchenstories.base.util.UltronErrorHelper;
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer;
import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.ultron.UltronCallback;
import com.solrilia.kitchenstories.ultron.UltronErrorException;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.FeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.Tile;
import com.solrilia.kitchenstories.ultron.model.base.TilePage;
import com.solrilia.kitchenstories.ultron.model.base.TileType;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.model.user.CookbookPage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserContentServiceImpl implements UserContentService {
    private final EventBus mEventBus;
    private final UltronService mUltronService;
    private final SQLiteService mSQLiteService;

    /**
     * True from the moment a likes request is sent until its callback runs; loadLikes and
     * loadMoreLikes both drop calls while it is set, so only one likes request is in flight at a
     * time.
     */
    private boolean mIsLoadingLikes = false;
    /**
     * Cached likes list plus the links of the last loaded page; null until the first successful
     * load and again after logoutUser. hasMoreLikes reads its next link.
     */
    private FeedItemPage mLikesPage;
    //Used to allow checking if we have loaded all pages: if we load recipes page by page,
    //counting if loaded recipes is modulo page size is equal to 0 to see if a new page can be loaded is not enough, if we load a not full page and then another
    private int mLikesPageSize = 0;
    /**
     * Size of mLikesPage.data right after the last successful load. Local deletes shrink the list
     * below it, which loadMoreLikes takes as the signal to request by page number instead of
     * following the next link.
     */
    private int mLikesLoadedCount = 0;

    private List<Cookbook> mCookbookList; // warning, these can be not synchronized with server
    private boolean mIsLoadingCookbooks = false;
    /**
     * Per cookbook id, the same kind of cached page as mLikesPage; entries are added by
     * loadFeedItemsForCookbookSuccess and cleared only by logoutUser.
     */
    private Map<String, FeedItemPage> mFeedItemPageInCookbook = new HashMap<>();
    /**
     * One flag for all cookbooks: while the items of any cookbook are loading, load calls for
     * every cookbook are ignored.
     */
    private boolean mIsLoadingFeedItemsInCookbook = false;
    /**
     * Taken from the size of the most recent first page of any cookbook and shared by all
     * cookbooks.
     */
    private int mFeedItemsInCookbookPageSize = 0;
    /**
     * Per cookbook, the item count after its last successful load; plays the role of
     * mLikesLoadedCount for each cookbook.
     */
    private Map<String, Integer> mFeedItemsInCookbookLoadedCount = new HashMap<>();

    /**
     * Liked ids held in RAM; null means not loaded yet, in which case isLikedItem reports false
     * and the cache helpers write only to SQLite.
     */
    private Set<String> mLikedItemIds;

    /**
     * Maps an item id to the latest like or unlike the user asked for while a request for that id
     * is outstanding. A present key means a request is pending, so further toggles only overwrite
     * the intent, and the success callback replays the opposite request if the intent has changed.
     */
    private HashMap<String, ItemLikeToggleAction> mLastLikeToggleFeedItemQueue = new HashMap<>();
    /**
     * Callback for the replayed follow-up requests, whose outcome is not acted on.
     */
    private final UltronCallback<Void> IGNORE_ULTRON_CB = new UltronCallback<Void>() {
        @Override
        public void onSuccess(Void data) {
            //ignore
        }

        @Override
        public void onConnectionError(int... reasons) {
            //ignore
        }

        @Override
        public void onServerError(int... reasons) {
            //ignore
        }
    };
    /**
     * Source of comment like toggles; created by getToggleCommentLikeObservable, and
     * toggleCommentLike drops toggles while it is null.
     */
    private PublishSubject<ItemLikeToggleAction> mLikeCommentsTrigger;

    public UserContentServiceImpl(EventBus eventBus, UltronService ultronService, SQLiteService sqLiteService) {
        mEventBus = eventBus;
        mEventBus.register(this);
        mUltronService = ultronService;
        mSQLiteService = sqLiteService;
    }

    @Override
    public void loadLikes() {
        if (!mIsLoadingLikes) // ensure that we do not load multiple times at the same time
        {
            UltronCallback<TilePage> ultronCallback = new UltronCallback<TilePage>() {
                @Override
                public void onSuccess(TilePage response) {
                    // The first page's size becomes the page size for later numbered requests; a
                    // null data list yields 0, which makes loadMoreLikes fall back to next links.
                    mLikesPageSize = response.data == null ? 0 : response.data.size();
                    loadLikesSuccess(response, true);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    // Failures go through loadLikesError, which clears the loading flag so a retry
                    // is possible and posts a FeedItemListChangedErrorEvent.
                    loadLikesError(ErrorEvent.error(2, 4));
                }

                @Override
                public void onServerError(int... reasons) {
                    loadLikesError(ErrorEvent.error(1, 4));
                }
            };
            // Set before the request is sent, so any call made until the callback runs is ignored.
            mIsLoadingLikes = true;
            mUltronService.loadFirstLikesPage(ultronCallback);
        }
    }

    @Override
    public void loadMoreLikes() {
        if (!mIsLoadingLikes) // ensure that we do not load multiple times at the same time
        {
            UltronCallback<TilePage> ultronCallback = new UltronCallback<TilePage>() {
                @Override
                public void onSuccess(TilePage response) {
                    loadLikesSuccess(response, false);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    loadLikesError(ErrorEvent.error(2));
                }

                @Override
                public void onServerError(int... reasons) {
                    loadLikesError(ErrorEvent.error(1));
                }
            };
            mIsLoadingLikes = true;
            // Needs a prior successful load: mLikesPage and its data must be non-null here.
            int currentlyLoadedLikesCount = mLikesPage.data.size();
            // Example: page size 20 and 40 items loaded, one deleted locally, so 39 < 40; the page
            // number is 39 / 20 + 1 = 2, and mergeFeedItemsIntoPage trims the cache at the first
            // item of page 2 before appending it. With no local deletion the next link is
            // followed.
            if (mLikesPageSize > 0 && currentlyLoadedLikesCount < mLikesLoadedCount)
                mUltronService.loadLikesPage((currentlyLoadedLikesCount / mLikesPageSize) + 1, ultronCallback);  // if we have a page size from the first page lookup, use this one else use the older paging model
            else
                mUltronService.loadNextLikesPage(mLikesPage.links.getNext(), ultronCallback);
        }
    }

    private void loadLikesSuccess(TilePage response, boolean isFirstPage) {
        mIsLoadingLikes = false;
        // A first page replaces the cache; later pages are merged into the existing list.
        mLikesPage = addTilePageDataToFeedItemPage(response, mLikesPage, isFirstPage);
        // Recorded after the merge so the next loadMoreLikes can detect local removals.
        mLikesLoadedCount = mLikesPage.data.size();
        mEventBus.post(new FeedItemListChangedEvent(1, mLikesPage.data));
    }

    private void loadLikesError(int errorCode) {
        mIsLoadingLikes = false;
        mEventBus.post(new FeedItemListChangedEvent.FeedItemListChangedErrorEvent(1, errorCode));
    }

    @Override
    public boolean hasMoreLikes() {
        // More likes exist only when a page is cached and its next link is non-empty.
        return mLikesPage != null && mLikesPage.links != null && !FieldHelper.isEmpty(mLikesPage.links.getNext());
    }

    @Override
    public boolean isLoadingLikes() {
        return mIsLoadingLikes;
    }

    @Override
    public List<BaseFeedItem> getLikes() {
        // Returns the cached list itself, so inserts and removals made by the like helpers show up
        // in it; null before the first load.
        return mLikesPage != null ? mLikesPage.data : null;
    }

    @Override
    public Set<String> getAllLikeIdsSnapshot() {
        // A copy, so callers cannot alter the cached set; empty while the ids are not loaded.
        return mLikedItemIds == null ? new HashSet<>() : new HashSet<>(mLikedItemIds);
    }

    // Use to load all SQLite Likes into RAM (needs only to load once)
    // AND THEN "ask" backend for an update
    @Override
    public void loadLikeIds() {
        if (mLikedItemIds == null) {
            mLikedItemIds = new HashSet<>(mSQLiteService.getLikeIds());
        }
        // Runs on every call; onLikeIdsLoaded replaces both the SQLite and the RAM ids when a
        // LikeIdsLoadedEvent arrives.
        mUltronService.loadLikeIds();
    }

    // Used when the user is logging out and Cookbook/Bookmark lists should be erased
    @Override
    public void logoutUser() {
        mSQLiteService.overwriteLikeIds(new HashSet<>(0)); // erase all Likes in sqlite db
        mLikedItemIds = null; // also erase in RAM

        // Dropping the likes page makes hasMoreLikes false and getLikes null until loadLikes runs
        // again.
        mLikesPage = null;

        // The cookbook list and every cached cookbook page are dropped too; the loaded counts and
        // page sizes keep their values.
        mCookbookList = null;
        mFeedItemPageInCookbook.clear();
    }

    @Override
    public void saveLike(BaseFeedItem feedItem) {
        // Inserts at the top of the cached list.
        saveLike(feedItem, 0);
    }

    //Use when like may be restored at the same place in which it was deleted
    @Override
    public void saveLike(BaseFeedItem feedItem, int index) {
        // The cache is updated before the request, so the UI shows the like at once; saveLikeError
        // undoes it on failure.
        addToLikeCache(feedItem, index);
        if (!mLastLikeToggleFeedItemQueue.containsKey(feedItem.getId())) {
            // only send a request if no toggle for this item is pending
            UltronCallback<Void> cb = new UltronCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    saveLikeSuccess(feedItem);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    saveLikeError(feedItem);
                    mEventBus.post(new ErrorEvent(R.string.error_connection_error));
                }

                @Override
                public void onServerError(int... reasons) {
                    saveLikeError(feedItem);
                    mEventBus.post(new ErrorEvent(R.string.error_retry_later));
                }
            };
            mUltronService.saveLike(feedItem, cb);
        }
        // Recorded after the check, so the first toggle sends a request and later ones made while
        // it is pending only replace the intent. Example: save, then delete before the save
        // returns: the delete sends nothing, and saveLikeSuccess sees a remove intent and sends
        // deleteLike.
        mLastLikeToggleFeedItemQueue.put(feedItem.getId(), new ItemLikeToggleAction(feedItem.getId(), true));
    }

    private void saveLikeSuccess(BaseFeedItem feedItem) {
        // Runs when the server confirms a save; a missing entry means the intent was already
        // cleared, so nothing is done.
        ItemLikeToggleAction lastToggle = mLastLikeToggleFeedItemQueue.get(feedItem.getId());
        if (lastToggle == null)
            return;
        if (lastToggle.mIsAdd) // still add action
            mLastLikeToggleFeedItemQueue.remove(feedItem.getId()); // if last action was add remove it
        else
            mUltronService.deleteLike(feedItem, IGNORE_ULTRON_CB); // send again the respective other request
        // The entry is cleared whichever branch ran, so the next toggle for this item sends its
        // own request again.
        mLastLikeToggleFeedItemQueue.remove(feedItem.getId());
    }

    /**
     * On a failed save the cache is rolled back only if the latest intent is still add; if the
     * user has since unliked, deleteLike already removed the item from the cache.
     */
    private void saveLikeError(BaseFeedItem feedItem) {
        ItemLikeToggleAction lastToggle = mLastLikeToggleFeedItemQueue.get(feedItem.getId());
        if (lastToggle == null)
            return;
        if (lastToggle.mIsAdd)
            deleteFromLikeCache(feedItem);
        mLastLikeToggleFeedItemQueue.remove(feedItem.getId());
    }

    @Override
    public void deleteLike(BaseFeedItem feedItem) {
        // Position of the removed item, kept so a failed delete can put it back where it was; 0 if
        // it was not in the cached list.
        int deletedIndex = deleteFromLikeCache(feedItem);
        if (!mLastLikeToggleFeedItemQueue.containsKey(feedItem.getId())) {
            UltronCallback<Void> cb = new UltronCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    deleteLikeSuccess(feedItem);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    deleteLikeError(feedItem, deletedIndex);
                    mEventBus.post(new ErrorEvent(R.string.error_connection_error));
                }

                @Override
                public void onServerError(int... reasons) {
                    deleteLikeError(feedItem, deletedIndex);
                    mEventBus.post(new ErrorEvent(R.string.error_retry_later));
                }
            };
            mUltronService.deleteLike(feedItem, cb);
        }
        // The latest intent becomes remove; saveLike describes how pending requests are replayed.
        mLastLikeToggleFeedItemQueue.put(feedItem.getId(), new ItemLikeToggleAction(feedItem.getId(), false));
    }

    /**
     * Mirror of saveLikeSuccess: an add intent that arrived while the delete was pending is sent
     * as a save.
     */
    private void deleteLikeSuccess(BaseFeedItem feedItem) {
        ItemLikeToggleAction lastToggle = mLastLikeToggleFeedItemQueue.get(feedItem.getId());
        if (lastToggle == null)
            return;
        if (!lastToggle.mIsAdd) // still with remove
            mLastLikeToggleFeedItemQueue.remove(feedItem.getId()); // if last action was remove remove it
        else
            mUltronService.saveLike(feedItem, IGNORE_ULTRON_CB); // send again the respective other request
        mLastLikeToggleFeedItemQueue.remove(feedItem.getId());
    }

    /**
     * Restores the item at its old index only when the latest intent is still remove.
     */
    private void deleteLikeError(BaseFeedItem feedItem, int orignalIndex) {
        ItemLikeToggleAction lastToggle = mLastLikeToggleFeedItemQueue.get(feedItem.getId());
        if (lastToggle == null)
            return;
        if (!lastToggle.mIsAdd)
            addToLikeCache(feedItem, orignalIndex);
        mLastLikeToggleFeedItemQueue.remove(feedItem.getId());
    }

    @Override
    public boolean isLikedItem(String id) {
        // False while the ids are not loaded and for a null id.
        return mLikedItemIds != null && id != null && mLikedItemIds.contains(id);
    }

    @Override
    public void loadCookbooksOfUser() {
        // Calls made while a cookbook load is running are dropped.
        if (!mIsLoadingCookbooks) {
            UltronCallback<CookbookPage> cb = new UltronCallback<CookbookPage>() {
                @Override
                public void onSuccess(CookbookPage data) {
                    onLoadCookbooksSuccessful(data);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    onLoadCookbooksError(ErrorEvent.error(2));
                }

                @Override
                public void onServerError(int... reasons) {
                    onLoadCookbooksError(ErrorEvent.error(1));
                }
            };
            mIsLoadingCookbooks = true;
            mUltronService.loadCookbooks(cb);
        }
    }

    @Override
    public boolean isLoadingCookbooks() {
        return mIsLoadingCookbooks;
    }

    private void onLoadCookbooksSuccessful(CookbookPage cookbookPage) {
        // The server list replaces the cache outright; later local changes come from the bus
        // handlers below.
        mCookbookList = cookbookPage.data;
        mIsLoadingCookbooks = false;
        mEventBus.post(new CookbookListChangedEvent());
    }

    private void onLoadCookbooksError(int errorCode) {
        mIsLoadingCookbooks = false;
        mEventBus.post(new CookbookListChangedEvent.CookbookListChangedErrorEvent(errorCode));
    }

    @Override
    public List<Cookbook> getCookbookList() {
        return mCookbookList;
    }

    @Override
    public void saveCookbook(CookbookUploadData data) {
        // Only forwards the request; the cached list changes only in onCookbookSaved when a
        // CookbookSavedEvent is posted.
        mUltronService.saveCookbook(data);
    }

    @Override
    public void removeCookbook(String cookbookId) {
        // Only forwards the request; onCookbookDeleted removes the cookbook from the cache when a
        // CookbookDeletedEvent arrives.
        mUltronService.deleteCookbook(cookbookId);
    }

    @Override
    public void updateCookbook(Cookbook cookbook) {
        // Only forwards the request; the cached Cookbook object is not changed here.
        mUltronService.updateCookbook(cookbook);
    }

    @Override
    public void loadFeedItemsForCookbook(final String cookbookId) {
        if (!mIsLoadingFeedItemsInCookbook) // ensure that we do not load multiple times at the same time
        {
            UltronCallback<TilePage> ultronCallback = new UltronCallback<TilePage>() {
                @Override
                public void onSuccess(TilePage response) {
                    // The shared page size is overwritten by this cookbook's first page.
                    mFeedItemsInCookbookPageSize = response.data == null ? 0 : response.data.size();
                    loadFeedItemsForCookbookSuccess(response, cookbookId, true);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    loadFeedItemsForCookbookError(cookbookId, ErrorEvent.error(2, 4));
                }

                @Override
                public void onServerError(int... reasons) {
                    loadFeedItemsForCookbookError(cookbookId, ErrorEvent.error(4));
                }
            };
            mIsLoadingFeedItemsInCookbook = true;
            mUltronService.loadFirstFeedItemsInCookbookPage(cookbookId, ultronCallback);
        }
    }

    @Override
    public void loadMoreFeedItemsForCookbook(final String cookbookId) {
        // Also needs a cached first page for this cookbook; without one the call is ignored.
        if (!mIsLoadingFeedItemsInCookbook && mFeedItemPageInCookbook.containsKey(cookbookId)) // ensure that we do not load multiple times at the same time
        {
            UltronCallback<TilePage> ultronCallback = new UltronCallback<TilePage>() {
                @Override
                public void onSuccess(TilePage response) {
                    loadFeedItemsForCookbookSuccess(response, cookbookId, false);
                }

                @Override
                public void onConnectionError(int... reasons) {
                    loadFeedItemsForCookbookError(cookbookId, ErrorEvent.error(2, 4));
                }

                @Override
                public void onServerError(int... reasons) {
                    loadFeedItemsForCookbookError(cookbookId, ErrorEvent.error(1));
                }
            };
            mIsLoadingFeedItemsInCookbook = true;

            FeedItemPage feedItemPage = mFeedItemPageInCookbook.get(cookbookId); // should be != null from the check above
            int currentlyLoadedFeedItemsCount = feedItemPage.data.size();
            // With no recorded count the value is 0, which sends the call down the next-link
            // branch.
            int repoCount = mFeedItemsInCookbookLoadedCount.get(cookbookId) == null ? 0 : mFeedItemsInCookbookLoadedCount.get(cookbookId);
            // Same numbered-page rule as loadMoreLikes: with page size 10, a cached size of 19
            // below a recorded 20 requests page 19 / 10 + 1 = 2.
            if (mFeedItemsInCookbookPageSize > 0 && currentlyLoadedFeedItemsCount < repoCount)
                mUltronService.loadFeedItemsInCookbookPage(cookbookId, (currentlyLoadedFeedItemsCount / mFeedItemsInCookbookPageSize) + 1, ultronCallback);
            else  // if we have a page size from the first page lookup, use this one else use the older paging model
                mUltronService.loadNextFeedItemsInCookbookPage(feedItemPage.links.getNext(), cookbookId, ultronCallback);

        }
    }

    private void loadFeedItemsForCookbookSuccess(TilePage response, final String cookbookId, boolean isFirstPage) {
        mIsLoadingFeedItemsInCookbook = false;
        // Works on this cookbook's page only; a first page replaces it.
        FeedItemPage newPage = addTilePageDataToFeedItemPage(response, mFeedItemPageInCookbook.get(cookbookId), isFirstPage);
        mFeedItemPageInCookbook.put(cookbookId, newPage);
        mFeedItemsInCookbookLoadedCount.put(cookbookId, newPage.data.size());
        // Posts the newly stored list, read back through getFeedItemsForCookbook.
        mEventBus.post(new FeedItemListChangedEvent(0, cookbookId, getFeedItemsForCookbook(cookbookId)));
    }

    private void loadFeedItemsForCookbookError(final String cookbookId, final int errorCode) {
        mIsLoadingFeedItemsInCookbook = false;
        mEventBus.post(new FeedItemListChangedEvent.FeedItemListChangedErrorEvent(0, cookbookId, errorCode));
    }

    @Override
    public boolean hasMoreFeedItemsForCookbook(String cookbookId) {
        FeedItemPage feedItemPage = mFeedItemPageInCookbook.get(cookbookId);
        // True only if a page for this id is cached and has a non-empty next link.
        return feedItemPage != null && feedItemPage.links != null && !FieldHelper.isEmpty(feedItemPage.links.getNext());
    }

    @Override
    public boolean isLoadingFeedItemsForCookbook(String cookbookId) {
        // The id is not used; the flag is shared by all cookbooks.
        return mIsLoadingFeedItemsInCookbook;
    }

    @Override
    public List<BaseFeedItem> getFeedItemsForCookbook(String cookbookId) {
        FeedItemPage feedItemPage = mFeedItemPageInCookbook.get(cookbookId);
        return feedItemPage == null ? null : feedItemPage.data;
    }

    @Override
    public void saveFeedItemToCookbook(BaseFeedItem feedItem, Cookbook cookbook) {
        // Only forwards the request; onCookbookFeedItemSaved updates the cache when the saved
        // event marks the item as added.
        mUltronService.saveFeedItemToCookbook(feedItem, cookbook);
    }

    @Override
    public void deleteFeedItemFromCookbook(String feedItemId, String cookbookId) {
        // The service takes the cookbook id first, the reverse of this method's parameter order.
        mUltronService.deleteFeedItemFromCookbook(cookbookId, feedItemId);
    }

    @Override
    public void moveFeedItemToCookbook(BaseFeedItem feedItem, String sourceCookbookId, Cookbook targetCookbook) {
        // sourceCookbookId must not be null. Moving to the same cookbook posts the moved event
        // without a request; since this object is registered on the bus, that event also reaches
        // onCookbookFeedItemMoved.
        if (sourceCookbookId.equals(targetCookbook.id)) {
            // user wants to move to same spot, ignore logic and send notify event
            mEventBus.post(new CookbookFeedItemMovedEvent(sourceCookbookId, feedItem, targetCookbook));
        } else { // actually execute
            mUltronService.moveFeedItemToCookbook(sourceCookbookId, feedItem, targetCookbook);
        }
    }

    /**
     * The server ids replace both copies, and the event's set object itself becomes the RAM set.
     */
    @Subscribe
    public void onLikeIdsLoaded(final LikeIdsLoadedEvent event) {
        // store like ids in db
        mSQLiteService.overwriteLikeIds(event.mIds);
        // store like ids in ram
        mLikedItemIds = event.mIds;
    }

    @Subscribe
    public void onCookbookSaved(final CookbookSavedEvent cookbookSavedEvent) {
        // the saved cookbook may be null
        if (cookbookSavedEvent.mCookbook != null) {
            // Matched by id in the loaded list; only the title is copied from the event.
            Cookbook cachedCookbook = getCookbookForId(cookbookSavedEvent.mCookbook.id);
            if (cachedCookbook != null) { // just update title
                cachedCookbook.title = cookbookSavedEvent.mCookbook.title;
            } else if (mCookbookList != null) { // otherwise add
                // New cookbooks go to the front; when no list is loaded nothing is cached.
                mCookbookList.add(0, cookbookSavedEvent.mCookbook);
            }
        }

    }

    @Subscribe
    public void onCookbookDeleted(final CookbookDeletedEvent cookbookDeletedEvent) {
        if (cookbookDeletedEvent.mCookbookId != null && mCookbookList != null) {
            // getCookbookForId gives null for an unknown id, and removing null leaves the list
            // unchanged.
            mCookbookList.remove(getCookbookForId(cookbookDeletedEvent.mCookbookId));
        }
    }

    @Subscribe
    public void onCookbookFeedItemSaved(final CookbookFeedItemSavedEvent event) {
        // Only additions the event marks as made through mWasAdded update the cache.
        if (event.mFeedItem != null && event.mCookbook != null && event.mWasAdded) {
            addFeedItemToCookbookCache(event.mFeedItem, event.mCookbook.id);
        }
    }

    @Subscribe
    public void onCookbookFeedItemDeleted(final CookbookFeedItemDeletedEvent event) {
        // Needs only the item id; the cookbook parts are skipped when no page or cookbook with the
        // given id is cached.
        if (event.mFeedItemId != null) {
            deleteFeedItemFromCookbookCache(event.mFeedItemId, event.mCookbookId);
        }
    }

    @Subscribe
    public void onCookbookFeedItemMoved(final CookbookFeedItemMovedEvent cookbookFeedItemMovedEvent) {
        if (cookbookFeedItemMovedEvent.mFeedItem != null && cookbookFeedItemMovedEvent.mToCookbook != null) {
            // Adds to the target before removing from the source; each step adjusts that
            // cookbook's image list and recipes_count.
            addFeedItemToCookbookCache(cookbookFeedItemMovedEvent.mFeedItem, cookbookFeedItemMovedEvent.mToCookbook.id);
            deleteFeedItemFromCookbookCache(cookbookFeedItemMovedEvent.mFeedItem.getId(), cookbookFeedItemMovedEvent.mFromCookbookId);
        }
    }

    /**
     * Sends one comment like and turns every failure into a result: error bodies become errors in
     * the flatMap, are logged and posted as an ErrorEvent, then become a ResultUiModel that
     * carries the error.
     */
    private Single<ResultUiModel<ItemLikeToggleAction>> likeComment(ItemLikeToggleAction actionLike) {
        return mUltronService.likeComment(new UltronId(actionLike.mItemId))
                .compose(new AsyncTransformer<>())
                .flatMap(baseUltronInstance -> {
                            // A response can arrive without a transport failure yet still carry
                            // errors; raising it here sends it through the same handling as a
                            // network failure.
                            if (UltronServiceImpl.hasErrors(baseUltronInstance))
                                return Single.error(new UltronErrorException(baseUltronInstance));
                            return Single.just(new ResultUiModel<>(actionLike));
                        }
                )
                .doOnError(throwable -> {
                    UltronServiceImpl.handleLoggingWithException(throwable, "could not like comment");
                    mEventBus.post(UltronErrorHelper.getOrCreateErrorEventFromThrowable(throwable));
                })
                .onErrorReturn(throwable -> new ResultUiModel<>(actionLike, UltronErrorHelper.getOrCreateErrorEventFromThrowable(throwable)));
        // need to attach this as an error to the resultMode/Tuple as we cant let the whole stream error, as the flatMap might map into an error
    }

    /**
     * Same shape as likeComment, for removing a comment like.
     */
    private Single<ResultUiModel<ItemLikeToggleAction>> deleteCommentLike(ItemLikeToggleAction actionLike) {
        return mUltronService.deleteCommentLike(actionLike.mItemId)
                .compose(new AsyncTransformer<>())
                .flatMap(deleteCommentInstance -> {
                            if (UltronServiceImpl.hasErrors(deleteCommentInstance))
                                return Single.error(new UltronErrorException(deleteCommentInstance));
                            return Single.just(new ResultUiModel<>(actionLike));
                        }
                )
                .doOnError(throwable -> {
                    UltronServiceImpl.handleLoggingWithException(throwable, "could not delete comment like");
                    mEventBus.post(UltronErrorHelper.getOrCreateErrorEventFromThrowable(throwable));
                })
                .onErrorReturn(throwable -> new ResultUiModel<>(actionLike, UltronErrorHelper.getOrCreateErrorEventFromThrowable(throwable)));

    }

    @Override
    public Observable<ResultUiModel<String>> getToggleCommentLikeObservable() {
        // Each call makes a new subject, and toggleCommentLike feeds only the latest one.
        mLikeCommentsTrigger = PublishSubject.create();
        // Every toggle updates the like cache as it passes, before any request is made.
        Observable<ItemLikeToggleAction> toggleActions = mLikeCommentsTrigger
                .doOnNext(this::applyToggleToLikeCache);
        // A batch closes once no toggle has arrived for one second, so a burst of taps is sent as
        // one batch.
        return toggleActions
                .buffer(toggleActions.debounce(1, TimeUnit.SECONDS))
                .flatMap(likeToggleActions -> {
                    List<Observable<ResultUiModel<ItemLikeToggleAction>>> commentLikeOperationsToExecute = new ArrayList<>(likeToggleActions.size());
                    // Counts toggles per item; ItemLikeToggleAction equality uses the item id
                    // only, so all toggles of one item share one key, and the key kept is the
                    // first action put.
                    Map<ItemLikeToggleAction, Integer> toggleMap = new HashMap<>(likeToggleActions.size());
                    for (ItemLikeToggleAction itemLikeToggleAction : likeToggleActions) {
                        toggleMap.put(itemLikeToggleAction, toggleMap.containsKey(itemLikeToggleAction) ? toggleMap.get(itemLikeToggleAction) + 1 : 1);
                    }
                    // Example: like, unlike, like on one item gives a count of 3, which is odd,
                    // and the cache now says liked, so one likeComment call is made; like, unlike
                    // gives 2 and nothing is sent, since the cache is already back where it
                    // started.
                    for (ItemLikeToggleAction action : toggleMap.keySet()) {
                        if (toggleMap.get(action) % 2 == 0)
                            continue; // ignore like toggles that were called an even number of times in a row
                        if (isLikedItem(action.mItemId)) // a like may have been triggered, so lets see if we have expectation that is was actually liked or ignore
                            commentLikeOperationsToExecute.add(likeComment(action).toObservable());
                        else
                            commentLikeOperationsToExecute.add(deleteCommentLike(action).toObservable());
                    }
                    // Results of the batch's calls are emitted as each call finishes.
                    return Observable.merge(commentLikeOperationsToExecute);
                })
                .doOnNext(actionUiResultModel -> {
                    // On failure the cache is reverted only if it still shows the failed outcome.
                    // The flag read is that of the key action, the first toggle of the batch; with
                    // an odd count the first toggle points the same way as the last.
                    if (actionUiResultModel.getError() != null) {
                        if (actionUiResultModel.getData().mIsAdd && isLikedItem(actionUiResultModel.getData().mItemId))
                            deleteLikeIdFromCache(actionUiResultModel.getData().mItemId);
                        else if (!actionUiResultModel.getData().mIsAdd && !isLikedItem(actionUiResultModel.getData().mItemId))
                            addLikeIdToCache(actionUiResultModel.getData().mItemId);
                    }
                })
                .map(resultUiModel -> new ResultUiModel<>(resultUiModel.getData().mItemId)); // extract the item id
    }

    private void applyToggleToLikeCache(ItemLikeToggleAction action) {
        // Writes to SQLite as well as to the RAM set.
        if (action.mIsAdd) {
            addLikeIdToCache(action.mItemId);
        } else {
            deleteLikeIdFromCache(action.mItemId);
        }
    }

    @Override
    public void toggleCommentLike(String itemId) {
        // Ignored until getToggleCommentLikeObservable has been called; the new action's direction
        // is the opposite of the current cache state.
        if (mLikeCommentsTrigger != null)
            mLikeCommentsTrigger.onNext(new ItemLikeToggleAction(itemId, !isLikedItem(itemId)));
    }

    private void mergeFeedItemsIntoPage(FeedItemPage cachedPage, List<BaseFeedItem> data) {
        // Does nothing when no cached list exists.
        if (cachedPage == null || cachedPage.data == null)
            return;
        List<BaseFeedItem> cachedFeedItems = cachedPage.data;
        if (data.size() > 0) { // cut cached items starting at the first item repeated by the new data
            // Starts at the list size, so with no repeated item nothing is cut and the new items
            // are appended. Example: cached A B C D and new C D E: C is found at index 2, C and D
            // are removed, and adding gives A B C D E.
            int existingIndexOfFirstBaseFeedItem = cachedFeedItems.size();
            for (int i = 0, size = cachedFeedItems.size(); i < size; i++) { // iterate till first repeating item
                if (FieldHelper.equals(cachedFeedItems.get(i).getId(), data.get(0).getId())) {
                    existingIndexOfFirstBaseFeedItem = i;
                    break;
                }
            }
            while (cachedFeedItems.size() > existingIndexOfFirstBaseFeedItem)
                cachedFeedItems.remove(existingIndexOfFirstBaseFeedItem);
        }
        // The cached list is changed in place; an empty new list leaves it as it was.
        cachedFeedItems.addAll(data);
    }

    private void addToLikeCache(BaseFeedItem feedItem, int index) {
        // With no cached list the page stays null, so the next loadLikes starts fresh; index must
        // lie between 0 and the list size or the insert throws.
        if (mLikesPage != null && mLikesPage.data != null) {
            mLikesPage.data.add(index, feedItem);
        } else {
            mLikesPage = null;
        }
        addLikeIdToCache(feedItem.getId());
    }

    private void addLikeIdToCache(String feedItemId) {
        // SQLite is written on every call; the RAM set only if it has been loaded.
        mSQLiteService.addLikeId(feedItemId);
        if (mLikedItemIds != null) {
            mLikedItemIds.add(feedItemId);
        }
    }

    private int deleteFromLikeCache(BaseFeedItem feedItem) {
        // Stays 0 when the item is not in the cached list or no list is loaded.
        int index = 0;
        if (mLikesPage != null && mLikesPage.data != null) {
            for (int i = 0, size = mLikesPage.data.size(); i < size; i++) {
                BaseFeedItem bookItem = mLikesPage.data.get(i);
                if (FieldHelper.equals(bookItem.getId(), feedItem.getId())) {
                    // Only the first match is removed; the loop breaks right after, so the
                    // shortened list is not read again.
                    mLikesPage.data.remove(bookItem);
                    index = i;
                    break;
                }
            }
        }
        deleteLikeIdFromCache(feedItem.getId());
        return index;
    }

    private void deleteLikeIdFromCache(String feedItemId) {
        mSQLiteService.deleteLikeId(feedItemId);
        if (mLikedItemIds != null) {
            mLikedItemIds.remove(feedItemId);
        }
    }

    private void addFeedItemToCookbookCache(BaseFeedItem feedItem, String cookbookId) {
        FeedItemPage cachedPageInCookbook = mFeedItemPageInCookbook.get(cookbookId);
        if (cachedPageInCookbook != null && cachedPageInCookbook.data != null) {
            // this may be the case if a new bookItem is added while the user still views the cookbook
            cachedPageInCookbook.data.add(0, feedItem);
        }
        // The cookbook's preview images and recipes_count are raised whenever the cookbook is in
        // the loaded list, whether or not its page is cached.
        Cookbook cookbook = getCookbookForId(cookbookId);
        if (cookbook != null) {
            if (cookbook.images != null)
                cookbook.images.add(feedItem.getImage());
            cookbook.recipes_count++;
        }
        updateCookbookCounts(feedItem.getId(), 1);
    }

    private void deleteFeedItemFromCookbookCache(String feedItemId, String cookbookId) {
        FeedItemPage cachedPageInCookbook = mFeedItemPageInCookbook.get(cookbookId);
        Cookbook cookbook = getCookbookForId(cookbookId);
        if (cachedPageInCookbook != null && cachedPageInCookbook.data != null) {
            // Only the first item with this id is removed, together with the cookbook's first
            // image that has the same URL; recipes_count is lowered only on this path.
            for (int i = 0, size = cachedPageInCookbook.data.size(); i < size; i++) {
                BaseFeedItem cachedBookItem = cachedPageInCookbook.data.get(i);
                if (FieldHelper.equals(cachedBookItem.getId(), feedItemId)) {
                    cachedPageInCookbook.data.remove(cachedBookItem);
                    if (cookbook != null && cookbook.images != null) {
                        for (int j = 0, size2 = cookbook.images.size(); j < size2; j++) {
                            if (FieldHelper.equals(cachedBookItem.getImage().getUrl(), cookbook.images.get(j).getUrl())) {
                                cookbook.images.remove(j);
                                break;
                            }
                        }
                        cookbook.recipes_count--;
                    }
                    break;
                }
            }
        }
        updateCookbookCounts(feedItemId, -1);
    }

    private void updateCookbookCounts(String feedItemId, int increment) {
        // Visits the likes page and every cached cookbook page for the given item.
        addCookbookCountToFeedItemPage(feedItemId, mLikesPage, increment);

        for (String titleId : mFeedItemPageInCookbook.keySet()) {
            addCookbookCountToFeedItemPage(feedItemId, mFeedItemPageInCookbook.get(titleId), increment);
        }
    }

    private void addCookbookCountToFeedItemPage(String feedItemId, FeedItemPage feedItemPage, int increment) {
        if (feedItemPage != null && feedItemPage.data != null) {
            for (BaseFeedItem feedItem : feedItemPage.data) {
                if (FieldHelper.equals(feedItemId, feedItem.getId())) {
                    break;
                }
            }
        }
    }

    private List<BaseFeedItem> mapTilePageToFeedItemList(TilePage tilePage) {
        List<BaseFeedItem> convertedList;
        // Null data gives an empty list.
        if (tilePage.data != null) {
            convertedList = new ArrayList<>(tilePage.data.size());
            for (Tile bookTile : tilePage.data) {
                // Only recipe and article tiles are kept; tiles of any other type are dropped.
                if (bookTile.type == TileType.recipe) {
                    convertedList.add(bookTile.recipe);
                } else if (bookTile.type == TileType.article) {
                    convertedList.add(bookTile.article);
                }
            }
        } else {
            convertedList = new ArrayList<>();
        }
        return convertedList;
    }

    private FeedItemPage addTilePageDataToFeedItemPage(TilePage response, FeedItemPage existingPage, boolean isFirstPage) {
        // A null response leaves the cache as it was.
        if (response == null)
            return existingPage;
        FeedItemPage newPage;
        // A fresh page is built for a first page or when nothing usable is cached.
        if (existingPage == null || existingPage.data == null || isFirstPage) {
            newPage = new FeedItemPage(response.links, mapTilePageToFeedItemList(response));
        } else {
            // The existing data list is passed along with the new links, then the new tiles are
            // merged into newPage's data.
            newPage = new FeedItemPage(response.links, existingPage.data); // put new links into existing data
            mergeFeedItemsIntoPage(newPage, mapTilePageToFeedItemList(response)); // merge new data into existing page
        }
        return newPage;
    }

    private Cookbook getCookbookForId(final String cookbookId) {
        // Returns null when mCookbookList is not loaded or no cookbook has the id.
        if (mCookbookList == null)
            return null;
        for (Cookbook cb : mCookbookList) {
            if (FieldHelper.equals(cb.id, cookbookId))
                return cb;
        }
        return null;
    }

    /**
     * A pending like or unlike of one item, used both in the feed item toggle map and in the
     * comment like stream.
     */
    private static class ItemLikeToggleAction {
        private ItemLikeToggleAction(String feedItemId, boolean isAdd) {
            mItemId = feedItemId;
            mIsAdd = isAdd;
        }
        public final String mItemId;
        public final boolean mIsAdd;

        /**
         * Hash and equality use mItemId only, so actions with the same id but a different mIsAdd
         * count as equal; mItemId must not be null here.
         */
        @Override
        public int hashCode() {
            return mItemId.hashCode();
        }

        @Override
        public boolean equals(Object original) {
            return original instanceof ItemLikeToggleAction && FieldHelper.equals(((ItemLikeToggleAction) original).mItemId ,this.mItemId);
        }
    }

}
