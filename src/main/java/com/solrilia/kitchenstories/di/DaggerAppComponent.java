package com.solrilia.kitchenstories.di;

import androidx.lifecycle.ViewModel;
import com.solrilia.kitchenstories.ads.DefaultAdLoaderWrapper;
import com.solrilia.kitchenstories.base.util.FormInputValidator;
import com.solrilia.kitchenstories.common.ResourceProvider;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeRecipeManagerSharingActivity;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.CommentDetailPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeExitConfirmation;
import com.solrilia.kitchenstories.feature.common.di.KsViewModelFactory;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.CookbookDetailPresenter;
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.CookbookEditPresenter;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeArticleDetail;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeRecipeDetail;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeCategoryList;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeFeedFragment;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeSubFeedAutomated;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedAdManager;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFeedTrackingHelper;
import com.solrilia.kitchenstories.feature.feed.presentation.DefaultFirebaseFeedTrackingHelper;
import com.solrilia.kitchenstories.feature.feed.presentation.FeedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.automated.SubFeedAutomatedPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.CategoryListPresenter;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenter;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeOvenControlFragment;
import com.solrilia.kitchenstories.feature.howto.di.FeatureHowToModule_ContributeHowToList;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeLoginFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeNewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.login.presentation.LoginPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeVideoEditFragment;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditPresenter;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributePersonalisedSurvey;
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.SurveyCuisinePresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.diet.SurveyDietPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.success.SurveyRecommendationsPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.likes.LikedFeedItemListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.PublicUserCookbooksPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail.PublicUserCookbookDetailPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter;
import com.solrilia.kitchenstories.feature.rating.di.FeatureRatingModule_ContributeAddRating;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeInAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePurchaseSuccessFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.browser.InAppBrowserPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.PaywallViewModel;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackagesUseCase;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.RecipeManagerPreviewPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess.PurchaseSuccessPresenter;
import com.solrilia.kitchenstories.feature.report.di.FeatureReportModule_ContributeReportAbuseFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeAboutUsFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLegalInfoFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLicensesActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsDetailActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsOverviewFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeBasicInfoFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeChefsNoteFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeIngredientEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeIngredientListFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepIngredientSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepListFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeStepUtensilEditActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTagFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTagSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeTitleFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgcPreview;
import com.solrilia.kitchenstories.feature.video.di.FeatureVideoModule_ContributeVideoPlayer;
import com.solrilia.kitchenstories.presentation.bottomnav.BottomNavigationPresenter;
import com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin.ProfileOrLoginPresenter;
import com.solrilia.kitchenstories.presentation.main.KitchenStoriesPresenter;
import com.solrilia.kitchenstories.presentation.sharing.RecipeManagerSharingPresenter;
import com.solrilia.kitchenstories.presentation.splash.SplashPresenter;
import com.solrilia.kitchenstories.presentation.whatsnew.WhatsNewPresenter;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepository;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository;
import com.solrilia.kitchenstories.room.DraftDb;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.service.impl.UtilityRepository;
import com.solrilia.kitchenstories.tracking.FirebaseTracking;
import com.solrilia.kitchenstories.worker.WorkScheduler;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker_Factory;
import java.util.Map;
import unnamed.ch2;

/**
 * Implements AppComponent by holding one private field per binding. Every field is non-final and
 * has no initializer, so each one starts as null and must be assigned before it is read. Because
 * there are no initializers, the order of the declarations below has no effect on behaviour.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Most fields are typed ch2<T>, not T. This class therefore stores no service, presenter or view
   * model object directly. It only stores the ch2 wrapper, and callers must go through that
   * wrapper to reach the value.
   */
  private ch2<UUIDGenerator> uuidGenerator;

  /**
   * Each worker from the worker.tasks package keeps two fields: its concrete _Factory class and a
   * ch2 of its nested Factory type. These are unrelated declared types, so one field cannot be
   * assigned to the other. Adding a worker of this kind means adding both fields.
   */
  private RecipeSaveWorker_Factory recipeSaveWorkerDaggerFactory;

  private ch2<RecipeSaveWorker.Factory> recipeSaveWorkerFactory;

  private ch2<ResourceProvider> resourceProvider;

  private ch2<FeatureToggleRepository> featureToggleRepository;

  private ch2<UserRecipeRepository> userRecipeRepository;

  private VideoUploadWorker_Factory videoUploadWorkerDaggerFactory;

  private ch2<VideoUploadWorker.Factory> videoUploadWorkerFactory;

  private StepImageUpdateWorker_Factory stepImageUpdateWorkerDaggerFactory;

  private ch2<StepImageUpdateWorker.Factory> stepImageUpdateWorkerFactory;

  private ch2<FirebaseTracking> firebaseTracking;

  private RecipeTitleImageUpdateWorker_Factory recipeTitleImageUpdateWorkerDaggerFactory;

  private ch2<RecipeTitleImageUpdateWorker.Factory> recipeTitleImageUpdateWorkerFactory;

  private StepVideoUpdateWorker_Factory stepVideoUpdateWorkerDaggerFactory;

  private ch2<StepVideoUpdateWorker.Factory> stepVideoUpdateWorkerFactory;

  /**
   * ImageUploadWorker has only the ch2 of its nested Factory. Unlike the other five workers, it
   * has no ImageUploadWorker_Factory field, and no such class is imported.
   */
  private ch2<ImageUploadWorker.Factory> imageUploadWorkerFactory;

  private ch2<PersonalisationRepository> personalisationRepository;

  /**
   * This is the only binding here whose type is a bare String. Its type alone does not tell it
   * apart from any other String value, so only the field name identifies it.
   */
  private ch2<String> homeConnectClientId;

  private ch2<DraftDb> draftDb;

  private ch2<DraftRecipeStore> draftRecipeStore;

  private ch2<DefaultAdLoaderWrapper> defaultAdLoaderWrapper;

  private ch2<DefaultFeedAdManager> defaultFeedAdManager;

  private ch2<DefaultFeedTrackingHelper> defaultFeedTrackingHelper;

  private ch2<DefaultFirebaseFeedTrackingHelper> defaultFirebaseFeedTrackingHelper;

  /**
   * The map is keyed by ViewModel subclass. Each value is a ch2<ViewModel>, not a ViewModel
   * instance, so a lookup yields a wrapper that must still be resolved. Values are typed as the
   * base ViewModel, so a caller expecting a concrete subclass has to cast. A class that was never
   * put into the map has no entry.
   */
  private ch2<Map<Class<? extends ViewModel>, ch2<ViewModel>>> viewModelProviders;

  private ch2<KsViewModelFactory> ksViewModelFactory;

  /**
   * BaseScreenViewModel and PaywallViewModel are held as their own typed fields in addition to the
   * map. Reading them here keeps their concrete types, which a map lookup would not.
   */
  private ch2<BaseScreenViewModel> baseScreenViewModel;

  private ch2<FramedContainerPresenter> framedContainerPresenter;

  private ch2<FormInputValidator> formInputValidator;

  private ch2<UtilityRepository> utilityRepository;

  private ch2<WorkScheduler> workScheduler;

  /**
   * All presenters are reached through ch2 fields. Whether two reads give the same presenter or
   * different ones is decided by the ch2 value stored, not by this class.
   */
  private ch2<SplashPresenter> splashPresenter;

  private ch2<KitchenStoriesPresenter> kitchenStoriesPresenter;

  private ch2<WhatsNewPresenter> whatsNewPresenter;

  private ch2<EmptyContainerPresenter> emptyContainerPresenter;

  private ch2<BottomNavigationPresenter> bottomNavigationPresenter;

  private ch2<UserRecipeListPresenter> userRecipeListPresenter;

  private ch2<ProfileOrLoginPresenter> profileOrLoginPresenter;

  private ch2<CookbookListPresenter> cookbookListPresenter;

  private ch2<PaywallViewModel> paywallViewModel;

  private ch2<PurchaseSuccessPresenter> purchaseSuccessPresenter;

  private ch2<DeleteAccountPresenter> deleteAccountPresenter;

  private ch2<ChangePasswordPresenter> changePasswordPresenter;

  private ch2<EditProfilePresenter> editProfilePresenter;

  private ch2<FeedPresenter> feedPresenter;

  private ch2<CategoryListPresenter> categoryListPresenter;

  /**
   * This field is a use case, not a presenter, although it sits among the presenter fields. Its
   * type comes from the paywall presentation package.
   */
  private ch2<SubscriptionPackagesUseCase> subscriptionPackagesUseCase;

  private ch2<PollResultPresenter> pollResultPresenter;

  private ch2<SubFeedAutomatedPresenter> subFeedAutomatedPresenter;

  private ch2<RecipeManagerSharingPresenter> recipeManagerSharingPresenter;

  private ch2<RecipeManagerPreviewPresenter> recipeManagerPreviewPresenter;

  private ch2<InAppBrowserPresenter> inAppBrowserPresenter;

  private ch2<PersonalisedSurveyPresenter> personalisedSurveyPresenter;

  private ch2<SurveyDietPresenter> surveyDietPresenter;

  private ch2<SurveyCuisinePresenter> surveyCuisinePresenter;

  private ch2<SurveyRecommendationsPresenter> surveyRecommendationsPresenter;

  private ch2<CommentListPresenter> commentListPresenter;

  private ch2<CommentDetailPresenter> commentDetailPresenter;

  private ch2<LoginPresenter> loginPresenter;

  private ch2<CookbookDetailPresenter> cookbookDetailPresenter;

  private ch2<CookbookEditPresenter> cookbookEditPresenter;

  private ch2<PublicUserProfilePresenter> publicUserProfilePresenter;

  private ch2<PublicUserRecipesPresenter> publicUserRecipesPresenter;

  private ch2<PublicUserCookbooksPresenter> publicUserCookbooksPresenter;

  private ch2<PublicUserCookbookDetailPresenter> publicUserCookbookDetailPresenter;

  private ch2<ChooseCookbookPresenter> chooseCookbookPresenter;

  private ch2<ImageCropperPresenter> imageCropperPresenter;

  private ch2<VideoEditPresenter> videoEditPresenter;

  private ch2<LikedFeedItemListPresenter> likedFeedItemListPresenter;

  /**
   * From here to the end, each field holds the nested Factory of one subcomponent. There is one
   * field for each Activity, Fragment or dialog declared in a Contribute module class. A new
   * screen of this kind needs a field typed with its own nested Factory, because the factory types
   * are all distinct. Field names do not follow a single pattern: some end in SubcomponentFactory
   * and most end in Factory alone. Search by type rather than by name.
   */
  private ch2<FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory> paywallFragmentFactory;

  private ch2<FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent.Factory> purchaseSuccessFragmentSubcomponentFactory;

  private ch2<FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory> inAppBrowserFragmentFactory;

  private ch2<FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory> reportAbuseFragmentFactory;

  private ch2<FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory> settingsOverviewFragmentFactory;

  private ch2<FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory> legalInfoFragmentFactory;

  private ch2<FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory> settingsDetailActivityFactory;

  private ch2<FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentFactory;

  private ch2<FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory> licensesActivityFactory;

  private ch2<FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory> articleDetailFragmentFactory;

  private ch2<FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory> recipeDetailFragmentFactory;

  private ch2<FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory> addRatingActivityFactory;

  private ch2<FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory> howToListFragmentFactory;

  private ch2<FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory> subFeedAutomatedFragmentFactory;

  private ch2<FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentFactory;

  private ch2<FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory> categoryListFragmentFactory;

  private ch2<FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory> ovenControlFragmentFactory;

  private ch2<FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory> homeConnectAuthorizationFragmentFactory;

  private ch2<FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory> imageCropperActivityFactory;

  private ch2<FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory> videoEditFragmentFactory;

  private ch2<FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentFactory;

  private ch2<FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory> newsletterOptInDialogFactory;

  private ch2<FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent.Factory> personalisedSurveyFragmentSubcomponentFactory;

  /**
   * This is the only subcomponent factory taken from FeatureMainModule, in the di.features
   * package. All the others come from feature-specific di packages.
   */
  private ch2<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory> recipeManagerSharingActivityFactory;

  private ch2<FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory> recipeManagerPreviewFragmentFactory;

  /**
   * The Ugc subcomponent factories are grouped from here on. The basic-info one is declared last,
   * apart from this group. That split does not change behaviour, since the declaration order of
   * fields without initializers has no effect.
   */
  private ch2<FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory> ugcTitleFragmentFactory;

  private ch2<FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory> ugcIngredientListFragmentFactory;

  private ch2<FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory> ugcIngredientEditActivityFactory;

  private ch2<FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory> ugcStepListFragmentFactory;

  private ch2<FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory> ugcStepEditActivityFactory;

  private ch2<FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory> ugcStepIngredientSelectionActivityFactory;

  private ch2<FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory> ugcStepUtensilEditActivityFactory;

  private ch2<FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory> ugcTagFragmentFactory;

  private ch2<FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory> ugcTagSelectionActivityFactory;

  private ch2<FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory> ugcChefsNoteFragmentFactory;

  private ch2<FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent.Factory> ugcPreviewFactory;

  private ch2<FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivityFactory;

  /**
   * The exit confirmation dialog factory comes from FeatureCommonModule in the feature.common.di
   * package. That is the same package as KsViewModelFactory, not one of the per-feature modules.
   */
  private ch2<FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent.Factory> exitConfirmationDialogFragmentFactory;

  /**
   * This is the last field. Like every field above it, it stays null until assigned, so a read
   * before assignment yields null instead of a factory.
   */
  private ch2<FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory> ugcBasicInfoFragmentFactory;
}
