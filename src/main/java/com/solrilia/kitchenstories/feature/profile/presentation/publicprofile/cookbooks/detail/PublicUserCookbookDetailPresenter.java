/*
 * Presents the feed items of one public user's cookbook. initCookbook stores the cookbook and its
 * owner once and obtains a page loader keyed by both ids. On ON_RESUME the presenter subscribes to
 * that loader's page data and shows the cookbook title. Each emitted ListResource goes through
 * onFeedItemPageDataChanged, which turns the items into tile view models and chooses between the
 * list, loading, error and empty states. Every tile receives the same three callback references
 * made in the constructor: author taps open a profile, likes go to the like use case, and tile
 * taps open the item detail and are tracked.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import kotlin.collections.MapsKt;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class PublicUserCookbookDetailPresenter extends BasePresenter<ViewMethods> implements PresenterMethods,
        TrackablePage {
    /**
     * Cookbook owner, set together with the cookbook by the first initCookbook call. It is used
     * for the loader id and for track events.
     */
    private PublicUser owner;
    /**
     * Null until initCookbook runs. loadNextPage and onLifecycleResume depend on it being set.
     */
    private PageLoaderApi<FeedItem> feedItemPageLoader;
    private Cookbook cookbook;
    private final ItemLikeUseCaseMethods itemLikeUseCase;
    private final PublicUserContentRepositoryApi publicUserContentRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi trackingApi;
    /**
     * Created once in the constructor and shared by every tile view model, so all tiles call the
     * same presenter methods.
     */
    private final KFunction<Unit> onAuthorClicked;
    private final KFunction<ToggleLikeResult> onLikeClicked;
    private final KFunction<Unit> onTileClicked;

    public PublicUserCookbookDetailPresenter(ItemLikeUseCaseMethods itemLikeUseCase,
            PublicUserContentRepositoryApi publicUserContentRepository, ResourceProviderApi resourceProvider,
            NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.itemLikeUseCase = itemLikeUseCase;
        this.publicUserContentRepository = publicUserContentRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.trackingApi = tracking;
        // Adapter that forwards an author tap to onFeedItemAuthorClicked and returns Unit, as
        // Function1 requires.
        final class OnAuthorClickedReference extends FunctionReferenceImpl implements Function1 {
            OnAuthorClickedReference(PublicUserCookbookDetailPresenter presenter) {
                super(1, presenter, PublicUserCookbookDetailPresenter.class, "onFeedItemAuthorClicked",
                        "onFeedItemAuthorClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((FeedItem) o);
                return Unit.INSTANCE;
            }

            public final void invoke(FeedItem feedItem) {
                ((PublicUserCookbookDetailPresenter) receiver).onFeedItemAuthorClicked(feedItem);
            }
        }
        onAuthorClicked = new OnAuthorClickedReference(this);
        // Unlike the other two adapters, this one returns the ToggleLikeResult from
        // onLikeFeedItemClicked to its caller.
        final class OnLikeClickedReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                return invoke((FeedItem) o);
            }
            OnLikeClickedReference(PublicUserCookbookDetailPresenter presenter) {
                super(1, presenter, PublicUserCookbookDetailPresenter.class, "onLikeFeedItemClicked",
                        "onLikeFeedItemClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
                        0);
            }

                        public final ToggleLikeResult invoke(FeedItem feedItem) {
                return ((PublicUserCookbookDetailPresenter) receiver).onLikeFeedItemClicked(feedItem);
            }
        }
        onLikeClicked = new OnLikeClickedReference(this);
        // Forwards a tile tap to onFeedItemTileClicked.
        final class OnTileClickedReference extends FunctionReferenceImpl implements Function1 {
            OnTileClickedReference(PublicUserCookbookDetailPresenter presenter) {
                super(1, presenter, PublicUserCookbookDetailPresenter.class, "onFeedItemTileClicked",
                        "onFeedItemTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((FeedItem) o);
                return Unit.INSTANCE;
            }

            public final void invoke(FeedItem feedItem) {
                ((PublicUserCookbookDetailPresenter) receiver).onFeedItemTileClicked(feedItem);
            }
        }
        onTileClicked = new OnTileClickedReference(this);
    }

    /**
     * While a page is still loading, appends the loading placeholder in a new list, so a list of
     * 20 tiles becomes 21 entries. Otherwise the input list is returned unchanged.
     */
    private final List<FeedItemListItem> applyLoadingItems(List<? extends FeedItemListItem> list, boolean isLoading) {
        return isLoading ? CollectionsKt.plus(list, FeedItemListItemLoading.INSTANCE) : (List<FeedItemListItem>) list;
    }

    /**
     * Opens the public profile of the item's author and records that it was opened from a recipe
     * tile.
     */
    private final void onFeedItemAuthorClicked(FeedItem feedItem) {
        // mask 4 leaves the third argument at its default
        navigator.navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", feedItem.getAuthor()),
                        TuplesKt.to("extra_open_from", PropertyValue.RECIPE_TILE)), null);
    }

    /**
     * Shows any existing items first and then handles the state. For example, Loading with 20
     * items shows the 20 tiles plus the loading row and no full-screen loading, because data
     * exists. Error with 20 items shows the 20 tiles and then calls showError with false, while
     * Error with null data passes true.
     */
    private final void onFeedItemPageDataChanged(ListResource<? extends FeedItem> resource) {
        List<? extends FeedItem> list = resource.getData();
        if (list != null && !list.isEmpty()) {
            ViewMethods view = getView();
            if (view != null) {
                view.showItems(applyLoadingItems(toTileViewModels(list), resource instanceof ListResource.Loading));
            }
        }
        if (resource instanceof ListResource.Loading) {
            // Full-screen loading appears only when there is no data at all; a non-null empty list
            // while loading changes nothing.
            if (list == null) {
                ViewMethods view = getView();
                if (view != null) {
                    view.showLoading();
                }
            }
        } else if (resource instanceof ListResource.Error) {
            ViewMethods view = getView();
            if (view != null) {
                view.showError(UltronErrorHelper.getErrorStringRes(((ListResource.Error) resource).getError()),
                        list == null);
            }
        } else if (resource instanceof ListResource.Success && (list == null || list.isEmpty())) {
            // A Success with null data or no items shows the empty state and records an empty-page
            // event, even when no view is attached.
            ViewMethods view = getView();
            if (view != null) {
                view.showEmpty();
            }
            getTrackingApi().trackEvent(TrackEvent.Companion.publicCookbookEmptyPage());
        }
    }

    /**
     * Navigates to the item detail with the cookbook as origin, then tracks the click with the
     * cookbook, the item and the owner as set by initCookbook.
     */
    private final void onFeedItemTileClicked(FeedItem feedItem) {
        CommonNavigatorMethodExtensionsKt.openFeedItemDetail(navigator, feedItem, PropertyValue.COOKBOOK, null);
        getTrackingApi().trackEvent(
                CookbookTrackEvent.INSTANCE.cookbookContentClick(cookbook, feedItem, owner, PropertyValue.PUBLIC));
    }

    /**
     * The like toggle is handed entirely to the use case, and its result is returned to whoever
     * invoked onLikeClicked.
     */
    private final ToggleLikeResult onLikeFeedItemClicked(FeedItem feedItem) {
        return itemLikeUseCase.toggleLike(feedItem, PropertyValue.RECIPE_TILE);
    }

    /**
     * Builds one tile per item in input order. collectionSizeOrDefault uses the list size as the
     * initial capacity and falls back to 10 only for iterables that are not collections.
     */
    private final List<FeedItemTileViewModel> toTileViewModels(List<? extends FeedItem> list) {
        ArrayList<FeedItemTileViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FeedItem feedItem : list) {
            // mask 1984 leaves the remaining constructor arguments at their defaults
            viewModels.add(new FeedItemTileViewModel(feedItem, itemLikeUseCase, resourceProvider,
                    (Function1) onTileClicked, (Function1) onAuthorClicked, (Function1) onLikeClicked, null, null,
                    null, null, false));
        }
        return viewModels;
    }

    /**
     * Only the first call counts, so the cookbook, the owner and the loader stay fixed for the
     * presenter's life. The owner must be non-null because its id is read here.
     */
    public final void initCookbook(Cookbook cookbook, PublicUser cookbookOwner) {
        if (this.cookbook == null) {
            this.cookbook = cookbook;
            owner = cookbookOwner;
            feedItemPageLoader = publicUserContentRepository.getUserFeedItems(owner.getId(), this.cookbook.getId());
        }
    }

    /**
     * Returned directly without suspending. The event describes the public detail page of the
     * stored cookbook and owner.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return CookbookTrackEvent.INSTANCE.cookbookDetailPage(cookbook, owner, PropertyValue.PUBLIC);
    }

    @Override
    public void loadNextPage() {
        feedItemPageLoader.loadNextPage();
    }

    /**
     * Requires initCookbook to have run, because both the loader and the cookbook title are read
     * here. A new subscription is added to getDisposables() on every resume, and then the title is
     * pushed to the view if one is attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Forwards each page-data emission to onFeedItemPageDataChanged.
        final class OnFeedItemPageDataChangedReference extends FunctionReferenceImpl implements Function1 {
            OnFeedItemPageDataChangedReference(PublicUserCookbookDetailPresenter presenter) {
                super(1, presenter, PublicUserCookbookDetailPresenter.class, "onFeedItemPageDataChanged",
                        "onFeedItemPageDataChanged(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ListResource) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ListResource<? extends FeedItem> resource) {
                ((PublicUserCookbookDetailPresenter) receiver).onFeedItemPageDataChanged(resource);
            }
        }
        // mask 3 leaves onError and onComplete at their defaults
        DisposableKt.addTo(feedItemPageLoader.getPageData().subscribe(new OnFeedItemPageDataChangedReference(this)::invoke), getDisposables());
        ViewMethods view = getView();
        if (view != null) {
            view.showCookbookTitle(cookbook.getTitle());
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return trackingApi;
    }
}
