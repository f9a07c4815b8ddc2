/*
 * Builds and holds the app's dependency graph. A root component keeps one provider per app-wide
 * service, and most are wrapped so that each service is created once, on first request, and then
 * shared. The activity-level component from plus(BaseActivityModule) and the fragment-level
 * component nested inside it do not make new services; they build members injectors that fill
 * fields of activities, views, fragments and presenters from those shared providers, plus a few
 * per-activity helpers. initialize() must assign providers in dependency order, because each
 * factory is handed providers that were assigned above it. The Builder needs an application
 * Context before build() will create the component.
 */
package com.solrilia.kitchenstories;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences_Factory;
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider;
import com.solrilia.kitchenstories.module.BaseActivityComponent;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.module.BaseActivityModule_ProvideDispatcher$app_playReleaseFactory;
import com.solrilia.kitchenstories.module.BaseActivityModule_ProvideHtmlFormatter$app_playReleaseFactory;
import com.solrilia.kitchenstories.module.BaseActivityModule_ProvideSharingHelper$app_playReleaseFactory;
import com.solrilia.kitchenstories.module.BaseFragmentComponent;
import com.solrilia.kitchenstories.module.BaseFragmentModule;
import com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailPresenter;
import com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListPresenter;
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.gallery.CommentGalleryPresenter;
import com.solrilia.kitchenstories.mvp.comments.gallery.CommentGalleryPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailPresenter;
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.report.ReportCommentPresenter;
import com.solrilia.kitchenstories.mvp.comments.report.ReportCommentPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookPresenter;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookEditPresenter;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookEditPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookListPresenter;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModePresenter;
import com.solrilia.kitchenstories.mvp.debugmode.DebugModePresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.feed.FeedPresenter;
import com.solrilia.kitchenstories.mvp.feed.FeedPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.feed.automated.FeedAutomatedDetailPresenter;
import com.solrilia.kitchenstories.mvp.feed.automated.FeedAutomatedDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.howto.HowToFeedPresenter;
import com.solrilia.kitchenstories.mvp.howto.HowToFeedPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryPresenter;
import com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.rating.AddRatingPresenter;
import com.solrilia.kitchenstories.mvp.rating.AddRatingPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchDetailPresenter;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchPresenter;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.search.SearchPresenter;
import com.solrilia.kitchenstories.mvp.search.SearchPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.setting.dataprivacy.DataPrivacyPresenter;
import com.solrilia.kitchenstories.mvp.setting.dataprivacy.DataPrivacyPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailPresenter;
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewPresenter;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsFragment;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsFragment_MembersInjector;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingPresenter;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterPresenter;
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.user.CookbookRecipeListPresenter;
import com.solrilia.kitchenstories.mvp.user.CookbookRecipeListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.user.EditProfilePresenter;
import com.solrilia.kitchenstories.mvp.user.EditProfilePresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.user.LikedFeedItemListPresenter;
import com.solrilia.kitchenstories.mvp.user.LikedFeedItemListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.user.ProfilePresenter;
import com.solrilia.kitchenstories.mvp.user.ProfilePresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerPresenter;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.whatsnew.WhatsNewPresenter;
import com.solrilia.kitchenstories.mvp.whatsnew.WhatsNewPresenter_MembersInjector;
import com.solrilia.kitchenstories.service.AppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.service.AppUpdateBroadcastReceiver_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.GoogleLoginService;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.service.firebase.KSFirebaseInstanceIdService;
import com.solrilia.kitchenstories.service.firebase.KSFirebaseInstanceIdService_MembersInjector;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.about.AboutUsFragment;
import com.solrilia.kitchenstories.ui.about.AboutUsFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.base.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.drawer.NavigationDrawerFragment;
import com.solrilia.kitchenstories.ui.drawer.NavigationDrawerFragment_MembersInjector;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity_MembersInjector;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ui.widget.TimerView;
import com.solrilia.kitchenstories.ui.widget.TimerView_MembersInjector;
import com.solrilia.kitchenstories.ultron.KSInterceptor;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule_GetHttpClient$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_ProvideCache$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_ProvideMoshiConverterFactory$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_ProvideUltron$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Cache;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Each instance is a separate graph: the DoubleCheck caches live in its fields, so "once" for a
 * service means once per component object, not once per process.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Context given to the Builder; every get() returns that same object. Most services
   * that need a Context read it from here.
   */
  private Provider<Context> applicationProvider;

  /**
   * One main-thread EventBus per component. Almost every injector below receives this provider, so
   * screens and services post to and subscribe on the same bus.
   */
  private Provider<EventBus> provideMainThreadEventBus$app_playReleaseProvider;

  /**
   * Backing provider for both preference bindings below. The other two fields only re-expose this
   * cached object under the KitchenPreferences and UltronPreferencesApi types.
   */
  private Provider<KitchenPreferences> kitchenPreferencesImplProvider;

  private Provider<KitchenPreferences> bindKitchenPreferencesProvider;

  private Provider<UltronPreferencesApi> bindUltronPreferencesProvider;

  private Provider<MoshiConverterFactory> provideMoshiConverterFactory$ultron_releaseProvider;

  /**
   * The only provider in the root graph not wrapped in DoubleCheck, so each get() asks the module
   * for a new Cache. Its one consumer shown here is the HTTP client provider, which is cached, so
   * in this graph it is read once per client.
   */
  private Provider<Cache> provideCache$ultron_releaseProvider;

  /**
   * Cached OkHttpClient. Built on first demand from the cache, the Ultron preferences, the auth
   * service URL and the shared converter factory.
   */
  private Provider<OkHttpClient> provideHttpClient$ultron_releaseProvider;

  /**
   * Cached Ultron instance that wraps the HTTP client. UltronService, CommentService and
   * UserService all receive this same object.
   */
  private Provider<Ultron> provideUltron$ultron_releaseProvider;

  private Provider<BackgroundHandler> provideBackgroundHandler$app_playReleaseProvider;

  private Provider<UltronService> provideUltronService$app_playReleaseProvider;

  private Provider<GoogleLoginService> provideGoogleLoginService$app_playReleaseProvider;

  private Provider<SQLiteService> provideSQLiteService$app_playReleaseProvider;

  private Provider<UserContentService> provideUserContentService$app_playReleaseProvider;

  private Provider<TrackingService> provideTrackingService$app_playReleaseProvider;

  private Provider<InstallationDataService> provideInstallationDataService$app_playReleaseProvider;

  private Provider<UserService> provideUserService$app_playReleaseProvider;

  /**
   * Holds only providers until injectMembers runs, so creating it in initialize() does not yet
   * build InstallationDataService.
   */
  private MembersInjector<KSFirebaseInstanceIdService> kSFirebaseInstanceIdServiceMembersInjector;

  private MembersInjector<AppUpdateBroadcastReceiver> appUpdateBroadcastReceiverMembersInjector;

  private Provider<CommentService> provideCommentService$app_playReleaseProvider;

  private Provider<UtilityService> provideUtilityService$app_playReleaseProvider;

  private Provider<VideoPlayerService> provideVideoPlayerService$app_playReleaseProvider;

  private Provider<ShoppingListService> provideShoppingListService$app_playReleaseProvider;

  private Provider<SearchService> provideSearchService$app_playReleaseProvider;

  private Provider<FilterService> provideFilterService$app_playReleaseProvider;

  private Provider<NotificationManagerProvider> provideNotificationManagerProvider$app_playReleaseProvider;

  /**
   * Private so that instances come only through Builder.build(), which has already filled in
   * defaults and checked the Context.
   */
  private DaggerAppComponent(Builder builder) {
    // Evaluated only when the VM runs with assertions on. The sole caller, Builder.build(), always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call, typed as the AppComponent.Builder interface, so callers
   * can only set the application and build. Each build() yields an independent graph.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Nothing is created here; only provider objects are linked.
   * Real services come into being on the first get(). For example, the first UserService request
   * pulls in preferences, EventBus, the converter factory, the cache, the HTTP client, Ultron,
   * BackgroundHandler, UltronService, the Google login service, SQLite, UserContentService,
   * TrackingService and InstallationDataService, in whatever order the factories ask for them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Context is taken from the Builder as it stands now; changing the Builder afterwards does
    // not affect this component.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck creates the bus on the first get() and returns the cached object after that,
    // with locking so that two threads asking at once still share one instance.
    this.provideMainThreadEventBus$app_playReleaseProvider = DoubleCheck.provider(
        AppModule_ProvideMainThreadEventBus$app_playReleaseFactory.create(builder.appModule));
    // KitchenPreferences is built from the application Context and cached. Preference readers and
    // writers across the app therefore see one object.
    this.kitchenPreferencesImplProvider = DoubleCheck.provider(
        KitchenPreferences_Factory.create(applicationProvider));
    // Both preference bindings wrap the same kitchenPreferencesImplProvider, which is itself a
    // DoubleCheck. So KitchenPreferences and UltronPreferences always resolve to one shared
    // KitchenPreferences. The raw Provider cast is what needs the unchecked suppression on
    // this method. Pointing either binding at its own factory would give the HTTP interceptor a
    // different object than the rest of the app.
    this.bindKitchenPreferencesProvider =
        DoubleCheck.provider((Provider) kitchenPreferencesImplProvider);
    this.bindUltronPreferencesProvider =
        DoubleCheck.provider((Provider) kitchenPreferencesImplProvider);
    // Cached so that the HTTP client factory and the Ultron factory, which both take this
    // provider, get the identical converter factory.
    this.provideMoshiConverterFactory$ultron_releaseProvider =
        DoubleCheck.provider(
            UltronModule_ProvideMoshiConverterFactory$ultron_releaseFactory.create(
                builder.ultronModule));
    // The HTTP cache lives in the app's cache folder; the client signs each call with the root
    // KSInterceptor (UltronModule.getHttpClient builds it from the shared preferences, the
    // converter factory and the auth service host).
    this.provideCache$ultron_releaseProvider =
        UltronModule_ProvideCache$ultron_releaseFactory.create(builder.ultronModule, applicationProvider);
    // The auth service URL is read from KitchenStoriesApp once, while this line runs, and wrapped
    // as a constant. A URL changed later reaches only components built after the change. The cache
    // provider must be assigned above this line; otherwise the factory would capture null.
    this.provideHttpClient$ultron_releaseProvider =
        DoubleCheck.provider(
            UltronModule_GetHttpClient$ultron_releaseFactory.create(
                builder.ultronModule,
                provideCache$ultron_releaseProvider,
                bindUltronPreferencesProvider,
                InstanceFactory.create(KitchenStoriesApp.getAuthServiceUrl()),
                provideMoshiConverterFactory$ultron_releaseProvider));
    // Ultron and the interceptor share one cached converter factory instance; the base URL is the
    // one the current graph gets (KitchenStoriesApp.setBaseUrls).
    this.provideUltron$ultron_releaseProvider =
        DoubleCheck.provider(
            UltronModule_ProvideUltron$ultron_releaseFactory.create(
                builder.ultronModule,
                InstanceFactory.create(KitchenStoriesApp.getUltronBaseUrl()),
                provideHttpClient$ultron_releaseProvider,
                provideMoshiConverterFactory$ultron_releaseProvider));
    // Cached background handler, needed above UltronService, InstallationDataService and
    // UtilityService because each of those factories takes this provider.
    this.provideBackgroundHandler$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideBackgroundHandler$app_playReleaseFactory.create(builder.appModule));
    // UltronService combines the bus, the Ultron client and the background handler. It has to
    // follow all three assignments, and it must come before the services that take it:
    // UserContentService, InstallationDataService, UserService and VideoPlayerService.
    this.provideUltronService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUltronService$app_playReleaseFactory.create(
                builder.appModule,
                provideMainThreadEventBus$app_playReleaseProvider,
                provideUltron$ultron_releaseProvider,
                provideBackgroundHandler$app_playReleaseProvider));
    // Takes only the module, so it has no order constraint apart from coming before UserService,
    // which receives it.
    this.provideGoogleLoginService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleLoginService$app_playReleaseFactory.create(builder.appModule));
    // SQLiteService gets the Context and the shared KitchenPreferences. It must be set before
    // UserContentService and ShoppingListService, which are handed this provider.
    this.provideSQLiteService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideSQLiteService$app_playReleaseFactory.create(
                builder.appModule, applicationProvider, bindKitchenPreferencesProvider));
    // Depends on the bus, UltronService and SQLiteService, so it sits after all three. UserService
    // and many presenters receive it.
    this.provideUserContentService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserContentService$app_playReleaseFactory.create(
                builder.appModule,
                provideMainThreadEventBus$app_playReleaseProvider,
                provideUltronService$app_playReleaseProvider,
                provideSQLiteService$app_playReleaseProvider));
    // TrackingService reads the shared preferences and the bus. InstallationDataService takes this
    // provider, which is why it comes first.
    this.provideTrackingService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTrackingService$app_playReleaseFactory.create(
                builder.appModule,
                provideMainThreadEventBus$app_playReleaseProvider,
                bindKitchenPreferencesProvider));
    // Uses five providers, all assigned above it. The Firebase service, the update receiver and
    // the settings detail presenter get the same cached instance.
    this.provideInstallationDataService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideInstallationDataService$app_playReleaseFactory.create(
                builder.appModule,
                applicationProvider,
                provideUltronService$app_playReleaseProvider,
                provideTrackingService$app_playReleaseProvider,
                bindKitchenPreferencesProvider,
                provideBackgroundHandler$app_playReleaseProvider));
    // Has the widest dependency list here, including the raw Ultron client beside UltronService,
    // so it has to be one of the last root services assigned. LoginActivity and most presenters
    // receive it.
    this.provideUserService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserService$app_playReleaseFactory.create(
                builder.appModule,
                applicationProvider,
                bindKitchenPreferencesProvider,
                provideMainThreadEventBus$app_playReleaseProvider,
                provideUltronService$app_playReleaseProvider,
                provideGoogleLoginService$app_playReleaseProvider,
                provideUserContentService$app_playReleaseProvider,
                provideInstallationDataService$app_playReleaseProvider,
                provideUltron$ultron_releaseProvider));
    // KitchenStoriesApp (current form) is injected by di/'s graph.
    // The Firebase service and the update receiver both get the single InstallationDataService
    // instance.
    this.kSFirebaseInstanceIdServiceMembersInjector =
        KSFirebaseInstanceIdService_MembersInjector.create(
            provideInstallationDataService$app_playReleaseProvider);
    // Like the Firebase injector, it only stores the provider. The receiver gets the cached
    // InstallationDataService when inject runs.
    this.appUpdateBroadcastReceiverMembersInjector =
        AppUpdateBroadcastReceiver_MembersInjector.create(
            provideInstallationDataService$app_playReleaseProvider);
    // CommentService talks to Ultron directly rather than through UltronService. Four comment
    // presenters share it.
    this.provideCommentService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommentService$app_playReleaseFactory.create(
                builder.appModule, applicationProvider, provideUltron$ultron_releaseProvider));
    // UtilityService gets Context, background handler and preferences. The activity-level
    // HtmlFormatter depends on it, as do the timer view and the video and shopping presenters.
    this.provideUtilityService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUtilityService$app_playReleaseFactory.create(
                builder.appModule,
                applicationProvider,
                provideBackgroundHandler$app_playReleaseProvider,
                bindKitchenPreferencesProvider));
    // VideoPlayerService is built from UltronService and preferences. The feed, article detail and
    // video player presenters share it.
    this.provideVideoPlayerService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideVideoPlayerService$app_playReleaseFactory.create(
                builder.appModule,
                applicationProvider,
                provideUltronService$app_playReleaseProvider,
                bindKitchenPreferencesProvider));
    // ShoppingListService combines the bus with SQLiteService. The recipe detail presenter, the
    // shopping presenter and the shopping lists fragment all use this one instance.
    this.provideShoppingListService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideShoppingListService$app_playReleaseFactory.create(
                builder.appModule,
                provideMainThreadEventBus$app_playReleaseProvider,
                provideSQLiteService$app_playReleaseProvider));
    // SearchService must be assigned before the filter service two steps down, because that
    // factory takes this provider as an argument.
    this.provideSearchService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideSearchService$app_playReleaseFactory.create(
                builder.appModule,
                provideMainThreadEventBus$app_playReleaseProvider,
                bindKitchenPreferencesProvider));
    // Chained after SearchService. If the two assignments were swapped, the filter factory would
    // capture a null SearchService provider.
    this.provideFilterService$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideFilterService$app_playReleaseFactory.create(
                builder.appModule,
                applicationProvider,
                provideMainThreadEventBus$app_playReleaseProvider,
                provideSearchService$app_playReleaseProvider,
                bindKitchenPreferencesProvider));
    // Built only from the module and Context. Only SettingsDetailPresenter receives it.
    this.provideNotificationManagerProvider$app_playReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationManagerProvider$app_playReleaseFactory.create(
                builder.appModule, applicationProvider));
  }

  /**
   * Fills the service's fields through the stored injector. The InstallationDataService it
   * receives is the component-wide cached instance, so calling this twice gives the same object
   * again.
   */
  @Override
  public void inject(KSFirebaseInstanceIdService firebaseService) {
    kSFirebaseInstanceIdServiceMembersInjector.injectMembers(firebaseService);
  }

  /**
   * Like the Firebase service, the receiver gets the shared InstallationDataService, so work it
   * starts goes through the same service the rest of the app uses.
   */
  @Override
  public void inject(AppUpdateBroadcastReceiver appUpdateReceiver) {
    appUpdateBroadcastReceiverMembersInjector.injectMembers(appUpdateReceiver);
  }

  /**
   * Each call builds a new activity-level component with its own injectors and module. App-wide
   * services stay shared across all of them, while the dispatcher, HTML formatter and share
   * manager are requested again for each injection.
   */
  @Override
  public BaseActivityComponent plus(BaseActivityModule baseActivityModule) {
    return new BaseActivityComponentImpl(baseActivityModule);
  }

  /**
   * Activity-level component. It is an inner class so its injectors can read the root component's
   * provider fields directly. Its initialize() links those root providers with three module-backed
   * helpers into one injector per injectable type, and the inject methods only forward to those
   * injectors.
   */
  private final class BaseActivityComponentImpl implements BaseActivityComponent {
    /**
     * Not wrapped in DoubleCheck, so each injection that needs a FragmentDispatcher, such as
     * ShoppingListsFragment's, asks the module again instead of reusing a cached object.
     */
    private Provider<FragmentDispatcher> provideDispatcher$app_playReleaseProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<HtmlFormatter> provideHtmlFormatter$app_playReleaseProvider;

    /**
     * Also unscoped. Each get() builds a ShareManager through the module from a fresh
     * HtmlFormatter request.
     */
    private Provider<ShareManager> provideSharingHelper$app_playReleaseProvider;

    private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

    private MembersInjector<RecipeDetailActivity> recipeDetailActivityMembersInjector;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<CookbookEditPresenter> cookbookEditPresenterMembersInjector;

    private MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

    private MembersInjector<VideoPlayerPresenter> videoPlayerPresenterMembersInjector;

    private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

    private MembersInjector<TimerView> timerViewMembersInjector;

    private MembersInjector<ChooseCookbookPresenter> chooseCookbookPresenterMembersInjector;

    private MembersInjector<FeedPresenter> feedPresenterMembersInjector;

    private MembersInjector<RecipeDetailPresenter> recipeDetailPresenterMembersInjector;

    private MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;

    private MembersInjector<HowToFeedPresenter> howToFeedPresenterMembersInjector;

    private MembersInjector<WhatsNewPresenter> whatsNewPresenterMembersInjector;

    private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    private MembersInjector<FeaturedSearchPresenter> featuredSearchPresenterMembersInjector;

    private MembersInjector<FeaturedSearchDetailPresenter>
        featuredSearchDetailPresenterMembersInjector;

    private MembersInjector<LikedFeedItemListPresenter> likedFeedItemListPresenterMembersInjector;

    private MembersInjector<CookbookRecipeListPresenter> cookbookRecipeListPresenterMembersInjector;

    private MembersInjector<TagFilterPresenter> tagFilterPresenterMembersInjector;

    private MembersInjector<FeedAutomatedDetailPresenter> feedAutomatedDetailPresenterMembersInjector;

    private MembersInjector<DebugModePresenter> debugModePresenterMembersInjector;

    private MembersInjector<CommentListPresenter> commentListPresenterMembersInjector;

    private MembersInjector<CommentGalleryPresenter> commentGalleryPresenterMembersInjector;

    private MembersInjector<AddRatingPresenter> addRatingPresenterMembersInjector;

    private MembersInjector<CommentGalleryDetailPresenter>
        commentGalleryDetailPresenterMembersInjector;

    private MembersInjector<ReportCommentPresenter> reportCommentPresenterMembersInjector;

    private MembersInjector<HowToCategoryPresenter> howToCategoryPresenterMembersInjector;

    private MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector;

    private MembersInjector<SettingsOverviewPresenter> settingsOverviewPresenterMembersInjector;

    private MembersInjector<SettingsDetailPresenter> settingsDetailPresenterMembersInjector;

    /**
     * Kept for the three module-backed providers below. A new module arrives with every plus()
     * call.
     */
    private final BaseActivityModule baseActivityModule;

    private BaseActivityComponentImpl(BaseActivityModule baseActivityModule) {
      // A null module fails here with a NullPointerException, before any injector is built.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      initialize();
    }

    /**
     * Runs once per activity component. The formatter must be assigned before the share manager,
     * and both must come before the detail activity and settings overview injectors that are
     * handed the share manager provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // SplashActivity and KitchenStoriesActivity (current forms) are injected by di/'s graph.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              bindKitchenPreferencesProvider,
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider);
      // Uses only the module. The fragment component's ShoppingListsFragment injector reads this
      // provider.
      this.provideDispatcher$app_playReleaseProvider =
          BaseActivityModule_ProvideDispatcher$app_playReleaseFactory.create(baseActivityModule);
      // The HTML formatter draws on the root UtilityService, so every activity component shares
      // one utility service but builds its own formatter chain.
      this.provideHtmlFormatter$app_playReleaseProvider =
          BaseActivityModule_ProvideHtmlFormatter$app_playReleaseFactory.create(
              baseActivityModule, provideUtilityService$app_playReleaseProvider);
      // Must follow the formatter assignment, since the factory is given that provider. Assigned
      // earlier, it would capture null.
      this.provideSharingHelper$app_playReleaseProvider =
          BaseActivityModule_ProvideSharingHelper$app_playReleaseFactory.create(
              baseActivityModule, provideHtmlFormatter$app_playReleaseProvider);
      // Article and recipe detail activities get the same three dependencies: preferences, bus and
      // a share manager.
      this.articleDetailActivityMembersInjector =
          ArticleDetailActivity_MembersInjector.create(
              bindKitchenPreferencesProvider,
              provideMainThreadEventBus$app_playReleaseProvider,
              provideSharingHelper$app_playReleaseProvider);
      this.recipeDetailActivityMembersInjector =
          RecipeDetailActivity_MembersInjector.create(
              bindKitchenPreferencesProvider,
              provideMainThreadEventBus$app_playReleaseProvider,
              provideSharingHelper$app_playReleaseProvider);
      // Plain BaseActivity only needs preferences and the bus; it gets no share manager and no
      // dispatcher.
      this.baseActivityMembersInjector =
          BaseActivity_MembersInjector.create(
              bindKitchenPreferencesProvider, provideMainThreadEventBus$app_playReleaseProvider);
      this.cookbookEditPresenterMembersInjector =
          CookbookEditPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider);
      this.editProfilePresenterMembersInjector =
          EditProfilePresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider);
      // The video player presenter draws on four root services: UtilityService, UltronService,
      // VideoPlayerService and the bus.
      this.videoPlayerPresenterMembersInjector =
          VideoPlayerPresenter_MembersInjector.create(
              provideUtilityService$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider,
              provideVideoPlayerService$app_playReleaseProvider,
              provideMainThreadEventBus$app_playReleaseProvider);
      this.profilePresenterMembersInjector =
          ProfilePresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider);
      // TimerView is a widget, not a presenter, but it is injected the same way, with
      // UtilityService and the bus.
      this.timerViewMembersInjector =
          TimerView_MembersInjector.create(
              provideUtilityService$app_playReleaseProvider,
              provideMainThreadEventBus$app_playReleaseProvider);
      this.chooseCookbookPresenterMembersInjector =
          ChooseCookbookPresenter_MembersInjector.create(
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideMainThreadEventBus$app_playReleaseProvider);
      // FeedPresenter has one of the larger dependency sets: bus, UltronService, UserService,
      // UserContentService, preferences and the video service.
      this.feedPresenterMembersInjector =
          FeedPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideVideoPlayerService$app_playReleaseProvider);
      // Recipe detail is the only presenter here that receives ShoppingListService in addition to
      // the user, content, Ultron and utility services.
      this.recipeDetailPresenterMembersInjector =
          RecipeDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider,
              provideUtilityService$app_playReleaseProvider,
              provideShoppingListService$app_playReleaseProvider);
      this.articleDetailPresenterMembersInjector =
          ArticleDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider,
              provideVideoPlayerService$app_playReleaseProvider);
      this.howToFeedPresenterMembersInjector =
          HowToFeedPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider);
      this.whatsNewPresenterMembersInjector =
          WhatsNewPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider);
      this.searchPresenterMembersInjector =
          SearchPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideSearchService$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider);
      this.featuredSearchPresenterMembersInjector =
          FeaturedSearchPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider);
      this.featuredSearchDetailPresenterMembersInjector =
          FeaturedSearchDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideFilterService$app_playReleaseProvider);
      // Built at activity level even though only the fragment component's inject method uses it.
      // Both the liked-items and cookbook recipe list injectors live here for that reason.
      this.likedFeedItemListPresenterMembersInjector =
          LikedFeedItemListPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider);
      this.cookbookRecipeListPresenterMembersInjector =
          CookbookRecipeListPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider);
      // Tag filter, featured search detail and automated feed detail presenters share a dependency
      // shape: bus, UserService, UserContentService and FilterService.
      this.tagFilterPresenterMembersInjector =
          TagFilterPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideFilterService$app_playReleaseProvider);
      this.feedAutomatedDetailPresenterMembersInjector =
          FeedAutomatedDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider,
              provideFilterService$app_playReleaseProvider);
      // The debug mode presenter gets only the bus and the shared preferences, so its changes go
      // to the same preferences object every other screen reads.
      this.debugModePresenterMembersInjector =
          DebugModePresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider, bindKitchenPreferencesProvider);
      // Comment list and comment detail presenters take the same five providers in the same order.
      this.commentListPresenterMembersInjector =
          CommentListPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideCommentService$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider);
      this.commentGalleryPresenterMembersInjector =
          CommentGalleryPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideCommentService$app_playReleaseProvider);
      this.addRatingPresenterMembersInjector =
          AddRatingPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider);
      this.commentGalleryDetailPresenterMembersInjector =
          CommentGalleryDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideCommentService$app_playReleaseProvider);
      this.reportCommentPresenterMembersInjector =
          ReportCommentPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider,
              bindKitchenPreferencesProvider);
      // Same two dependencies as the how-to feed presenter: bus and UltronService.
      this.howToCategoryPresenterMembersInjector =
          HowToCategoryPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUltronService$app_playReleaseProvider);
      this.commentDetailPresenterMembersInjector =
          CommentDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideCommentService$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideUserContentService$app_playReleaseProvider);
      // The only presenter handed a share manager. Each injection builds one through the unscoped
      // chain above.
      this.settingsOverviewPresenterMembersInjector =
          SettingsOverviewPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideUserService$app_playReleaseProvider,
              provideSharingHelper$app_playReleaseProvider);
      // Receives the notification manager provider, used by no other injector in this graph.
      this.settingsDetailPresenterMembersInjector =
          SettingsDetailPresenter_MembersInjector.create(
              provideMainThreadEventBus$app_playReleaseProvider,
              provideInstallationDataService$app_playReleaseProvider,
              bindKitchenPreferencesProvider,
              provideNotificationManagerProvider$app_playReleaseProvider);
    }

    /**
     * Injects preferences, the bus and the shared UserService into the login screen.
     */
    @Override
    public void inject(LoginActivity toInject) {
      loginActivityMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(ArticleDetailActivity toInject) {
      articleDetailActivityMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(RecipeDetailActivity toInject) {
      recipeDetailActivityMembersInjector.injectMembers(toInject);
    }

    /**
     * Resolves against BaseActivity's own injector, so it fills only the two fields that injector
     * was built with, even when called on a subclass.
     */
    @Override
    public void inject(BaseActivity toInject) {
      baseActivityMembersInjector.injectMembers(toInject);
    }

    /**
     * Gives the cookbook edit presenter the bus and UserContentService.
     */
    @Override
    public void inject(CookbookEditPresenter toInject) {
      cookbookEditPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(EditProfilePresenter toInject) {
      editProfilePresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(VideoPlayerPresenter toInject) {
      videoPlayerPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(ProfilePresenter toInject) {
      profilePresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(TimerView toInject) {
      timerViewMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(ChooseCookbookPresenter toInject) {
      chooseCookbookPresenterMembersInjector.injectMembers(toInject);
    }

    /**
     * Fields are filled from six providers. The app-wide ones return cached objects, so repeated
     * injections share state with other screens.
     */
    @Override
    public void inject(FeedPresenter toInject) {
      feedPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(RecipeDetailPresenter toInject) {
      recipeDetailPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(ArticleDetailPresenter toInject) {
      articleDetailPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(HowToFeedPresenter toInject) {
      howToFeedPresenterMembersInjector.injectMembers(toInject);
    }

    /**
     * The whats-new presenter gets only the bus.
     */
    @Override
    public void inject(WhatsNewPresenter toInject) {
      whatsNewPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(SearchPresenter toInject) {
      searchPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(FeaturedSearchPresenter toInject) {
      featuredSearchPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(FeaturedSearchDetailPresenter toInject) {
      featuredSearchDetailPresenterMembersInjector.injectMembers(toInject);
    }

    /**
     * Forwards to the injector holding the FilterService provider, so tag filtering uses the same
     * filter state as the featured search detail screen.
     */
    @Override
    public void inject(TagFilterPresenter toInject) {
      tagFilterPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(FeedAutomatedDetailPresenter toInject) {
      feedAutomatedDetailPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(DebugModePresenter toInject) {
      debugModePresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(CommentListPresenter toInject) {
      commentListPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(CommentGalleryPresenter toInject) {
      commentGalleryPresenterMembersInjector.injectMembers(toInject);
    }

    /**
     * Gives the rating presenter the bus and UltronService.
     */
    @Override
    public void inject(AddRatingPresenter toInject) {
      addRatingPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(CommentGalleryDetailPresenter toInject) {
      commentGalleryDetailPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(ReportCommentPresenter toInject) {
      reportCommentPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(HowToCategoryPresenter toInject) {
      howToCategoryPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(CommentDetailPresenter toInject) {
      commentDetailPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(SettingsOverviewPresenter toInject) {
      settingsOverviewPresenterMembersInjector.injectMembers(toInject);
    }

    @Override
    public void inject(SettingsDetailPresenter toInject) {
      settingsDetailPresenterMembersInjector.injectMembers(toInject);
    }

    /**
     * Each call nests a new fragment component under this activity component, so fragments see
     * this activity's dispatcher and share manager providers.
     */
    @Override
    public BaseFragmentComponent plus(BaseFragmentModule baseFragmentModule) {
      return new BaseFragmentComponentImpl(baseFragmentModule);
    }

    /**
     * Fragment-level component. It is nested so that it can read both the activity component's
     * helper providers and the root services. Its initialize() builds injectors for fragments and
     * three fragment-hosted presenters. Two inject methods forward to injectors owned by the
     * enclosing activity component.
     */
    private final class BaseFragmentComponentImpl implements BaseFragmentComponent {
      private MembersInjector<AboutUsFragment> aboutUsFragmentMembersInjector;

      private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

      private MembersInjector<ShoppingListsFragment> shoppingListsFragmentMembersInjector;

      private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

      private MembersInjector<BaseFragment> baseFragmentMembersInjector;

      private MembersInjector<CookbookListPresenter> cookbookListPresenterMembersInjector;

      private MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector;

      private MembersInjector<DataPrivacyPresenter> dataPrivacyPresenterMembersInjector;

      /**
       * Checked for null and stored; none of the injectors below draws a provider from it.
       */
      private final BaseFragmentModule baseFragmentModule;

      private BaseFragmentComponentImpl(BaseFragmentModule baseFragmentModule) {
        // A null module throws a NullPointerException here. Since the activity component finished
        // its own initialize() in its constructor, every provider this component reads is already
        // assigned.
        this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
        initialize();
      }

      /**
       * Links each fragment injector to providers from the enclosing activity component and the
       * root component. None are created here, so their order only matters for readability.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The about and navigation drawer fragments receive the same trio, including the
        // activity's share manager.
        this.aboutUsFragmentMembersInjector =
            AboutUsFragment_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider,
                bindKitchenPreferencesProvider,
                provideSharingHelper$app_playReleaseProvider);
        this.navigationDrawerFragmentMembersInjector =
            NavigationDrawerFragment_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider,
                bindKitchenPreferencesProvider,
                provideSharingHelper$app_playReleaseProvider);
        // The shopping lists fragment is the only injector that takes the activity's
        // FragmentDispatcher provider, alongside the shared ShoppingListService.
        this.shoppingListsFragmentMembersInjector =
            ShoppingListsFragment_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider,
                bindKitchenPreferencesProvider,
                provideDispatcher$app_playReleaseProvider,
                provideShoppingListService$app_playReleaseProvider);
        // Dialog fragments and plain fragments get just the bus and preferences.
        this.baseDialogFragmentMembersInjector =
            BaseDialogFragment_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider, bindKitchenPreferencesProvider);
        this.baseFragmentMembersInjector =
            BaseFragment_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider, bindKitchenPreferencesProvider);
        this.cookbookListPresenterMembersInjector =
            CookbookListPresenter_MembersInjector.create(
                provideMainThreadEventBus$app_playReleaseProvider,
                provideUserContentService$app_playReleaseProvider);
        // The shopping presenter mixes the activity-level share manager with three root services.
        this.shoppingPresenterMembersInjector =
            ShoppingPresenter_MembersInjector.create(
                provideSharingHelper$app_playReleaseProvider,
                provideShoppingListService$app_playReleaseProvider,
                provideUtilityService$app_playReleaseProvider,
                provideMainThreadEventBus$app_playReleaseProvider);
        // The data privacy presenter takes preferences first and the bus second, the reverse of
        // most injectors here.
        this.dataPrivacyPresenterMembersInjector =
            DataPrivacyPresenter_MembersInjector.create(
                bindKitchenPreferencesProvider, provideMainThreadEventBus$app_playReleaseProvider);
      }

      @Override
      public void inject(AboutUsFragment toInject) {
        aboutUsFragmentMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(NavigationDrawerFragment toInject) {
        navigationDrawerFragmentMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(ShoppingListsFragment toInject) {
        shoppingListsFragmentMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(BaseDialogFragment toInject) {
        baseDialogFragmentMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(BaseFragment toInject) {
        baseFragmentMembersInjector.injectMembers(toInject);
      }

      /**
       * Uses the activity component's injector, so this presenter gets the same bus, UserService
       * and UserContentService as anywhere else in this activity.
       */
      @Override
      public void inject(LikedFeedItemListPresenter toInject) {
        likedFeedItemListPresenterMembersInjector.injectMembers(toInject);
      }

      /**
       * Forwards to the activity component's injector as well; no separate fragment-level injector
       * exists for this presenter.
       */
      @Override
      public void inject(CookbookRecipeListPresenter toInject) {
        cookbookRecipeListPresenterMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(CookbookListPresenter toInject) {
        cookbookListPresenterMembersInjector.injectMembers(toInject);
      }

      /**
       * The share manager in these fields comes from the enclosing activity's unscoped chain, so
       * each shopping presenter injection gets its own instance.
       */
      @Override
      public void inject(ShoppingPresenter toInject) {
        shoppingPresenterMembersInjector.injectMembers(toInject);
      }

      @Override
      public void inject(DataPrivacyPresenter toInject) {
        dataPrivacyPresenterMembersInjector.injectMembers(toInject);
      }
    }
  }

  /**
   * Collects the application Context and, if not set, creates default modules. Only one setter is
   * exposed, so both modules always take their defaults.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Left null until build(), which substitutes a new AppModule. No setter exists for it here.
     */
    private AppModule appModule;

    private UltronModule ultronModule;

    /**
     * Required. build() refuses to proceed while this is null.
     */
    private Context application;

    /**
     * Fills in the modules and checks the Context, then builds the component. Calling build()
     * twice returns two independent components whose cached services are not shared.
     */
    @Override
    public AppComponent build() {
      // Both module defaults are applied before the Context check, so a failed build still leaves
      // the modules set on this Builder.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (ultronModule == null) {
        this.ultronModule = new UltronModule();
      }
      // If application() was never called, build() throws an IllegalStateException whose message
      // names android.content.Context.
      if (application == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize(), which reads this Builder's fields, so they must all be
      // final by this point.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this Builder for chaining. A second call replaces the stored Context.
     */
    @Override
    public Builder application(Context application) {
      // A null argument fails at once with a NullPointerException rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
