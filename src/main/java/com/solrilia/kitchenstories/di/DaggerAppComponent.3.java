package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.KitchenStoriesApp_MembersInjector;
import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeBottomNavigation;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeKitchenStories;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeProfileOrLogin;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeRecipeManagerSharingActivity;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeSplashScreen;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeWhatsNewActivity;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentDetailFragment;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentGalleryDetailActivity;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentGalleryFragment;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeExitConfirmation;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFriendsReferral;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppSurvey;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppUpdateFailedDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeSearchResultFragment;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerRestartDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter;
import com.solrilia.kitchenstories.feature.cookingmode.di.FeatureCookingModeModule_ContributeCookingMode;
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModePresenter;
import com.solrilia.kitchenstories.feature.filter.di.FeatureFilterModule_ContributeFilterListFragment;
import com.solrilia.kitchenstories.feature.onboarding.di.FeatureOnboardingModule_ContributeOnboardingActivity;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter;
import com.solrilia.kitchenstories.feature.rating.presentation.AddRatingPresenter;
import com.solrilia.kitchenstories.feature.report.presentation.ReportAbusePresenter;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchInputActivity;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchOverviewFragment;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchSubFeedFragment;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSubFeedBrowserFragment;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.AboutUsPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.LegalInfoPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.LicensesPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.SettingsOverviewPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeLegalInfoDialog;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgc;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.UgcChefsNotePresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UnitUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.UgcStepListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.UgcStepIngredientSelectionPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UgcStepUtensilEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UtensilDetailedInfoUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UtensilSuggestionSearchProvider;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionPresenter;
import com.solrilia.kitchenstories.navigation.AppNavigator;
import com.solrilia.kitchenstories.presentation.splash.DeepLinkUseCase;
import com.solrilia.kitchenstories.presentation.splash.DeepLinkUseCaseMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepository;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository;
import com.solrilia.kitchenstories.repository.comment.CommentRepository;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;
import com.solrilia.kitchenstories.repository.content.FeedRepository;
import com.solrilia.kitchenstories.repository.content.PublicUserContentRepository;
import com.solrilia.kitchenstories.repository.user.ReportAbuseRepository;
import com.solrilia.kitchenstories.repository.user.UserLikeCacheManager;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository;
import com.solrilia.kitchenstories.repository.user.UserRecipeCacheManager;
import com.solrilia.kitchenstories.repository.user.UserRepository;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker_Factory;
import unnamed.ch2;
import unnamed.k70;
import unnamed.vr;

/**
 * Root dependency graph of the app. It holds one provider field per dependency, or per
 * subcomponent factory, that it hands out, and it injects the members of KitchenStoriesApp.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent componentSelf;

  /**
   * The same context instance passed to the constructor. It is final, so it is set exactly once,
   * before initialisation begins.
   */
  private final Context context2;

  /**
   * This is the first of the provider fields. Fields of this kind are not final and are null until
   * the constructor's initialisation steps assign them, so calling get() on one earlier fails with
   * a NullPointerException.
   */
  private ch2<FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent.Factory> profileOrLoginFragmentFactory;

  private ch2<FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent.Factory> splashActivityFactory;

  private ch2<FileSystemDataSource> fileSystemDataSource;

  private ch2<FileSystemDataSourceApi> fileSystemDataSourceApi;

  private ch2<AlgoliaIndexProvider> algoliaIndexProvider;

  private ch2<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory> recipeManagerSharingActivityFactory;

  private ch2<FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent.Factory> commentGalleryFragmentFactory;

  private ch2<FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent.Factory> kitchenStoriesActivityFactory;

  private ch2<AlgoliaDataSource> algoliaDataSource;

  private ch2<SearchRepository> searchRepository;

  private ch2<CacheInvalidationDispatcher> cacheInvalidationDispatcher;

  private ch2<DefaultDispatcherProvider> defaultDispatcherProvider;

  private ch2<DeepLinkUseCase> deepLinkUseCase;

  private ch2<RevenueCatDataSource> revenueCatDataSource;

  private ch2<SubscriptionRepository> subscriptionRepository;

  private ch2<AmplitudeTracking> amplitudeTrackingProvider;

  private ch2<AppNavigator> appNavigator;

  private ch2<KitchenPreferences> kitchenPreferences;

  private ch2<UserRecipeCacheManager> userRecipeCacheManagerProvider;

  private ch2<UserLikeRepository> userLikeRepository;

  private ch2<UserRepository> userRepository;

  private ch2<UserLikeCacheManager> userLikeCacheManager;

  private ch2<ItemLikeUseCase> itemLikeUseCase;

  private ch2<ItemLikeUseCaseMethods> itemLikeUseCaseMethods;

  private ch2<DeepLinkUseCaseMethods> deepLinkUseCaseMethodsProvider;

  private ch2<FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent.Factory> subFeedResultsFragmentFactory;

  private ch2<FeedRepository> feedRepositoryProvider;

  private ch2<SubFeedResultsPresenter> subFeedResultsPresenter;

  private ch2<FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent.Factory> friendsReferralActivityFactory;

  private ch2<FeatureSearchModule_ContributeSearchInputActivity.SearchInputActivitySubcomponent.Factory> searchInputActivityFactory;

  private ch2<FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent.Factory> commentDetailFragmentFactory;

  private ch2<FeatureFilterModule_ContributeFilterListFragment.FilterListFragmentSubcomponent.Factory> filterListFragmentFactory;

  private ch2<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;

  private ch2<FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent.Factory> inAppSurveyActivityFactory;

  private ch2<FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent.Factory> inAppUpdateFailedDialogFragmentFactory;

  private ch2<FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent.Factory> exitConfirmationDialogFragmentFactory;

  private ch2<FeatureSearchModule_ContributeSubFeedBrowserFragment.SubFeedBrowserFragmentSubcomponent.Factory> subFeedBrowserFragmentFactory;

  private ch2<FeatureCommentModule_ContributeCommentGalleryDetailActivity.CommentGalleryDetailActivitySubcomponent.Factory> commentGalleryDetailActivityFactory;

  private ch2<FeatureCookingModeModule_ContributeCookingMode.CookingModeActivitySubcomponent.Factory> cookingModeActivityFactory;

  private ch2<FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent.Factory> bottomNavigationFragmentFactory;

  private ch2<FeatureOnboardingModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivityFactory;

  private ch2<FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent.Factory> whatsNewActivityFactory;

  private ch2<FeatureSearchModule_ContributeSearchOverviewFragment.SearchOverviewFragmentSubcomponent.Factory> searchOverviewFragmentFactory;

  private ch2<FeatureSearchModule_ContributeSearchSubFeedFragment.SearchSubFeedFragmentSubcomponent.Factory> searchSubFeedFragmentFactory;

  private ch2<DebugModePresenter> debugModePresenterProvider;

  private ch2<FeatureUgcModule_ContributeUgc.UgcActivitySubcomponent.Factory> ugcActivityFactory;

  private ch2<FeatureUgcModule_ContributeLegalInfoDialog.UgcLegalInfoDialogSubcomponent.Factory> ugcLegalInfoDialogFactory;

  private ch2<FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent.Factory> timerRestartDialogFragmentFactory;

  private ch2<UtensilSuggestionSearchProvider> utensilSuggestionSearchProvider;

  private ch2<SuggestionsUseCase<Utensil>> utensilSuggestionsUseCaseProvider;

  private ch2<UtensilDetailedInfoUseCase> utensilDetailedInfoUseCaseProvider;

  private ch2<UnitUseCase> unitUseCaseProvider;

  private ch2<UgcIngredientEditPresenter> ugcIngredientEditPresenterProvider;

  private ch2<SettingsOverviewPresenter> settingsOverviewPresenterProvider;

  private ch2<SettingsDetailPresenter> settingsDetailPresenterProvider;

  private ch2<LegalInfoPresenter> legalInfoPresenterProvider;

  private ch2<AboutUsPresenter> aboutUsPresenterProvider;

  private ch2<LicensesPresenter> licensesPresenterProvider;

  private ch2<ShoppingListOverviewPresenter> shoppingListOverviewPresenterProvider;

  private ch2<ShoppingListDetailPresenter> shoppingListDetailPresenterProvider;

  private ch2<CommentRepository> commentRepositoryProvider;

  private ch2<AddRatingPresenter> addRatingPresenterProvider;

  private ch2<ReportAbuseRepository> reportAbuseRepositoryProvider;

  private ch2<ReportAbusePresenter> reportAbusePresenterProvider;

  private ch2<UgcStepIngredientSelectionPresenter> ugcStepIngredientSelectionPresenterProvider;

  private ch2<UgcStepUtensilEditPresenter> ugcStepUtensilEditPresenterProvider;

  private ch2<UgcChefsNotePresenter> ugcChefsNotePresenterProvider;

  private ch2<UgcTagPresenter> ugcTagPresenterProvider;

  private ch2<UgcTagSelectionPresenter> ugcTagSelectionPresenterProvider;

  private ch2<UgcStepListPresenter> ugcStepListPresenterProvider;

  private ch2<PublicUserContentRepository> publicUserContentRepository;

  private ch2<MultipartBodyProviderApi> multipartBodyProvider;

  private ch2<SQLiteService> sqliteService;

  private ch2<vr> algoliaClient;

  private ch2<UgcStepEditUseCase> ugcStepEditUseCaseProvider;

  private ch2<UgcStepEditPresenter> ugcStepEditPresenterProvider;

  private ch2<ProfilePresenter> profilePresenterProvider;

  private ch2<WebBrowserPresenter> webBrowserPresenter;

  /**
   * Unlike the fields above, this is held directly rather than as a ch2. Like them, it is not
   * final and is null until one of the constructor's initialisation steps sets it.
   */
  private ImageUploadWorker_Factory imageUploadWorkerFactory2;

  /**
   * Private, so an instance can only be created from inside this class. It takes seven modules,
   * the application context and three URL strings. All of these reach the three initialisation
   * steps unchanged, and only the context is kept as a field.
   */
  private DaggerAppComponent(AdUnitIdsModule adUnitIdsModuleParam,
      HomeConnectModule homeConnectModuleParam, OkHttpClientModule okHttpClientModuleParam,
      RoomDbModule roomDbModuleParam, UltronModule ultronModuleParam,
      TrackingClientsModule trackingClientsModuleParam, EventBusModule eventBusModuleParam,
      Context contextParam, String baseUrlProviderParam, String authServiceUrlParam,
      String ultronServiceUrlParam) {

    // Assigned before any initialisation step runs, so whatever those steps build can take this
    // reference and will never see it as null. It is final and always equals this.
    this.componentSelf = this;
    // Stored before the initialisation steps, so the field already holds the constructor's context
    // while they run.
    this.context2 = contextParam;

    // Every ch2 field and imageUploadWorkerFactory2 is non-final and is not assigned in this
    // constructor body, so it stays null until these steps assign it. Nothing may read a provider
    // before all three calls have returned. Each step gets the same arguments, and the calls keep
    // this fixed order.
    initializeBase(adUnitIdsModuleParam, homeConnectModuleParam, okHttpClientModuleParam, roomDbModuleParam, ultronModuleParam, trackingClientsModuleParam, eventBusModuleParam, contextParam, baseUrlProviderParam, authServiceUrlParam, ultronServiceUrlParam);
    initialize(adUnitIdsModuleParam, homeConnectModuleParam, okHttpClientModuleParam, roomDbModuleParam, ultronModuleParam, trackingClientsModuleParam, eventBusModuleParam, contextParam, baseUrlProviderParam, authServiceUrlParam, ultronServiceUrlParam);
    initialize2(adUnitIdsModuleParam, homeConnectModuleParam, okHttpClientModuleParam, roomDbModuleParam, ultronModuleParam, trackingClientsModuleParam, eventBusModuleParam, contextParam, baseUrlProviderParam, authServiceUrlParam, ultronServiceUrlParam);
  }

  /**
   * Fills in the members of an app instance that was created elsewhere and returns that same
   * instance. The component must be fully constructed first, because every value here is fetched
   * with get() at the moment of injection, not when the component is built. Calling it twice on
   * one instance overwrites each member with whatever get() returns on that second call.
   */
  private KitchenStoriesApp injectKitchenStoriesApp(KitchenStoriesApp instance) {
    // This runs before any of the six members below are set. Moving the member lines above it
    // changes the order in which the app receives its values.
    k70.a(instance, dispatchingAndroidInjector());
    // The one-letter setters follow the value each one receives here, not the line order: a takes
    // the navigator, b the preferences, c the subscription repository, d the tracking, e the like
    // repository and f the user repository. When reordering lines, keep each letter with its own
    // value.
    KitchenStoriesApp_MembersInjector.b(instance, kitchenPreferences.get());
    // The user repository is fetched after the preferences and before the like repository. If
    // these get() calls are reordered, any dependency shared between them is first resolved in a
    // different order.
    KitchenStoriesApp_MembersInjector.f(instance, userRepository.get());
    KitchenStoriesApp_MembersInjector.e(instance, userLikeRepository.get());
    // The subscription repository, the tracking and the navigator come after the user and like
    // repositories. That makes the navigator the last value fetched before the instance is
    // returned.
    KitchenStoriesApp_MembersInjector.c(instance, subscriptionRepository.get());
    KitchenStoriesApp_MembersInjector.d(instance, amplitudeTrackingProvider.get());
    KitchenStoriesApp_MembersInjector.a(instance, appNavigator.get());
    // The argument itself is returned, not a copy, so the caller keeps working with the instance
    // it passed in.
    return instance;
  }

}
