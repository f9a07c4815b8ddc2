package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.ads.DefaultAdLoaderWrapper;
import com.solrilia.kitchenstories.ads.DefaultAdLoaderWrapper_Factory;
import com.solrilia.kitchenstories.base.util.FormInputValidator;
import com.solrilia.kitchenstories.base.util.FormInputValidator_Factory;
import com.solrilia.kitchenstories.common.ResourceProvider;
import com.solrilia.kitchenstories.common.ResourceProvider_Factory;
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider;
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration_Factory;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl_Factory;
import com.solrilia.kitchenstories.common.time.SystemTimeProvider_Factory;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource_Factory;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider_Factory;
import com.solrilia.kitchenstories.datasource.algolia.di.AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule_ProvideHomeConnectClientFactory;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource_Factory;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCase_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.FriendsReferralPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.FriendsReferralPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.survey.InAppSurveyPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.survey.InAppSurveyPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel_Factory;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProvider;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProvider_Factory;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager_Factory;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel_Factory;
import com.solrilia.kitchenstories.feature.common.util.UrlEncoderWrapperApi;
import com.solrilia.kitchenstories.feature.common.util.UrlEncoderWrapper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedAdManager;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedAdManager_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedTrackingHelper;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedTrackingHelper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFirebaseFeedTrackingHelper;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFirebaseFeedTrackingHelper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.automated.SubFeedAutomatedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.automated.SubFeedAutomatedPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter_Factory;
import com.solrilia.kitchenstories.feature.login.presentation.LoginPresenter;
import com.solrilia.kitchenstories.feature.login.presentation.LoginPresenter_Factory;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;
import com.solrilia.kitchenstories.navigation.AppNavigator;
import com.solrilia.kitchenstories.navigation.AppNavigator_Factory;
import com.solrilia.kitchenstories.presentation.bottomnav.BottomNavigationPresenter;
import com.solrilia.kitchenstories.presentation.bottomnav.BottomNavigationPresenter_Factory;
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ProfileOrLoginPresenter;
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ProfileOrLoginPresenter_Factory;
import com.solrilia.kitchenstories.presentation.main.KitchenStoriesPresenter;
import com.solrilia.kitchenstories.presentation.main.KitchenStoriesPresenter_Factory;
import com.solrilia.kitchenstories.presentation.sharing.RecipeManagerSharingPresenter;
import com.solrilia.kitchenstories.presentation.sharing.RecipeManagerSharingPresenter_Factory;
import com.solrilia.kitchenstories.presentation.splash.DeepLinkUseCase;
import com.solrilia.kitchenstories.presentation.splash.DeepLinkUseCase_Factory;
import com.solrilia.kitchenstories.presentation.splash.SplashPresenter;
import com.solrilia.kitchenstories.presentation.splash.SplashPresenter_Factory;
import com.solrilia.kitchenstories.presentation.whatsnew.WhatsNewPresenter;
import com.solrilia.kitchenstories.presentation.whatsnew.WhatsNewPresenter_Factory;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository_Factory;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository_Factory;
import com.solrilia.kitchenstories.repo.search.SearchRepository;
import com.solrilia.kitchenstories.repo.search.SearchRepository_Factory;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository_Factory;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository_Factory;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;
import com.solrilia.kitchenstories.repository.content.FeedRepository_Factory;
import com.solrilia.kitchenstories.repository.content.PublicUserContentRepository;
import com.solrilia.kitchenstories.repository.content.PublicUserContentRepository_Factory;
import com.solrilia.kitchenstories.repository.recipemanager.RecipeManagerRepository;
import com.solrilia.kitchenstories.repository.recipemanager.RecipeManagerRepository_Factory;
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepository;
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserLikeCacheManager;
import com.solrilia.kitchenstories.repository.user.UserLikeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserRepository;
import com.solrilia.kitchenstories.repository.user.UserRepository_Factory;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProvider;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProvider_Factory;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository_Factory;
import com.solrilia.kitchenstories.room.DraftDb;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.DraftRecipeStore_Factory;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.room.di.RoomDbModule_ProvideDbFactory;
import com.solrilia.kitchenstories.service.TimerRepository;
import com.solrilia.kitchenstories.service.TimerRepository_Factory;
import com.solrilia.kitchenstories.service.TimerServiceWrapper;
import com.solrilia.kitchenstories.service.TimerServiceWrapper_Factory;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService_Factory;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking_Factory;
import com.solrilia.kitchenstories.tracking.FirebaseTracking;
import com.solrilia.kitchenstories.tracking.FirebaseTracking_Factory;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule_GetHttpClient$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_GetInterceptor$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_GetMoshiConverterFactory$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_GetMultipartBodyProvider$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_ProvideCache$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.di.UltronModule_ProvideUltron$ultron_releaseFactory;
import com.solrilia.kitchenstories.ultron.interceptor.UltronInterceptor;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;
import com.solrilia.kitchenstories.util.CrashlyticsBreadCrumbLogger_Factory;
import com.solrilia.kitchenstories.util.WakeLockWrapper;
import com.solrilia.kitchenstories.util.WakeLockWrapper_Factory;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker_Factory_Impl;

import unnamed.AlgoliaClient;
import unnamed.AnalyticsClient;
import unnamed.HttpCache;
import unnamed.HttpClient;
import unnamed.InstanceProviders;
import unnamed.JsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.Provider;
import unnamed.Providers;
import unnamed.ScopedProviders;

/**
 * Dependency graph behind AppComponent. Each field holds the provider for one binding, and all of
 * them are assigned in initialize. Repositories and clients are mostly wrapped in
 * Providers.singleton. Presenters and view models mostly keep their bare factory.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ImageUploadWorker.Factory> imageUploadWorkerFactoryProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<DraftDb> draftDbProvider;

  private Provider<BottomNavigationPresenter> bottomNavigationPresenterProvider;

  private Provider<DraftRecipeStore> draftRecipeStoreProvider;

  private Provider<ProfileOrLoginPresenter> profileOrLoginPresenterProvider;

  private Provider<UtilityRepository> utilityRepositoryProvider;

  private Provider<KitchenStoriesPresenter> kitchenStoriesPresenterProvider;

  private RecipeSaveWorker_Factory recipeSaveWorkerDaggerFactoryProvider;

  private Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  private Provider<RecipeSaveWorker.Factory> recipeSaveWorkerFactoryProvider;

  private Provider<RecipeManagerSharingPresenter> recipeManagerSharingPresenterProvider;

  private StepImageUpdateWorker_Factory stepImageUpdateWorkerDaggerFactoryProvider;

  private Provider<FormInputValidator> formInputValidatorProvider;

  private Provider<StepImageUpdateWorker.Factory> stepImageUpdateWorkerFactoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private RecipeTitleImageUpdateWorker_Factory recipeTitleImageUpdateWorkerDaggerFactoryProvider;

  private Provider<PollResultPresenter> pollResultPresenterProvider;

  private Provider<RecipeTitleImageUpdateWorker.Factory> recipeTitleImageUpdateWorkerFactoryProvider;

  private Provider<DefaultAdLoaderWrapper> defaultAdLoaderWrapperProvider;

  private VideoUploadWorker_Factory videoUploadWorkerDaggerFactoryProvider;

  private Provider<DefaultFeedAdManager> defaultFeedAdManagerProvider;

  private Provider<VideoUploadWorker.Factory> videoUploadWorkerFactoryProvider;

  private Provider<DefaultFeedTrackingHelper> defaultFeedTrackingHelperProvider;

  private StepVideoUpdateWorker_Factory stepVideoUpdateWorkerDaggerFactoryProvider;

  private Provider<FirebaseTracking> firebaseTrackingProvider;

  private Provider<StepVideoUpdateWorker.Factory> stepVideoUpdateWorkerFactoryProvider;

  private Provider<DefaultFirebaseFeedTrackingHelper> defaultFirebaseFeedTrackingHelperProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<FeedPresenter> feedPresenterProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<SubFeedAutomatedPresenter> subFeedAutomatedPresenterProvider;

  private Provider<BaseScreenViewModel> baseScreenViewModelProvider;

  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  private Provider<FramedContainerPresenter> framedContainerPresenterProvider;

  private Provider<String> homeConnectStringProvider;

  private Provider<EmptyContainerPresenter> emptyContainerPresenterProvider;

  private Provider<HomeConnectClient> homeConnectClientProvider;

  private Provider<NotificationManagerProviderImpl> notificationManagerProvider;

  private Provider<HomeConnectRepository> homeConnectRepositoryProvider;

  private Provider<TimerServiceWrapper> timerServiceWrapperProvider;

  private Provider<TimerRepository> timerRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<TimerViewModel> timerViewModelProvider;

  private Provider<KitchenPreferences> kitchenPreferencesProvider;

  private Provider<ShareManager> shareManagerProvider;

  private Provider<MoshiSerializer> moshiSerializerProvider;

  private Provider<ShareManagerApi> shareManagerApiProvider;

  private Provider<GoogleLoginRepository> googleLoginRepositoryProvider;

  private Provider<FeedbackRequestPresenter> feedbackRequestPresenterProvider;

  private Provider<String> stringProvider2Provider;

  private Provider<TimerPickerPresenter> timerPickerPresenterProvider;

  private Provider<HttpCache> provideCache$ultron_releaseProvider;

  private Provider<FriendsReferralPresenter> friendsReferralPresenterProvider;

  private Provider<LoggingInterceptor> getHttpLoggingInterceptor$ultron_releaseProvider;

  private Provider<InAppSurveyPresenter> inAppSurveyPresenterProvider;

  private Provider<JsonConverterFactory> getMoshiConverterFactory$ultron_releaseProvider;

  private Provider<ExoPlayerProvider> exoPlayerProvider;

  private Provider<String> thirdStringProvider;

  private Provider<WakeLockWrapper> wakeLockWrapperProvider;

  private Provider<UltronInterceptor> getInterceptor$ultron_releaseProvider;

  private Provider<VideoPlayerRepository> videoPlayerRepositoryProvider;

  private Provider<HttpClient> getHttpClient$ultron_releaseProvider;

  private Provider<VideoAutoPlayPresenter> videoAutoPlayPresenterProvider;

  private Provider<Ultron> provideUltron$ultron_releaseProvider;

  private Provider<StepBubblePresenter> stepBubblePresenterProvider;

  private Provider<ConnectivityProvider> connectivityProvider;

  private Provider<LocalMediaRepository> localMediaRepositoryProvider;

  private Provider<AnalyticsClient> amplitudeClientProvider;

  private Provider<PermissionProvider> permissionProvider;

  private Provider<AmplitudeTracking> amplitudeTrackingProvider;

  private Provider<MediaPickerPresenter> mediaPickerPresenterProvider;

  private Provider<BuildConfiguration> buildConfigurationProvider;

  private Provider<RecipeManagerRepository> recipeManagerRepositoryProvider;

  private Provider<InstallationDataRepository> installationDataRepositoryProvider;

  private Provider<UrlEncoderWrapperApi> urlEncoderWrapperProvider;

  private Provider<FileSystemDataSource> fileSystemDataSourceProvider;

  private Provider<WebBrowserPresenter> webBrowserPresenterProvider;

  private Provider<FileSystemDataSourceApi> fileSystemDataSourceApiProvider;

  private Provider<ItemLikeUseCase> itemLikeUseCaseProvider;

  private Provider<MultipartBodyProviderApi> multipartBodyProviderProvider;

  private Provider<ItemLikeUseCaseMethods> itemLikeUseCaseMethodsProvider;

  private Provider<DefaultDispatcherProvider> defaultDispatcherProvider;

  private Provider<AlgoliaClient> algoliaClientProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AlgoliaIndexProvider> algoliaIndexProviderProvider;

  private Provider<SQLiteService> sqliteServiceProvider;

  private Provider<AlgoliaDataSource> algoliaDataSourceProvider;

  private Provider<UserLikeCacheManager> userLikeCacheManagerProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<CacheInvalidationDispatcher> cacheInvalidationDispatcherProvider;

  private Provider<SubFeedResultsPresenter> subFeedResultsPresenterProvider;

  private Provider<UserLikeRepository> userLikeRepositoryProvider;

  private Provider<PublicUserContentRepository> publicUserContentRepositoryProvider;

  private Provider<RevenueCatDataSource> revenueCatDataSourceProvider;

  private Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  /**
   * Wires every provider field in a single pass. A factory receives the value its provider fields
   * hold at the moment of the call, so each line must come after the lines that assign the fields
   * it reads. Moving a consumer above its dependency hands the factory that field's earlier value
   * instead.
   */
  private void initialize(final AdUnitIdsModule adUnitIdsModuleParam,
      final HomeConnectModule homeConnectModuleParam,
      final OkHttpClientModule okHttpClientModuleParam, final RoomDbModule roomDbModuleParam,
      final UltronModule ultronModuleParam, final TrackingClientsModule trackingClientsModuleParam,
      final EventBusModule eventBusModuleParam, final Context applicationParam,
      final String firstStringParam, final String secondStringParam, final String thirdStringParam) {
    this.moshiSerializerProvider = Providers.singleton(MoshiSerializer_Factory.create());
    this.googleLoginRepositoryProvider = Providers.singleton(GoogleLoginRepository_Factory.getInstance());
    // The first string parameter is bound here as stringProvider2Provider. It reaches both the
    // Ultron interceptor and Ultron itself. All three string parameters are plain Strings, so
    // swapping them at the call site compiles and silently changes what each consumer gets.
    this.stringProvider2Provider = InstanceProviders.instance(firstStringParam);
    this.provideCache$ultron_releaseProvider = Providers.singleton(UltronModule_ProvideCache$ultron_releaseFactory.create(ultronModuleParam, contextProvider));
    this.getHttpLoggingInterceptor$ultron_releaseProvider = Providers.singleton(UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory.create(ultronModuleParam));
    this.getMoshiConverterFactory$ultron_releaseProvider = Providers.singleton(UltronModule_GetMoshiConverterFactory$ultron_releaseFactory.create(ultronModuleParam));
    // Despite its name, thirdStringProvider carries secondStringParam. It is read only by the
    // Ultron interceptor. The actual thirdStringParam is bound much later, as
    // homeConnectStringProvider.
    this.thirdStringProvider = InstanceProviders.instance(secondStringParam);
    // The interceptor takes the converter factory provider and both string providers, so those
    // three must already be assigned above this line.
    this.getInterceptor$ultron_releaseProvider = Providers.singleton(UltronModule_GetInterceptor$ultron_releaseFactory.create(ultronModuleParam, kitchenPreferencesProvider, getMoshiConverterFactory$ultron_releaseProvider, stringProvider2Provider, thirdStringProvider));
    // One HttpClient is assembled from the cache, the logging interceptor and the Ultron
    // interceptor, and it needs all three assigned first. Ultron and the Algolia client both
    // receive this same provider field.
    this.getHttpClient$ultron_releaseProvider = Providers.singleton(OkHttpClientModule_GetHttpClient$ultron_releaseFactory.create(okHttpClientModuleParam, provideCache$ultron_releaseProvider, getHttpLoggingInterceptor$ultron_releaseProvider, getInterceptor$ultron_releaseProvider));
    // Ultron takes the first string parameter, the shared HttpClient and the converter factory.
    // Most repositories and several workers below take this provider, which is why the network
    // chain is built first.
    this.provideUltron$ultron_releaseProvider = Providers.singleton(UltronModule_ProvideUltron$ultron_releaseFactory.create(ultronModuleParam, stringProvider2Provider, getHttpClient$ultron_releaseProvider, getMoshiConverterFactory$ultron_releaseProvider));
    this.connectivityProvider = Providers.singleton(ConnectivityProvider_Factory.create(contextProvider));
    this.amplitudeClientProvider = Providers.singleton(TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory.create(trackingClientsModuleParam, contextProvider));
    // Amplitude tracking is passed to almost every presenter and to several repositories and
    // workers. It therefore sits early, after the connectivity provider and Amplitude client it
    // needs.
    this.amplitudeTrackingProvider = Providers.singleton(AmplitudeTracking_Factory.create(contextProvider, connectivityProvider, kitchenPreferencesProvider, amplitudeClientProvider, CrashlyticsBreadCrumbLogger_Factory.getInstance()));
    this.buildConfigurationProvider = Providers.singleton(BuildConfiguration_Factory.getInstance());
    // The installation data repository reads both Ultron and Amplitude tracking, so it can only
    // follow them. UserRepository and the splash presenter take it in turn.
    this.installationDataRepositoryProvider = Providers.singleton(InstallationDataRepository_Factory.create(contextProvider, provideUltron$ultron_releaseProvider, amplitudeTrackingProvider, kitchenPreferencesProvider, buildConfigurationProvider));
    // The raw file system factory is kept in its own field and wrapped once on the next line.
    // Every consumer below takes fileSystemDataSourceApiProvider, so they all go through the
    // wrapper rather than the bare factory.
    this.fileSystemDataSourceProvider = FileSystemDataSource_Factory.create(contextProvider);
    this.fileSystemDataSourceApiProvider = Providers.singleton(fileSystemDataSourceProvider);
    this.multipartBodyProviderProvider = Providers.singleton(UltronModule_GetMultipartBodyProvider$ultron_releaseFactory.create(ultronModuleParam));
    // The dispatcher provider goes through ScopedProviders.scoped rather than Providers.singleton.
    // The user, subscription and Algolia data source chains and the image upload worker all
    // receive this one field.
    this.defaultDispatcherProvider = ScopedProviders.scoped(DefaultDispatcherProvider_Factory.getInstance());
    // UserRepository has one of the widest input lists here. Every provider it names, including
    // the installation data repository and the multipart body provider, is assigned above.
    // JwtDecoder is taken from getInstance, as it is again for the subscription repository.
    this.userRepositoryProvider = Providers.singleton(UserRepository_Factory.create(contextProvider, kitchenPreferencesProvider, moshiSerializerProvider, googleLoginRepositoryProvider, installationDataRepositoryProvider, fileSystemDataSourceApiProvider, multipartBodyProviderProvider, provideUltron$ultron_releaseProvider, amplitudeTrackingProvider, JwtDecoder_Factory.getInstance(), defaultDispatcherProvider));
    this.sqliteServiceProvider = Providers.singleton(SQLiteService_Factory.create(contextProvider));
    this.userLikeCacheManagerProvider = Providers.singleton(UserLikeCacheManager_Factory.create(sqliteServiceProvider));
    this.cacheInvalidationDispatcherProvider = Providers.singleton(CacheInvalidationDispatcher_Factory.create(kitchenPreferencesProvider));
    // The user like repository needs the cache manager, which itself needs the SQLite service, and
    // the cache invalidation dispatcher. The feature toggle repository later depends on this
    // provider.
    this.userLikeRepositoryProvider = Providers.singleton(UserLikeRepository_Factory.create(provideUltron$ultron_releaseProvider, userLikeCacheManagerProvider, cacheInvalidationDispatcherProvider, kitchenPreferencesProvider));
    this.revenueCatDataSourceProvider = Providers.singleton(RevenueCatDataSource_Factory.create(contextProvider));
    this.subscriptionRepositoryProvider = Providers.singleton(SubscriptionRepository_Factory.create(kitchenPreferencesProvider, revenueCatDataSourceProvider, JwtDecoder_Factory.getInstance(), defaultDispatcherProvider));
    // AppNavigator takes the subscription repository, so that chain is built before any presenter.
    // Nearly every presenter and view model below takes appNavigatorProvider.
    this.appNavigatorProvider = Providers.singleton(AppNavigator_Factory.create(subscriptionRepositoryProvider));
    // Each upload or update worker is wired in two steps. First a _Factory holds the worker's
    // dependencies and is kept in a field of the concrete _Factory type. Then a _Factory_Impl
    // wraps it and is stored as a Provider of the worker's nested Factory type.
    this.imageUploadWorkerDaggerFactoryProvider = ImageUploadWorker_Factory.create(multipartBodyProviderProvider, fileSystemDataSourceApiProvider, provideUltron$ultron_releaseProvider, amplitudeTrackingProvider, defaultDispatcherProvider);
    this.imageUploadWorkerFactoryProvider = ImageUploadWorker_Factory_Impl.create(imageUploadWorkerDaggerFactoryProvider);
    this.draftDbProvider = Providers.singleton(RoomDbModule_ProvideDbFactory.create(roomDbModuleParam, contextProvider));
    // The draft recipe store is wrapped in Providers.singleton over the Room database provider.
    // The recipe save worker and the step image, title image and step video update workers all
    // receive this same field.
    this.draftRecipeStoreProvider = Providers.singleton(DraftRecipeStore_Factory.create(draftDbProvider));
    this.utilityRepositoryProvider = Providers.singleton(UtilityRepository_Factory.create(contextProvider, buildConfigurationProvider));
    // The recipe save worker also takes the utility repository, so that provider is assigned just
    // before it rather than further down.
    this.recipeSaveWorkerDaggerFactoryProvider = RecipeSaveWorker_Factory.create(provideUltron$ultron_releaseProvider, draftRecipeStoreProvider, utilityRepositoryProvider, amplitudeTrackingProvider);
    this.recipeSaveWorkerFactoryProvider = RecipeSaveWorker_Factory_Impl.create(recipeSaveWorkerDaggerFactoryProvider);
    this.stepImageUpdateWorkerDaggerFactoryProvider = StepImageUpdateWorker_Factory.create(draftRecipeStoreProvider);
    this.stepImageUpdateWorkerFactoryProvider = StepImageUpdateWorker_Factory_Impl.create(stepImageUpdateWorkerDaggerFactoryProvider);
    this.recipeTitleImageUpdateWorkerDaggerFactoryProvider = RecipeTitleImageUpdateWorker_Factory.create(draftRecipeStoreProvider);
    this.recipeTitleImageUpdateWorkerFactoryProvider = RecipeTitleImageUpdateWorker_Factory_Impl.create(recipeTitleImageUpdateWorkerDaggerFactoryProvider);
    this.videoUploadWorkerDaggerFactoryProvider = VideoUploadWorker_Factory.create(multipartBodyProviderProvider, provideUltron$ultron_releaseProvider, amplitudeTrackingProvider);
    this.videoUploadWorkerFactoryProvider = VideoUploadWorker_Factory_Impl.create(videoUploadWorkerDaggerFactoryProvider);
    this.stepVideoUpdateWorkerDaggerFactoryProvider = StepVideoUpdateWorker_Factory.create(draftRecipeStoreProvider);
    this.stepVideoUpdateWorkerFactoryProvider = StepVideoUpdateWorker_Factory_Impl.create(stepVideoUpdateWorkerDaggerFactoryProvider);
    this.resourceProvider = ResourceProvider_Factory.create(contextProvider);
    // The feature toggle repository reads the user like repository and the resource provider, so
    // both must be assigned above. SystemTimeProvider and LocalizationHelper factories are created
    // inline and not kept in fields.
    this.featureToggleRepositoryProvider = Providers.singleton(FeatureToggleRepository_Factory.create(utilityRepositoryProvider, kitchenPreferencesProvider, SystemTimeProvider_Factory.create(), LocalizationHelper_Factory.create(), userLikeRepositoryProvider, resourceProvider));
    // Presenter and view model factories from here on are not wrapped, unlike the repositories
    // they take. A get on one of these fields goes straight to its factory.
    this.baseScreenViewModelProvider = BaseScreenViewModel_Factory.create(featureToggleRepositoryProvider, appNavigatorProvider);
    this.framedContainerPresenterProvider = FramedContainerPresenter_Factory.create(amplitudeTrackingProvider);
    this.emptyContainerPresenterProvider = EmptyContainerPresenter_Factory.create(amplitudeTrackingProvider);
    this.notificationManagerProvider = Providers.singleton(NotificationManagerProviderImpl_Factory.create(contextProvider));
    // The timer service wrapper needs the notification manager provider assigned first. The timer
    // repository and the timer view model then build on it.
    this.timerServiceWrapperProvider = Providers.singleton(TimerServiceWrapper_Factory.create(contextProvider, notificationManagerProvider));
    this.timerRepositoryProvider = Providers.singleton(TimerRepository_Factory.create(timerServiceWrapperProvider));
    this.timerViewModelProvider = TimerViewModel_Factory.create(timerRepositoryProvider, appNavigatorProvider, kitchenPreferencesProvider, amplitudeTrackingProvider);
    // This follows the same two-field pattern as the file system source. The raw ShareManager
    // factory is read only by the scoped wrapper on the next line. The feedback request and
    // friends referral presenters take shareManagerApiProvider.
    this.shareManagerProvider = ShareManager_Factory.create(contextProvider, appNavigatorProvider, resourceProvider, amplitudeTrackingProvider, buildConfigurationProvider);
    this.shareManagerApiProvider = ScopedProviders.scoped(shareManagerProvider);
    this.feedbackRequestPresenterProvider = FeedbackRequestPresenter_Factory.create(shareManagerApiProvider, amplitudeTrackingProvider);
    this.timerPickerPresenterProvider = TimerPickerPresenter_Factory.create(amplitudeTrackingProvider);
    this.friendsReferralPresenterProvider = FriendsReferralPresenter_Factory.create(shareManagerApiProvider, kitchenPreferencesProvider, amplitudeTrackingProvider);
    this.inAppSurveyPresenterProvider = InAppSurveyPresenter_Factory.create(resourceProvider, appNavigatorProvider, featureToggleRepositoryProvider, amplitudeTrackingProvider);
    this.exoPlayerProvider = Providers.singleton(ExoPlayerProvider_Factory.create(contextProvider));
    this.wakeLockWrapperProvider = Providers.singleton(WakeLockWrapper_Factory.getInstance());
    // The video player repository combines Ultron, the ExoPlayer provider, the wake lock wrapper,
    // tracking and connectivity. The auto-play presenter, and through it the step bubble and feed
    // presenters, depend on it.
    this.videoPlayerRepositoryProvider = Providers.singleton(VideoPlayerRepository_Factory.create(provideUltron$ultron_releaseProvider, kitchenPreferencesProvider, exoPlayerProvider, wakeLockWrapperProvider, amplitudeTrackingProvider, connectivityProvider));
    // LocalizationHelper_Factory.create() is called inline wherever it is needed, here and in the
    // web browser, splash and login presenters. No field holds it.
    this.videoAutoPlayPresenterProvider = VideoAutoPlayPresenter_Factory.create(videoPlayerRepositoryProvider, LocalizationHelper_Factory.create(), amplitudeTrackingProvider);
    // The step bubble presenter takes the auto-play presenter's provider, so it must come after
    // the video player chain.
    this.stepBubblePresenterProvider = StepBubblePresenter_Factory.create(videoAutoPlayPresenterProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // The local media repository reads both the wrapped file system source and the draft recipe
    // store, so both must be assigned above it.
    this.localMediaRepositoryProvider = Providers.singleton(LocalMediaRepository_Factory.create(contextProvider, fileSystemDataSourceApiProvider, draftRecipeStoreProvider));
    this.permissionProvider = Providers.singleton(PermissionProvider_Factory.create(contextProvider, appNavigatorProvider));
    this.mediaPickerPresenterProvider = MediaPickerPresenter_Factory.create(localMediaRepositoryProvider, permissionProvider, kitchenPreferencesProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // The recipe manager repository is left unwrapped. It is read only by the web browser
    // presenter below.
    this.recipeManagerRepositoryProvider = RecipeManagerRepository_Factory.create(provideUltron$ultron_releaseProvider, kitchenPreferencesProvider);
    this.urlEncoderWrapperProvider = ScopedProviders.scoped(UrlEncoderWrapper_Factory.create());
    this.webBrowserPresenterProvider = WebBrowserPresenter_Factory.create(recipeManagerRepositoryProvider, resourceProvider, appNavigatorProvider, LocalizationHelper_Factory.create(), urlEncoderWrapperProvider, amplitudeTrackingProvider);
    this.itemLikeUseCaseProvider = ItemLikeUseCase_Factory.create(userRepositoryProvider, userLikeRepositoryProvider, kitchenPreferencesProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // Consumers take itemLikeUseCaseMethodsProvider, the scoped wrapper, never the raw
    // itemLikeUseCaseProvider. Both the sub feed results presenter and the feed presenter read
    // this field.
    this.itemLikeUseCaseMethodsProvider = ScopedProviders.scoped(itemLikeUseCaseProvider);
    // The Algolia client is built on the same HttpClient provider as Ultron, not on a separate
    // client.
    this.algoliaClientProvider = Providers.singleton(AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory.create(getHttpClient$ultron_releaseProvider));
    // The index provider needs the Algolia client, and the data source needs the index provider.
    // The search repository then combines the Algolia data source with Ultron.
    this.algoliaIndexProviderProvider = Providers.singleton(AlgoliaIndexProvider_Factory.create(kitchenPreferencesProvider, algoliaClientProvider));
    this.algoliaDataSourceProvider = Providers.singleton(AlgoliaDataSource_Factory.create(algoliaIndexProviderProvider, kitchenPreferencesProvider, defaultDispatcherProvider));
    this.searchRepositoryProvider = Providers.singleton(SearchRepository_Factory.create(provideUltron$ultron_releaseProvider, algoliaDataSourceProvider));
    this.subFeedResultsPresenterProvider = SubFeedResultsPresenter_Factory.create(amplitudeTrackingProvider, itemLikeUseCaseMethodsProvider, searchRepositoryProvider, resourceProvider, featureToggleRepositoryProvider, appNavigatorProvider, kitchenPreferencesProvider);
    this.publicUserContentRepositoryProvider = PublicUserContentRepository_Factory.create(provideUltron$ultron_releaseProvider);
    this.deepLinkUseCaseProvider = DeepLinkUseCase_Factory.create(publicUserContentRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // The splash presenter takes this scoped deep link provider, not the raw
    // deepLinkUseCaseProvider above it.
    this.deepLinkUseCaseMethodsProvider = ScopedProviders.scoped(deepLinkUseCaseProvider);
    this.feedRepositoryProvider = Providers.singleton(FeedRepository_Factory.create(provideUltron$ultron_releaseProvider, moshiSerializerProvider, kitchenPreferencesProvider, utilityRepositoryProvider));
    this.commentRepositoryProvider = Providers.singleton(CommentRepository_Factory.create(contextProvider, fileSystemDataSourceApiProvider, multipartBodyProviderProvider, provideUltron$ultron_releaseProvider));
    // The splash presenter has the longest input list in the graph. The deep link provider, the
    // feed and comment repositories, local media, subscription and installation data must all be
    // assigned above it.
    this.splashPresenterProvider = SplashPresenter_Factory.create(deepLinkUseCaseMethodsProvider, userRepositoryProvider, installationDataRepositoryProvider, feedRepositoryProvider, localMediaRepositoryProvider, LocalizationHelper_Factory.create(), commentRepositoryProvider, utilityRepositoryProvider, buildConfigurationProvider, kitchenPreferencesProvider, subscriptionRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.bottomNavigationPresenterProvider = BottomNavigationPresenter_Factory.create(kitchenPreferencesProvider, userRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.profileOrLoginPresenterProvider = ProfileOrLoginPresenter_Factory.create(userRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.kitchenStoriesPresenterProvider = KitchenStoriesPresenter_Factory.create(utilityRepositoryProvider, kitchenPreferencesProvider, featureToggleRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.whatsNewPresenterProvider = WhatsNewPresenter_Factory.create(appNavigatorProvider, amplitudeTrackingProvider);
    this.recipeManagerSharingPresenterProvider = RecipeManagerSharingPresenter_Factory.create(userRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.formInputValidatorProvider = Providers.singleton(FormInputValidator_Factory.create());
    // The login presenter takes the form input validator assigned on the line above, along with
    // the feature toggle repository and build configuration.
    this.loginPresenterProvider = LoginPresenter_Factory.create(userRepositoryProvider, featureToggleRepositoryProvider, LocalizationHelper_Factory.create(), formInputValidatorProvider, resourceProvider, appNavigatorProvider, buildConfigurationProvider, amplitudeTrackingProvider);
    // The poll result presenter reads the feed repository. The feed presenter then takes this
    // presenter's provider as one of its own inputs.
    this.pollResultPresenterProvider = PollResultPresenter_Factory.create(feedRepositoryProvider, userRepositoryProvider, kitchenPreferencesProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.defaultAdLoaderWrapperProvider = DefaultAdLoaderWrapper_Factory.create(contextProvider, kitchenPreferencesProvider);
    // The feed ad manager needs the ad loader wrapper assigned first, and the feed presenter takes
    // the manager.
    this.defaultFeedAdManagerProvider = DefaultFeedAdManager_Factory.create(defaultAdLoaderWrapperProvider, amplitudeTrackingProvider);
    this.defaultFeedTrackingHelperProvider = DefaultFeedTrackingHelper_Factory.create(amplitudeTrackingProvider);
    this.firebaseTrackingProvider = FirebaseTracking_Factory.create(kitchenPreferencesProvider);
    // The Firebase feed tracking helper wraps the Firebase tracking provider, which takes only the
    // preferences provider.
    this.defaultFirebaseFeedTrackingHelperProvider = DefaultFirebaseFeedTrackingHelper_Factory.create(firebaseTrackingProvider);
    // The feed presenter takes the auto-play and poll result presenter providers, the like use
    // case wrapper, three feed helpers and several repositories. Everything it names must already
    // be assigned, which is why it comes near the end.
    this.feedPresenterProvider = FeedPresenter_Factory.create(videoAutoPlayPresenterProvider, pollResultPresenterProvider, itemLikeUseCaseMethodsProvider, feedRepositoryProvider, userRepositoryProvider, utilityRepositoryProvider, userLikeRepositoryProvider, resourceProvider, kitchenPreferencesProvider, appNavigatorProvider, defaultFeedAdManagerProvider, defaultFeedTrackingHelperProvider, defaultFirebaseFeedTrackingHelperProvider, amplitudeTrackingProvider);
    this.subFeedAutomatedPresenterProvider = SubFeedAutomatedPresenter_Factory.create(appNavigatorProvider, kitchenPreferencesProvider, amplitudeTrackingProvider);
    this.categoryListPresenterProvider = CategoryListPresenter_Factory.create(searchRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // This is bound from thirdStringParam. It is read only by the HomeConnect client factory on
    // the next line.
    this.homeConnectStringProvider = InstanceProviders.instance(thirdStringParam);
    this.homeConnectClientProvider = Providers.singleton(HomeConnectModule_ProvideHomeConnectClientFactory.create(homeConnectModuleParam, kitchenPreferencesProvider, homeConnectStringProvider));
    // The HomeConnect repository factory is left unwrapped, while the client it takes is wrapped
    // in Providers.singleton.
    this.homeConnectRepositoryProvider = HomeConnectRepository_Factory.create(homeConnectClientProvider, kitchenPreferencesProvider);
  }
}
