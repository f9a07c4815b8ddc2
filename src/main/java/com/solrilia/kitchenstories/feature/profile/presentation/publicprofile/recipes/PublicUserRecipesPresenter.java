/*
 * Presents one public user's uploaded recipes as a paged list of tiles, with loading, error and
 * empty states. bindUser must run first: it stores the user and tracking value and gets the recipe
 * page loader that loadMore and onLifecycleResume both use. On each resume the presenter
 * subscribes to the loader's page data. Every emission is mapped to tile view models, with an
 * optional trailing loading item, or to a loading, error or empty screen on the view. Tile taps
 * open the recipe detail screen and like taps go to the like use case, through two function
 * references built once in the constructor.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class PublicUserRecipesPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    /**
     * Created once and passed to every tile view model, so all tiles share the same click and like
     * handlers.
     */
    private final KFunction<Unit> tileClickAction;
    private final KFunction<ToggleLikeResult> likeClickAction;

    private final ItemLikeUseCaseMethods itemLikeUseCase;
    private final PublicUserContentRepositoryApi publicUserContentRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Stays null until bindUser runs, so loadMore or onLifecycleResume before bindUser would throw
     * NullPointerException.
     */
    private PageLoaderApi<Recipe> recipePageLoader;
    private PublicUser publicUser;
    private TrackPropertyValue trackingValue;

    public PublicUserRecipesPresenter(
        ItemLikeUseCaseMethods itemLikeUseCase,
        PublicUserContentRepositoryApi publicUserContentRepository,
        ResourceProviderApi resourceProvider,
        NavigatorMethods navigator,
        TrackingApi tracking
    ) {
        this.itemLikeUseCase = itemLikeUseCase;
        this.publicUserContentRepository = publicUserContentRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;

        // Function reference to onFeedItemTileClicked, handed to the tile view models
        final class TileClickedReference extends FunctionReferenceImpl implements Function1 {
            TileClickedReference(PublicUserRecipesPresenter presenter) {
                super(1, presenter, PublicUserRecipesPresenter.class, "onFeedItemTileClicked",
                        "onFeedItemTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((FeedItem) o);
                // The Function1 contract returns a value, so the void handler's result is reported
                // as Unit.
                return Unit.INSTANCE;
            }

            public final void invoke(FeedItem feedItem) {
                ((PublicUserRecipesPresenter) receiver).onFeedItemTileClicked(feedItem);
            }
        }
        tileClickAction = new TileClickedReference(this);

        // Function reference to onLikeFeedItemClicked, handed to the tile view models
        final class LikeClickedReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                return invoke((FeedItem) o);
            }
            LikeClickedReference(PublicUserRecipesPresenter presenter) {
                super(1, presenter, PublicUserRecipesPresenter.class, "onLikeFeedItemClicked",
                        "onLikeFeedItemClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
                        0);
            }

                        public final ToggleLikeResult invoke(FeedItem feedItem) {
                return ((PublicUserRecipesPresenter) receiver).onLikeFeedItemClicked(feedItem);
            }
        }
        likeClickAction = new LikeClickedReference(this);
    }

    /**
     * Only the first call has effect: once publicUser is set, later calls keep the first user,
     * tracking value and page loader.
     */
    public final void bindUser(
        PublicUser user,
        TrackPropertyValue trackingValue
    ) {
        if (publicUser == null) {
            publicUser = user;
            this.trackingValue = trackingValue;
            // The loader is keyed by the user's id and is the sole source of page data for this
            // presenter.
            recipePageLoader = publicUserContentRepository.getUserRecipes(user.getId());
        }
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.profilePage(publicUser, PropertyValue.PUBLIC, PropertyValue.RECIPES, trackingValue);
    }

    @Override
    public void loadMore() {
        // Paging is left entirely to the loader; results arrive through the page data
        // subscription, not as a return value.
        recipePageLoader.loadNextPage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        PageLoaderApi<Recipe> pageLoader = recipePageLoader;

        // Function reference to onRecipePageDataChanged, used as the subscriber's onNext
        final class PageDataChangedReference extends FunctionReferenceImpl implements Function1 {
            PageDataChangedReference(PublicUserRecipesPresenter presenter) {
                super(1, presenter, PublicUserRecipesPresenter.class, "onRecipePageDataChanged",
                        "onRecipePageDataChanged(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ListResource) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ListResource<Recipe> resource) {
                ((PublicUserRecipesPresenter) receiver).onRecipePageDataChanged(resource);
            }
        }
        // Only onNext is given, so each page data emission reaches onRecipePageDataChanged.
        DisposableKt.addTo(pageLoader.getPageData().subscribe(new PageDataChangedReference(this)::invoke),
                getDisposables());
    }

    @Override
    protected TrackingApi getTracking() {
        return tracking;
    }

    private void onFeedItemTileClicked(FeedItem recipeFeedItem) {
        // Opens recipe detail as a new activity, passing the tapped item and the public
        // uploaded-recipes origin as extras.
        navigator.navigate("detail/recipe/as_new_activity", MapsKt.mapOf(TuplesKt.to("extra_recipe", recipeFeedItem),
                        TuplesKt.to("extra_open_from", PropertyValue.UPLOADED_RECIPES_PUBLIC)), null);
    }

    private ToggleLikeResult onLikeFeedItemClicked(FeedItem recipeFeedItem) {
        // Tags the like as coming from a recipe tile and hands the toggle result back to the tile.
        return itemLikeUseCase.toggleLike(recipeFeedItem, PropertyValue.RECIPE_TILE);
    }

    /**
     * Example: Loading with 3 recipes shows 3 tiles plus a loading item and skips showLoading;
     * Error with null data shows a full-screen error; Success with an empty list shows the empty
     * state and tracks it.
     */
    private void onRecipePageDataChanged(ListResource<Recipe> recipeListResource) {
        List<Recipe> receiveData = recipeListResource.getData();
        // Only show the list when there is something in it
        if (receiveData != null && !receiveData.isEmpty()) {
            ViewMethods view = getView();
            if (view != null) {
                // The loading footer is appended only for Loading resources, so a Success list
                // shows the tiles alone.
                view.showRecipes(withLoadingItem(toTileViewModels(receiveData),
                        recipeListResource instanceof ListResource.Loading));
            }
        }
        if (recipeListResource instanceof ListResource.Loading) {
            // The full loading state is used only when there is no data yet; with data, the list's
            // loading item stands in for it.
            if (receiveData == null) {
                ViewMethods view = getView();
                if (view != null) {
                    view.showLoading();
                }
            }
        } else if (recipeListResource instanceof ListResource.Error) {
            ViewMethods view = getView();
            if (view != null) {
                view.showError(
                        UltronErrorHelper.getErrorStringRes(((ListResource.Error) recipeListResource).getError()),
                        receiveData == null);
            }
        } else if (recipeListResource instanceof ListResource.Success
                && (receiveData == null || receiveData.isEmpty())) {
            ViewMethods view = getView();
            if (view != null) {
                view.showEmpty();
            }
            // Tracked even when no view is attached, so the empty-page event does not depend on
            // the view's lifecycle.
            getTracking().trackEvent(TrackEvent.Companion.publicRecipesEmptyPage());
        }
    }

    private List<FeedItemTileViewModel> toTileViewModels(List<Recipe> recipes) {
        // For a List the initial capacity is its size, for example 5 recipes give capacity 5; 10
        // is the fallback for a non-collection iterable.
        ArrayList<FeedItemTileViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recipes, 10));
        for (Recipe recipe : recipes) {
            // Each tile gets the shared tap and like references; the other optional arguments are
            // null and the final flag is false.
            viewModels.add(new FeedItemTileViewModel(recipe, itemLikeUseCase, resourceProvider, (Function1) tileClickAction,
                    null, (Function1) likeClickAction, null, null, null, null, false));
        }
        return viewModels;
    }

    private List<FeedItemListItem> withLoadingItem(List<? extends FeedItemListItem> items, boolean isLoading) {
        // plus returns a new list with the loading singleton as its last element, so 4 tiles
        // become 5 items; without loading, the same list is returned, only retyped.
        return isLoading ? CollectionsKt.plus(items, FeedItemListItemLoading.INSTANCE) : (List<FeedItemListItem>) items;
    }
}
