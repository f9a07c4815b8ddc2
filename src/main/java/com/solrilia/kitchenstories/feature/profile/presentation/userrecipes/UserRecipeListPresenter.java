/*
 * Shows the recipes from the user recipe repository's page loader as a paged list of tiles, and
 * handles taps, likes, edit requests and deletes. On each lifecycle start it subscribes to the
 * loader's page stream, and each emitted ListResource becomes tile view models plus one view
 * state: loading, paging, error or empty. Deleting takes two steps: a tile's delete callback
 * stores selectedRecipe and shows the options, then confirmDelete starts a cached Completable held
 * in deleteSubscription. The UI can re-subscribe to that call after a restart until success or
 * failure clears both fields. Draft and rejected recipes open the editor, submitted ones show a
 * message, and every other state opens the detail screen.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.userrecipes;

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
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.repository.common.api.UserRecipeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;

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
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;

public final class UserRecipeListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    private final ItemLikeUseCaseMethods itemLikeUseCase;
    private final UserRecipeRepositoryApi userRecipeRepository;
    private final UserRepositoryApi userRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Taken once from the repository in the constructor, so paging, refresh and the page stream
     * that onLifecycleStart subscribes to all use the same loader.
     */
    private final PageLoaderApi<Recipe> pageLoader;
    /**
     * Last data list taken from a page resource; it is null when the resource carries no data.
     */
    private List<Recipe> recipes;
    /**
     * Recipe picked through a tile's delete callback. It is set before the options appear, used by
     * confirmDelete, and cleared when the user declines or the delete finishes.
     */
    private Recipe selectedRecipe;
    /**
     * Pending delete call, or null when none is running. Because it is cached, a later
     * subscription replays the outcome instead of issuing the call again.
     */
    private Completable deleteSubscription;
    /**
     * These four bound callbacks are shared by every tile view model, and toTileViewModels decides
     * per recipe which of them each tile receives.
     */
    private final KFunction<Unit> onDeleteClicked;
    private final KFunction<Unit> onEditClicked;
    private final KFunction<ToggleLikeResult> onLikeClicked;
    private final KFunction<Unit> onTileClicked;

    public UserRecipeListPresenter(ItemLikeUseCaseMethods itemLikeUseCase, UserRecipeRepositoryApi userRecipeRepository, UserRepositoryApi userRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.itemLikeUseCase = itemLikeUseCase;
        this.userRecipeRepository = userRecipeRepository;
        this.userRepository = userRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
        this.pageLoader = userRecipeRepository.getRecipePageLoader();
        // Invoking this runs onRecipeOptionsClicked. A tile's delete action therefore only selects
        // the recipe and opens the options, and the actual delete waits for confirmDelete.
        final class OnDeleteClicked extends FunctionReferenceImpl implements Function1 {
            OnDeleteClicked(UserRecipeListPresenter presenter) {
                super(1, presenter, UserRecipeListPresenter.class, "onDeleteDraftClicked",
                        "onDeleteDraftClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object item) {
                ((UserRecipeListPresenter) this.receiver).onRecipeOptionsClicked((FeedItem) item);
                return Unit.INSTANCE;
            }
        }
        this.onDeleteClicked = new OnDeleteClicked(this);
        // Invoking this runs onTileMenuClicked, which opens the editor for the unpublished recipe
        // with the tile-menu origin and tracks the edit menu event.
        final class OnEditClicked extends FunctionReferenceImpl implements Function1 {
            OnEditClicked(UserRecipeListPresenter presenter) {
                super(1, presenter, UserRecipeListPresenter.class, "onEditDraftClicked",
                        "onEditDraftClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object item) {
                ((UserRecipeListPresenter) this.receiver).onTileMenuClicked((FeedItem) item);
                return Unit.INSTANCE;
            }
        }
        this.onEditClicked = new OnEditClicked(this);
        // The untyped invoke casts to FeedItem and forwards to the typed overload. That overload
        // returns toggleLike's ToggleLikeResult to the tile instead of Unit.
        final class OnLikeClicked extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                return invoke((FeedItem) o);
            }
            OnLikeClicked(UserRecipeListPresenter presenter) {
                super(1, presenter, UserRecipeListPresenter.class, "onFeedItemLikeClicked",
                        "onFeedItemLikeClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
                        0);
            }

                        public final ToggleLikeResult invoke(FeedItem item) {
                return ((UserRecipeListPresenter) this.receiver).toggleLike(item);
            }
        }
        this.onLikeClicked = new OnLikeClicked(this);
        // Runs onTileTapped, which routes the tap by the recipe's publishing state.
        final class OnTileClicked extends FunctionReferenceImpl implements Function1 {
            OnTileClicked(UserRecipeListPresenter presenter) {
                super(1, presenter, UserRecipeListPresenter.class, "onFeedItemTileClicked",
                        "onFeedItemTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object item) {
                ((UserRecipeListPresenter) this.receiver).onTileTapped((FeedItem) item);
                return Unit.INSTANCE;
            }
        }
        this.onTileClicked = new OnTileClicked(this);
    }

    /**
     * When the flag is true, the single loading entry is appended after the tiles; otherwise the
     * list is returned as it is. For example, two tiles with the flag set give three items, and
     * the last one is FeedItemListItemLoading.INSTANCE.
     */
    private final List<FeedItemListItem> withLoadingItems(List<? extends FeedItemListItem> items, boolean isRefreshing) {
        return isRefreshing ? CollectionsKt.plus(items, FeedItemListItemLoading.INSTANCE) : (List<FeedItemListItem>) items;
    }

    /**
     * Maps the publishing state to a tracking value and opens the editor for the item's id. Only
     * draft and rejected are accepted, and any other state throws IllegalArgumentException.
     * Callers must therefore pass only unpublished recipes, as onTileTapped's switch and the
     * unpublished-only edit callback do.
     */
    private final void openUnpublishedRecipe(FeedItem item, TrackPropertyValue origin) {
        NavigatorMethods navigator = this.navigator;
        PropertyValue publishingStateValue;
        switch (item.getPublishState()) {
        case draft:
            publishingStateValue = PropertyValue.DRAFT;
            break;
        case rejected:
            publishingStateValue = PropertyValue.REJECTED;
            break;
        default:
            throw new IllegalArgumentException("Invalid publishing state for opening ugc recipe");
        }

        CommonNavigatorMethodExtensionsKt.openUgcMain(navigator, origin, publishingStateValue, item.getId());
    }

    /**
     * Stores the recipe for confirmDelete before showing the options. The cast to Recipe relies on
     * tiles being built from the Recipe list in toTileViewModels.
     */
    private final void onRecipeOptionsClicked(FeedItem recipe) {
        this.selectedRecipe = (Recipe)recipe;
        ViewMethods view = this.getView();
        if (view != null) {
            view.showRecipeOptions();
        }

        this.getTrackingApi().trackEvent(TrackEvent.Companion.editDraftDeleteMenu());
    }

    private final void onTileMenuClicked(FeedItem recipe) {
        this.openUnpublishedRecipe(recipe, PropertyValue.TILE_MENU);
        this.getTrackingApi().trackEvent(TrackEvent.Companion.editDraftEditMenu());
    }

    /**
     * Ends a failed delete by hiding progress and showing the message mapped from the throwable.
     * Clearing the selection and the pending call stops the next onLifecycleStart from
     * re-subscribing to this call.
     */
    private final void onFailedDelete(Throwable error) {
        ViewMethods view = this.getView();
        if (view != null) {
            view.hideProgress();
        }

        view = this.getView();
        if (view != null) {
            view.showErrorToast(UltronErrorHelper.getErrorStringRes(error));
        }

        this.selectedRecipe = null;
        this.deleteSubscription = null;
    }

    /**
     * Likes are tracked with the recipe-tile origin, and the result goes back to the tile through
     * onLikeClicked.
     */
    private final ToggleLikeResult toggleLike(FeedItem recipe) {
        return this.itemLikeUseCase.toggleLike(recipe, PropertyValue.RECIPE_TILE);
    }

    /**
     * Draft and rejected recipes open the editor with the tile-picture origin. Submitted recipes
     * only show a message and track it. Any other state, live included, opens the detail screen.
     */
    private final void onTileTapped(FeedItem recipe) {
        switch (recipe.getPublishState()) {
        case draft:
        case rejected:
            this.openUnpublishedRecipe(recipe, PropertyValue.TILE_PIC);
            break;
        case submitted: {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showSubmittedMessage();
            }

            this.getTrackingApi().trackEvent(TrackEvent.Companion.draftStillReviewedInfoscreen());
            break;
        }
        default:
            CommonNavigatorMethodExtensionsKt.openFeedItemDetail(this.navigator, recipe, PropertyValue.UPLOADED_RECIPES_PRIVATE, null);
            break;
        }

    }

    /**
     * Stores the data, draws tiles when the data is non-empty, and then picks one state from the
     * resource type. Loading with a refresh in progress and two recipes shows two tiles plus the
     * loading entry with scrollToTop false, then showPagingLoading. Loading with no refresh and
     * null data shows only showLoading. Error shows the mapped message and replaces the content
     * only when data is null. Success with null or empty data shows the empty state. Loading with
     * an empty non-null list and no refresh changes nothing.
     */
    private final void handleRecipeResource(ListResource<Recipe> listResource) {
        List<Recipe> data = listResource.getData();
        this.recipes = data;

        if (data != null && !data.isEmpty()) {
            ViewMethods view = this.getView();
            if (view != null) {
                boolean isLoading = listResource instanceof ListResource.Loading;
                // The loading entry is appended for every Loading resource, not only during a
                // refresh. Scrolling to the top is skipped only while refreshing, and the
                // short-circuit means the cast is reached only when isLoading is true.
                view.showRecipes(this.withLoadingItems(this.toTileViewModels(data), isLoading), !isLoading || !((ListResource.Loading)listResource).isRefreshing());
            }
        }

        if (listResource instanceof ListResource.Loading) {
            if (((ListResource.Loading)listResource).isRefreshing()) {
                ViewMethods view = this.getView();
                if (view != null) {
                    view.showPagingLoading();
                }
            } else if (data == null) {
                ViewMethods view = this.getView();
                if (view != null) {
                    view.showLoading();
                }
            }
        } else if (listResource instanceof ListResource.Error) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showErrorState(UltronErrorHelper.getErrorStringRes(((ListResource.Error)listResource).getError()), data == null);
            }
        } else if (listResource instanceof ListResource.Success && (data == null || data.isEmpty())) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showEmptyState();
            }
        }
    }

    /**
     * Same steps as onFailedDelete, but for success. Clearing deleteSubscription stops
     * onLifecycleStart from re-subscribing to a call that has finished.
     */
    private final void onSuccessfulDelete() {
        ViewMethods view = this.getView();
        if (view != null) {
            view.hideProgress();
        }

        view = this.getView();
        if (view != null) {
            view.showDeleteSuccess();
        }

        this.selectedRecipe = null;
        this.deleteSubscription = null;
    }

    /**
     * When a delete is pending, shows progress and subscribes the UI to it; otherwise does
     * nothing. It can run several times for one call, because the cached Completable replays its
     * outcome to each subscriber.
     */
    private final void subscribeUiToDeleteCall() {
        Completable deleteCall = this.deleteSubscription;
        if (deleteCall != null) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showDeleteProgress();
            }

            final class OnFailedDelete extends FunctionReferenceImpl implements Function1 {
                OnFailedDelete(UserRecipeListPresenter presenter) {
                    super(1, presenter, UserRecipeListPresenter.class, "onFailedDelete",
                            "onFailedDelete(Ljava/lang/Throwable;)V", 0);
                }

                @Override
                public Object invoke(Object error) {
                    ((UserRecipeListPresenter) this.receiver).onFailedDelete((Throwable) error);
                    return Unit.INSTANCE;
                }
            }
            final class OnSuccessfulDelete extends FunctionReferenceImpl implements Function0 {
                OnSuccessfulDelete(UserRecipeListPresenter presenter) {
                    super(0, presenter, UserRecipeListPresenter.class, "onSuccessfulDelete", "onSuccessfulDelete()V", 0);
                }

                @Override
                public Object invoke() {
                    ((UserRecipeListPresenter) this.receiver).onSuccessfulDelete();
                    return Unit.INSTANCE;
                }
            }
            // Errors go to onFailedDelete and completion goes to onSuccessfulDelete. The
            // subscription is added to the presenter's disposables.
            DisposableKt.addTo(SubscribersKt.subscribeBy(deleteCall, new OnFailedDelete(this), new OnSuccessfulDelete(this)), this.getDisposables());
        }

    }

    private final List<FeedItemTileViewModel> toTileViewModels(List<Recipe> recipes) {
        // The initial capacity is the list size, or 10 when the input is not a Collection.
        ArrayList<FeedItemTileViewModel> tileViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recipes, 10));
        for (Recipe recipe : recipes) {
            // Drafts and rejected recipes can be edited or deleted, only live ones can be liked
            boolean isUnpublished = recipe.getPublishState() == PublishingState.draft || recipe.getPublishState() == PublishingState.rejected;
            boolean isLive = recipe.getPublishState() == PublishingState.live;
            // When the title is empty, the tile is given the untitled-recipe string; otherwise
            // null is passed.
            boolean hasNoTitle = recipe.getTitle().length() == 0;
            // Every tile gets the tap callback. The like callback is passed only for live recipes,
            // and the delete and edit callbacks only for draft or rejected ones, so a submitted
            // recipe gets none of these three.
            tileViewModels.add(new FeedItemTileViewModel(recipe, this.itemLikeUseCase, this.resourceProvider, (Function1) this.onTileClicked, null,
                    (Function1) (isLive ? this.onLikeClicked : null), (Function1) (isUnpublished ? this.onDeleteClicked : null),
                    (Function1) (isUnpublished ? this.onEditClicked : null), null,
                    hasNoTitle ? this.resourceProvider.getString(R.string.untitled_recipe) : null, false));
        }

        return tileViewModels;
    }

    @Override
    public void confirmDelete(boolean confirmed) {
        if (confirmed) {
            Recipe recipe = this.selectedRecipe;
            if (recipe != null) {
                this.deleteSubscription = this.userRecipeRepository.observeIsSaved(recipe).cache();
                this.subscribeUiToDeleteCall();
                this.getTrackingApi().trackEvent(TrackEvent.Companion.draftDeletedNotification());
            }
        } else {
            this.selectedRecipe = null;
        }

    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        PublicUser user = TrackingExtensionsKt.getPublicUserOrDefault(this.userRepository);
        PropertyValue recipesValue = PropertyValue.RECIPES;
        PropertyValue privateValue = PropertyValue.PRIVATE;
        return TrackEvent.Companion.profilePage(user, privateValue, recipesValue, null);
    }

    @Override
    public void loadNextPage() {
        // The loader's emissions reach handleRecipeResource through the stream subscribed in
        // onLifecycleStart.
        this.pageLoader.loadNextPage();
    }

    @Override
    public void refresh() {
        // The refreshed data arrives through the same page stream, and while it loads
        // handleRecipeResource shows paging loading.
        this.pageLoader.refresh();
        this.getTrackingApi().trackEvent(TrackEvent.Companion.pullToRefreshNotification(PropertyValue.USER_RECIPES));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        final class OnRecipePageDataChanged extends FunctionReferenceImpl implements Function1 {
            OnRecipePageDataChanged(UserRecipeListPresenter presenter) {
                super(1, presenter, UserRecipeListPresenter.class, "onRecipePageDataChanged",
                        "onRecipePageDataChanged(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
            }

            @Override
            public Object invoke(Object listResource) {
                ((UserRecipeListPresenter) this.receiver).handleRecipeResource((ListResource<Recipe>) listResource);
                return Unit.INSTANCE;
            }
        }
        // The method reference adapts the callback object to the subscribe consumer, and the
        // resulting disposable joins the presenter's disposables.
        DisposableKt.addTo(this.pageLoader.getPageData().subscribe(new OnRecipePageDataChanged(this)::invoke), this.getDisposables());
        // Re-attaches the UI to a delete call that is still pending
        this.subscribeUiToDeleteCall();
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
