/*
 * Maps a subscriber class to the event handlers it declares for the greenrobot EventBus, so the
 * bus can register that class without searching its methods. A single method runs a chain of
 * identity tests on the class object. For a listed class it builds an array with one
 * SubscriberMethod per handler. Each entry names the handler by string and gives its event type,
 * the ThreadMode that decides which thread runs it, and two further arguments. The index keeps no
 * state between calls, and classes it does not list get null.
 */
package de.greenrobot.event;

import com.solrilia.kitchenstories.event.AddToShoppingListEvent;
import com.solrilia.kitchenstories.event.ArticleRecommendationEvent;
import com.solrilia.kitchenstories.event.AuthEvent;
import com.solrilia.kitchenstories.event.CachedRecipeCounterUpdatedEvent;
import com.solrilia.kitchenstories.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.event.CookbookSelectedEvent;
import com.solrilia.kitchenstories.event.DrawerEvent;
import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.event.FeedChangedEvent;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.event.FilterChangedEvent;
import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingUserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.ImageSavedEvent;
import com.solrilia.kitchenstories.event.IngredientChangedEvent;
import com.solrilia.kitchenstories.event.LocalFavoritesUploadedEvent;
import com.solrilia.kitchenstories.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.event.PickerUpdateEvent;
import com.solrilia.kitchenstories.event.RandomFeedItemEvent;
import com.solrilia.kitchenstories.event.RecipeDeleteRequestedEvent;
import com.solrilia.kitchenstories.event.RecipeDeletedEvent;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.RecipeItemClickedEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeMoveRequestedEvent;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.event.RecipeStepClickedEvent;
import com.solrilia.kitchenstories.event.ResetTrackingStatesFeedDetailEvent;
import com.solrilia.kitchenstories.event.SearchItemSelectedEvent;
import com.solrilia.kitchenstories.event.SearchResultEvent;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.event.ShoppingListEvent;
import com.solrilia.kitchenstories.event.ShoppingListsLoadedEvent;
import com.solrilia.kitchenstories.event.StartImageCaptureEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TimerEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TryAgainClickEvent;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.event.UnfollowUserRequestedEvent;
import com.solrilia.kitchenstories.event.UnitChangedEvent;
import com.solrilia.kitchenstories.event.UserDataLoadedEvent;
import com.solrilia.kitchenstories.event.UserFollowerLoadedEvent;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.event.UserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.event.VideoUrlResolvedEvent;
import com.solrilia.kitchenstories.mvp.feed.FeedActivity;
import com.solrilia.kitchenstories.mvp.feed.FeedPresenter;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailPresenter;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.service.impl.TrackingServiceImpl;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.cookbook.CookbookDetailActivity;
import com.solrilia.kitchenstories.ui.cookbook.CookbookEditActivity;
import com.solrilia.kitchenstories.ui.cookbook.CookbookListFragment;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditActivity;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditCoverFragment;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditDetailsFragment;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsFragment;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditSplitDelegate;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditStepDetailActivity;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditStepListFragment;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditYeahActivity;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeShareActivity;
import com.solrilia.kitchenstories.ui.essentials.EssentialListFragment;
import com.solrilia.kitchenstories.ui.follow.FollowerListActivity;
import com.solrilia.kitchenstories.ui.howto.HowToListFragment;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailFragment;
import com.solrilia.kitchenstories.ui.search.SearchActivity;
import com.solrilia.kitchenstories.ui.setting.NotificationChangeEvent;
import com.solrilia.kitchenstories.ui.setting.SettingsListFragment;
import com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment;
import com.solrilia.kitchenstories.ui.shopping.ShoppingListsFragment;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment;
import com.solrilia.kitchenstories.ui.user.EditProfileActivity;
import com.solrilia.kitchenstories.ui.user.ProfileActivity;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.widget.TimerView;

/**
 * The class is package-private and has no fields, so the only behavior it adds to SubscriberIndex
 * is the override below, and the answer for a class depends only on that class object. Two
 * handlers of one class can share a name when their event types differ, as the onReceiveError
 * entries further down show. In Java those are overloads, so the event class passed with each name
 * is what picks the method.
 */
class GeneratedSubscriberIndex extends SubscriberIndex {

    /**
     * Matching uses ==, so a subclass of a listed class falls through to null unless it has its
     * own branch (EventBus then takes the nearest listed superclass's entry, or finds the handlers
     * itself where none is listed). A new subscriber class needs its own branch that lists the
     * handlers it and its bases declare. Each call builds a fresh array, so callers never share
     * one array instance. BaseActivity and BaseFragment declare no handlers for this bus.
     */
    @Override
    SubscriberMethod[] createSubscribersFor(Class<?> subscriberClass) {
        // Each of the 36 branches names a different class, so at most one can match, and their
        // order changes only how many comparisons run. An unlisted class fails all 36 tests, while
        // CookbookDetailActivity, the last branch, matches after 35 misses. A null argument
        // matches nothing and reaches the final null return.
        if (subscriberClass == CookbookListFragment.class) {
            // Two handlers take the success and failure variants of the cookbook load.
            // onTryAgainClick takes TryAgainClickEvent, which FollowerListActivity and
            // SocialRecipeListFragment also list under the same method name, so one post of it
            // reaches every registered instance of these classes. All three handlers here use
            // MainThread, so they run on the Android main thread even when the load result is
            // posted from a worker thread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onCookbooksOfUserLoaded", UsersCookbooksLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", UsersCookbooksLoadedEvent.FailedUserCookbooksLoadedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onTryAgainClick", TryAgainClickEvent.class, ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditDetailsFragment.class) {
            // These three handlers use PostThread, so they run on whichever thread posted the
            // event.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "pickerSelected", UiClickedEvent.class, ThreadMode.PostThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "servingsChanged", ServingsCountChangedEvent.class, ThreadMode.PostThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "updatePicker", PickerUpdateEvent.class, ThreadMode.PostThread, 0,
                            false),
            };
            // The same ServingsCountChangedEvent also reaches RecipeDetailPresenter and
            // RecipeDetailFragment, which list it under MainThread. One post of it can therefore
            // run servingsChanged on the poster's thread and those other handlers on the main
            // thread.
            return subscriberMethods;
        } else if (subscriberClass == ShoppingDetailsFragment.class) {
            // onClickDelete takes UiClickedEvent on the posting thread, while the two shopping
            // handlers run on the main thread. UiClickedEvent is also listed by
            // RecipeEditDetailsFragment and ChooseCookbookActivity, so each registered instance of
            // those classes receives every posted click as well.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onClickDelete", UiClickedEvent.class, ThreadMode.PostThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onShoppingListEvent", ShoppingListEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onShoppingItemEvent", ShoppingItemEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == SettingsListFragment.class) {
            // Locale and unit changes run on the main thread. onNotificationChangeEvent uses
            // PostThread, so it runs on whatever thread posted NotificationChangeEvent. That event
            // type comes from the settings UI package rather than the shared event package the
            // others use.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onLanguageChangeEvent", LocaleChangedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onUnitChangeEvent", UnitChangedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onNotificationChangeEvent", NotificationChangeEvent.class,
                            ThreadMode.PostThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == ChooseCookbookActivity.class) {
            // All four handlers run on the main thread. Handlers here are named by plain strings,
            // so the compiler does not check them against the class. Renaming onUiClicked or
            // cookbooksLoaded in ChooseCookbookActivity leaves this entry naming the old method,
            // and changing a handler's parameter type needs the event class here changed to match.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onUiClicked", UiClickedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "cookbooksLoaded", UsersCookbooksLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCookbookSelected", CookbookSelectedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onRecipeLoaded", RecipeLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == ProgressDialog.class) {
            // onReceiveProgress listens to StatusUpdateEvent, which four other listed classes also
            // take: EssentialListFragment, ShoppingListsFragment, HowToListFragment and
            // FeedPresenter. Every registered instance among them gets each such post, all on the
            // main thread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onReceiveProgress", StatusUpdateEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == FeedActivity.class) {
            // With PostThread, onDrawerEvent runs synchronously inside the post call on the
            // posting thread, so the poster does not continue until the handler returns.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onDrawerEvent", DrawerEvent.class, ThreadMode.PostThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == EssentialListFragment.class) {
            // This is a single main-thread handler. HowToListFragment lists a handler with the
            // same name, event type and mode, yet each class needs its own branch even though the
            // two entries read the same apart from the class.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onContentUpdate", StatusUpdateEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditStepListFragment.class) {
            // RecipeStepClickedEvent is handled on the posting thread, so onListItemClicked runs
            // inside the post call. RecipeEditActivity has a handler with the same name but a
            // different event type, RecipeItemClickedEvent. The shared name does not link them,
            // because each entry is tied to its own class and event type.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onListItemClicked", RecipeStepClickedEvent.class, ThreadMode.PostThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditIngredientsFragment.class) {
            // onIngredientChanged runs on the posting thread. If IngredientChangedEvent is posted
            // off the main thread, the handler runs there too, since PostThread does no thread
            // switch.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onIngredientChanged", IngredientChangedEvent.class, ThreadMode.PostThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == SearchActivity.class) {
            // Both search handlers use PostThread, so a search result posted from a worker thread
            // is handled on that worker thread, not on the main thread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onReceiveSearchResult", SearchResultEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "searchItemSelected", SearchItemSelectedEvent.class, ThreadMode.PostThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditActivity.class) {
            // recipeLoaded and onRecipeSaved run on the main thread, while onListItemClicked runs
            // on the poster's thread. RecipeLoadedEvent is also listed by ChooseCookbookActivity,
            // RecipeShareActivity and RecipeDetailFragment. RecipeSavedEvent is also listed by
            // SocialRecipeListFragment, RecipeEditYeahActivity and RecipeDetailFragment, each with
            // its own thread mode.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "recipeLoaded", RecipeLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onListItemClicked", RecipeItemClickedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onRecipeSaved", RecipeSavedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditCoverFragment.class) {
            // The image-saved handlers are two of the seven entries in this index whose last
            // argument is true. The others are the pair in RecipeEditStepDetailActivity and the
            // single handlers of SplittedDelegate, TimerView and VideoPlayerActivity. The image
            // handlers here share names and event types with those of
            // RecipeEditStepDetailActivity, so both classes get the same save results when both
            // are registered.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "startImageCapture", StartImageCaptureEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onStepImageSaved", ImageSavedEvent.class, ThreadMode.PostThread, 0,
                            true),
                    createSubscriberMethod(subscriberClass, "onStepImageSaveError", ImageSavedEvent.FailedSavedImageEvent.class,
                            ThreadMode.PostThread, 0, true),
            };
            return subscriberMethods;
        } else if (subscriberClass == LoginActivity.class) {
            // All three handlers run on the main thread. AuthEvent is listed by three classes:
            // here under onSignUpStateChanged, in EditProfileActivity under onFacebookLinked on
            // the main thread, and in TrackingServiceImpl under userChangedEvent with Async. One
            // AuthEvent post can therefore run handlers on the main thread and on a background
            // thread at once.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onSignUpStateChanged", AuthEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCachedLikesUpdatedEvent", CachedRecipeCounterUpdatedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onLocalFavoritesUpLoaded", LocalFavoritesUploadedEvent.class,
                            ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == FeedDetailPresenter.class) {
            // FeedDetailPresenter shares FeedChangedEvent with FeedPresenter and
            // FeedRecipeLoadedEvent with RecipeDetailPresenter, each under the same method name.
            // All of these run on the main thread through MainThread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onFeedChanged", FeedChangedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onSingleRecipeLoaded", FeedRecipeLoadedEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onRandomClicked", RandomFeedItemEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == ShoppingListsFragment.class) {
            // createAdapter takes ShoppingListsLoadedEvent with PostThread, so it runs on
            // whichever thread posted the lists, while the other two handlers are moved to the
            // main thread. ShoppingListEvent is shared with ShoppingDetailsFragment,
            // RecipeDetailPresenter and RecipeDetailFragment.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "createAdapter", ShoppingListsLoadedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onShoppingListEvent", ShoppingListEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onContentUpdate", StatusUpdateEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == HowToListFragment.class) {
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onContentUpdate", StatusUpdateEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == TrackingServiceImpl.class) {
            // Async hands each TrackEvent and AuthEvent to a background thread, never the poster's
            // thread or the main thread. sendEvent may therefore run while the poster continues,
            // and two posts can be handled at the same time on different threads, so state these
            // handlers share needs its own guarding.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "sendEvent", TrackEvent.class, ThreadMode.Async, 0, false),
                    createSubscriberMethod(subscriberClass, "userChangedEvent", AuthEvent.class, ThreadMode.Async, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditSplitDelegate.SplittedDelegate.class) {
            // This class is nested in RecipeEditSplitDelegate and is matched by its own class
            // object, not by the outer class's. Its one handler runs on the posting thread and
            // carries the true final argument.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onFragmentUpdate", RecipeEditFragmentUpdatedEvent.class,
                            ThreadMode.PostThread, 0, true),
            };
            return subscriberMethods;
        } else if (subscriberClass == TimerView.class) {
            // onTimerEvent is delivered on the main thread, so TimerEvent can be posted from any
            // thread and still reach this handler there. The final argument is true for this
            // entry.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onTimerEvent", TimerEvent.class, ThreadMode.MainThread, 0, true),
            };
            return subscriberMethods;
        } else if (subscriberClass == FollowerListActivity.class) {
            // There are four main-thread handlers, with success and failure of the follower load
            // split into two methods by event type. onTryAgainClick has the same name and event
            // type as in CookbookListFragment and SocialRecipeListFragment.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onFollowerLoaded", UserFollowerLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onFollowerLoadedError", UserFollowerLoadedEvent.FailedUserFollowerLoadedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onTryAgainClick", TryAgainClickEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onUnfollowUserRequested", UnfollowUserRequestedEvent.class, ThreadMode.MainThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == VideoPlayerActivity.class) {
            // This is one main-thread handler with the true final argument. A resolved video URL
            // posted from a worker thread is handed to the main thread before onVideoUrlResolved
            // runs.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onVideoUrlResolved", VideoUrlResolvedEvent.class, ThreadMode.MainThread, 0, true),
            };
            return subscriberMethods;
        } else if (subscriberClass == SocialRecipeListFragment.class) {
            // This is the largest entry, with 14 handlers. Five share the name onReceiveError, one
            // per Failed event type, so each handled failure event needs its own entry here.
            // onRecipeDeletedEvent alone runs on the posting thread, and the other 13 run on the
            // main thread. CachedRecipeCounterUpdatedEvent is shared with LoginActivity and
            // FeedPresenter.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onReceiveCookbookRecipes", CookbookRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onRecipeSaved", RecipeSavedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCachedCounterUpdatedEvent", CachedRecipeCounterUpdatedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onReceiveFinestRecipes", FinestStoriesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveUserRecipes", UserRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveLikeResults", FavoritesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveFollowerRecipeResults", FollowingUserRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", FinestStoriesLoadedEvent.FailedFinestStoriesLoadedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", UserRecipesLoadedEvent.FailedUserRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", FavoritesLoadedEvent.FailedFavoritesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveError", FollowingUserRecipesLoadedEvent.FailedFollowingUserRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onTryAgainClick", TryAgainClickEvent.class, ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onRecipeDeletedEvent", RecipeDeletedEvent.class, ThreadMode.PostThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == EditProfileActivity.class) {
            // EventBus picks handlers by event type alone, so onFacebookLinked runs on every
            // AuthEvent post while this activity is registered. The same post also reaches
            // LoginActivity and TrackingServiceImpl.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onFacebookLinked", AuthEvent.class, ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == ArticleDetailPresenter.class) {
            // The three article handlers all run on the main thread.
            // ResetTrackingStatesFeedDetailEvent is also listed by RecipeDetailPresenter and
            // RecipeDetailFragment under resetTrackingStates, so one post reaches each registered
            // one of the three.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "resetTrackingStates", ResetTrackingStatesFeedDetailEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onRecommendationsLoaded", ArticleRecommendationEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onSingleArticleLoaded", FeedArticleLoadedEvent.class, ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == ProfileActivity.class) {
            // UserProfileRequestedEvent is listed here, in RecipeDetailActivity and in
            // CookbookDetailActivity, all as onUserProfileRequested on the main thread.
            // RecipeDeleteRequestedEvent is shared with CookbookDetailActivity under a different
            // method name.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onReceiveUserData", UserDataLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onUserProfileRequested", UserProfileRequestedEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onUserRequestsItemDelete", RecipeDeleteRequestedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeDetailActivity.class) {
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onUserProfileRequested", UserProfileRequestedEvent.class, ThreadMode.MainThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditStepDetailActivity.class) {
            // These entries use the same two names, event types, thread mode and final argument as
            // the image-saved pair in RecipeEditCoverFragment. The events are handled on the
            // thread that posts them.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onStepImageSaved", ImageSavedEvent.class, ThreadMode.PostThread, 0,
                            true),
                    createSubscriberMethod(subscriberClass, "onStepImageSaveError", ImageSavedEvent.FailedSavedImageEvent.class, ThreadMode.PostThread,
                            0, true),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeShareActivity.class) {
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "recipeLoaded", RecipeLoadedEvent.class, ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == CookbookEditActivity.class) {
            // Every own handler of this activity uses PostThread, so each runs on the poster's
            // thread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "startImageCapture", StartImageCaptureEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCookbookLoaded", CookbookRecipesLoadedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCookbookSaved", CookbookSavedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCookbookSavedError", CookbookSavedEvent.FailedCookbookSaveEvent.class,
                            ThreadMode.PostThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onCookbookDeleted", CookbookDeletedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onCookbookDeletedError", CookbookDeletedEvent.FailedCookbookDeleteEvent.class,
                            ThreadMode.PostThread, 0, false),
            };
            // CookbookEditActivity shares StartImageCaptureEvent with RecipeEditCoverFragment. It
            // shares CookbookRecipesLoadedEvent with SocialRecipeListFragment and
            // CookbookDetailActivity, which take it on the main thread, while onCookbookLoaded
            // here runs on the poster's thread.
            return subscriberMethods;
        } else if (subscriberClass == RecipeDetailPresenter.class) {
            // In both this class and RecipeDetailFragment, onCreated takes ShoppingListEvent and
            // onServingsCountForRecipeChanged takes ServingsCountChangedEvent, all on the main
            // thread. FeedRecipeLoadedEvent is shared with FeedDetailPresenter.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onServingsCountForRecipeChanged", ServingsCountChangedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onCreated", ShoppingListEvent.class, ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "resetTrackingStates", ResetTrackingStatesFeedDetailEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onSingleRecipeLoaded", FeedRecipeLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == FeedPresenter.class) {
            // Success and error of the feed load arrive as two event types, FeedChangedEvent and
            // its nested FeedChangedErrorEvent, each with its own main-thread handler.
            // StatusUpdateEvent and CachedRecipeCounterUpdatedEvent are also listed elsewhere, so
            // these posts reach this presenter along with the other registered subscribers for
            // them.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onFeedChanged", FeedChangedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onFeedError", FeedChangedEvent.FeedChangedErrorEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onFilterChangeEvent", FilterChangedEvent.class, ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onCachedCounterUpdatedEvent", CachedRecipeCounterUpdatedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onStatusUpdateEvent", StatusUpdateEvent.class, ThreadMode.MainThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == KitchenStoriesActivity.class) {
            // This class handles DrawerEvent on the posting thread, as FeedActivity does under
            // another name. If both are registered, one post runs both handlers in the posting
            // thread before post returns.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onReportDrawerStatus", DrawerEvent.class, ThreadMode.PostThread, 0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeEditYeahActivity.class) {
            // Save success and save failure arrive as RecipeSavedEvent and its nested
            // FailedRecipeSaveEvent, both handled on the posting thread. RecipeSavedEvent also
            // reaches RecipeEditActivity, SocialRecipeListFragment and RecipeDetailFragment on the
            // main thread.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onRecipeSavedEvent", RecipeSavedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onRecipeSavedError", RecipeSavedEvent.FailedRecipeSaveEvent.class, ThreadMode.PostThread,
                            0, false),
            };
            return subscriberMethods;
        } else if (subscriberClass == RecipeDetailFragment.class) {
            // Of the six handlers, recipeLoaded is the only one on the posting thread, and the
            // others run on the main thread. AddToShoppingListEvent appears in no other branch, so
            // this fragment is its only indexed receiver.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onServingsCountForRecipeChanged", ServingsCountChangedEvent.class,
                            ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onRecipeAddedToShoppingList", AddToShoppingListEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "recipeLoaded", RecipeLoadedEvent.class, ThreadMode.PostThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "resetTrackingStates", ResetTrackingStatesFeedDetailEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onCreated", ShoppingListEvent.class, ThreadMode.MainThread, 0, false),
                    createSubscriberMethod(subscriberClass, "onRecipeSaved", RecipeSavedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else if (subscriberClass == CookbookDetailActivity.class) {
            // The four handlers run on the main thread. onUserRequestsItemMove takes
            // RecipeMoveRequestedEvent, which no other branch lists.
            SubscriberMethod[] subscriberMethods = {
                    createSubscriberMethod(subscriberClass, "onUserRequestsRecipeDelete", RecipeDeleteRequestedEvent.class, ThreadMode.MainThread,
                            0, false),
                    createSubscriberMethod(subscriberClass, "onUserRequestsItemMove", RecipeMoveRequestedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onReceiveCookbookRecipes", CookbookRecipesLoadedEvent.class, ThreadMode.MainThread, 0,
                            false),
                    createSubscriberMethod(subscriberClass, "onUserProfileRequested", UserProfileRequestedEvent.class, ThreadMode.MainThread, 0,
                            false),
            };
            return subscriberMethods;
        } else {
            // This is reached for any class not listed, including a null argument, because every
            // comparison above fails. No branch returns an empty array, so a caller must handle
            // null rather than an empty result.
            return null;
        }
    }
}
