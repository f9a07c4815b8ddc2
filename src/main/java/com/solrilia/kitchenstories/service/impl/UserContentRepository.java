/*
 * Keeps the user's liked feed items in three places: an in-memory id set with a paged item list,
 * the local SQLite store, and the remote service. Pages arrive through refresh (first page, which
 * replaces the list) and syncLikes (a later or re-requested page, merged into the list). Both are
 * guarded by loadingMore and report through the event bus. saveLikeAt and removeLike change local
 * state at once, send one request, and use pendingActions to settle a later opposite change when
 * that request answers. removeLikeById instead feeds a debounced toggle pipeline; locale or
 * user-state changes and flush drop the cached ids and page.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.repository.common.event.FeedItemListChangedEvent;
import com.solrilia.kitchenstories.repository.common.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.repository.common.model.base.ResultUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemPage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ArticleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.rx.AsyncTransformer;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemType;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.util.UltronCallback;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Function;

public class UserContentRepository implements UserContentRepositoryApi {
    private final EventBus eventBus;
    private final UltronService ultronService;
    private final SQLiteService sqliteService;
    private final KitchenPreferencesApi preferences;

    /**
     * Null means the ids are not loaded: isLikedById then answers false for every id, and
     * persistLike/persistUnlike write only to SQLite.
     */
    private Set<String> likeIds;
    /**
     * Accumulated list of liked items plus the links of the last loaded page; null until the first
     * page arrives and again after resetCache.
     */
    private FeedItemPage feedPage;
    /**
     * Set before each page request and cleared in applyPage or notifyListChangeError; while true,
     * refresh and syncLikes do nothing.
     */
    private boolean loadingMore = false;
    /**
     * Size of the first page seen by the last refresh; syncLikes divides by it to find which page
     * to re-request.
     */
    private int pageSize = 0;
    /**
     * List size right after the last applied page; if removals shrink the list below it, syncLikes
     * re-requests the page covering the gap.
     */
    private int loadedCount = 0;
    /**
     * Created on the first removeLikeById call, together with toggleObservable, which is the
     * pipeline built on top of it.
     */
    private PublishSubject<ItemLikeToggleAction> toggleSubject;
    private Observable<ResultUiModel<String>> toggleObservable;
    /**
     * Keyed by item id; holds the latest wanted state for items whose add or delete request is
     * still in flight. Only the first change for an id sends a request, and later changes just
     * overwrite the entry.
     */
    private HashMap<String, ItemLikeToggleAction> pendingActions = new HashMap<>();

    public UserContentRepository(EventBus eventBus, UltronService ultronService, SQLiteService sqliteService, KitchenPreferencesApi preferences) {
        this.eventBus = eventBus;
        // Registering here, before any load, lets onLikeIdsLoaded receive LikeIdsLoadedEvent.
        eventBus.register(this);

        this.ultronService = ultronService;
        this.sqliteService = sqliteService;
        this.preferences = preferences;

        // Recipe items are mapped with the current preferences in toFeedItems, so a locale change drops
        // the cached ids and page.
        this.preferences.getLocaleChanges().subscribe(new Consumer<Locale>() {
            @Override
            public void accept(Locale locale) {
                resetCache();
            }
        });

        // Any user-state value, true or false, clears the cache as well.
        this.preferences.getUserStateChanges().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) {
                resetCache();
            }
        });
    }

    /**
     * Each toggle updates local state as it passes, the toggles are batched and sent after a quiet
     * second, and failed requests undo the local change.
     */
    private Observable<ResultUiModel<String>> createSyncPipeline() {
        Observable<ItemLikeToggleAction> toggles = toggleSubject.doOnNext(new Consumer<UserContentRepository.ItemLikeToggleAction>() {
            @Override
            public void accept(ItemLikeToggleAction e) {
                applyToggle(e);
            }
        });
        // toggles are collected until none came for a second; an even number of toggles per item cancels out
        return toggles.buffer(toggles.debounce(1L, TimeUnit.SECONDS)).flatMap(new Function<List<UserContentRepository.ItemLikeToggleAction>, Observable<ResultUiModel<ItemLikeToggleAction>>>() {
            @Override
            public Observable<ResultUiModel<ItemLikeToggleAction>> apply(List<ItemLikeToggleAction> items) {
                List<Observable<ResultUiModel<ItemLikeToggleAction>>> observables = new ArrayList<>(items.size());

                // Counts are keyed by ItemLikeToggleAction, whose equals and hashCode use only
                // itemId, so all toggles of one item share a count. Example: three toggles on "a"
                // give 3, which is odd, so one request is sent; two toggles on "b" give 2, so no
                // request is sent.
                Map<ItemLikeToggleAction, Integer> counts = new HashMap<>(items.size());
                for(ItemLikeToggleAction item : items){
                    counts.put(item, counts.containsKey(item) ? counts.get(item)+1 : 1);
                }
                for(ItemLikeToggleAction item : counts.keySet()){
                    if(counts.get(item)%2!=0){
                        // The request direction is read from the current local state, which
                        // already includes every toggle in the batch.
                        if (isLikedById(item.itemId)) {
                            observables.add(sendLike(item).toObservable());
                        } else {
                            observables.add(sendUnlike(item).toObservable());
                        }
                    }
                }

                // The requests run side by side; a batch where every count is even gives an empty
                // list and emits nothing.
                return Observable.merge(observables);
            }
        }).doOnNext(new Consumer<ResultUiModel<ItemLikeToggleAction>>() {
            @Override
            public void accept(ResultUiModel<ItemLikeToggleAction> result) {
                // the request failed, so the local state is reverted
                if(result.getErrorEvent()!=null){
                    // HashMap.put keeps the first equal key, so the data here is the batch's first
                    // toggle. With an odd count, its flag equals the final state; for example,
                    // starting unliked, one or three toggles all end liked=true. The undo happens
                    // only if local state still matches that flag.
                    if(result.getData().liked && isLikedById(result.getData().itemId)){
                        persistUnlike(result.getData().itemId);
                    } else if(!result.getData().liked && !isLikedById(result.getData().itemId)){
                        persistLike(result.getData().itemId);
                    }
                }
            }
        }).map(new Function<ResultUiModel<ItemLikeToggleAction>, ResultUiModel<String>>() {
            @Override
            public ResultUiModel<String> apply(ResultUiModel<ItemLikeToggleAction> modelItemLikeToggleActionResultUiModel) {
                // Only the item id travels downstream, for successful and failed results alike.
                return new ResultUiModel<>(modelItemLikeToggleActionResultUiModel.getData().itemId);
            }
        });
    }

    @Override
    public Set<String> getLikedIds() {
        // Returns a copy, so callers cannot change the cache; it is empty when ids are not loaded.
        if(likeIds==null){
            return new HashSet<>();
        }
        return new HashSet<>(likeIds);
    }

    @Override
    public void syncLikes() {
        // Without a loaded page this falls back to refresh. Otherwise it requests either a
        // numbered page or the page behind the next link.
        if (!loadingMore) {
            UltronCallback<UltronFeedItemPage> callback = new UltronCallback<UltronFeedItemPage>() {
                @Override
                public void onSuccess(UltronFeedItemPage data) {
                    applyPage(data, false);
                }

                @Override
                public void onItemsAdded(int... items) {
                    // These two callbacks serve as the failure paths; their flags are 1 or 2,
                    // while refresh adds 4 to the same flags.
                    notifyListChangeError(ErrorEvent.combineFlags(1));
                }

                @Override
                public void onItemsRemoved(int... items) {
                    notifyListChangeError(ErrorEvent.combineFlags(2));
                }
            };

            if (feedPage == null) {
                refresh();
                return;
            }
            loadingMore = true;
            int refreshedLikesCount = feedPage.getData().size();
            // Example: with pageSize 20 and loadedCount 40, two removals leave 38 items, so
            // pageIndex = 38/20+1 = 2. Page 2 is requested again, and mergeItems cuts the list at
            // that page's first item. When pageSize is 0, the division is skipped and the next
            // link is used.
            if(pageSize>0 && refreshedLikesCount < loadedCount){
                int pageIndex = refreshedLikesCount/pageSize+1;
                ultronService.loadLikesPage(pageIndex, callback);
            } else {
                ultronService.loadNextLikesPage(feedPage.getLinks().getNext(), callback);
            }
        }
    }

    @Override
    public boolean isLoadingLikes() {
        return loadingMore;
    }

    @Override
    public boolean isEmpty() {
        return feedPage != null && feedPage.getLinks() != null && !FieldHelper.isEmpty(feedPage.getLinks().getNext());
    }

    @Override
    public void flush() {
        // Empties the persisted id set as well as the memory cache.
        sqliteService.overwriteLikeIds(new HashSet<String>(0));
        resetCache();
    }

    /**
     * Clears only ids and page; pendingActions, pageSize and loadedCount keep their values.
     */
    public void resetCache() {
        likeIds = null;
        feedPage = null;
    }

    @Subscribe
    public void onLikeIdsLoaded(LikeIdsLoadedEvent event){
        // Arrives after clearLikes calls loadLikeIds. The event's set overwrites SQLite and
        // becomes the cache object itself, so later persistLike/persistUnlike calls change that
        // same set.
        sqliteService.overwriteLikeIds(event.likeIds);
        likeIds = event.likeIds;
    }

    @Override
    public void refresh() {
        if (!loadingMore) {
            UltronCallback<UltronFeedItemPage> callback = new UltronCallback<UltronFeedItemPage>() {
                @Override
                public void onSuccess(UltronFeedItemPage data) {
                    // pageSize is reset from the first page on every refresh, and 0 when the page
                    // has no data.
                    pageSize = data.getData()==null ? 0 : data.getData().size();
                    applyPage(data, true);
                }

                @Override
                public void onItemsAdded(int... items) {
                    notifyListChangeError(ErrorEvent.combineFlags(1, 4));
                }

                @Override
                public void onItemsRemoved(int... items) {
                    notifyListChangeError(ErrorEvent.combineFlags(2, 4));
                }
            };

            loadingMore = true;
            ultronService.loadFirstLikesPage(callback);
        }
    }

    /**
     * Runs when an add succeeds. If the latest wanted state is still liked, nothing more is done;
     * if the item was removed meanwhile, a delete is sent with the no-op callback. The entry is
     * dropped either way.
     */
    private void resolvePendingToggle(final FeedItem like){
        ItemLikeToggleAction pendingAction = this.pendingActions.get(like.getId());
        if(pendingAction==null){
            // no pending like toggle
            return;
        }
        if(pendingAction.liked){
            this.pendingActions.remove(like.getId());
        } else {
            this.ultronService.deleteLike(like, voidCallback);
            this.pendingActions.remove(like.getId());
        }
    }

    @Override
    public List<FeedItem> getLikes() {
        return feedPage != null ? feedPage.getData() : null;
    }

    /**
     * Runs when an add fails. If the item is still wanted liked, it is taken out of the list and
     * out of the stored ids, because the add never happened. If it was removed meanwhile, local
     * state already matches, so only the entry goes.
     */
    private void rollbackLike(final FeedItem like){
        ItemLikeToggleAction pendingAction = this.pendingActions.get(like.getId());
        if(pendingAction==null){
            // no pending like toggle
            return;
        }
        if(pendingAction.liked){
            removeFromFeed(like);
        }
        this.pendingActions.remove(like.getId());
    }

    @Override
    public void removeLike(final FeedItem item) {
        // Removal is local first; the returned index lets restoreItem put the item back in the
        // same spot.
        final int index = removeFromFeed(item);

        // A delete is sent only when no request for this id is in flight; otherwise the first
        // request's callback settles the state from the entry written below.
        if(!pendingActions.containsKey(item.getId())){
            UltronCallback<Void> callback = new UltronCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    confirmPendingAction(item);
                }

                @Override
                public void onItemsAdded(int... items) {
                    restoreItem(item, index);
                    eventBus.post(new ErrorEvent(R.string.error_retry_later));
                }

                @Override
                public void onItemsRemoved(int... items) {
                    restoreItem(item, index);
                    eventBus.post(new ErrorEvent(R.string.error_connection_error));
                }
            };
            ultronService.deleteLike(item, callback);
        }
        // Written after the callback is built and before any answer, so every callback outcome
        // finds an entry to read.
        pendingActions.put(item.getId(), new ItemLikeToggleAction(item.getId(), false));
    }

    /**
     * Runs when a delete fails. If the item is still wanted unliked, it is reinserted at its old
     * index and its id is stored again; if it was re-liked meanwhile, it is already back.
     */
    private void restoreItem(FeedItem like, int index){
        ItemLikeToggleAction pendingAction = this.pendingActions.get(like.getId());
        if(pendingAction==null){
            // no pending like toggle
            return;
        }
        if(!pendingAction.liked){
            insertIntoFeed(like, index);
        }
        this.pendingActions.remove(like.getId());
    }

    /**
     * Shared callback with empty bodies for follow-up requests sent while settling a pending
     * entry; their outcome is not tracked.
     */
    private final UltronCallback<Void> voidCallback = new UltronCallback<Void>() {
        @Override
        public void onItemsAdded(int... items) {
        }

        @Override
        public void onItemsRemoved(int... items) {
        }

        @Override
        public void onSuccess(Void aVoid) {
        }
    };

    private void applyPage(UltronFeedItemPage data, boolean startPage) {
        // loadingMore is cleared first, so a new load can start as soon as this page is in. The
        // full list is then posted.
        loadingMore = false;
        feedPage = mergePage(data, feedPage, startPage);
        loadedCount = feedPage.getData().size();
        eventBus.post(new FeedItemListChangedEvent(1, feedPage.getData()));
    }

    @Override
    public boolean isLikedById(String id) {
        return likeIds != null && id != null && likeIds.contains(id);
    }

    /**
     * Takes the first value of the service's like-error stream: a value with errors becomes a
     * failure, otherwise a success. Failures are logged and posted, then turned into a result
     * carrying an ErrorEvent, so the merged pipeline keeps running.
     */
    private Single<ResultUiModel<ItemLikeToggleAction>> sendLike(final ItemLikeToggleAction action){
        return ultronService.observeLikeError(new UltronId(action.itemId)).singleOrError()
                .compose(new AsyncTransformer())
                .flatMap(new Function<UltronError, SingleSource>() {
                    @Override
                    public SingleSource apply(UltronError ultronError) {
                        return UltronErrorKt.hasErrors(ultronError) ? Single.error(new UltronErrorException(ultronError)) : Single.just(new ResultUiModel<>(action));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        UltronErrorHelperKt.handleLoggingWithException(e, "could not like comment");
                        eventBus.post(UltronErrorHelper.toErrorEvent(e));
                    }
                })
                .onErrorReturn(new Function<Throwable, ResultUiModel<ItemLikeToggleAction>>() {
                    @Override
                    public ResultUiModel<ItemLikeToggleAction> apply(Throwable t) {
                        return new ResultUiModel<ItemLikeToggleAction>(action, UltronErrorHelper.toErrorEvent(t));
                    }
                });
    }

    /**
     * Runs when a delete succeeds. If the item was liked again meanwhile, the add is sent again
     * with the no-op callback.
     */
    private void confirmPendingAction(final FeedItem like){
        ItemLikeToggleAction pendingAction = this.pendingActions.get(like.getId());
        if(pendingAction==null){
            // no pending like toggle
            return;
        }
        if(!pendingAction.liked){
            this.pendingActions.remove(like.getId());
        } else {
            ultronService.addLike(like, voidCallback);
            this.pendingActions.remove(like.getId());
        }
    }

    private void notifyListChangeError(int errorType) {
        // loadingMore is cleared so the next refresh or syncLikes can run, then the error flags
        // are posted.
        loadingMore = false;
        eventBus.post(new FeedItemListChangedEvent.FeedItemListChangedErrorEvent(1, errorType));
    }

    private void persistLike(String id) {
        // SQLite is always written; the memory set changes only when it is loaded.
        sqliteService.addLikeId(id);
        if (likeIds != null) {
            likeIds.add(id);
        }
    }

    private void persistUnlike(String id) {
        sqliteService.deleteLikeId(id);
        if (likeIds != null) {
            likeIds.remove(id);
        }
    }

    @Override
    public void clearLikes() {
        // Seeds memory from SQLite if it is not loaded yet, then asks the service for the remote
        // ids, which come back as a LikeIdsLoadedEvent.
        if(likeIds==null){
            likeIds = new HashSet<>(sqliteService.getLikeIds());
        }
        ultronService.loadLikeIds();
    }

    private Single<ResultUiModel<ItemLikeToggleAction>> sendUnlike(final ItemLikeToggleAction action){
        // Same shape as sendLike, but it reads the service's per-id error stream instead.
        return ultronService.observeErrorForId(action.itemId).singleOrError()
                .compose(new AsyncTransformer())
                .flatMap(new Function<UltronError, SingleSource>() {
                    @Override
                    public SingleSource apply(UltronError ultronError) {
                        return UltronErrorKt.hasErrors(ultronError) ? Single.error(new UltronErrorException(ultronError)) : Single.just(new ResultUiModel<>(action));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        UltronErrorHelperKt.handleLoggingWithException(e, "could not delete comment like");
                        eventBus.post(UltronErrorHelper.toErrorEvent(e));
                    }
                }).onErrorReturn(new Function<Throwable, ResultUiModel<ItemLikeToggleAction>>() {
                    @Override
                    public ResultUiModel<ItemLikeToggleAction> apply(Throwable t) {
                        return new ResultUiModel<ItemLikeToggleAction>(action, UltronErrorHelper.toErrorEvent(t));
                    }
                });
    }

    /**
     * Removes the first item whose id matches and returns its position. The result is 0 when the
     * item is absent or no page is loaded, and the id is dropped from storage either way.
     */
    private int removeFromFeed(FeedItem like){
        int index = 0;
        if (feedPage != null && feedPage.getData() != null) {
            for (int i = 0, s = feedPage.getData().size(); i < s; i++) {
                FeedItem item = feedPage.getData().get(i);
                if (FieldHelper.isEqual(item.getId(), like.getId())) {
                    feedPage.getData().remove(item);
                    index = i;
                    break;
                }
            }
        }
        persistUnlike(like.getId());
        return index;
    }

    /**
     * The index must lie between 0 and the list size, or List.add throws. Without a loaded page,
     * only the id is stored.
     */
    private void insertIntoFeed(FeedItem like, int index){
        if(feedPage!=null && feedPage.getData()!=null){
            feedPage.getData().add(index,like);
        } else {
            feedPage = null;
        }
        persistLike(like.getId());
    }

    @Override
    public void saveLike(FeedItem item) {
        saveLikeAt(item, 0);
    }

    @Override
    public void saveLikeAt(final FeedItem item, final int i) {
        insertIntoFeed(item, i);

        // As in removeLike, only the first change for an id sends a request; later ones just
        // update the pending entry.
        if(!pendingActions.containsKey(item.getId())) {
            UltronCallback<Void> callback = new UltronCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    resolvePendingToggle(item);
                }

                @Override
                public void onItemsAdded(int... items) {
                    rollbackLike(item);
                    eventBus.post(new ErrorEvent(R.string.error_retry_later));
                }

                @Override
                public void onItemsRemoved(int... items) {
                    rollbackLike(item);
                    eventBus.post(new ErrorEvent(R.string.error_connection_error));
                }
            };
            ultronService.addLike(item, callback);
        }
        pendingActions.put(item.getId(), new ItemLikeToggleAction(item.getId(), true));
    }

    @Override
    public void removeLikeById(final String id) {
        // The pipeline is built and subscribed on the first call; later calls reuse it.
        if(toggleSubject==null){
            toggleSubject = PublishSubject.create();
            toggleObservable = createSyncPipeline();
            toggleObservable.subscribe();
        }
        if(toggleSubject!=null) {
            // Each call flips the item: the action carries the state opposite to the current local
            // one, which is the state the toggle leads to.
            toggleSubject.onNext(new ItemLikeToggleAction(id, !isLikedById(id)));
        }
    }

    private void applyToggle(ItemLikeToggleAction item){
        if(item.liked){
            persistLike(item.itemId);
        } else {
            persistUnlike(item.itemId);
        }
    }

    /**
     * Finds the new items' first id in the list, removes everything from that point, and appends
     * the new items. Example: [a,b,c,d] with new [c,e] gives index 2, which trims to [a,b] and
     * yields [a,b,c,e]. If the id is not found, nothing is removed; if the new list is empty, the
     * list is unchanged.
     */
    private void mergeItems(final FeedItemPage page, final List<FeedItem> items) {
        if (page != null && page.getData() != null) {
            List<FeedItem> pageData = page.getData();
            if (items.size() > 0) {
                int index = 0;
                for (int i = 0, s = pageData.size(); i < s; i++, index++) {
                    if (FieldHelper.isEqual(pageData.get(i).getId(), items.get(0).getId())) {
                        break;
                    }
                }
                while (pageData.size() > index) {
                    pageData.remove(index);
                }
            }
            pageData.addAll(items);
        }
    }

    /**
     * Keeps only recipe or article wrappers that carry their payload, so the result can be shorter
     * than the page. Recipes are mapped with the current metric setting.
     */
    private List<FeedItem> toFeedItems(UltronFeedItemPage page) {
        if (page.getData() == null) {
            return new ArrayList<>();
        }
        List<FeedItem> items = new ArrayList<>(page.getData().size());
        for (UltronFeedItemWrapper item : page.getData()) {
            if (item.getType() == UltronFeedItemType.recipe && item.getRecipe() != null) {
                items.add(RecipeMapper.toFullRecipe(item.getRecipe(), preferences.isUnitMetric()));
            } else if (item.getType() == UltronFeedItemType.article && item.getArticle() != null) {
                items.add(ArticleMapperKt.fromUltron(item.getArticle()));
            }
        }
        return items;
    }

    /**
     * A null new page keeps the existing one. A start page, or having no page yet, builds a fresh
     * list. Otherwise the new links wrap the existing list object, which mergeItems changes in
     * place.
     */
    private FeedItemPage mergePage(final UltronFeedItemPage newPage, final FeedItemPage existingPage, boolean isStartPage) {
        if (newPage == null) {
            return existingPage;
        } else if (existingPage == null || isStartPage) {
            return new FeedItemPage(newPage.getLinks(), toFeedItems(newPage));
        } else {
            FeedItemPage resultPage = new FeedItemPage(newPage.getLinks(), existingPage.getData());
            mergeItems(resultPage, toFeedItems(newPage));
            return resultPage;
        }
    }

    /**
     * Equality and hash use only itemId and ignore liked, which lets the pipeline count toggles
     * per item. hashCode needs a non-null itemId.
     */
    private static class ItemLikeToggleAction {
        public final boolean liked;
        public final String itemId;

        @Override
        public boolean equals(Object o) {
            return o instanceof ItemLikeToggleAction && FieldHelper.isEqual(((ItemLikeToggleAction) o).itemId, itemId);
        }

        @Override
        public int hashCode() {
            return itemId.hashCode();
        }

        private ItemLikeToggleAction(String itemId, boolean liked) {
            this.itemId = itemId;
            this.liked = liked;
        }
    }
}
