/*
 * Drives a sheet that saves a feed item into a cookbook or moves it between cookbooks.
 * setArguments must run first, because nearly every other method reads the item, origin and
 * current cookbook id it stores, and reading them earlier throws. On resume the presenter either
 * finishes from a cookbook-edit navigation result or subscribes to the cookbook pages and draws
 * the header. Choosing a cookbook starts a repository Single, cached in saveResultState so a later
 * resume can reattach to it. Handler objects route success or failure back into private methods
 * that update the view, go back and record tracking events.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.solrilia.kitchenstories.feature.cookbooks.navigation.CookbooksNavigationResolverKt;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ChooseCookbookPresenter extends BasePresenter<ViewMethods> implements TrackablePage, PresenterMethods {
    /**
     * Item being saved or moved. It stays null until setArguments runs, and reads before that
     * throw an uninitialized-property exception.
     */
    private FeedItem feedItem;
    private TrackPropertyValue openFrom;
    private boolean closeOnSave;
    /**
     * Id of the cookbook the item is in now. Null means saving, and any value means moving (see
     * setArguments).
     */
    private String currentCookbookId;
    private final PageLoaderApi<Cookbook> cookbookPageLoader;
    /**
     * Pending save. It is non-null only from observeSaveResult until its success or failure
     * handler runs, which lets a resume reattach the UI to it.
     */
    private Single<Cookbook> saveResultState;
    private final UserCookbookRepositoryApi userCookbookRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    private ChooseCookbookType chooseCookbookType;
    /**
     * Set once a save succeeds, so that onDismissed records no abort event afterwards.
     */
    private boolean saveCompleted;

    public ChooseCookbookPresenter(
            UserCookbookRepositoryApi userCookbookRepository,
            ResourceProviderApi resourceProvider,
            NavigatorMethods navigator,
            TrackingApi tracking
    ) {
        this.userCookbookRepository = userCookbookRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
        // The loader is taken once here, and each resume subscribes to its page data again.
        this.cookbookPageLoader = userCookbookRepository.getCookbooks();
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    /**
     * Picks the save or move message by type and fills it with the item title and the given
     * cookbook title. Both the type and the item must already have been set by setArguments.
     */
    private String buildSaveMessage(String cookbookTitle) {
        ChooseCookbookType chooseCookbookType = this.chooseCookbookType;

        if (chooseCookbookType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chooseCookbookType");
            throw null;
        }

        int messageRes;
        if (chooseCookbookType == ChooseCookbookType.TYPE_SAVE_TO_COOKBOOK) {
            messageRes = R.string.o;
        } else {
            messageRes = R.string.l;
        }

        FeedItem feedItem = this.feedItem;

        if (feedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedItem");
            throw null;
        }

        return this.resourceProvider.getString(messageRes, feedItem.getTitle(), cookbookTitle);
    }

    private void observeSaveResult(Single<Cookbook> observable) {
        // cache() runs the repository work once and replays its result, so a second subscription
        // from onLifecycleResume sees the same outcome instead of starting another save.
        this.saveResultState = observable.cache();
        subscribeUiToSaveResultState();
    }

    private void onCookbookLoadingResult(ListResource<Cookbook> it) {
        String cookbookTitle;

        if (it instanceof ListResource.Loading) {
            ViewMethods viewMethods = getView();

            if (viewMethods != null) {
                viewMethods.showCookbooksLoading();
            }
        } else if (it instanceof ListResource.Error) {
            ViewMethods viewMethods = getView();

            if (viewMethods != null) {
                viewMethods.showCookbooksError(UltronErrorHelper.getErrorStringRes(((ListResource.Error) it).getError()));
            }
        } else if (it instanceof ListResource.Success) {
            List<Cookbook> data = ((ListResource.Success<Cookbook>) it).getData();
            // With no cookbooks, the view gets one placeholder cookbook whose id is empty and
            // whose title is a resource string. Choosing it takes the empty-id branch of
            // onCookbookChosen.
            if (data.isEmpty()) {
                ViewMethods viewMethods = getView();

                if (viewMethods != null) {
                    cookbookTitle = this.resourceProvider.getString(R.string.a);
                    viewMethods.showCookbooks(CollectionsKt.listOf(new Cookbook(cookbookTitle, "", null, CollectionsKt.emptyList(), 0)));
                }
            } else {
                ViewMethods viewMethods = getView();

                if (viewMethods != null) {
                    viewMethods.showCookbooks(data);
                }
            }
        }
    }

    private void onFailedSave(Throwable error) {
        // Clearing the pending save keeps a later resume from resubscribing to a Single that has
        // already failed.
        this.saveResultState = null;

        ViewMethods viewMethods = getView();
        if (viewMethods != null) {
            viewMethods.hideSaveInProgress();
        }

        ViewMethods viewMethods2 = getView();
        if (viewMethods2 != null) {
            viewMethods2.showSaveError(UltronErrorHelper.getErrorStringRes(error));
        }
    }

    private void onCookbookSaved(final String cookbookTitle) {
        this.saveResultState = null;
        // Marks completion so that onDismissed tracks no abort once the sheet closes.
        this.saveCompleted = true;

        ViewMethods view = getView();
        if (view != null) {
            view.hideSaveInProgress();
        }

        ViewMethods view2 = getView();
        if (view2 != null) {
            view2.showSaveSucceeded();
        }

        final String saveMessage = buildSaveMessage(cookbookTitle);

        // When closeOnSave is set, the view shows the message itself and goBack gets no message.
        // Otherwise the message is handed to goBack as its second argument.
        if (this.closeOnSave) {
            ViewMethods view3 = getView();
            if (view3 != null) {
                view3.showSavedMessage(saveMessage);
            }
            navigator.goBack(null, null, null);
        } else {
            navigator.goBack(null, saveMessage, null);
        }
    }

    private void subscribeUiToSaveResultState() {
        Single<Cookbook> single = saveResultState;
        // Does nothing when no save is pending. Otherwise it shows progress and ties the
        // subscription to the presenter's disposables.
        if (single != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showSaveInProgress();
            }
            DisposableKt.addTo(SubscribersKt.subscribeBy(single, new SaveFailedHandler(this), new SaveSucceededHandler()), getDisposables());
        }
    }

    @Override
    public void onCookbookChosen(Cookbook cookbook) {
        Intrinsics.checkNotNullParameter(cookbook, "cookbook");
        // An empty id marks the placeholder cookbook from onCookbookLoadingResult. It is accepted
        // only while the current cookbook id is null or empty, and otherwise it throws
        // IllegalStateException.
        if (cookbook.getId().length() == 0) {
            if (this.currentCookbookId == null || this.currentCookbookId.length() == 0) {
                UserCookbookRepositoryApi userCookbookRepositoryApi = this.userCookbookRepository;
                FeedItem feedItem = this.feedItem;

                if (feedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                String title = cookbook.getTitle();

                // Passes the chosen cookbook's title and the item to removeFromCookbook and
                // watches the returned Single as the pending save.
                observeSaveResult(userCookbookRepositoryApi.removeFromCookbook(title, feedItem));
                TrackingApi trackingApi = getTrackingApi();
                CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;

                FeedItem trackedItem = this.feedItem;

                if (trackedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                TrackPropertyValue trackPropertyValue = this.openFrom;

                if (trackPropertyValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openFrom");
                    throw null;
                }

                FeedItem recipe = this.feedItem;

                if (recipe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                // recipeUrl is the recipe's URL only when the item is a Recipe of type external or
                // preview. Any other Recipe, or a non-Recipe item, leaves it null; for example, a
                // preview recipe sends its URL and a regular recipe sends null.
                Recipe externalRecipe = recipe instanceof Recipe ? (Recipe) recipe : null;

                String recipeUrl = null;
                boolean isExternalOrPreview = true;

                if (externalRecipe != null) {
                    if (!(externalRecipe.getType() == RecipeType.external || externalRecipe.getType() == RecipeType.preview)) {
                        isExternalOrPreview = false;
                    }

                    if (!isExternalOrPreview) {
                        externalRecipe = null;
                    }

                    if (externalRecipe != null) {
                        recipeUrl = externalRecipe.getUrl();
                    }
                }

                // Tracked with the flag set to true, unlike the existing-cookbook branches below,
                // which pass false.
                trackingApi.track(cookbookTrackEvent.saveRecipeToCookbook(trackedItem, cookbook, trackPropertyValue, true, recipeUrl));
            } else {
                throw new IllegalStateException("moving a recipe from an existing cookbook into a new cookbook is not supported");
            }
        } else {
            UserCookbookRepositoryApi userCookbookRepositoryApi = this.userCookbookRepository;
            FeedItem feedItem = this.feedItem;

            if (feedItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                throw null;
            }

            // Moves the item into the chosen cookbook from currentCookbookId, which is null or
            // empty when the item is only being saved.
            observeSaveResult(userCookbookRepositoryApi.moveToCookbook(feedItem, cookbook, this.currentCookbookId));

            TrackingApi trackingApi = getTrackingApi();
            TrackEvent trackEvent;

            // A non-empty current id tracks a move. A null or empty id tracks a save, using the
            // same recipe URL rule as above.
            if (this.currentCookbookId != null && this.currentCookbookId.length() != 0) {
                trackEvent = CookbookTrackEvent.INSTANCE.moveRecipeToCookbook(this.feedItem, cookbook, this.openFrom, false);
            } else {
                CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;
                FeedItem trackedItem = this.feedItem;

                if (trackedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                TrackPropertyValue trackPropertyValue = this.openFrom;

                if (trackPropertyValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openFrom");
                    throw null;
                }

                FeedItem recipe = this.feedItem;

                if (recipe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                Recipe externalRecipe;

                if (recipe instanceof Recipe) {
                    externalRecipe = (Recipe) recipe;
                } else {
                    externalRecipe = null;
                }

                String recipeUrl = null;
                boolean isExternalOrPreview = true;

                if (externalRecipe != null) {
                    if (!(externalRecipe.getType() == RecipeType.external || externalRecipe.getType() == RecipeType.preview)) {
                        isExternalOrPreview = false;
                    }

                    if (!isExternalOrPreview) {
                        externalRecipe = null;
                    }

                    if (externalRecipe != null) {
                        recipeUrl = externalRecipe.getUrl();
                    }
                }

                trackEvent = cookbookTrackEvent.saveRecipeToCookbook(trackedItem, cookbook, trackPropertyValue, false, recipeUrl);
            }
            trackingApi.track(trackEvent);
        }

    }

    /**
     * Must be called before the presenter is used. feedItem and openFrom must not be null, while
     * cookbookId may be.
     */
    public final void setArguments(
            FeedItem feedItem,
            TrackPropertyValue openFrom,
            boolean closeOnSave,
            String cookbookId
    ) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");

        this.feedItem = feedItem;
        this.openFrom = openFrom;
        this.closeOnSave = closeOnSave;
        this.currentCookbookId = cookbookId;

        // Only null selects save, and any non-null id, even an empty one, selects move.
        // onCookbookChosen instead treats an empty id like null; for example, cookbookId = ""
        // gives the move message in buildSaveMessage but tracks a save in onCookbookChosen.
        this.chooseCookbookType = cookbookId == null ?
                ChooseCookbookType.TYPE_SAVE_TO_COOKBOOK :
                ChooseCookbookType.TYPE_MOVE_TO_COOKBOOK;
    }

    @Override
    public void onDismissed() {
        // Nothing is tracked once a save has succeeded. Otherwise the abort event depends only on
        // whether the current id is null.
        if (!this.saveCompleted) {
            TrackingApi trackingApi = getTrackingApi();
            TrackEvent trackEvent;

            if (this.currentCookbookId == null) {
                CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;
                FeedItem feedItem = this.feedItem;

                if (feedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                trackEvent = cookbookTrackEvent.abortSavingRecipeToCookbook(feedItem);
            } else {
                CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;
                FeedItem feedItem = this.feedItem;

                if (feedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                trackEvent = cookbookTrackEvent.abortMovingRecipeToCookbook(feedItem);
            }

            trackingApi.track(trackEvent);
        }
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        TrackEvent trackEvent;

        if (this.currentCookbookId == null) {
            CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;
            FeedItem feedItem = this.feedItem;

            if (feedItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                throw null;
            }

            TrackPropertyValue trackPropertyValue = this.openFrom;

            if (trackPropertyValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("openFrom");
                throw null;
            }

            trackEvent = cookbookTrackEvent.saveRecipeToCookbookPage(feedItem, trackPropertyValue);
        } else {
            CookbookTrackEvent cookbookTrackEvent = CookbookTrackEvent.INSTANCE;
            FeedItem feedItem = this.feedItem;

            if (feedItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                throw null;
            }

            TrackPropertyValue trackPropertyValue = this.openFrom;

            if (trackPropertyValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("openFrom");
                throw null;
            }

            trackEvent = cookbookTrackEvent.moveRecipeToCookbookPage(feedItem, trackPropertyValue);
        }

        return trackEvent;
    }

    @Override
    public void onCreateCookbookClicked() {
        NavigatorMethods navigatorMethods = this.navigator;
        FeedItem feedItem = this.feedItem;

        if (feedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedItem");
            throw null;
        }

        // Mask 1 drops the cookbook argument, so the edit screen opens with only the feed item.
        // Its result is read back in onLifecycleResume.
        CookbooksNavigationResolverKt.navigateToCookbookEditDefaults(navigatorMethods, null, feedItem, 1, null);
        getTrackingApi().track(CookbookTrackEvent.INSTANCE.addCookbook(PropertyValue.S2C));
    }

    @Override
    public void cancelCookbookLoading() {
        // Asks the page loader for its next page. The result arrives through the page-data
        // subscription made on resume.
        cookbookPageLoader.loadNextPage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Only a String carried by an Ok result from the cookbook edit route counts. Any other
        // result, or none, falls through to the normal setup.
        NavigationResult navigationResult = this.navigator.getResult("cookbook/edit");

        NavigationResultOk navigationResultOk = navigationResult instanceof NavigationResultOk ? (NavigationResultOk) navigationResult : null;

        Object savedCookbookId = navigationResultOk == null ? null : navigationResultOk.getData();

        String cookbookId = savedCookbookId instanceof String ? (String) savedCookbookId : null;

        if (cookbookId == null) {
            // Each resume adds a new page-data subscription to the presenter's disposables.
            DisposableKt.addTo(cookbookPageLoader.getPageData().subscribe((new CookbookLoadingHandler(this))::invoke), getDisposables());

            // Reattaches the UI to a save still pending from before, if there is one.
            subscribeUiToSaveResultState();

            ViewMethods viewMethods = getView();
            if (viewMethods != null) {
                FeedItem feedItem = this.feedItem;

                if (feedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedItem");
                    throw null;
                }

                int textRes;

                // The header text depends on the mode, and the third argument is true only when
                // saving (current id null).
                if (this.currentCookbookId == null) {
                    textRes = R.string.n;
                } else {
                    textRes = R.string.m;
                }

                viewMethods.showFeedItemHeader(feedItem, this.resourceProvider.getString(textRes), this.currentCookbookId == null);
            }
        } else {
            // The returned string becomes the cookbook title in the saved message, and the
            // cookbook list is not loaded on this path.
            onCookbookSaved(cookbookId);
        }
    }

    /**
     * These static bridges let the handler classes below reach the private callbacks.
     */
    public static final void forwardCookbookLoadingResult(ChooseCookbookPresenter presenter, ListResource listResource) {
        presenter.onCookbookLoadingResult(listResource);
    }

    public static final void forwardFailedSave(ChooseCookbookPresenter presenter, Throwable ex) {
        presenter.onFailedSave(ex);
    }

    public static final void forwardCookbookSaved(ChooseCookbookPresenter presenter, String cookbookTitle) {
        presenter.onCookbookSaved(cookbookTitle);
    }

    /**
     * Function reference bound to the presenter as receiver. It casts its argument, rejects null
     * and forwards to onFailedSave.
     */
    private static final class SaveFailedHandler extends FunctionReference implements Function1 {
        SaveFailedHandler(ChooseCookbookPresenter presenter) {
            super(1, presenter, ChooseCookbookPresenter.class, "onFailedSave",
                    "onFailedSave(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object o1) {
            handleFailure((Throwable) o1);
            return Unit.INSTANCE;
        }

        public final void handleFailure(Throwable p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            forwardFailedSave((ChooseCookbookPresenter) receiver, p0);
        }
    }

    /**
     * Inner lambda tied to the enclosing presenter. It forwards only the saved cookbook's title to
     * onCookbookSaved.
     */
    private final class SaveSucceededHandler extends Lambda implements Function1 {
        SaveSucceededHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            handleSaved((Cookbook) o);
            return Unit.INSTANCE;
        }

        public final void handleSaved(Cookbook it) {
            Intrinsics.checkNotNullParameter(it, "it");
            forwardCookbookSaved(ChooseCookbookPresenter.this, it.getTitle());
        }
    }

    /**
     * Follows the same pattern as SaveFailedHandler, routing each ListResource from the page
     * loader to onCookbookLoadingResult.
     */
    private static final class CookbookLoadingHandler extends FunctionReference implements Function1 {
        CookbookLoadingHandler(ChooseCookbookPresenter presenter) {
            super(1, presenter, ChooseCookbookPresenter.class, "onCookbookLoadingResult",
                    "onCookbookLoadingResult(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
        }

        @Override
        public Object invoke(Object o1) {
            handleLoadingResult((ListResource<Cookbook>) o1);
            return Unit.INSTANCE;
        }

        public final void handleLoadingResult(ListResource<Cookbook> p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            forwardCookbookLoadingResult((ChooseCookbookPresenter) receiver, p0);
        }
    }
}
