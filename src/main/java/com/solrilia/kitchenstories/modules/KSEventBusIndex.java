/*
 * Maps subscriber classes to ready-made lists of their event handler methods, so greenrobot
 * EventBus can find handlers without scanning each class by reflection. The static initializer
 * builds one SimpleSubscriberInfo per subscriber class and stores it through putIndex, keyed by
 * that class. Each entry lists a method name, its event class and, where given, a thread mode,
 * priority and sticky flag. After class initialization the map is only read, through
 * getSubscriberInfo, when EventBus looks up a class being registered. The index holds method names
 * and parameter types as plain data, so it has to be kept in step with the handler methods by
 * hand.
 */
package com.solrilia.kitchenstories.modules;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.AuthEvent;
import com.solrilia.kitchenstories.base.event.CastConnectionChangedEvent;
import com.solrilia.kitchenstories.base.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemSavedEvent;
import com.solrilia.kitchenstories.base.event.CookbookListChangedEvent;
import com.solrilia.kitchenstories.base.event.CookbookListEmptyEvent;
import com.solrilia.kitchenstories.base.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.base.event.DrawerEvent;
import com.solrilia.kitchenstories.base.event.FeaturedSearchItemLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeaturedSearchLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemDeleteRequestedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemListChangedEvent;
import com.solrilia.kitchenstories.base.event.FeedItemMoveRequestedEvent;
import com.solrilia.kitchenstories.base.event.FeedLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedVideoLoadedEvent;
import com.solrilia.kitchenstories.base.event.ForceLogoutEvent;
import com.solrilia.kitchenstories.base.event.HowToCategoryChangedEvent;
import com.solrilia.kitchenstories.base.event.HowToFeedLoadedEvent;
import com.solrilia.kitchenstories.base.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.base.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.base.event.MessageEvent;
import com.solrilia.kitchenstories.base.event.NewsletterOptInEvent;
import com.solrilia.kitchenstories.base.event.PlayWidgetFinishedEvent;
import com.solrilia.kitchenstories.base.event.ProfilePictureOptionsEvent;
import com.solrilia.kitchenstories.base.event.RatingLoadedEvent;
import com.solrilia.kitchenstories.base.event.RecommendationsLoadedEvent;
import com.solrilia.kitchenstories.base.event.SearchSuggestionLoadedEvent;
import com.solrilia.kitchenstories.base.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.base.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.base.event.SystemLocaleChangedEvent;
import com.solrilia.kitchenstories.base.event.TimerEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackingEnabledChangedEvent;
import com.solrilia.kitchenstories.base.event.UiClickedEvent;
import com.solrilia.kitchenstories.base.event.UserFeedbackEvent;
import com.solrilia.kitchenstories.base.event.VideoRecommendationEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements EventBus's SubscriberInfoIndex contract: the single lookup method answers per exact
 * class, and the shared map behind it is static, so every instance of this index gives the same
 * answers.
 */
public class KSEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the subscriber's own Class object, with one entry per class. A second putIndex for
     * the same class would silently replace the first instead of merging their method lists.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Has to be assigned before the putIndex calls below, which write into it. A plain HashMap
        // is enough because all writes happen inside class initialization, and the JVM makes those
        // writes visible to any thread that later uses the class.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // In each SimpleSubscriberInfo, the true argument is the library's check-superclass flag.
        // Entries that pass only a name and event class get ThreadMode.POSTING, priority 0 and not
        // sticky. Each method name and event class here must match a handler on the listed class
        // exactly, because nothing checks them at compile time.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOpenNotificationSystemSettingsClicked", StandardDialogButtonEvent.class, ThreadMode.MAIN),
        }));

        // Success and failure outcomes are separate event classes, each routed to its own handler.
        // With ThreadMode.MAIN, a post from a background loader is queued onto the main thread,
        // and a post made on the main thread is delivered directly.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.howto.HowToFeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHowTosChanged", HowToFeedLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHowTosError", HowToFeedLoadedEvent.HowToFeedChangedErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSingleVideoLoaded", FeedVideoLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSingleVideoFailed", FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.user.ProfilePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCookbookListEmptyEvent", CookbookListEmptyEvent.class, ThreadMode.MAIN),
        }));

        // Same pattern as above: one handler for FeedLoadedEvent and one for its nested error
        // type, both on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.feed.FeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedChanged", FeedLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedError", FeedLoadedEvent.FeedLoadedErrorEvent.class, ThreadMode.MAIN),
        }));

        // No thread mode is given, so onUserFeedbackEvent runs synchronously on whichever thread
        // posted the event. If that is a background thread, the handler runs there too.
        // BaseDetailPresenter being listed means objects registered as that exact class use this
        // entry, and its subclasses reach it when EventBus walks up the class hierarchy.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserFeedbackEvent", UserFeedbackEvent.class),
        }));

        // The lost base.util.KitchenPreferencesImpl's entry is dropped: nothing registers it; LanguageChangeBroadcastReceiver does its language job.

        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHowToCategoryChangedEvent", HowToCategoryChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHowToCategoryChangedFailedEvent", HowToCategoryChangedEvent.HowToCategoryChangedFailedEvent.class, ThreadMode.MAIN),
        }));

        // The list mixes modes. The first four handlers run on the main thread, while the delete
        // request and the dialog button handlers run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.user.CookbookRecipeListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedItemsLoaded", FeedItemListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemsLoadedError", FeedItemListChangedEvent.FeedItemListChangedErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemDeletedEvent", CookbookFeedItemDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemMoved", CookbookFeedItemMovedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserRequestsItemDelete", FeedItemDeleteRequestedEvent.class),
            new SubscriberMethodInfo("onDeleteCookbookItemConfirmed", StandardDialogButtonEvent.class),
        }));

        // StandardDialogButtonEvent is also listed for SettingsDetailPresenter,
        // CookbookRecipeListPresenter, RecipeDetailPresenter, ArticleDetailPresenter and
        // CookbookDetailActivity. A single post reaches every one of them that is registered at
        // the time, because EventBus itself does not pick among them.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.cookbook.CookbookEditPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteCookbookConfirmed", StandardDialogButtonEvent.class),
            new SubscriberMethodInfo("onCookbookSaved", CookbookSavedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCookbookSavedError", CookbookSavedEvent.FailedCookbookSaveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCookbookDeleted", CookbookDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCookbookDeletedError", CookbookDeletedEvent.FailedCookbookDeleteEvent.class, ThreadMode.MAIN),
        }));

        // showMessage is registered with priority 0 and sticky true. If a MessageEvent was posted
        // with postSticky, a BaseActivity subclass that registers later receives the most recent
        // one straight away on the main thread. localeChanged is not sticky, so it only sees
        // locale changes posted while registered.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("localeChanged", LocaleChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // A single main-thread handler for RatingLoadedEvent.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.rating.AddRatingPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserRatingLoaded", RatingLoadedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky like showMessage. A TimerView that registers after a TimerEvent was posted with
        // postSticky receives the latest one at once, so it does not have to wait for the next
        // post before it shows a value.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.widget.TimerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTimerEvent", TimerEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // LocaleChangedEvent goes to BaseActivity, BaseFragment, TrackingServiceImpl and
        // UltronServiceImpl. These are three thread modes across four subscribers, so one post can
        // be handled on two threads.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.base.BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changedLocale", LocaleChangedEvent.class, ThreadMode.MAIN),
        }));

        // Ten handlers that pair each cookbook operation with its nested failure event, all on the
        // main thread. CookbookSavedEvent is handled here as onDefaultCookbookSaved, which is a
        // different method name from CookbookEditPresenter's handler for the same event.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCookbooksLoaded", CookbookListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCookbooksLoadedError", CookbookListChangedEvent.CookbookListChangedErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemSaved", CookbookFeedItemSavedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemSavedFailed", CookbookFeedItemSavedEvent.FailedCookbookRecipeSavedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemMoved", CookbookFeedItemMovedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemMovedFailed", CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDefaultCookbookSaved", CookbookSavedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDefaultCookbookSavedFailed", CookbookSavedEvent.FailedCookbookSaveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemDeleted", CookbookFeedItemDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedItemDeletedFailed", CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent.class, ThreadMode.MAIN),
        }));

        // Three unrelated event sources feed this presenter, and all of them are moved onto the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.video.VideoPlayerPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVideoRecommendationsLoaded", VideoRecommendationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlayWidgetFinishedEvent", PlayWidgetFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCastConnectionChanged", CastConnectionChangedEvent.class, ThreadMode.MAIN),
        }));

        // StatusUpdateEvent is shared with ShoppingListsFragment. Both receive every post while
        // registered.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.dialog.ProgressDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveProgress", StatusUpdateEvent.class, ThreadMode.MAIN),
        }));

        // ShoppingListEvent is also listed for ShoppingPresenter and RecipeDetailPresenter, so one
        // post fans out to all three on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.shopping.ShoppingListsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingListEvent", ShoppingListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpdate", StatusUpdateEvent.class, ThreadMode.MAIN),
        }));

        // UiClickedEvent is also subscribed by ShoppingPresenter, but there on the posting thread.
        // This one is delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUiClicked", UiClickedEvent.class, ThreadMode.MAIN),
        }));

        // Posting-thread delivery. DrawerEvent is also handled by
        // BaseSortableFeedItemListActivity, so both are called synchronously within the post if
        // both are registered.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.KitchenStoriesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportDrawerStatus", DrawerEvent.class),
        }));

        // Two load results and a failure event, all handled on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.search.FeaturedSearchPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeaturedSearchLoaded", FeaturedSearchLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeaturedSearchLoadedError", FeaturedSearchLoadedEvent.FailedFeaturedSearchLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeaturedSearchItemLoaded", FeaturedSearchItemLoadedEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers. Only the dialog button handler runs on the posting thread, and the rest
        // are marshalled onto the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteFromCookbookConfirmed", StandardDialogButtonEvent.class),
            new SubscriberMethodInfo("onServingsCountForRecipeChanged", ServingsCountChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingListCreated", ShoppingListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSingleRecipeLoaded", FeedRecipeLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSingleRecipeLoadedFailed", FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendationsLoaded", RecommendationsLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendationsLoadedFailed", RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent.class, ThreadMode.MAIN),
        }));

        // All three handlers run on the posting thread. AuthEvent also goes to
        // TrackingServiceImpl, which is asynchronous, and to LoginActivity, which is on the main
        // thread. A single AuthEvent post is therefore handled here synchronously, on a pool
        // thread and on the main thread, with no ordering guaranteed between the latter two.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.service.impl.UserServiceImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthEvent", AuthEvent.class),
            new SubscriberMethodInfo("onForceLogoutEvent", ForceLogoutEvent.class),
            new SubscriberMethodInfo("onNewsletterOptInEvent", NewsletterOptInEvent.class),
        }));

        // ThreadMode.ASYNC runs each call on a thread from EventBus's executor, never on the
        // posting or main thread. The poster therefore never waits for these handlers. Two quickly
        // posted TrackEvents may run at the same time or out of order.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.service.impl.TrackingServiceImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("sendEvent", TrackEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("userChangedEvent", AuthEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("languageChangedEvent", LocaleChangedEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onTrackingEnabledChanged", TrackingEnabledChangedEvent.class, ThreadMode.ASYNC),
        }));

        // None of these handlers name a thread mode, so search results are handled on whichever
        // thread posts them. TagFilterPresenter, FeaturedSearchDetailPresenter and
        // FeedAutomatedDetailPresenter take the same AlgoliaResultEvent on the main thread
        // instead.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.search.SearchPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveSearchResultError", AlgoliaResultEvent.FailedAlgoliaResultEvent.class),
            new SubscriberMethodInfo("onReceiveSearchResult", AlgoliaResultEvent.class),
            new SubscriberMethodInfo("onSuggestionsLoaded", SearchSuggestionLoadedEvent.class),
        }));

        // An identical handler pair appears for FeaturedSearchDetailPresenter and
        // FeedAutomatedDetailPresenter. Each class needs its own entry because the map lookup
        // matches exact classes.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.tagfilter.TagFilterPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveItems", AlgoliaResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveError", AlgoliaResultEvent.FailedAlgoliaResultEvent.class, ThreadMode.MAIN),
        }));

        // Same method names and event types as the TagFilterPresenter entry, on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.search.FeaturedSearchDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveItems", AlgoliaResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveError", AlgoliaResultEvent.FailedAlgoliaResultEvent.class, ThreadMode.MAIN),
        }));

        // onRecipeDeleted and onDeleteCookbookItemConfirmed run on the posting thread. The failure
        // handlers, and the delete and move requests, run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.cookbook.CookbookDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserRequestsItemDelete", FeedItemDeleteRequestedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteCookbookItemConfirmed", StandardDialogButtonEvent.class),
            new SubscriberMethodInfo("onUserRequestsItemMove", FeedItemMoveRequestedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecipeDeleted", CookbookFeedItemDeletedEvent.class),
            new SubscriberMethodInfo("onRecipeDeletedFailed", CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecipeMovedFailed", CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent.class, ThreadMode.MAIN),
        }));

        // Third copy of the AlgoliaResultEvent success and failure pair, again delivered on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.feed.automated.FeedAutomatedDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveItems", AlgoliaResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveError", AlgoliaResultEvent.FailedAlgoliaResultEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread handler for LocaleChangedEvent.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.service.impl.UltronServiceImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLanguageChangeEvent", LocaleChangedEvent.class, ThreadMode.MAIN),
        }));

        // Posting-thread handler for DrawerEvent. Subclasses of this activity rely on the
        // hierarchy walk to pick it up, unless they are listed here themselves.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDrawerEvent", DrawerEvent.class),
        }));

        // All six handlers run on the posting thread. The cookbook events they share with the
        // presenters above are handled here synchronously, while the presenters' main-thread
        // copies may be queued.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.service.impl.UserContentServiceImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLikeIdsLoaded", LikeIdsLoadedEvent.class),
            new SubscriberMethodInfo("onCookbookSaved", CookbookSavedEvent.class),
            new SubscriberMethodInfo("onCookbookDeleted", CookbookDeletedEvent.class),
            new SubscriberMethodInfo("onCookbookFeedItemSaved", CookbookFeedItemSavedEvent.class),
            new SubscriberMethodInfo("onCookbookFeedItemDeleted", CookbookFeedItemDeletedEvent.class),
            new SubscriberMethodInfo("onCookbookFeedItemMoved", CookbookFeedItemMovedEvent.class),
        }));

        // A single main-thread handler for the profile picture option chosen.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.user.EditProfilePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfilePictureOptionChosen", ProfilePictureOptionsEvent.class, ThreadMode.MAIN),
        }));

        // NewsletterOptInEvent is also handled by UserServiceImpl. Both run on the posting thread,
        // so both complete before the post call returns.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.ui.signup.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSignUpStateChanged", AuthEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewsletterOptInEvent", NewsletterOptInEvent.class),
        }));

        // Mirrors RecipeDetailPresenter's dialog and recommendation handlers, with article loading
        // in place of recipe loading and servings.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteFromCookbookConfirmed", StandardDialogButtonEvent.class),
            new SubscriberMethodInfo("onSingleArticleLoaded", FeedArticleLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSingleArticleLoadedFailed", FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendationsLoaded", RecommendationsLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendationsLoadedFailed", RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent.class, ThreadMode.MAIN),
        }));

        // Success and error handlers for the cookbook list. CookbookListChangedEvent also reaches
        // ChooseCookbookPresenter.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.cookbook.CookbookListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCookbookListChanged", CookbookListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCookbookListChangedError", CookbookListChangedEvent.CookbookListChangedErrorEvent.class, ThreadMode.MAIN),
        }));

        // onClickDelete runs on the posting thread. Both shopping data events are delivered on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.shopping.ShoppingPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClickDelete", UiClickedEvent.class),
            new SubscriberMethodInfo("onShoppingListEvent", ShoppingListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingItemEvent", ShoppingItemEvent.class, ThreadMode.MAIN),
        }));

        // FeedItemListChangedEvent and its error type are also handled by
        // CookbookRecipeListPresenter, so a load result reaches both while both are registered.
        putIndex(new SimpleSubscriberInfo(com.solrilia.kitchenstories.mvp.user.LikedFeedItemListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLikesLoaded", FeedItemListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLikesLoadedError", FeedItemListChangedEvent.FeedItemListChangedErrorEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Derives the key from the info itself, so an entry cannot be filed under a different class
     * from the one it describes.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Answers EventBus's per-class query during register. The lookup matches only the exact class,
     * and EventBus asks again for each superclass it walks to.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class missing from the map, such as an activity subclass with no entry of its own,
        // gives null here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // On null, EventBus's finder falls back to scanning that class by reflection. An unindexed
        // subscriber therefore still works, only without the benefit of this index.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
