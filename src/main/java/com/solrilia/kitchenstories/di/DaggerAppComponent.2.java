package com.solrilia.kitchenstories.di;

import android.content.Context;
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.ServicesModule_ContributeFirebaseMessagingService;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentListFragment;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.CommentGalleryPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryDetailPresenter;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeAddMediaOptionsDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFeedbackRequestDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFramedContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeProgressDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStandardDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStepBubbleDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerPickerDialog;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.FriendsReferralPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.survey.InAppSurveyPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProvider;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManager;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.feature.common.util.UrlEncoderWrapperApi;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeChooseCookbookBottomSheet;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookEditActivity;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeDebugModeFragment;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributePreviewFeedPickerDialog;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.DefaultRecipeDetailAdsManager;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailLoader;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailViewModelMapper;
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.HomeConnectErrorFormatter;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.OvenControlViewModel;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter;
import com.solrilia.kitchenstories.feature.onboarding.presentation.OnboardingPresenter;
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
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase;
import com.solrilia.kitchenstories.feature.search.presentation.overview.SearchOverviewPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.SubFeedBrowserPresenter;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListOverviewFragment;
import com.solrilia.kitchenstories.feature.ugc.presentation.UgcPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.UgcBasicInfoPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.CharacteristicUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.IngredientSuggestionSearchProvider;
import com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo.UgcLegalInfoPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.UgcPreviewPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.UgcTitlePresenter;
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;
import com.solrilia.kitchenstories.repository.content.ContentRepository;
import com.solrilia.kitchenstories.repository.rating.RatingRepository;
import com.solrilia.kitchenstories.repository.recipemanager.RecipeManagerRepository;
import com.solrilia.kitchenstories.repository.ugc.UgcRepository;
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepository;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProvider;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository;
import com.solrilia.kitchenstories.service.TimerRepository;
import com.solrilia.kitchenstories.service.TimerServiceWrapper;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.interceptor.UltronInterceptor;
import com.solrilia.kitchenstories.util.WakeLockWrapper;

import java.util.List;

import unnamed.HttpClient;
import unnamed.LocalCookbookStore;
import unnamed.LoggingInterceptor;
import unnamed.NetworkCache;
import unnamed.Provider;
import unnamed.RequestHeaderInterceptor;
import unnamed.TrackingClient;

/**
 * Each dependency is held as a Provider rather than as an instance, so a consumer asks for a fresh
 * get() at the point of use. Whether repeated get() calls return one shared object or a new one is
 * decided by each provider, not by this class. None of these fields is final or has an
 * initializer, so each one reads as null until something assigns it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<HomeConnectClient> homeConnectClientProvider;

  private Provider<CommentGalleryPresenter> commentGalleryPresenterProvider;

  /**
   * Every screen, dialog, receiver or service that is injected through a subcomponent gets one
   * field here, typed as the nested Factory of its module class. Adding a new contributed screen
   * therefore also needs a new field with the matching nested Factory type.
   */
  private Provider<FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent.Factory> debugModeFragmentSubcomponentFactoryProvider;

  private Provider<FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent.Factory> surveyDietFragmentSubcomponentFactoryProvider;

  private Provider<NotificationManagerProviderImpl> notificationManagerProviderImplProvider;

  private Provider<HomeConnectRepository> homeConnectRepositoryProvider;

  private Provider<CommentGalleryDetailPresenter> commentGalleryDetailPresenterProvider;

  private Provider<FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent.Factory> previewFeedPickerDialogSubcomponentFactoryProvider;

  private Provider<FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent.Factory> surveyCuisineFragmentSubcomponentFactoryProvider;

  private Provider<TimerServiceWrapper> timerServiceWrapperProvider;

  private Provider<HomeConnectErrorFormatter> homeConnectErrorFormatterProvider;

  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  private Provider<FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent.Factory> changeAdsDebugTargetingDialogSubcomponentFactoryProvider;

  private Provider<FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent.Factory> surveyRecommendationsFragmentSubcomponentFactoryProvider;

  private Provider<TimerRepository> timerRepositoryProvider;

  private Provider<OvenControlViewModel> ovenControlViewModelProvider;

  private Provider<SearchOverviewPresenter> searchOverviewPresenterProvider;

  private Provider<FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent.Factory> shoppingListOverviewFragmentSubcomponentFactoryProvider;

  /**
   * This field is typed as plain Context, so any Context subclass could be bound to it. The type
   * alone says nothing about which lifetime the held object has.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<TimerViewModel> timerViewModelProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<SearchInputResultUseCase> searchInputResultUseCaseProvider;

  private Provider<FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent.Factory> shoppingListDetailFragmentSubcomponentFactoryProvider;

  private Provider<KitchenPreferences> kitchenPreferencesProvider;

  /**
   * ShareManager and ShareManagerApi are kept in separate fields with separate providers. An
   * object obtained from one is the same as one from the other only if both providers happen to
   * return it.
   */
  private Provider<ShareManager> shareManagerProvider;

  private Provider<HowToListPresenter> howToListPresenterProvider;

  private Provider<SearchInputPresenter> searchInputPresenterProvider;

  private Provider<FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<MoshiSerializer> moshiSerializerProvider;

  /**
   * This is the Api-typed counterpart of the ShareManager field above. Code that depends on the
   * interface reads this field, not the concrete one.
   */
  private Provider<ShareManagerApi> shareManagerApiProvider;

  private Provider<RecipeDetailLoader> recipeDetailLoaderProvider;

  private Provider<SearchSubFeedPresenter> searchSubFeedPresenterProvider;

  private Provider<FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent.Factory> userRecipeListFragmentSubcomponentFactoryProvider;

  private Provider<GoogleLoginRepository> googleLoginRepositoryProvider;

  private Provider<FeedbackRequestPresenter> feedbackRequestPresenterProvider;

  private Provider<RecipeDetailViewModelMapper> recipeDetailViewModelMapperProvider;

  private Provider<SubFeedBrowserPresenter> subFeedBrowserPresenterProvider;

  private Provider<FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent.Factory> cookbookListFragmentSubcomponentFactoryProvider;

  /**
   * Both this field and stringProvider2 are Provider<String>, so only the field name tells them
   * apart. Swapping the two still compiles and would silently hand a consumer the other string.
   */
  private Provider<String> stringProvider;

  private Provider<TimerPickerPresenter> timerPickerPresenterProvider;

  /**
   * A List<String> is keyed by its full generic type here. A different element type could not
   * share this field and would need its own.
   */
  private Provider<List<String>> listOfStringProvider;

  private Provider<FilterListPresenter> filterListPresenterProvider;

  private Provider<FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent.Factory> likedFeedItemListFragmentSubcomponentFactoryProvider;

  private Provider<NetworkCache> networkCacheProvider;

  private Provider<FriendsReferralPresenter> friendsReferralPresenterProvider;

  private Provider<DefaultRecipeDetailAdsManager> defaultRecipeDetailAdsManagerProvider;

  private Provider<CookingModePresenter> cookingModePresenterProvider;

  /**
   * Services are wired through a subcomponent factory in the same way as fragments and activities.
   * A new service therefore follows the same one-field-per-Factory rule.
   */
  private Provider<ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent.Factory> kSFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent.Factory> editProfileFragmentSubcomponentFactoryProvider;

  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  private Provider<InAppSurveyPresenter> inAppSurveyPresenterProvider;

  private Provider<UserCookbookCacheManager> userCookbookCacheManagerProvider;

  private Provider<UgcRepository> ugcRepositoryProvider;

  /**
   * Broadcast receivers also go through their own subcomponent factories. Each receiver class
   * needs its own Factory field, even when two receivers need the same dependencies.
   */
  private Provider<BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver.LanguageChangeBroadcastReceiverSubcomponent.Factory> languageChangeBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent.Factory> birthdayPickerDialogSubcomponentFactoryProvider;

  private Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  private Provider<ExoPlayerProvider> exoPlayerProviderProvider;

  private Provider<UserCookbookRepository> userCookbookRepositoryProvider;

  private Provider<UgcPresenter> ugcPresenterProvider;

  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent.Factory> changePasswordDialogSubcomponentFactoryProvider;

  /**
   * This is the second Provider<String>; see stringProvider for why the two must not be confused.
   */
  private Provider<String> stringProvider2;

  private Provider<WakeLockWrapper> wakeLockWrapperProvider;

  private Provider<LocalCookbookStore> localCookbookStoreProvider;

  private Provider<UgcLegalInfoPresenter> ugcLegalInfoPresenterProvider;

  private Provider<FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent.Factory> addMediaOptionsDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent.Factory> publicUserProfileActivitySubcomponentFactoryProvider;

  private Provider<UltronInterceptor> ultronInterceptorProvider;

  private Provider<VideoPlayerRepository> videoPlayerRepositoryProvider;

  private Provider<ShoppingListServiceImpl> shoppingListServiceImplProvider;

  private Provider<UgcPreviewPresenter> ugcPreviewPresenterProvider;

  private Provider<FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent.Factory> framedContainerActivitySubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent.Factory> publicUserRecipesFragmentSubcomponentFactoryProvider;

  /**
   * The HTTP client and the interceptors above are held as separate providers. Whichever provider
   * builds the client decides which interceptors it receives and in what order.
   */
  private Provider<HttpClient> httpClientProvider;

  private Provider<VideoAutoPlayPresenter> videoAutoPlayPresenterProvider;

  private Provider<RecipeDetailPresenter> recipeDetailPresenterProvider;

  private Provider<UgcTitlePresenter> ugcTitlePresenterProvider;

  private Provider<FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent.Factory> emptyContainerActivitySubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent.Factory> publicUserCookbooksFragmentSubcomponentFactoryProvider;

  private Provider<Ultron> ultronProvider;

  private Provider<StepBubblePresenter> stepBubblePresenterProvider;

  private Provider<ArticleRecommendationPresenter> articleRecommendationPresenterProvider;

  private Provider<UgcBasicInfoPresenter> ugcBasicInfoPresenterProvider;

  private Provider<FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent.Factory> emptyToolbarActivitySubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent.Factory> publicUserCookbookDetailFragmentSubcomponentFactoryProvider;

  private Provider<ConnectivityProvider> connectivityProviderProvider;

  private Provider<LocalMediaRepository> localMediaRepositoryProvider;

  private Provider<CommentsPreviewPresenter> commentsPreviewPresenterProvider;

  private Provider<UgcIngredientListPresenter> ugcIngredientListPresenterProvider;

  private Provider<FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent.Factory> standardDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent.Factory> deleteAccountDialogFragmentSubcomponentFactoryProvider;

  /**
   * TrackingClient and AmplitudeTracking are separate bindings. Holding one does not give access
   * to the other, and an event sent through one is not implied to pass through the other.
   */
  private Provider<TrackingClient> trackingClientProvider;

  private Provider<PermissionProvider> permissionProviderProvider;

  private Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

  private Provider<IngredientSuggestionSearchProvider> ingredientSuggestionSearchProviderProvider;

  private Provider<FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent.Factory> feedbackRequestDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent.Factory> cookbookEditActivitySubcomponentFactoryProvider;

  private Provider<AmplitudeTracking> amplitudeTrackingProvider;

  private Provider<MediaPickerPresenter> mediaPickerPresenterProvider;

  private Provider<VideoPlayerPresenter> videoPlayerPresenterProvider;

  /**
   * The type argument Ingredient is part of what this field provides, but it is checked only at
   * compile time. Suggestions for any other element type need a separate field rather than a cast
   * of this one.
   */
  private Provider<SuggestionsUseCase<Ingredient>> suggestionsUseCaseProvider;

  private Provider<FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent.Factory> timerPickerDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent.Factory> cookbookDetailFragmentSubcomponentFactoryProvider;

  private Provider<BuildConfiguration> buildConfigurationProvider;

  private Provider<RecipeManagerRepository> recipeManagerRepositoryProvider;

  private Provider<EnterCommentPresenter> enterCommentPresenterProvider;

  private Provider<CharacteristicUseCase> characteristicUseCaseProvider;

  private Provider<FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent.Factory> progressDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent.Factory> chooseCookbookBottomSheetDialogFragmentSubcomponentFactoryProvider;

  private Provider<InstallationDataRepository> installationDataRepositoryProvider;

  /**
   * The field is declared with the Api interface type, so consumers depend on the interface. The
   * concrete class behind it is chosen by whatever provider is assigned here.
   */
  private Provider<UrlEncoderWrapperApi> urlEncoderWrapperApiProvider;

  private Provider<RatingRepository> ratingRepositoryProvider;

  private Provider<AdditionalInfoUseCase> additionalInfoUseCaseProvider;

  private Provider<FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent.Factory> stepBubbleDialogFragmentSubcomponentFactoryProvider;

  private Provider<FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent.Factory> commentListFragmentSubcomponentFactoryProvider;
}
