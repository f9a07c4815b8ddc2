/*
 * Presents the user's liked feed items. At lifecycle start it subscribes to a page loader taken
 * from the like repository. Each emitted resource is stored in feedItems, turned into tile view
 * models for the view, and used to choose the loading, error or empty state. Every tile gets three
 * shared function objects that send tile, author and like clicks back into private navigation and
 * like-toggle methods. toggleLike and confirmUnlike share unlikedItem and unlikedIndex: an unlike
 * records the item and its position, and confirmUnlike saves that like back at the same position
 * once, then clears it.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.likes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.extension.TrackingExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * Presentation logic for a feed of recipes. This includes methods to handle the feed loading and paging.
 * It determines the data which should be shown (card models with or without loading at the end) and shows
 * the appropriate view depending on the current loading state.
 * Furthermore it keeps the last unliked recipe so that its like can be restored.
 */
public final class LikedFeedItemListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    /**
     * Does the actual like toggle and is also handed to every tile view model.
     */
    private final ItemLikeUseCaseMethods itemLikeUseCase;
    private final UserLikeRepositoryApi userLikeRepository;
    private final UserRepositoryApi userRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Latest data from the page loader, null until the first resource arrives; toggleLike searches
     * it to find a clicked item's position.
     */
    private List<? extends FeedItem> feedItems;

    /**
     * Item most recently unliked through toggleLike, non-null only until confirmUnlike runs; a
     * second unlike overwrites it, so only the latest can be restored.
     */
    private FeedItem unlikedItem;
    /**
     * Position the unliked item had in feedItems at unlike time, passed to saveLike; meaningful
     * only while unlikedItem is non-null.
     */
    private int unlikedIndex;

    /**
     * One loader serves both loadNextPage requests and the page-data subscription made in
     * onLifecycleStart.
     */
    private final PageLoaderApi<FeedItem> pageLoader;

    /**
     * Created once in the constructor, so all tiles share the same three function objects.
     */
    private final KFunction<Unit> tileClickListener;
    private final KFunction<ToggleLikeResult> likeClickListener;
    private final KFunction<Unit> authorClickListener;

    public LikedFeedItemListPresenter(ItemLikeUseCaseMethods itemLikeUseCase,
                                      UserLikeRepositoryApi userLikeRepository,
                                      UserRepositoryApi userRepository,
                                      ResourceProviderApi resourceProvider,
                                      NavigatorMethods navigator,
                                      TrackingApi tracking) {
        this.itemLikeUseCase = itemLikeUseCase;
        this.userLikeRepository = userLikeRepository;
        this.userRepository = userRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
        this.pageLoader = userLikeRepository.getLikedItems();

        // Wraps navigateToRecipe as a one-argument function; the super call records arity 1, the
        // bound presenter and the target method's name and signature.
        final class TileClickReference extends FunctionReference implements Function1 {
            TileClickReference(LikedFeedItemListPresenter presenter) {
                super(1, presenter, LikedFeedItemListPresenter.class, "onFeedItemTileClicked",
                        "onFeedItemTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object feedItem) {
                // Casts the untyped argument to FeedItem and returns Unit because the target
                // returns nothing.
                this.invokeWith((FeedItem) feedItem);
                return Unit.INSTANCE;
            }

            public final void invokeWith(FeedItem feedItem) {
                // A null item throws here, before any navigation happens.
                Intrinsics.checkParameterIsNotNull(feedItem, "p0");
                LikedFeedItemListPresenter.this.navigateToRecipe(feedItem);
            }
        }
        this.tileClickListener = new TileClickReference(this);

        // Unlike the tile and author functions, this one returns the ToggleLikeResult, so the tile
        // can react to the outcome.
        final class LikeClickReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The cast selects the typed invoke overload below.
                return invoke((FeedItem) o);
            }
            LikeClickReference(LikedFeedItemListPresenter presenter) {
                super(1, presenter, LikedFeedItemListPresenter.class, "onFeedItemLikeClicked",
                        "onFeedItemLikeClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
                        0);
            }

                        public final ToggleLikeResult invoke(FeedItem feedItem) {
                Intrinsics.checkParameterIsNotNull(feedItem, "p0");
                return LikedFeedItemListPresenter.this.toggleLike(feedItem);
            }
        }
        this.likeClickListener = new LikeClickReference(this);

        // Wraps navigateToAuthorProfile the same way the tile function wraps navigateToRecipe.
        final class AuthorClickReference extends FunctionReference implements Function1 {
            AuthorClickReference(LikedFeedItemListPresenter presenter) {
                super(1, presenter, LikedFeedItemListPresenter.class, "onFeedItemAuthorClicked",
                        "onFeedItemAuthorClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object feedItem) {
                this.invokeWith((FeedItem) feedItem);
                return Unit.INSTANCE;
            }

            public final void invokeWith(FeedItem feedItem) {
                Intrinsics.checkParameterIsNotNull(feedItem, "p0");
                LikedFeedItemListPresenter.this.navigateToAuthorProfile(feedItem);
            }
        }
        this.authorClickListener = new AuthorClickReference(this);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public void loadNextPage() {
        pageLoader.loadNextPage();
    }

    @Override
    public void confirmUnlike() {
        FeedItem feedItem = unlikedItem;
        if (feedItem != null) {
            getTrackingApi().trackEvent(TrackEvent.Companion.undoUnlikeRecipeButton(feedItem));
            userLikeRepository.saveLike(feedItem, unlikedIndex);
            unlikedItem = null;
        }
    }

    /**
     * Appends the loading marker as the last element only while loading, e.g. 3 tiles become 4
     * entries with the marker last; otherwise the same list is returned.
     */
    private List<FeedItemListItem> withLoadingItem(List<? extends FeedItemListItem> list, boolean isLoading) {
        return isLoading ? CollectionsKt.plus(list, FeedItemListItemLoading.INSTANCE): (List<FeedItemListItem>)list;
    }

    private void navigateToAuthorProfile(FeedItem feedItem) {
        NavigatorMethods navigatorMethods = this.navigator;
        // Opens the public profile route for the item's author, with the recipe tile recorded as
        // the source.
        navigatorMethods.navigate("profile/public", MapsKt.mapOf(
                        TuplesKt.to("EXTRA_PUBLIC_USER", feedItem.getAuthor()),
                        TuplesKt.to("extra_open_from", PropertyValue.RECIPE_TILE)), null);
    }

    /**
     * Finds the first item in feedItems with the clicked item's id; if there is none, or feedItems
     * is null, it returns NO_OP without calling the use case. Example: ids a, b, c with b clicked
     * gives position 1, and an UNLIKED result stores b with index 1.
     */
    private ToggleLikeResult toggleLike(FeedItem feedItem) {
        int positionToUnlike = -1;
        final List<? extends FeedItem> items = this.feedItems;
        if (items != null) {
            int index = 0;
            for (Object item : items) {
                // Compares ids rather than references, so a different instance of the same item
                // still matches.
                if (Intrinsics.areEqual(((FeedItem)item).getId(), feedItem.getId())) {
                    positionToUnlike = index;
                    break;
                }
                ++index;
            }
        }

        if (positionToUnlike < 0) {
            return ToggleLikeResult.NO_OP;
        }

        ToggleLikeResult result = this.itemLikeUseCase.toggleLike(feedItem, PropertyValue.RECIPE_TILE);
        if (result == ToggleLikeResult.UNLIKED) {
            // remembered so the like can be restored at its old position
            unlikedItem = feedItem;
            unlikedIndex = positionToUnlike;
            // With no attached view the undo prompt is skipped, but the pending unlike is still
            // recorded.
            ViewMethods view = this.getView();
            if (view != null) {
                view.showUnlikeUndo();
            }
        }

        return result;
    }

    private void navigateToRecipe(FeedItem feedItem) {
        // Opens the item's detail screen with the likes page as the source.
        CommonNavigatorMethodExtensionsKt.openFeedItemDetail(this.navigator, feedItem, PropertyValue.LIKES, null);
    }

    /**
     * Works in two passes. First, any non-empty data is shown, with a loading tail when the
     * resource is Loading. Then the state is chosen: Loading with no data shows the loader, Error
     * shows the message, and Success with no data shows the empty view. Example: an Error carrying
     * 5 items shows them and then calls showError with false.
     */
    private void onListResource(ListResource<? extends FeedItem> resource) {
        List<? extends FeedItem> data = resource.getData();
        // Overwritten on every emission, including null data, so toggleLike always searches the
        // current list.
        this.feedItems = data;
        if (data != null && !data.isEmpty()) {
            final ViewMethods view = this.getView();
            if (view != null) {
                view.showItems(withLoadingItem(toTileViewModels(data), resource instanceof ListResource.Loading));
            }
        }

        final List<? extends FeedItem> items = feedItems;
        // Null and an empty list both count as empty.
        final boolean isEmpty = items == null || items.isEmpty();
        if (resource instanceof ListResource.Loading) {
            if (isEmpty) {
                final ViewMethods view = this.getView();
                if (view != null) {
                    view.showLoading();
                }
            }
        } else if (resource instanceof ListResource.Error) {
            final ViewMethods view = this.getView();
            if (view != null) {
                // The fullscreen flag is true only when there are no items behind the error.
                view.showError(UltronErrorHelper.getErrorStringRes(((ListResource.Error)resource).getError()), isEmpty);
            }
        } else if (resource instanceof ListResource.Success && isEmpty) {
            final ViewMethods view = this.getView();
            if (view != null) {
                view.showEmpty();
            }
        }
    }

    private List<FeedItemTileViewModel> toTileViewModels(final List<? extends FeedItem> list) {
        // Pre-sized to the input list's size.
        List items = new ArrayList<FeedItemTileViewModel>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FeedItem item : list) {
            // Each tile gets the use case, resource provider and the three shared click functions;
            // the remaining arguments are null or false.
            items.add(new FeedItemTileViewModel(item, this.itemLikeUseCase, this.resourceProvider, (Function1)this.tileClickListener, (Function1)this.authorClickListener, (Function1)this.likeClickListener, null, null, null, null, false));
        }
        return items;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> $completion) {
        return TrackEvent.Companion.profilePage(
                        TrackingExtensionsKt.getPublicUserOrDefault(userRepository),
                        PropertyValue.PRIVATE,
                        PropertyValue.LIKES,
                        null);
    }

    /**
     * Subscribes on every start event and adds the subscription to the disposables from the base
     * presenter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // Sends each emitted resource to onListResource.
        final class LikeResultReference extends FunctionReference implements Function1 {
            LikeResultReference(LikedFeedItemListPresenter presenter) {
                super(1, presenter, LikedFeedItemListPresenter.class, "onLikeResult",
                        "onLikeResult(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
            }

            @Override
            public Object invoke(Object resource) {
                invokeWith((ListResource<? extends FeedItem>) resource);
                return Unit.INSTANCE;
            }

            public final void invokeWith(final ListResource<? extends FeedItem> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "p0");
                LikedFeedItemListPresenter.this.onListResource(resource);
            }
        }
        DisposableKt.addTo(this.pageLoader.getPageData().subscribe(new LikeResultReference(this)::invoke), getDisposables());
    }
}
