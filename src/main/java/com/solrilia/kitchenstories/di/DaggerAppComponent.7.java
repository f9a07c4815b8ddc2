package com.solrilia.kitchenstories.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.ads.AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory;
import com.solrilia.kitchenstories.ads.DefaultAdLoaderWrapper;
import com.solrilia.kitchenstories.base.util.FormInputValidator;
import com.solrilia.kitchenstories.common.ResourceProvider;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;
import com.solrilia.kitchenstories.common.time.SystemTimeProvider_Factory;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.CommentDetailPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.CommentDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.CommentGalleryPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.CommentGalleryPresenter_Factory;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryDetailPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.di.KsViewModelFactory;
import com.solrilia.kitchenstories.feature.common.di.KsViewModelFactory_Factory;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.friendsreferral.FriendsReferralPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.survey.InAppSurveyPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel_Factory;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookPresenter_Factory;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.CookbookDetailPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.CookbookDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.CookbookEditPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.CookbookEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter_Factory;
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModePresenter;
import com.solrilia.kitchenstories.feature.debugmode.presentation.DebugModePresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.DefaultRecipeDetailAdsManager;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.DefaultRecipeDetailAdsManager_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailLoader;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailLoader_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailViewModelMapper;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailViewModelMapper_Factory;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.automated.SubFeedAutomatedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter;
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter;
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter_Factory;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.HomeConnectErrorFormatter;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.HomeConnectErrorFormatter_Factory;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.OvenControlViewModel;
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.OvenControlViewModel_Factory;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter_Factory;
import com.solrilia.kitchenstories.feature.login.presentation.LoginPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenter_Factory;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.onboarding.presentation.OnboardingPresenter;
import com.solrilia.kitchenstories.feature.onboarding.presentation.OnboardingPresenter_Factory;
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter_Factory;
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.SurveyCuisinePresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.SurveyCuisinePresenter_Factory;
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.SurveyDietPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.SurveyDietPresenter_Factory;
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.SurveyRecommendationsPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.SurveyRecommendationsPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.PublicUserCookbookDetailPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.PublicUserCookbookDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter_Factory;
import com.solrilia.kitchenstories.feature.rating.presentation.AddRatingPresenter;
import com.solrilia.kitchenstories.feature.rating.presentation.AddRatingPresenter_Factory;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenter;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenter_Factory;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.InAppBrowserPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.InAppBrowserPresenter_Factory;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.PaywallViewModel;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.PaywallViewModel_Factory;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackagesUseCase;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackagesUseCase_Factory;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.RecipeManagerPreviewPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.RecipeManagerPreviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess.PurchaseSuccessPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess.PurchaseSuccessPresenter_Factory;
import com.solrilia.kitchenstories.feature.report.presentation.ReportAbusePresenter;
import com.solrilia.kitchenstories.feature.report.presentation.ReportAbusePresenter_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.overview.SearchOverviewPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.overview.SearchOverviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.SubFeedBrowserPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser.SubFeedBrowserPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.AboutUsPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.AboutUsPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.LegalInfoPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.legalinfo.LegalInfoPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.LicensesPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.LicensesPresenter_Factory;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.SettingsOverviewPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.SettingsOverviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter_Factory;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.UgcPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.UgcPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.UgcBasicInfoPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.UgcBasicInfoPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.UgcChefsNotePresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.UgcChefsNotePresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.CharacteristicUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.IngredientSuggestionNameMatcher_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.IngredientSuggestionSearchProvider_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UnitUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo.UgcLegalInfoPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo.UgcLegalInfoPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.UgcPreviewPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.UgcPreviewPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.UgcStepListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.UgcStepListPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.UgcStepIngredientSelectionPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.UgcStepIngredientSelectionPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UgcStepUtensilEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UgcStepUtensilEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UtensilDetailedInfoUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UtensilSuggestionNameMatcher_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UtensilSuggestionSearchProvider_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.UgcTitlePresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.UgcTitlePresenter_Factory;
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter;
import com.solrilia.kitchenstories.feature.video.presentation.VideoPlayerPresenter_Factory;
import com.solrilia.kitchenstories.presentation.bottomnav.BottomNavigationPresenter;
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ProfileOrLoginPresenter;
import com.solrilia.kitchenstories.presentation.main.KitchenStoriesPresenter;
import com.solrilia.kitchenstories.presentation.sharing.RecipeManagerSharingPresenter;
import com.solrilia.kitchenstories.presentation.splash.SplashPresenter;
import com.solrilia.kitchenstories.presentation.whatsnew.WhatsNewPresenter;
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator_Factory;
import com.solrilia.kitchenstories.repository.content.ContentRepository;
import com.solrilia.kitchenstories.repository.content.ContentRepository_Factory;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepository;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepository_Factory;
import com.solrilia.kitchenstories.repository.rating.RatingRepository_Factory;
import com.solrilia.kitchenstories.repository.ugc.UgcRepository;
import com.solrilia.kitchenstories.repository.ugc.UgcRepository_Factory;
import com.solrilia.kitchenstories.repository.user.ReportAbuseRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository_Factory;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProvider;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.service.TimerRepository;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import com.solrilia.kitchenstories.worker.WorkScheduler;
import com.solrilia.kitchenstories.worker.WorkScheduler_Factory;

import java.util.List;
import java.util.Map;
import unnamed.MapBuilder;
import unnamed.PreferenceHolder;
import unnamed.Provider;
import unnamed.ScreenStateHolder;
import unnamed.SingletonProvider;

/**
 * DaggerAppComponent keeps one Provider field per binding, and each field holds null until an
 * initializer assigns it. A create call receives the field's value at the moment it runs, not the
 * field itself. So a provider must be assigned on an earlier line than any factory that takes it,
 * or that factory keeps a null for good. Reordering the assignments in
 * initializePresenterProviders is therefore not free: every "must stay above" rule below comes
 * from this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<WorkScheduler> workSchedulerProvider;

  private Provider<ImageCropperPresenter> imageCropperPresenterProvider;

  private Provider<BottomNavigationPresenter> bottomNavigationPresenterProvider;

  private Provider<UUIDGenerator> uUIDGeneratorProvider;

  private Provider<VideoEditPresenter> videoEditPresenterProvider;

  private Provider<DraftRecipeStore> draftRecipeStoreProvider;

  private Provider<ProfileOrLoginPresenter> profileOrLoginPresenterProvider;

  private Provider<UserRecipeRepository> userRecipeRepositoryProvider;

  private Provider<InAppBrowserPresenter> inAppBrowserPresenterProvider;

  /**
   * Read by DebugModePresenter and CookingModePresenter in initializePresenterProviders but not
   * assigned there, so it has to be set before that method runs.
   */
  private Provider<UtilityRepository> iUtilityRepositoryProvider;

  private Provider<KitchenStoriesPresenter> kitchenStoriesPresenterProvider;

  private Provider<UserRecipeListPresenter> userRecipeListPresenterProvider;

  private Provider<RecipeManagerPreviewPresenter> recipeManagerPreviewPresenterProvider;

  private Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  private Provider<CookbookListPresenter> cookbookListPresenterProvider;

  private Provider<SubscriptionPackagesUseCase> subscriptionPackagesUseCaseProvider;

  private Provider<RecipeManagerSharingPresenter> recipeManagerSharingPresenterProvider;

  private Provider<LikedFeedItemListPresenter> likedFeedItemListPresenterProvider;

  private Provider<PaywallViewModel> paywallViewModelProvider;

  private Provider<FormInputValidator> formInputValidatorProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private Provider<PurchaseSuccessPresenter> purchaseSuccessPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<PersonalisationRepository> personalisationRepositoryProvider;

  private Provider<PollResultPresenter> pollResultPresenterProvider;

  private Provider<PublicUserProfilePresenter> publicUserProfilePresenterProvider;

  private Provider<PersonalisedSurveyPresenter> personalisedSurveyPresenterProvider;

  private Provider<DefaultAdLoaderWrapper> defaultAdLoaderWrapperProvider;

  private Provider<PublicUserRecipesPresenter> publicUserRecipesPresenterProvider;

  private Provider<SurveyDietPresenter> surveyDietPresenterProvider;

  private Provider<PublicUserCookbooksPresenter> publicUserCookbooksPresenterProvider;

  private Provider<SurveyCuisinePresenter> surveyCuisinePresenterProvider;

  private Provider<PublicUserCookbookDetailPresenter> publicUserCookbookDetailPresenterProvider;

  private Provider<SurveyRecommendationsPresenter> surveyRecommendationsPresenterProvider;

  private Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

  /**
   * Maps each concrete class to the provider that produces it. It is filled exactly once, at the
   * end of initializePresenterProviders, after every provider it holds has been assigned. Until
   * then it is null, and so is anything built from it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderProvider;

  private Provider<CookbookEditPresenter> cookbookEditPresenterProvider;

  /**
   * Built from viewModelProviderProvider, so it can only be assigned after that map exists.
   */
  private Provider<KsViewModelFactory> ksViewModelFactoryProvider;

  /**
   * Almost every presenter factory in initializePresenterProviders takes this field, but that
   * method never assigns it. It must already hold a provider when the method starts, or all of
   * those factories capture null.
   */
  private Provider<ResourceProvider> resourceProvider;

  private Provider<FeedPresenter> feedPresenterProvider;

  private Provider<CookbookDetailPresenter> cookbookDetailPresenterProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<SubFeedAutomatedPresenter> subFeedAutomatedPresenterProvider;

  private Provider<ChooseCookbookPresenter> chooseCookbookPresenterProvider;

  private Provider<BaseScreenViewModel> baseScreenViewModelProvider;

  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  private Provider<CommentListPresenter> commentListPresenterProvider;

  private Provider<FramedContainerPresenter> framedContainerPresenterProvider;

  private Provider<CommentDetailPresenter> commentDetailPresenterProvider;

  private Provider<EmptyContainerPresenter> emptyContainerPresenterProvider;

  private Provider<CommentGalleryPresenter> commentGalleryPresenterProvider;

  private Provider<NotificationManagerProviderImpl> notificationManagerProviderImplProvider;

  /**
   * Not assigned in initializePresenterProviders. It is read there by OvenControlViewModel,
   * RecipeDetailViewModelMapper, RecipeDetailPresenter and SettingsOverviewPresenter, so it has to
   * be set beforehand.
   */
  private Provider<HomeConnectRepository> homeConnectRepositoryProvider;

  private Provider<CommentGalleryDetailPresenter> commentGalleryDetailPresenterProvider;

  private Provider<HomeConnectErrorFormatter> homeConnectErrorFormatterProvider;

  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  /**
   * Typed TimerRepository. RecipeDetailPresenter and CookingModePresenter read it in
   * initializePresenterProviders, and it must be assigned before that method runs.
   */
  private Provider<TimerRepository> timerManagerProvider;

  private Provider<OvenControlViewModel> ovenControlViewModelProvider;

  private Provider<SearchOverviewPresenter> searchOverviewPresenterProvider;

  /**
   * The only consumer in initializePresenterProviders is WorkScheduler_Factory. It is not assigned
   * there, so it has to be set earlier.
   */
  private Provider<Context> contextProvider;

  private Provider<TimerViewModel> timerViewModelProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<SearchInputResultUseCase> searchInputResultUseCaseProvider;

  /**
   * One of the most widely shared inputs in initializePresenterProviders, read by repositories and
   * presenters alike. Like resourceProvider, it must be assigned before that method is called.
   */
  private Provider<KitchenPreferences> kitchenPreferencesProvider;

  private Provider<HowToListPresenter> howToListPresenterProvider;

  private Provider<SearchInputPresenter> searchInputPresenterProvider;

  private Provider<ShareManagerApi> shareManagerProvider;

  private Provider<RecipeDetailLoader> recipeDetailLoaderProvider;

  private Provider<SearchSubFeedPresenter> searchSubFeedPresenterProvider;

  private Provider<FeedbackRequestPresenter> feedbackRequestPresenterProvider;

  private Provider<RecipeDetailViewModelMapper> recipeDetailViewModelMapperProvider;

  private Provider<SubFeedBrowserPresenter> subFeedBrowserPresenterProvider;

  private Provider<TimerPickerPresenter> timerPickerPresenterProvider;

  /**
   * Filled from AdUnitIdsModule with a list of strings. Only DefaultRecipeDetailAdsManager takes
   * it, so it must be assigned before that manager.
   */
  private Provider<List<String>> provideUtensilsCarouselAdUnitIdsProvider;

  private Provider<FilterListPresenter> filterListPresenterProvider;

  private Provider<PreferenceHolder> appDebugSettingsProvider;

  private Provider<FriendsReferralPresenter> friendsReferralPresenterProvider;

  private Provider<DefaultRecipeDetailAdsManager> defaultRecipeDetailAdsManagerProvider;

  private Provider<CookingModePresenter> cookingModePresenterProvider;

  private Provider<InAppSurveyPresenter> inAppSurveyPresenterProvider;

  private Provider<UserCookbookCacheManager> userCookbookCacheManagerProvider;

  private Provider<UgcRepository> ugcRepositoryProvider;

  /**
   * Read by OnboardingPresenter and VideoEditPresenter in initializePresenterProviders but not
   * assigned there.
   */
  private Provider<ExoPlayerProvider> exoPlayerProvider;

  private Provider<UserCookbookRepository> userCookbookRepositoryProvider;

  private Provider<UgcPresenter> ugcPresenterProvider;

  /**
   * This single ScreenStateHolder provider reaches the shopping list service, both shopping list
   * presenters and VideoPlayerPresenter, so all of them receive the same wrapped provider object.
   */
  private Provider<ScreenStateHolder> provideMainThreadEventBus$app_mobile_playReleaseProvider;

  private Provider<UgcLegalInfoPresenter> ugcLegalInfoPresenterProvider;

  private Provider<VideoPlayerRepository> videoPlayerRepositoryProvider;

  private Provider<ShoppingListServiceImpl> provideShoppingListServiceProvider;

  private Provider<UgcPreviewPresenter> ugcPreviewPresenterProvider;

  /**
   * Passed into RecipeDetail, ArticleDetail, CookingMode, UgcPreview and UgcStepEdit presenters,
   * and also registered in the view-model map on its own. It is not assigned in
   * initializePresenterProviders, so it must be set before that method runs.
   */
  private Provider<VideoAutoPlayPresenter> videoAutoPlayPresenterProvider;

  // Wires repositories, presenters and view models together and builds the view-model provider map.
  @SuppressWarnings("unchecked")
  private void initializePresenterProviders(
      AdUnitIdsModule adUnitIdsModule,
      HomeConnectModule homeConnectModule,
      OkHttpClientModule okHttpClientModule,
      RoomDbModule roomDbModule,
      UltronModule ultronModule,
      TrackingClientsModule trackingClientsModule,
      EventBusModule eventBusModule,
      Context context,
      String firstBoundString,
      String secondBoundString,
      String thirdBoundString) {
    // Comes first because OvenControlViewModel_Factory on the next statement takes it. Moving it
    // below that line would hand the view model factory a null formatter provider.
    this.homeConnectErrorFormatterProvider =
        HomeConnectErrorFormatter_Factory.create(resourceProvider);
    // homeConnectRepositoryProvider is read here without being assigned in this method, so it has
    // to be set before the method is entered.
    this.ovenControlViewModelProvider =
        OvenControlViewModel_Factory.create(
            homeConnectRepositoryProvider,
            resourceProvider,
            amplitudeTrackingProvider,
            appNavigatorProvider,
            homeConnectErrorFormatterProvider);
    // Wrapped in SingletonProvider.provider, as the other repositories here are, while presenter
    // factories are passed on unwrapped. Every consumer below receives this wrapped provider
    // object: HowToList, RecipeDetailLoader, RecipeDetail, ArticleRecommendation, ArticleDetail
    // and VideoPlayer. So this assignment must stay above all of them.
    this.contentRepositoryProvider =
        SingletonProvider.provider(
            ContentRepository_Factory.create(ultronProvider, kitchenPreferencesProvider));
    this.howToListPresenterProvider =
        HowToListPresenter_Factory.create(
            contentRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    // Depends only on contentRepositoryProvider from the line above. RecipeDetailPresenter later
    // takes both this loader and the repository directly.
    this.recipeDetailLoaderProvider = RecipeDetailLoader_Factory.create(contentRepositoryProvider);
    this.recipeDetailViewModelMapperProvider =
        RecipeDetailViewModelMapper_Factory.create(
            resourceProvider, kitchenPreferencesProvider, homeConnectRepositoryProvider);
    // The list provider is taken from the module instance passed into this method. It must be
    // assigned before the ads manager on the next statement.
    this.provideUtensilsCarouselAdUnitIdsProvider =
        AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory.create(adUnitIdsModule);
    // Needs the ad unit list from just above. defaultAdLoaderWrapperProvider is not assigned in
    // this method, so it must already be set.
    this.defaultRecipeDetailAdsManagerProvider =
        DefaultRecipeDetailAdsManager_Factory.create(
            defaultAdLoaderWrapperProvider,
            amplitudeTrackingProvider,
            provideUtensilsCarouselAdUnitIdsProvider);
    // UserCookbookRepository_Factory takes this wrapped cache manager provider as an argument, so
    // the cache manager has to be assigned first.
    this.userCookbookCacheManagerProvider =
        SingletonProvider.provider(UserCookbookCacheManager_Factory.create());
    // RecipeDetail, ArticleDetail, Profile, CookbookList, CookbookEdit, CookbookDetail and
    // ChooseCookbook presenters all take this wrapped provider. Each of them is assigned further
    // down.
    this.userCookbookRepositoryProvider =
        SingletonProvider.provider(
            UserCookbookRepository_Factory.create(
                ultronProvider,
                userCookbookCacheManagerProvider,
                cacheInvalidationDispatcherProvider,
                kitchenPreferencesProvider));
    // Uses the EventBusModule instance passed into this method. It must precede the shopping list
    // service, VideoPlayerPresenter and both shopping list presenters, which all take it.
    this.provideMainThreadEventBus$app_mobile_playReleaseProvider =
        SingletonProvider.provider(
            EventBusModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory.create(
                eventBusModule));
    // The service takes the event bus provider from the previous statement. RecipeDetailPresenter
    // and both shopping list presenters take the service, so this line must stay above them.
    this.provideShoppingListServiceProvider =
        SingletonProvider.provider(
            ShoppingListServiceImpl_Factory.create(
                provideMainThreadEventBus$app_mobile_playReleaseProvider,
                shoppingListStoreProvider));
    // Eighteen arguments in create order: 16 fields, one inline
    // SystemTimeProvider_Factory.create() and the tracking provider last. Loader, mapper, ads
    // manager, content and cookbook repositories, and the shopping list service are all assigned
    // above. The remaining fields come from outside this method.
    this.recipeDetailPresenterProvider =
        RecipeDetailPresenter_Factory.create(
            videoAutoPlayPresenterProvider,
            recipeDetailLoaderProvider,
            itemLikeUseCaseMethodsProvider,
            recipeDetailViewModelMapperProvider,
            defaultRecipeDetailAdsManagerProvider,
            contentRepositoryProvider,
            commentRepositoryProvider,
            userCookbookRepositoryProvider,
            provideShoppingListServiceProvider,
            timerManagerProvider,
            userRepositoryProvider,
            homeConnectRepositoryProvider,
            shareManagerProvider,
            kitchenPreferencesProvider,
            resourceProvider,
            SystemTimeProvider_Factory.create(),
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // ArticleDetailPresenter takes this provider as its first argument, so it must be assigned
    // before that statement.
    this.articleRecommendationPresenterProvider =
        ArticleRecommendationPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            contentRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Also an input to ArticleDetailPresenter below, and it must stay above it for the same
    // reason.
    this.commentsPreviewPresenterProvider =
        CommentsPreviewPresenter_Factory.create(
            commentRepositoryProvider, amplitudeTrackingProvider);
    // Built from the two presenter providers just above, plus video autoplay.
    // SystemTimeProvider_Factory.create() is called inline here as well, not read from a field.
    this.articleDetailPresenterProvider =
        ArticleDetailPresenter_Factory.create(
            articleRecommendationPresenterProvider,
            commentsPreviewPresenterProvider,
            videoAutoPlayPresenterProvider,
            itemLikeUseCaseMethodsProvider,
            contentRepositoryProvider,
            userCookbookRepositoryProvider,
            userRepositoryProvider,
            shareManagerProvider,
            SystemTimeProvider_Factory.create(),
            kitchenPreferencesProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider,
            resourceProvider);
    this.videoPlayerPresenterProvider =
        VideoPlayerPresenter_Factory.create(
            contentRepositoryProvider,
            videoPlayerRepositoryProvider,
            LocalizationHelper_Factory.create(),
            provideMainThreadEventBus$app_mobile_playReleaseProvider,
            amplitudeTrackingProvider);
    // AddRatingPresenter takes this provider as its first argument, so it must be assigned before
    // that statement.
    this.enterCommentPresenterProvider =
        EnterCommentPresenter_Factory.create(
            commentRepositoryProvider,
            userRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Wrapped in SingletonProvider.provider and passed only to AddRatingPresenter on the next
    // statement.
    this.ratingRepositoryProvider =
        SingletonProvider.provider(RatingRepository_Factory.create(ultronProvider));
    // Needs enterCommentPresenterProvider and ratingRepositoryProvider, both assigned on the lines
    // just above.
    this.addRatingPresenterProvider =
        AddRatingPresenter_Factory.create(
            enterCommentPresenterProvider,
            ratingRepositoryProvider,
            appNavigatorProvider,
            resourceProvider,
            amplitudeTrackingProvider);
    // Unlike ratingRepositoryProvider, this repository provider is stored unwrapped. It has to
    // precede ReportAbusePresenter, which takes it.
    this.reportAbuseRepositoryProvider =
        ReportAbuseRepository_Factory.create(ultronProvider, kitchenPreferencesProvider);
    this.reportAbusePresenterProvider =
        ReportAbusePresenter_Factory.create(
            resourceProvider,
            reportAbuseRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.settingsOverviewPresenterProvider =
        SettingsOverviewPresenter_Factory.create(
            userRepositoryProvider,
            subscriptionRepositoryProvider,
            homeConnectRepositoryProvider,
            shareManagerProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.legalInfoPresenterProvider =
        LegalInfoPresenter_Factory.create(appNavigatorProvider, amplitudeTrackingProvider);
    // featureToggleRepositoryProvider, notificationManagerProviderImplProvider and
    // kitchenPreferencesProvider are read here without being assigned in this method.
    this.settingsDetailPresenterProvider =
        SettingsDetailPresenter_Factory.create(
            featureToggleRepositoryProvider,
            settingsHelperProvider,
            notificationManagerProviderImplProvider,
            kitchenPreferencesProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.aboutUsPresenterProvider =
        AboutUsPresenter_Factory.create(
            kitchenPreferencesProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.licensesPresenterProvider = LicensesPresenter_Factory.create(amplitudeTrackingProvider);
    // appDebugSettingsProvider and iUtilityRepositoryProvider are read here but not assigned in
    // this method, so both must be set beforehand.
    this.debugModePresenterProvider =
        DebugModePresenter_Factory.create(
            feedRepositoryProvider,
            iUtilityRepositoryProvider,
            appDebugSettingsProvider,
            kitchenPreferencesProvider,
            resourceProvider,
            amplitudeTrackingProvider);
    this.shoppingListOverviewPresenterProvider =
        ShoppingListOverviewPresenter_Factory.create(
            provideShoppingListServiceProvider,
            provideMainThreadEventBus$app_mobile_playReleaseProvider,
            amplitudeTrackingProvider);
    this.shoppingListDetailPresenterProvider =
        ShoppingListDetailPresenter_Factory.create(
            shareManagerProvider,
            provideShoppingListServiceProvider,
            provideMainThreadEventBus$app_mobile_playReleaseProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            userRepositoryProvider,
            userCookbookRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Wrapped provider for the user recipe cache. UserRecipeRepository below takes it, so it must
    // come first.
    this.userRecipeCacheManagerProvider =
        SingletonProvider.provider(UserRecipeCacheManager_Factory.create());
    // Reads contextProvider, which must already be set. This wrapped scheduler is shared by
    // UserRecipeRepository and UgcRepository, so it must stay above both.
    this.workSchedulerProvider =
        SingletonProvider.provider(WorkScheduler_Factory.create(contextProvider));
    // Shared by UserRecipeRepository, UgcRepository and UgcStepEditUseCase. All three take this
    // same wrapped provider, so it must be assigned before the earliest of them.
    this.uUIDGeneratorProvider = SingletonProvider.provider(UUIDGenerator_Factory.create());
    // Takes the cache manager, scheduler and UUID generator from the three lines above. It also
    // takes draftRecipeStoreProvider, which is not assigned in this method.
    this.userRecipeRepositoryProvider =
        SingletonProvider.provider(
            UserRecipeRepository_Factory.create(
                ultronProvider,
                userRecipeCacheManagerProvider,
                draftRecipeStoreProvider,
                workSchedulerProvider,
                uUIDGeneratorProvider,
                cacheInvalidationDispatcherProvider));
    // Needs userRecipeRepositoryProvider from just above. itemLikeUseCaseMethodsProvider is read
    // without being assigned in this method.
    this.userRecipeListPresenterProvider =
        UserRecipeListPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            userRecipeRepositoryProvider,
            userRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.cookbookListPresenterProvider =
        CookbookListPresenter_Factory.create(
            userCookbookRepositoryProvider,
            userRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.likedFeedItemListPresenterProvider =
        LikedFeedItemListPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            userLikeRepositoryProvider,
            userRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // mediaPickerPresenterProvider and formInputValidatorProvider are read here but not assigned
    // in this method.
    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            mediaPickerPresenterProvider,
            userRepositoryProvider,
            resourceProvider,
            formInputValidatorProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            userRepositoryProvider, amplitudeTrackingProvider);
    this.publicUserProfilePresenterProvider =
        PublicUserProfilePresenter_Factory.create(
            resourceProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.publicUserRecipesPresenterProvider =
        PublicUserRecipesPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            publicUserContentRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.publicUserCookbooksPresenterProvider =
        PublicUserCookbooksPresenter_Factory.create(
            publicUserContentRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.publicUserCookbookDetailPresenterProvider =
        PublicUserCookbookDetailPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            publicUserContentRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.deleteAccountPresenterProvider =
        DeleteAccountPresenter_Factory.create(
            userRepositoryProvider,
            amplitudeTrackingProvider,
            appNavigatorProvider,
            resourceProvider);
    this.cookbookEditPresenterProvider =
        CookbookEditPresenter_Factory.create(
            userCookbookRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.cookbookDetailPresenterProvider =
        CookbookDetailPresenter_Factory.create(
            itemLikeUseCaseMethodsProvider,
            userCookbookRepositoryProvider,
            userRepositoryProvider,
            subscriptionRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.chooseCookbookPresenterProvider =
        ChooseCookbookPresenter_Factory.create(
            userCookbookRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.commentListPresenterProvider =
        CommentListPresenter_Factory.create(
            commentRepositoryProvider,
            userLikeRepositoryProvider,
            userRepositoryProvider,
            kitchenPreferencesProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.commentDetailPresenterProvider =
        CommentDetailPresenter_Factory.create(
            commentRepositoryProvider,
            userLikeRepositoryProvider,
            userRepositoryProvider,
            kitchenPreferencesProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.commentGalleryPresenterProvider =
        CommentGalleryPresenter_Factory.create(
            commentRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.commentGalleryDetailPresenterProvider =
        CommentGalleryDetailPresenter_Factory.create(
            commentRepositoryProvider,
            userRepositoryProvider,
            userLikeRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // exoPlayerProvider and featureToggleRepositoryProvider come from outside this method and must
    // already be set.
    this.onboardingPresenterProvider =
        OnboardingPresenter_Factory.create(
            feedRepositoryProvider,
            exoPlayerProvider,
            kitchenPreferencesProvider,
            appNavigatorProvider,
            featureToggleRepositoryProvider,
            amplitudeTrackingProvider);
    this.searchOverviewPresenterProvider =
        SearchOverviewPresenter_Factory.create(
            subscriptionRepositoryProvider,
            resourceProvider,
            kitchenPreferencesProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // SearchInputPresenter on the next statement takes this use case, so it has to be assigned
    // first.
    this.searchInputResultUseCaseProvider =
        SearchInputResultUseCase_Factory.create(resourceProvider, searchRepositoryProvider);
    // Gets searchRepositoryProvider both directly and through the use case above, so the two share
    // one repository provider object.
    this.searchInputPresenterProvider =
        SearchInputPresenter_Factory.create(
            resourceProvider,
            searchRepositoryProvider,
            searchInputResultUseCaseProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.searchSubFeedPresenterProvider =
        SearchSubFeedPresenter_Factory.create(
            appNavigatorProvider,
            subscriptionRepositoryProvider,
            resourceProvider,
            kitchenPreferencesProvider,
            amplitudeTrackingProvider);
    this.subFeedBrowserPresenterProvider =
        SubFeedBrowserPresenter_Factory.create(
            subscriptionRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.filterListPresenterProvider =
        FilterListPresenter_Factory.create(
            searchRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.cookingModePresenterProvider =
        CookingModePresenter_Factory.create(
            videoAutoPlayPresenterProvider,
            iUtilityRepositoryProvider,
            userRepositoryProvider,
            timerManagerProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Shares draftRecipeStoreProvider, workSchedulerProvider and uUIDGeneratorProvider with
    // UserRecipeRepository. Every UGC presenter and use case below takes this wrapped provider, so
    // it must stay above all of them.
    this.ugcRepositoryProvider =
        SingletonProvider.provider(
            UgcRepository_Factory.create(
                ultronProvider,
                algoliaDataSourceProvider,
                draftRecipeStoreProvider,
                workSchedulerProvider,
                kitchenPreferencesProvider,
                uUIDGeneratorProvider));
    this.ugcPresenterProvider =
        UgcPresenter_Factory.create(
            resourceProvider,
            ugcRepositoryProvider,
            userRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.ugcLegalInfoPresenterProvider =
        UgcLegalInfoPresenter_Factory.create(
            kitchenPreferencesProvider, amplitudeTrackingProvider);
    this.ugcPreviewPresenterProvider =
        UgcPreviewPresenter_Factory.create(
            videoAutoPlayPresenterProvider,
            ugcRepositoryProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.ugcTitlePresenterProvider =
        UgcTitlePresenter_Factory.create(
            mediaPickerPresenterProvider, ugcRepositoryProvider, amplitudeTrackingProvider);
    this.ugcBasicInfoPresenterProvider =
        UgcBasicInfoPresenter_Factory.create(
            ugcRepositoryProvider, resourceProvider, amplitudeTrackingProvider);
    // EditableListUseCase_Factory.create() is called inline here, in UgcStepList and in
    // UgcStepEdit. No field holds it, so each of those presenters gets its own create result.
    this.ugcIngredientListPresenterProvider =
        UgcIngredientListPresenter_Factory.create(
            ugcRepositoryProvider,
            EditableListUseCase_Factory.create(),
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Ingredient search, paired with the ingredient name matcher in the next statement.
    this.ingredientSuggestionSearchProvider =
        IngredientSuggestionSearchProvider_Factory.create(ugcRepositoryProvider);
    // Keep the ingredient search provider and IngredientSuggestionNameMatcher together. The
    // utensil binding further down uses the same SuggestionsUseCase_Factory with the utensil pair,
    // and crossing them compiles but mixes lists.
    this.suggestionsUseCaseProvider =
        SuggestionsUseCase_Factory.create(
            ingredientSuggestionSearchProvider, IngredientSuggestionNameMatcher_Factory.create());
    this.characteristicUseCaseProvider =
        CharacteristicUseCase_Factory.create(ugcRepositoryProvider);
    // Taken by both UgcIngredientEditPresenter and UgcStepUtensilEditPresenter, so it must precede
    // both.
    this.additionalInfoUseCaseProvider =
        AdditionalInfoUseCase_Factory.create(ugcRepositoryProvider);
    this.unitUseCaseProvider = UnitUseCase_Factory.create(ugcRepositoryProvider);
    // Needs the four use case providers assigned on the preceding lines, plus
    // ugcRepositoryProvider.
    this.ugcIngredientEditPresenterProvider =
        UgcIngredientEditPresenter_Factory.create(
            ugcRepositoryProvider,
            suggestionsUseCaseProvider,
            characteristicUseCaseProvider,
            additionalInfoUseCaseProvider,
            unitUseCaseProvider,
            amplitudeTrackingProvider);
    this.ugcStepListPresenterProvider =
        UgcStepListPresenter_Factory.create(
            resourceProvider,
            ugcRepositoryProvider,
            EditableListUseCase_Factory.create(),
            appNavigatorProvider,
            amplitudeTrackingProvider);
    // Wrapped in SingletonProvider.provider. The step edit, step ingredient selection and step
    // utensil edit presenters receive this same wrapped provider object.
    this.ugcStepEditUseCaseProvider =
        SingletonProvider.provider(
            UgcStepEditUseCase_Factory.create(ugcRepositoryProvider, uUIDGeneratorProvider));
    this.ugcStepEditPresenterProvider =
        UgcStepEditPresenter_Factory.create(
            resourceProvider,
            ugcRepositoryProvider,
            ugcStepEditUseCaseProvider,
            EditableListUseCase_Factory.create(),
            mediaPickerPresenterProvider,
            videoAutoPlayPresenterProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.ugcStepIngredientSelectionPresenterProvider =
        UgcStepIngredientSelectionPresenter_Factory.create(
            resourceProvider,
            ugcRepositoryProvider,
            ugcStepEditUseCaseProvider,
            amplitudeTrackingProvider);
    // Utensil search, paired with UtensilSuggestionNameMatcher in the next statement.
    this.utensilSuggestionSearchProvider =
        UtensilSuggestionSearchProvider_Factory.create(ugcRepositoryProvider);
    // A second SuggestionsUseCase binding in its own field. Writing it to
    // suggestionsUseCaseProvider instead would leave the ingredient presenter, already built
    // above, on the ingredient version and the utensil presenter on nothing separate.
    this.utensilSuggestionsUseCaseProvider =
        SuggestionsUseCase_Factory.create(
            utensilSuggestionSearchProvider, UtensilSuggestionNameMatcher_Factory.create());
    this.utensilDetailedInfoUseCaseProvider =
        UtensilDetailedInfoUseCase_Factory.create(ugcRepositoryProvider);
    // Reuses additionalInfoUseCaseProvider from the ingredient section and
    // ugcStepEditUseCaseProvider, so it must stay below both.
    this.ugcStepUtensilEditPresenterProvider =
        UgcStepUtensilEditPresenter_Factory.create(
            ugcStepEditUseCaseProvider,
            utensilSuggestionsUseCaseProvider,
            additionalInfoUseCaseProvider,
            utensilDetailedInfoUseCaseProvider,
            amplitudeTrackingProvider);
    this.ugcTagPresenterProvider =
        UgcTagPresenter_Factory.create(
            ugcRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.ugcTagSelectionPresenterProvider =
        UgcTagSelectionPresenter_Factory.create(
            ugcRepositoryProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.ugcChefsNotePresenterProvider =
        UgcChefsNotePresenter_Factory.create(ugcRepositoryProvider, amplitudeTrackingProvider);
    // localMediaRepositoryProvider is read here and in VideoEditPresenter without being assigned
    // in this method.
    this.imageCropperPresenterProvider =
        ImageCropperPresenter_Factory.create(
            localMediaRepositoryProvider, appNavigatorProvider, amplitudeTrackingProvider);
    this.videoEditPresenterProvider =
        VideoEditPresenter_Factory.create(
            localMediaRepositoryProvider,
            exoPlayerProvider,
            appNavigatorProvider,
            resourceProvider,
            amplitudeTrackingProvider);
    this.inAppBrowserPresenterProvider =
        InAppBrowserPresenter_Factory.create(amplitudeTrackingProvider);
    // recipeManagerRepositoryProvider is not assigned in this method and must already be set.
    this.recipeManagerPreviewPresenterProvider =
        RecipeManagerPreviewPresenter_Factory.create(
            recipeManagerRepositoryProvider,
            appNavigatorProvider,
            resourceProvider,
            amplitudeTrackingProvider);
    // PaywallViewModel on the next statement takes this use case, so it has to be assigned first.
    this.subscriptionPackagesUseCaseProvider =
        SubscriptionPackagesUseCase_Factory.create(subscriptionRepositoryProvider);
    this.paywallViewModelProvider =
        PaywallViewModel_Factory.create(
            subscriptionRepositoryProvider,
            userRepositoryProvider,
            subscriptionPackagesUseCaseProvider,
            resourceProvider,
            appNavigatorProvider,
            amplitudeTrackingProvider);
    this.purchaseSuccessPresenterProvider =
        PurchaseSuccessPresenter_Factory.create(
            appNavigatorProvider, amplitudeTrackingProvider);
    // Wrapped provider shared through PersonalisedSurveyPresenter. It must be assigned before that
    // presenter on the next statement.
    this.personalisationRepositoryProvider =
        SingletonProvider.provider(
            PersonalisationRepository_Factory.create(
                ultronProvider, algoliaDataSourceProvider));
    this.personalisedSurveyPresenterProvider =
        PersonalisedSurveyPresenter_Factory.create(
            amplitudeTrackingProvider, personalisationRepositoryProvider, appNavigatorProvider);
    this.surveyDietPresenterProvider = SurveyDietPresenter_Factory.create(amplitudeTrackingProvider);
    this.surveyCuisinePresenterProvider =
        SurveyCuisinePresenter_Factory.create(amplitudeTrackingProvider);
    this.surveyRecommendationsPresenterProvider =
        SurveyRecommendationsPresenter_Factory.create(
            amplitudeTrackingProvider, appNavigatorProvider);
    // The map reads every presenter provider field, including those not assigned in this method,
    // so it must come after all of them. The 92 passed to the builder equals the number of put
    // calls below, and each class appears once. Keep the count in step when adding or removing an
    // entry. Provider<SomePresenter> is not a Provider<ViewModel> under Java generics, so each
    // value goes through a raw Provider cast. Nothing at compile time then ties a key to the type
    // its provider produces, so keep each class paired with its own provider by hand.
    this.viewModelProviderProvider =
        MapBuilder.<Class<? extends ViewModel>, ViewModel>builder(92)
            .put(BaseScreenViewModel.class, (Provider) baseScreenViewModelProvider)
            .put(FramedContainerPresenter.class, (Provider) framedContainerPresenterProvider)
            .put(EmptyContainerPresenter.class, (Provider) emptyContainerPresenterProvider)
            .put(TimerViewModel.class, (Provider) timerViewModelProvider)
            .put(FeedbackRequestPresenter.class, (Provider) feedbackRequestPresenterProvider)
            .put(TimerPickerPresenter.class, (Provider) timerPickerPresenterProvider)
            .put(FriendsReferralPresenter.class, (Provider) friendsReferralPresenterProvider)
            .put(InAppSurveyPresenter.class, (Provider) inAppSurveyPresenterProvider)
            .put(StepBubblePresenter.class, (Provider) stepBubblePresenterProvider)
            .put(VideoAutoPlayPresenter.class, (Provider) videoAutoPlayPresenterProvider)
            .put(MediaPickerPresenter.class, (Provider) mediaPickerPresenterProvider)
            .put(WebBrowserPresenter.class, (Provider) webBrowserPresenterProvider)
            .put(
                SubFeedSharedViewModel.class,
                (Provider) SubFeedSharedViewModel_Factory.create())
            .put(SubFeedResultsPresenter.class, (Provider) subFeedResultsPresenterProvider)
            .put(SplashPresenter.class, (Provider) splashPresenterProvider)
            .put(BottomNavigationPresenter.class, (Provider) bottomNavigationPresenterProvider)
            .put(ProfileOrLoginPresenter.class, (Provider) profileOrLoginPresenterProvider)
            .put(KitchenStoriesPresenter.class, (Provider) kitchenStoriesPresenterProvider)
            .put(WhatsNewPresenter.class, (Provider) whatsNewPresenterProvider)
            .put(
                RecipeManagerSharingPresenter.class,
                (Provider) recipeManagerSharingPresenterProvider)
            .put(LoginPresenter.class, (Provider) loginPresenterProvider)
            .put(FeedPresenter.class, (Provider) feedPresenterProvider)
            .put(SubFeedAutomatedPresenter.class, (Provider) subFeedAutomatedPresenterProvider)
            .put(CategoryListPresenter.class, (Provider) categoryListPresenterProvider)
            .put(PollResultPresenter.class, (Provider) pollResultPresenterProvider)
            .put(OvenControlViewModel.class, (Provider) ovenControlViewModelProvider)
            .put(HowToListPresenter.class, (Provider) howToListPresenterProvider)
            .put(RecipeDetailPresenter.class, (Provider) recipeDetailPresenterProvider)
            .put(ArticleDetailPresenter.class, (Provider) articleDetailPresenterProvider)
            .put(ArticleRecommendationPresenter.class, (Provider) articleRecommendationPresenterProvider)
            .put(CommentsPreviewPresenter.class, (Provider) commentsPreviewPresenterProvider)
            .put(VideoPlayerPresenter.class, (Provider) videoPlayerPresenterProvider)
            .put(AddRatingPresenter.class, (Provider) addRatingPresenterProvider)
            .put(EnterCommentPresenter.class, (Provider) enterCommentPresenterProvider)
            .put(ReportAbusePresenter.class, (Provider) reportAbusePresenterProvider)
            .put(SettingsOverviewPresenter.class, (Provider) settingsOverviewPresenterProvider)
            .put(LegalInfoPresenter.class, (Provider) legalInfoPresenterProvider)
            .put(SettingsDetailPresenter.class, (Provider) settingsDetailPresenterProvider)
            .put(AboutUsPresenter.class, (Provider) aboutUsPresenterProvider)
            .put(LicensesPresenter.class, (Provider) licensesPresenterProvider)
            .put(DebugModePresenter.class, (Provider) debugModePresenterProvider)
            .put(
                ShoppingListOverviewPresenter.class,
                (Provider) shoppingListOverviewPresenterProvider)
            .put(
                ShoppingListDetailPresenter.class,
                (Provider) shoppingListDetailPresenterProvider)
            .put(ProfilePresenter.class, (Provider) profilePresenterProvider)
            .put(UserRecipeListPresenter.class, (Provider) userRecipeListPresenterProvider)
            .put(CookbookListPresenter.class, (Provider) cookbookListPresenterProvider)
            .put(LikedFeedItemListPresenter.class, (Provider) likedFeedItemListPresenterProvider)
            .put(EditProfilePresenter.class, (Provider) editProfilePresenterProvider)
            .put(ChangePasswordPresenter.class, (Provider) changePasswordPresenterProvider)
            .put(PublicUserProfilePresenter.class, (Provider) publicUserProfilePresenterProvider)
            .put(PublicUserRecipesPresenter.class, (Provider) publicUserRecipesPresenterProvider)
            .put(
                PublicUserCookbooksPresenter.class,
                (Provider) publicUserCookbooksPresenterProvider)
            .put(
                PublicUserCookbookDetailPresenter.class,
                (Provider) publicUserCookbookDetailPresenterProvider)
            .put(DeleteAccountPresenter.class, (Provider) deleteAccountPresenterProvider)
            .put(CookbookEditPresenter.class, (Provider) cookbookEditPresenterProvider)
            .put(CookbookDetailPresenter.class, (Provider) cookbookDetailPresenterProvider)
            .put(ChooseCookbookPresenter.class, (Provider) chooseCookbookPresenterProvider)
            .put(CommentListPresenter.class, (Provider) commentListPresenterProvider)
            .put(CommentDetailPresenter.class, (Provider) commentDetailPresenterProvider)
            .put(CommentGalleryPresenter.class, (Provider) commentGalleryPresenterProvider)
            .put(
                CommentGalleryDetailPresenter.class,
                (Provider) commentGalleryDetailPresenterProvider)
            .put(OnboardingPresenter.class, (Provider) onboardingPresenterProvider)
            .put(SearchOverviewPresenter.class, (Provider) searchOverviewPresenterProvider)
            .put(SearchInputPresenter.class, (Provider) searchInputPresenterProvider)
            .put(SearchSubFeedPresenter.class, (Provider) searchSubFeedPresenterProvider)
            .put(SubFeedBrowserPresenter.class, (Provider) subFeedBrowserPresenterProvider)
            .put(FilterListPresenter.class, (Provider) filterListPresenterProvider)
            .put(CookingModePresenter.class, (Provider) cookingModePresenterProvider)
            .put(UgcPresenter.class, (Provider) ugcPresenterProvider)
            .put(UgcLegalInfoPresenter.class, (Provider) ugcLegalInfoPresenterProvider)
            .put(UgcPreviewPresenter.class, (Provider) ugcPreviewPresenterProvider)
            .put(UgcTitlePresenter.class, (Provider) ugcTitlePresenterProvider)
            .put(UgcBasicInfoPresenter.class, (Provider) ugcBasicInfoPresenterProvider)
            .put(UgcIngredientListPresenter.class, (Provider) ugcIngredientListPresenterProvider)
            .put(UgcIngredientEditPresenter.class, (Provider) ugcIngredientEditPresenterProvider)
            .put(UgcStepListPresenter.class, (Provider) ugcStepListPresenterProvider)
            .put(UgcStepEditPresenter.class, (Provider) ugcStepEditPresenterProvider)
            .put(
                UgcStepIngredientSelectionPresenter.class,
                (Provider) ugcStepIngredientSelectionPresenterProvider)
            .put(UgcStepUtensilEditPresenter.class, (Provider) ugcStepUtensilEditPresenterProvider)
            .put(UgcTagPresenter.class, (Provider) ugcTagPresenterProvider)
            .put(UgcTagSelectionPresenter.class, (Provider) ugcTagSelectionPresenterProvider)
            .put(UgcChefsNotePresenter.class, (Provider) ugcChefsNotePresenterProvider)
            .put(ImageCropperPresenter.class, (Provider) imageCropperPresenterProvider)
            .put(VideoEditPresenter.class, (Provider) videoEditPresenterProvider)
            .put(InAppBrowserPresenter.class, (Provider) inAppBrowserPresenterProvider)
            .put(
                RecipeManagerPreviewPresenter.class,
                (Provider) recipeManagerPreviewPresenterProvider)
            .put(PaywallViewModel.class, (Provider) paywallViewModelProvider)
            .put(PurchaseSuccessPresenter.class, (Provider) purchaseSuccessPresenterProvider)
            .put(PersonalisedSurveyPresenter.class, (Provider) personalisedSurveyPresenterProvider)
            .put(SurveyDietPresenter.class, (Provider) surveyDietPresenterProvider)
            .put(SurveyCuisinePresenter.class, (Provider) surveyCuisinePresenterProvider)
            .put(SurveyRecommendationsPresenter.class, (Provider) surveyRecommendationsPresenterProvider)
            .build();
    // Takes the completed map, so it has to stay the last assignment. Placing it above the map
    // would hand KsViewModelFactory a null map provider.
    this.ksViewModelFactoryProvider =
        SingletonProvider.provider(KsViewModelFactory_Factory.create(viewModelProviderProvider));
  }
}
