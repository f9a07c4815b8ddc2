package com.solrilia.kitchenstories.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.common.ResourceProvider;
import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManager;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences_Factory;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.ServicesModule_ContributeFirebaseMessagingService;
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
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentListFragment;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeAddMediaOptionsDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeExitConfirmation;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFeedbackRequestDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFramedContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFriendsReferral;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppSurvey;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppUpdateFailedDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeProgressDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeSearchResultFragment;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStandardDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStepBubbleDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerPickerDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerRestartDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.util.InAppUpdateHandler;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeChooseCookbookBottomSheet;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookEditActivity;
import com.solrilia.kitchenstories.feature.cookingmode.di.FeatureCookingModeModule_ContributeCookingMode;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeDebugModeFragment;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributePreviewFeedPickerDialog;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeArticleDetail;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeRecipeDetail;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeCategoryList;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeFeedFragment;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeSubFeedAutomated;
import com.solrilia.kitchenstories.feature.filter.di.FeatureFilterModule_ContributeFilterListFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeOvenControlFragment;
import com.solrilia.kitchenstories.feature.howto.di.FeatureHowToModule_ContributeHowToList;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeLoginFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeNewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeVideoEditFragment;
import com.solrilia.kitchenstories.feature.onboarding.di.FeatureOnboardingModule_ContributeOnboardingActivity;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributePersonalisedSurvey;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyCuisineTab;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyDietTab;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyRecommendationsTab;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeBirthdayPickerDialog;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeChangePasswordDialog;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeCookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeDeleteAccountDialogFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeEditProfile;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeLikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeMyRecipeListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeProfileFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserProfileActivity;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserRecipesFragment;
import com.solrilia.kitchenstories.feature.rating.di.FeatureRatingModule_ContributeAddRating;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeInAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePurchaseSuccessFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.report.di.FeatureReportModule_ContributeReportAbuseFragment;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchInputActivity;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchOverviewFragment;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchSubFeedFragment;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSubFeedBrowserFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeAboutUsFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLegalInfoFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLicensesActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsDetailActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListOverviewFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeBasicInfoFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeChefsNoteFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeIngredientEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeIngredientListFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeLegalInfoDialog;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepIngredientSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepListFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepUtensilEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTagFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTagSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTitleFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgc;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgcPreview;
import com.solrilia.kitchenstories.feature.video.di.FeatureVideoModule_ContributeVideoPlayer;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker;
import com.google.common.collect.r;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.b;
import java.util.Map;
import unnamed.Provider;
import unnamed.Singletons;
import unnamed.Instances;

/**
 * Root application component. It holds one Provider per injectable activity, fragment, dialog,
 * service and receiver, plus a map from worker class to worker factory. Nothing here builds a
 * screen's factory until its provider's get() is called.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field stays null until initializeFactories assigns it. Reading one earlier
     * fails with a NullPointerException, not with a missing-binding error.
     */
    private Provider<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory> recipeManagerSharingActivityFactory;
    private Provider<FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent.Factory> ugcPreviewFactory;
    private Provider<ImageUploadWorker.Factory> imageUploadWorkerFactory;
    private Provider<FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory> ugcTitleFragmentFactory;
    private Provider<FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory> newsletterOptInDialogFactory;
    private Provider<FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory> ugcBasicInfoFragmentFactory;
    private Provider<FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentFactory;
    private Provider<FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory> ugcIngredientListFragmentFactory;
    /**
     * Read only when inAppUpdateHandler() is called, so it must be assigned before that call
     * rather than at construction.
     */
    private Provider<UtilityRepository> utilityRepository;
    private Provider<FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory> subFeedAutomatedFragmentFactory;
    private Provider<FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory> ugcIngredientEditActivityFactory;
    private Provider<FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory> categoryListFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory> ugcStepListFragmentFactory;
    /**
     * Worker factory providers are read only by workerFactoryMap(). Each worker class listed there
     * needs a matching field here.
     */
    private Provider<RecipeSaveWorker.Factory> recipeSaveWorkerFactory;
    private Provider<FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory> homeConnectAuthorizationFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory> ugcStepEditActivityFactory;
    private Provider<FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory> ovenControlFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory> ugcStepIngredientSelectionActivityFactory;
    private Provider<StepImageUpdateWorker.Factory> stepImageUpdateWorkerFactory;
    private Provider<FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory> howToListFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory> ugcStepUtensilEditActivityFactory;
    private Provider<FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory> recipeDetailFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory> ugcTagFragmentFactory;
    private Provider<RecipeTitleImageUpdateWorker.Factory> recipeTitleImageUpdateWorkerFactory;
    private Provider<FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory> articleDetailFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory> ugcTagSelectionActivityFactory;
    private Provider<FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivityFactory;
    private Provider<FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory> ugcChefsNoteFragmentFactory;
    private Provider<VideoUploadWorker.Factory> videoUploadWorkerFactory;
    private Provider<FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory> addRatingActivityFactory;
    private Provider<FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory> imageCropperActivityFactory;
    private Provider<FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory> reportAbuseFragmentFactory;
    private Provider<FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory> videoEditFragmentFactory;
    private Provider<StepVideoUpdateWorker.Factory> stepVideoUpdateWorkerFactory;
    private Provider<FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory> settingsOverviewFragmentFactory;
    private Provider<FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory> inAppBrowserFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory> legalInfoFragmentFactory;
    private Provider<FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory> recipeManagerPreviewFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory> settingsDetailActivityFactory;
    private Provider<FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory> paywallFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory> licensesActivityFactory;
    /**
     * Unlike the per-screen providers, this one comes from KitchenPreferences_Factory wrapped by
     * Singletons.provider. It is assigned in the last statement of initializeFactories.
     */
    private Provider<KitchenPreferences> kitchenPreferences;
    private Provider<BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver.LanguageChangeBroadcastReceiverSubcomponent.Factory> languageChangeBroadcastReceiverSubcomponentFactoryProvider;
    /**
     * Dereferenced on every abTestingManager() call, so it must be non-null by the first call.
     */
    private Provider<AmplitudeTracking> amplitudeTrackingProvider;
    private Provider<FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent.Factory> subFeedResultsFragmentFactory;
    private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;
    private Provider<FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent.Factory> splashActivityFactory;
    /**
     * Final, so it is fixed at construction and never swapped. resourceProvider() reads it on
     * every call.
     */
    private final Context context2;

    /**
     * Maps each ListenableWorker subclass to the provider of its ChildWorkerFactory. A worker
     * class with no entry here gets no factory from this map. The map is rebuilt on every call, so
     * changes to the provider fields after a call only show up in the next call's map.
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactoryMap() {
      // The count passed first equals the six entries that follow. Java generics are invariant, so
      // a Provider of a worker-specific Factory is not a Provider<ChildWorkerFactory>. The raw
      // (Provider) casts let each one into the map. The compiler checks none of this, so a factory
      // that is not a ChildWorkerFactory only fails with a ClassCastException when a caller uses
      // the result of get().
      return r.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>b(6)
          .c(ImageUploadWorker.class, (Provider) imageUploadWorkerFactory)
          .c(RecipeSaveWorker.class, (Provider) recipeSaveWorkerFactory)
          .c(StepImageUpdateWorker.class, (Provider) stepImageUpdateWorkerFactory)
          .c(RecipeTitleImageUpdateWorker.class, (Provider) recipeTitleImageUpdateWorkerFactory)
          .c(VideoUploadWorker.class, (Provider) videoUploadWorkerFactory)
          .c(StepVideoUpdateWorker.class, (Provider) stepVideoUpdateWorkerFactory)
          .a();
    }

    /**
     * A new ResourceProvider is built on every call. Callers that compare instances or cache state
     * on one will see a different object each time.
     */
    private ResourceProvider resourceProvider() {
      return new ResourceProvider(context2);
    }

    /**
     * Builds a new ABTestingManager per call, taking whatever amplitudeTrackingProvider returns at
     * that moment. The provider must be assigned before the first call, or this throws a
     * NullPointerException.
     */
    private ABTestingManager abTestingManager() {
      return new ABTestingManager(amplitudeTrackingProvider.get());
    }

    /**
     * Entry point for building the component. Everything in initializeFactories depends on the
     * values collected by this builder.
     */
    public static AppComponent.Builder builder() {
      return new Builder();
    }

    /**
     * The injector is assembled from injectorFactoriesByClass() each time this method runs.
     * Nothing here stores the result, so repeated calls do the assembly again.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return b.a(injectorFactoriesByClass(), r.m());
    }

    /**
     * A new handler is built per call, but it reads both providers at call time.
     * kitchenPreferences is assigned only as the last step of initializeFactories, so calling this
     * before that method returns throws a NullPointerException.
     */
    private InAppUpdateHandler inAppUpdateHandler() {
      return new InAppUpdateHandler(kitchenPreferences.get(), utilityRepository.get());
    }

    /**
     * Assigns every subcomponent factory provider, then kitchenPreferences. Each anonymous
     * provider reads componentSelf only inside get(), not here. That means the order of
     * assignments among these providers does not matter, as long as componentSelf is set before
     * any get() runs. Only contextParam is read in the body shown. Every get() returns a new
     * factory object, so callers must not rely on identity between two calls.
     */
    private void initializeFactories(AdUnitIdsModule adUnitIdsModuleParam,
        HomeConnectModule homeConnectModuleParam, OkHttpClientModule okHttpClientModuleParam,
        RoomDbModule roomDbModuleParam, UltronModule ultronModuleParam,
        TrackingClientsModule trackingClientsModuleParam, EventBusModule eventBusModuleParam,
        Context contextParam, String eventBusTypeParam, String appKeyParam,
        String amplitudeApiKeyParam) {
      // Inside an anonymous Provider, a bare this refers to the Provider itself.
      // DaggerAppComponent.this.componentSelf is needed to reach the enclosing component's field.
      // The same holds for every provider below.
      this.firebaseMessagingServiceFactory = new Provider<ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent.Factory>() {
        @Override
        public ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent.Factory get(
            ) {
          // componentSelf is read at get() time, so a provider assigned before componentSelf is
          // set still works, as long as get() is called afterwards.
          return new KSFirebaseMessagingServiceSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // Broadcast receiver factories follow the same lazy pattern as the service above. Nothing is
      // built for a receiver until get() is called.
      this.languageChangeBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver.LanguageChangeBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver.LanguageChangeBroadcastReceiverSubcomponent.Factory get(
            ) {
          return new LanguageChangeBroadcastReceiverSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.appUpdateBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory get(
            ) {
          return new AppUpdateBroadcastReceiverSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // The common-feature dialogs and containers start here. Each one still gets its own
      // provider, and none shares a factory instance with another.
      this.addMediaOptionsDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent.Factory get(
            ) {
          return new AddMediaOptionsDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.framedContainerActivitySubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent.Factory get(
            ) {
          return new FramedContainerActivitySubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.emptyContainerActivitySubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent.Factory get(
            ) {
          return new EmptyContainerActivitySubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.emptyToolbarActivitySubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent.Factory get(
            ) {
          return new EmptyToolbarActivitySubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.standardDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent.Factory get(
            ) {
          return new StandardDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.feedbackRequestDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent.Factory get(
            ) {
          return new FeedbackRequestDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.timerPickerDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new TimerPickerDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.progressDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent.Factory get(
            ) {
          return new ProgressDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.stepBubbleDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent.Factory get(
            ) {
          return new StepBubbleDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // From here some fields end in Factory rather than SubcomponentFactoryProvider. They are
      // still Providers of a factory, not factories, and need get() before use.
      this.friendsReferralActivityFactory = new Provider<FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent.Factory get(
            ) {
          return new FriendsReferralActivitySubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.inAppUpdateFailedDialogFragmentFactory = new Provider<FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent.Factory get(
            ) {
          return new InAppUpdateFailedDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.inAppSurveyActivityFactory = new Provider<FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent.Factory get(
            ) {
          return new InAppSurveyActivitySubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.timerRestartDialogFragmentFactory = new Provider<FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent.Factory get(
            ) {
          return new TimerRestartDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      this.exitConfirmationDialogFragmentFactory = new Provider<FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent.Factory get(
            ) {
          return new ExitConfirmationDialogFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // Assigned here, declared with the fields near the top of the class. Its type must stay the
      // SearchResult module's factory even though the class is named SubFeedResults.
      this.subFeedResultsFragmentFactory = new Provider<FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent.Factory get(
            ) {
          return new SubFeedResultsFragmentSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // The field type comes from the UgcPicker module while the created class is
      // BottomSheetPickerDialogSubcomponentFactory. Renaming either side means updating both the
      // declaration and this assignment.
      this.bottomSheetPickerDialogFactory = new Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory>() {
        @Override
        public FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory get(
            ) {
          return new BottomSheetPickerDialogSubcomponentFactory(
              DaggerAppComponent.this.componentSelf);
        }
      };
      // The main-screen providers start here. Their get() bodies have the same shape as those
      // above, only formatted on one line.
      this.splashActivityFactory = new Provider<FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent.Factory get(
            ) {
          return new SplashActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.kitchenStoriesActivityFactory = new Provider<FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent.Factory get(
            ) {
          return new KitchenStoriesActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.bottomNavigationFragmentFactory = new Provider<FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent.Factory get(
            ) {
          return new BottomNavigationFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.profileOrLoginFragmentFactory = new Provider<FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent.Factory get(
            ) {
          return new ProfileOrLoginFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.whatsNewActivityFactory = new Provider<FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent.Factory get(
            ) {
          return new WhatsNewActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // Declared first among the fields, but assigned here. Field order and assignment order are
      // unrelated, because nothing reads these fields until after this method returns.
      this.recipeManagerSharingActivityFactory = new Provider<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory>() {
        @Override
        public FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory get(
            ) {
          return new RecipeManagerSharingActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.loginFragmentFactory = new Provider<FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory get(
            ) {
          return new LoginFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.newsletterOptInDialogFactory = new Provider<FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory>() {
        @Override
        public FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory get(
            ) {
          return new NewsletterOptInDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.feedFragmentFactory = new Provider<FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory>() {
        @Override
        public FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory get(
            ) {
          return new FeedFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.subFeedAutomatedFragmentFactory = new Provider<FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory>() {
        @Override
        public FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory get(
            ) {
          return new SubFeedAutomatedFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.categoryListFragmentFactory = new Provider<FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory get(
            ) {
          return new CategoryListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.homeConnectAuthorizationFragmentFactory = new Provider<FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory>() {
        @Override
        public FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory get(
            ) {
          return new HomeConnectAuthorizationFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ovenControlFragmentFactory = new Provider<FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory>() {
        @Override
        public FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory get(
            ) {
          return new OvenControlFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.howToListFragmentFactory = new Provider<FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory get(
            ) {
          return new HowToListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.recipeDetailFragmentFactory = new Provider<FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory get(
            ) {
          return new RecipeDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.articleDetailFragmentFactory = new Provider<FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory get(
            ) {
          return new ArticleDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.videoPlayerActivityFactory = new Provider<FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory>() {
        @Override
        public FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory get(
            ) {
          return new VideoPlayerActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.addRatingActivityFactory = new Provider<FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory>() {
        @Override
        public FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory get(
            ) {
          return new AddRatingActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.reportAbuseFragmentFactory = new Provider<FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory>() {
        @Override
        public FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory get(
            ) {
          return new ReportAbuseFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.settingsOverviewFragmentFactory = new Provider<FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory get(
            ) {
          return new SettingsOverviewFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.legalInfoFragmentFactory = new Provider<FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory get(
            ) {
          return new LegalInfoFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.settingsDetailActivityFactory = new Provider<FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory>() {
        @Override
        public FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory get(
            ) {
          return new SettingsDetailActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.aboutUsFragmentFactory = new Provider<FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get(
            ) {
          return new AboutUsFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.licensesActivityFactory = new Provider<FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory>() {
        @Override
        public FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory get(
            ) {
          return new LicensesActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The debug-mode providers are assigned unconditionally, the same as every other screen's.
      // Nothing in this method skips them for any build or setting.
      this.debugModeFragmentSubcomponentFactoryProvider = new Provider<FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent.Factory>() {
        @Override
        public FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent.Factory get(
            ) {
          return new DebugModeFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.previewFeedPickerDialogSubcomponentFactoryProvider = new Provider<FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent.Factory>() {
        @Override
        public FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent.Factory get(
            ) {
          return new PreviewFeedPickerDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.changeAdsDebugTargetingDialogSubcomponentFactoryProvider = new Provider<FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent.Factory>() {
        @Override
        public FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent.Factory get(
            ) {
          return new ChangeAdsDebugTargetingDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // Shopping list overview and detail get separate providers, so each fragment gets its own
      // subcomponent factory.
      this.shoppingListOverviewFragmentSubcomponentFactoryProvider = new Provider<FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent.Factory>() {
        @Override
        public FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent.Factory get(
            ) {
          return new ShoppingListOverviewFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.shoppingListDetailFragmentSubcomponentFactoryProvider = new Provider<FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent.Factory get(
            ) {
          return new ShoppingListDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The profile group runs through the delete-account dialog. Each entry pairs a module's
      // Contribute type with the factory class of the same screen name.
      this.profileFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory get(
            ) {
          return new ProfileFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The module type is named MyRecipeList while the subcomponent is UserRecipeList. Both names
      // must be kept as they stand here, or the Provider type will not match.
      this.userRecipeListFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent.Factory get(
            ) {
          return new UserRecipeListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.cookbookListFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent.Factory get(
            ) {
          return new CookbookListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.likedFeedItemListFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent.Factory get(
            ) {
          return new LikedFeedItemListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.editProfileFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent.Factory get(
            ) {
          return new EditProfileFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.birthdayPickerDialogSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent.Factory get(
            ) {
          return new BirthdayPickerDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.changePasswordDialogSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent.Factory get(
            ) {
          return new ChangePasswordDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.publicUserProfileActivitySubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent.Factory get(
            ) {
          return new PublicUserProfileActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.publicUserRecipesFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent.Factory get(
            ) {
          return new PublicUserRecipesFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.publicUserCookbooksFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent.Factory get(
            ) {
          return new PublicUserCookbooksFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.publicUserCookbookDetailFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent.Factory get(
            ) {
          return new PublicUserCookbookDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.deleteAccountDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeleteAccountDialogFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // Cookbook screens are split across the Cookbooks module here and the Profile module above.
      // Both the cookbook list and the public-user cookbook screens are wired in the Profile
      // group.
      this.cookbookEditActivitySubcomponentFactoryProvider = new Provider<FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent.Factory>() {
        @Override
        public FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent.Factory get(
            ) {
          return new CookbookEditActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.cookbookDetailFragmentSubcomponentFactoryProvider = new Provider<FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent.Factory get(
            ) {
          return new CookbookDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.chooseCookbookBottomSheetDialogFragmentSubcomponentFactoryProvider = new Provider<FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent.Factory get(
            ) {
          return new ChooseCookbookBottomSheetDialogFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The comment list uses the SubcomponentFactoryProvider suffix, while the three comment
      // screens after it use Factory. Both kinds are Providers.
      this.commentListFragmentSubcomponentFactoryProvider = new Provider<FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent.Factory get(
            ) {
          return new CommentListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.commentDetailFragmentFactory = new Provider<FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent.Factory get(
            ) {
          return new CommentDetailFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.commentGalleryFragmentFactory = new Provider<FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent.Factory>() {
        @Override
        public FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent.Factory get(
            ) {
          return new CommentGalleryFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.commentGalleryDetailActivityFactory = new Provider<FeatureCommentModule_ContributeCommentGalleryDetailActivity.CommentGalleryDetailActivitySubcomponent.Factory>() {
        @Override
        public FeatureCommentModule_ContributeCommentGalleryDetailActivity.CommentGalleryDetailActivitySubcomponent.Factory get(
            ) {
          return new CommentGalleryDetailActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.onboardingActivityFactory = new Provider<FeatureOnboardingModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
        @Override
        public FeatureOnboardingModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory get(
            ) {
          return new OnboardingActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.searchOverviewFragmentFactory = new Provider<FeatureSearchModule_ContributeSearchOverviewFragment.SearchOverviewFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSearchModule_ContributeSearchOverviewFragment.SearchOverviewFragmentSubcomponent.Factory get(
            ) {
          return new SearchOverviewFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.searchInputActivityFactory = new Provider<FeatureSearchModule_ContributeSearchInputActivity.SearchInputActivitySubcomponent.Factory>() {
        @Override
        public FeatureSearchModule_ContributeSearchInputActivity.SearchInputActivitySubcomponent.Factory get(
            ) {
          return new SearchInputActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.searchSubFeedFragmentFactory = new Provider<FeatureSearchModule_ContributeSearchSubFeedFragment.SearchSubFeedFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSearchModule_ContributeSearchSubFeedFragment.SearchSubFeedFragmentSubcomponent.Factory get(
            ) {
          return new SearchSubFeedFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.subFeedBrowserFragmentFactory = new Provider<FeatureSearchModule_ContributeSubFeedBrowserFragment.SubFeedBrowserFragmentSubcomponent.Factory>() {
        @Override
        public FeatureSearchModule_ContributeSubFeedBrowserFragment.SubFeedBrowserFragmentSubcomponent.Factory get(
            ) {
          return new SubFeedBrowserFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.filterListFragmentFactory = new Provider<FeatureFilterModule_ContributeFilterListFragment.FilterListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureFilterModule_ContributeFilterListFragment.FilterListFragmentSubcomponent.Factory get(
            ) {
          return new FilterListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.cookingModeActivityFactory = new Provider<FeatureCookingModeModule_ContributeCookingMode.CookingModeActivitySubcomponent.Factory>() {
        @Override
        public FeatureCookingModeModule_ContributeCookingMode.CookingModeActivitySubcomponent.Factory get(
            ) {
          return new CookingModeActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The UGC editor group starts here and runs through ugcChefsNoteFragmentFactory. Its get()
      // is written on one line, with no behavioural difference.
      this.ugcActivityFactory = new Provider<FeatureUgcModule_ContributeUgc.UgcActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeUgc.UgcActivitySubcomponent.Factory get() {
          return new UgcActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcLegalInfoDialogFactory = new Provider<FeatureUgcModule_ContributeLegalInfoDialog.UgcLegalInfoDialogSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeLegalInfoDialog.UgcLegalInfoDialogSubcomponent.Factory get(
            ) {
          return new UgcLegalInfoDialogSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // Declared near the top of the class and assigned here. The ugcPreviewFactory field must
      // already exist with this exact generic type, or the assignment will not compile.
      this.ugcPreviewFactory = new Provider<FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent.Factory get(
            ) {
          return new UgcPreviewActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcTitleFragmentFactory = new Provider<FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory get(
            ) {
          return new UgcTitleFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcBasicInfoFragmentFactory = new Provider<FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory get(
            ) {
          return new UgcBasicInfoFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcIngredientListFragmentFactory = new Provider<FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory get(
            ) {
          return new UgcIngredientListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcIngredientEditActivityFactory = new Provider<FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory get(
            ) {
          return new UgcIngredientEditActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcStepListFragmentFactory = new Provider<FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory get(
            ) {
          return new UgcStepListFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcStepEditActivityFactory = new Provider<FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory get(
            ) {
          return new UgcStepEditActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcStepIngredientSelectionActivityFactory = new Provider<FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory get(
            ) {
          return new UgcStepIngredientSelectionActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcStepUtensilEditActivityFactory = new Provider<FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory get(
            ) {
          return new UgcStepUtensilEditActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // Same pattern as the other UGC providers. The one-line get() signature changes nothing.
      this.ugcTagFragmentFactory = new Provider<FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory get() {
          return new UgcTagFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcTagSelectionActivityFactory = new Provider<FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory get(
            ) {
          return new UgcTagSelectionActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.ugcChefsNoteFragmentFactory = new Provider<FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory get(
            ) {
          return new UgcChefsNoteFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The media-edit providers serve both image cropping and video editing. Each has its own
      // factory class.
      this.imageCropperActivityFactory = new Provider<FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory>() {
        @Override
        public FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory get(
            ) {
          return new ImageCropperActivitySubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.videoEditFragmentFactory = new Provider<FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory>() {
        @Override
        public FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory get(
            ) {
          return new VideoEditFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The recipe-manager screens start here. The sharing activity for the same feature is
      // assigned earlier with the main screens.
      this.inAppBrowserFragmentFactory = new Provider<FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory>() {
        @Override
        public FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory get(
            ) {
          return new InAppBrowserFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.recipeManagerPreviewFragmentFactory = new Provider<FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory>() {
        @Override
        public FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory get(
            ) {
          return new RecipeManagerPreviewFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.paywallFragmentFactory = new Provider<FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory>() {
        @Override
        public FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory get(
            ) {
          return new PaywallFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // This field ends in SubcomponentFactory without Provider, but it is still a Provider and
      // needs get().
      this.purchaseSuccessFragmentSubcomponentFactory = new Provider<FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent.Factory>() {
        @Override
        public FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent.Factory get(
            ) {
          return new PurchaseSuccessFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // The personalisation survey and its three tab fragments each get their own provider, so a
      // tab can be injected without the survey fragment's factory.
      this.personalisedSurveyFragmentSubcomponentFactory = new Provider<FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent.Factory>() {
        @Override
        public FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent.Factory get(
            ) {
          return new PersonalisedSurveyFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.surveyDietFragmentSubcomponentFactoryProvider = new Provider<FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent.Factory>() {
        @Override
        public FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent.Factory get(
            ) {
          return new SurveyDietFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.surveyCuisineFragmentSubcomponentFactoryProvider = new Provider<FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent.Factory>() {
        @Override
        public FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent.Factory get(
            ) {
          return new SurveyCuisineFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      this.surveyRecommendationsFragmentSubcomponentFactoryProvider = new Provider<FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent.Factory>() {
        @Override
        public FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent.Factory get(
            ) {
          return new SurveyRecommendationsFragmentSubcomponentFactory(DaggerAppComponent.this.componentSelf);
        }
      };
      // This runs last, so every provider above exists before kitchenPreferences does.
      // contextProvider is assigned as a side effect inside the argument, before
      // KitchenPreferences_Factory.create receives it. If this statement is split up,
      // contextProvider must still be assigned, and kitchenPreferences must still be set before
      // inAppUpdateHandler() is first called.
      this.kitchenPreferences = Singletons.provider(KitchenPreferences_Factory.create(this.contextProvider = Instances.create(contextParam)));
    }
}
