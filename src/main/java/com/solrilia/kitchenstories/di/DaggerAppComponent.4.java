package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.broadcastreceiver.AppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.broadcastreceiver.LanguageChangeBroadcastReceiver;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeRecipeManagerSharingActivity;
import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment;
import com.solrilia.kitchenstories.feature.comment.ui.gallery.CommentGalleryFragment;
import com.solrilia.kitchenstories.feature.comment.ui.gallerydetail.CommentGalleryDetailActivity;
import com.solrilia.kitchenstories.feature.comment.ui.list.CommentListFragment;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.InAppUpdateFailedDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StepBubbleDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerRestartDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity;
import com.solrilia.kitchenstories.feature.common.ui.friendsreferral.FriendsReferralActivity;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;
import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity;
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment;
import com.solrilia.kitchenstories.feature.cookbooks.ui.detail.CookbookDetailFragment;
import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.CookbookEditActivity;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.feature.debugmode.ui.ChangeAdsDebugTargetingDialog;
import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment;
import com.solrilia.kitchenstories.feature.debugmode.ui.PreviewFeedPickerDialog;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeArticleDetail;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeRecipeDetail;
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeCategoryList;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeFeedFragment;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeSubFeedAutomated;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment;
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;
import com.solrilia.kitchenstories.feature.filter.ui.FilterListFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeOvenControlFragment;
import com.solrilia.kitchenstories.feature.homeconnect.ui.authorization.HomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol.OvenControlFragment;
import com.solrilia.kitchenstories.feature.howto.di.FeatureHowToModule_ContributeHowToList;
import com.solrilia.kitchenstories.feature.howto.ui.HowToListFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeLoginFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeNewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment;
import com.solrilia.kitchenstories.feature.login.ui.NewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeVideoEditFragment;
import com.solrilia.kitchenstories.feature.mediaedit.ui.image.ImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.VideoEditFragment;
import com.solrilia.kitchenstories.feature.onboarding.ui.OnboardingActivity;
import com.solrilia.kitchenstories.feature.personalisation.ui.PersonalisedSurveyFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.SurveyCuisineFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.SurveyDietFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.success.SurveyRecommendationsFragment;
import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.BirthdayPickerDialog;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.ChangePasswordDialog;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.DeleteAccountDialogFragment;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.likes.LikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail.PublicUserCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;
import com.solrilia.kitchenstories.feature.profile.ui.userrecipes.UserRecipeListFragment;
import com.solrilia.kitchenstories.feature.rating.di.FeatureRatingModule_ContributeAddRating;
import com.solrilia.kitchenstories.feature.rating.ui.AddRatingActivity;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeInAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.browser.InAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.preview.RecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess.PurchaseSuccessFragment;
import com.solrilia.kitchenstories.feature.report.di.FeatureReportModule_ContributeReportAbuseFragment;
import com.solrilia.kitchenstories.feature.report.ui.ReportAbuseFragment;
import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.browser.SubFeedBrowserFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeAboutUsFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLegalInfoFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLicensesActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsDetailActivity;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeSettingsOverviewFragment;
import com.solrilia.kitchenstories.feature.settings.ui.aboutus.AboutUsFragment;
import com.solrilia.kitchenstories.feature.settings.ui.detail.SettingsDetailActivity;
import com.solrilia.kitchenstories.feature.settings.ui.legalinfo.LegalInfoFragment;
import com.solrilia.kitchenstories.feature.settings.ui.licenses.LicensesActivity;
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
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
import com.solrilia.kitchenstories.feature.ugc.ui.UgcActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.basicinfo.UgcBasicInfoFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.chefsnote.UgcChefsNoteFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.UgcIngredientListFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit.UgcIngredientEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.legalinfo.UgcLegalInfoDialog;
import com.solrilia.kitchenstories.feature.ugc.ui.preview.UgcPreviewActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.UgcStepListFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.UgcStepEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient.UgcStepIngredientSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.utensil.UgcStepUtensilEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.tags.UgcTagFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.tags.selection.UgcTagSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.title.UgcTitleFragment;
import com.solrilia.kitchenstories.feature.video.di.FeatureVideoModule_ContributeVideoPlayer;
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;
import com.solrilia.kitchenstories.firebase.KSFirebaseMessagingService;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.solrilia.kitchenstories.ui.WhatsNewActivity;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;
import com.solrilia.kitchenstories.ui.bottomnav.profileorlogin.ProfileOrLoginFragment;
import com.solrilia.kitchenstories.ui.sharing.RecipeManagerSharingActivity;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import java.util.Map;
import unnamed.Provider;

/**
 * Component that holds one provider per injectable Android class (activities, fragments, dialogs,
 * receivers, a messaging service) and offers them as a single map keyed by class. The map has the
 * shape dagger.android uses to pick an AndroidInjector.Factory by the runtime class of the object
 * being injected.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field below holds the subcomponent factory provider for exactly one class in
     * injectorFactoriesByClass. All of them must be assigned before that method runs:
     * ImmutableMap.Builder.put rejects null values with a NullPointerException, so one unset field
     * makes the whole map fail to build. Adding a field is not enough to register a screen; it
     * also needs its own put call below.
     */
    private Provider<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory> recipeManagerSharingActivityFactory;
    /**
     * This field's name drops the "Activity" suffix, but it is the entry for UgcPreviewActivity.
     * Search by the map key, not by the field name, when tracing which factory serves which
     * screen.
     */
    private Provider<FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent.Factory> ugcPreviewFactory;
    private Provider<FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory> ugcTitleFragmentFactory;
    private Provider<FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory> newsletterOptInDialogFactory;
    private Provider<FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory> ugcBasicInfoFragmentFactory;
    private Provider<FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory> feedFragmentFactory;
    private Provider<FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory> ugcIngredientListFragmentFactory;
    private Provider<FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory> subFeedAutomatedFragmentFactory;
    private Provider<FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory> ugcIngredientEditActivityFactory;
    private Provider<FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory> categoryListFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory> ugcStepListFragmentFactory;
    private Provider<FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory> homeConnectAuthorizationFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory> ugcStepEditActivityFactory;
    private Provider<FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory> ovenControlFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory> ugcStepIngredientSelectionActivityFactory;
    private Provider<FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory> howToListFragmentFactory;
    private Provider<FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory> ugcStepUtensilEditActivityFactory;
    private Provider<FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory> recipeDetailFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory> ugcTagFragmentFactory;
    private Provider<FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory> articleDetailFragmentFactory;
    private Provider<FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory> ugcTagSelectionActivityFactory;
    private Provider<FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivityFactory;
    private Provider<FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory> ugcChefsNoteFragmentFactory;
    private Provider<FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory> addRatingActivityFactory;
    private Provider<FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory> imageCropperActivityFactory;
    private Provider<FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory> reportAbuseFragmentFactory;
    private Provider<FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory> videoEditFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory> settingsOverviewFragmentFactory;
    private Provider<FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory> inAppBrowserFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory> legalInfoFragmentFactory;
    private Provider<FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory> recipeManagerPreviewFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory> settingsDetailActivityFactory;
    private Provider<FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory> paywallFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentFactory;
    private Provider<FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory> licensesActivityFactory;

    /**
     * Builds a new immutable map on every call; nothing here caches the result, so callers that
     * look up often should keep the returned map. Keys are exact Class objects. A lookup with a
     * subclass's Class does not find the entry registered for its parent, so each concrete class
     * that needs injection needs its own line. This method only stores the Provider objects and
     * never calls get() on them, so building the map creates no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesByClass() {
        // The expected size of 98 matches the number of put calls below, so the builder allocates
        // once. For example, adding a screen makes 99 entries. If the hint stays at 98 the map
        // still builds correctly and only resizes, so the number is a sizing hint, not a limit.
        // Each key may appear only once: Guava's build() throws IllegalArgumentException on a
        // duplicate key, so registering the same class twice fails at runtime when this method is
        // called, not when the code is built. The raw (Provider) casts are needed because a
        // Provider of a specific subcomponent Factory type is not a
        // Provider<AndroidInjector.Factory<?>> under Java's invariant generics. The cast is
        // unchecked: it relies on every stored factory actually being an AndroidInjector.Factory,
        // and a mismatch would only show up as a ClassCastException where the factory is later
        // used. Iteration follows insertion order, since ImmutableMap keeps it, but lookups do not
        // depend on where an entry sits in the list.
        return ImmutableMap. <Class<?>, Provider<AndroidInjector.Factory<?>>> builderWithExpectedSize(98)
            .put(KSFirebaseMessagingService.class, ((Provider) firebaseMessagingServiceFactory))
            .put(LanguageChangeBroadcastReceiver.class, ((Provider) languageChangeBroadcastReceiverSubcomponentFactoryProvider))
            .put(AppUpdateBroadcastReceiver.class, ((Provider) appUpdateBroadcastReceiverSubcomponentFactoryProvider))
            .put(AddMediaOptionsDialogFragment.class, ((Provider) addMediaOptionsDialogFragmentSubcomponentFactoryProvider))
            .put(FramedContainerActivity.class, ((Provider) framedContainerActivitySubcomponentFactoryProvider))
            .put(EmptyContainerActivity.class, ((Provider) emptyContainerActivitySubcomponentFactoryProvider))
            .put(EmptyToolbarActivity.class, ((Provider) emptyToolbarActivitySubcomponentFactoryProvider))
            .put(StandardDialogFragment.class, ((Provider) standardDialogFragmentSubcomponentFactoryProvider))
            .put(FeedbackRequestDialogFragment.class, ((Provider) feedbackRequestDialogFragmentSubcomponentFactoryProvider))
            .put(TimerPickerDialogFragment.class, ((Provider) timerPickerDialogFragmentSubcomponentFactoryProvider))
            .put(ProgressDialogFragment.class, ((Provider) progressDialogFragmentSubcomponentFactoryProvider))
            .put(StepBubbleDialogFragment.class, ((Provider) stepBubbleDialogFragmentSubcomponentFactoryProvider))
            .put(FriendsReferralActivity.class, ((Provider) friendsReferralActivityFactory))
            .put(InAppUpdateFailedDialogFragment.class, ((Provider) inAppUpdateFailedDialogFragmentFactory))
            .put(InAppSurveyActivity.class, ((Provider) inAppSurveyActivityFactory))
            .put(TimerRestartDialogFragment.class, ((Provider) timerRestartDialogFragmentFactory))
            .put(ExitConfirmationDialogFragment.class, ((Provider) exitConfirmationDialogFragmentFactory))
            .put(SubFeedResultsFragment.class, ((Provider) subFeedResultsFragmentFactory))
            .put(BottomSheetPickerDialog.class, ((Provider) bottomSheetPickerDialogFactory))
            .put(SplashActivity.class, ((Provider) splashActivityFactory))
            .put(KitchenStoriesActivity.class, ((Provider) kitchenStoriesActivityFactory))
            .put(BottomNavigationFragment.class, ((Provider) bottomNavigationFragmentFactory))
            .put(ProfileOrLoginFragment.class, ((Provider) profileOrLoginFragmentFactory))
            .put(WhatsNewActivity.class, ((Provider) whatsNewActivityFactory))
            .put(RecipeManagerSharingActivity.class, ((Provider) recipeManagerSharingActivityFactory))
            .put(LoginFragment.class, ((Provider) loginFragmentFactory))
            .put(NewsletterOptInDialog.class, ((Provider) newsletterOptInDialogFactory))
            .put(FeedFragment.class, ((Provider) feedFragmentFactory))
            .put(SubFeedAutomatedFragment.class, ((Provider) subFeedAutomatedFragmentFactory))
            .put(CategoryListFragment.class, ((Provider) categoryListFragmentFactory))
            .put(HomeConnectAuthorizationFragment.class, ((Provider) homeConnectAuthorizationFragmentFactory))
            .put(OvenControlFragment.class, ((Provider) ovenControlFragmentFactory))
            .put(HowToListFragment.class, ((Provider) howToListFragmentFactory))
            .put(RecipeDetailFragment.class, ((Provider) recipeDetailFragmentFactory))
            .put(ArticleDetailFragment.class, ((Provider) articleDetailFragmentFactory))
            .put(VideoPlayerActivity.class, ((Provider) videoPlayerActivityFactory))
            .put(AddRatingActivity.class, ((Provider) addRatingActivityFactory))
            .put(ReportAbuseFragment.class, ((Provider) reportAbuseFragmentFactory))
            .put(SettingsOverviewFragment.class, ((Provider) settingsOverviewFragmentFactory))
            .put(LegalInfoFragment.class, ((Provider) legalInfoFragmentFactory))
            .put(SettingsDetailActivity.class, ((Provider) settingsDetailActivityFactory))
            .put(AboutUsFragment.class, ((Provider) aboutUsFragmentFactory))
            .put(LicensesActivity.class, ((Provider) licensesActivityFactory))
            .put(DebugModeFragment.class, ((Provider) debugModeFragmentSubcomponentFactoryProvider))
            .put(PreviewFeedPickerDialog.class, ((Provider) previewFeedPickerDialogSubcomponentFactoryProvider))
            .put(ChangeAdsDebugTargetingDialog.class, ((Provider) changeAdsDebugTargetingDialogSubcomponentFactoryProvider))
            .put(ShoppingListOverviewFragment.class, ((Provider) shoppingListOverviewFragmentSubcomponentFactoryProvider))
            .put(ShoppingListDetailFragment.class, ((Provider) shoppingListDetailFragmentSubcomponentFactoryProvider))
            .put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentFactoryProvider))
            .put(UserRecipeListFragment.class, ((Provider) userRecipeListFragmentSubcomponentFactoryProvider))
            .put(CookbookListFragment.class, ((Provider) cookbookListFragmentSubcomponentFactoryProvider))
            .put(LikedFeedItemListFragment.class, ((Provider) likedFeedItemListFragmentSubcomponentFactoryProvider))
            .put(EditProfileFragment.class, ((Provider) editProfileFragmentSubcomponentFactoryProvider))
            .put(BirthdayPickerDialog.class, ((Provider) birthdayPickerDialogSubcomponentFactoryProvider))
            .put(ChangePasswordDialog.class, ((Provider) changePasswordDialogSubcomponentFactoryProvider))
            .put(PublicUserProfileActivity.class, ((Provider) publicUserProfileActivitySubcomponentFactoryProvider))
            .put(PublicUserRecipesFragment.class, ((Provider) publicUserRecipesFragmentSubcomponentFactoryProvider))
            .put(PublicUserCookbooksFragment.class, ((Provider) publicUserCookbooksFragmentSubcomponentFactoryProvider))
            .put(PublicUserCookbookDetailFragment.class, ((Provider) publicUserCookbookDetailFragmentSubcomponentFactoryProvider))
            .put(DeleteAccountDialogFragment.class, ((Provider) deleteAccountDialogFragmentSubcomponentFactoryProvider))
            .put(CookbookEditActivity.class, ((Provider) cookbookEditActivitySubcomponentFactoryProvider))
            .put(CookbookDetailFragment.class, ((Provider) cookbookDetailFragmentSubcomponentFactoryProvider))
            .put(ChooseCookbookBottomSheetDialogFragment.class, ((Provider) chooseCookbookBottomSheetDialogFragmentSubcomponentFactoryProvider))
            .put(CommentListFragment.class, ((Provider) commentListFragmentSubcomponentFactoryProvider))
            .put(CommentDetailFragment.class, ((Provider) commentDetailFragmentFactory))
            .put(CommentGalleryFragment.class, ((Provider) commentGalleryFragmentFactory))
            .put(CommentGalleryDetailActivity.class, ((Provider) commentGalleryDetailActivityFactory))
            .put(OnboardingActivity.class, ((Provider) onboardingActivityFactory))
            .put(SearchOverviewFragment.class, ((Provider) searchOverviewFragmentFactory))
            .put(SearchInputActivity.class, ((Provider) searchInputActivityFactory))
            .put(SearchSubFeedFragment.class, ((Provider) searchSubFeedFragmentFactory))
            .put(SubFeedBrowserFragment.class, ((Provider) subFeedBrowserFragmentFactory))
            .put(FilterListFragment.class, ((Provider) filterListFragmentFactory))
            .put(CookingModeActivity.class, ((Provider) cookingModeActivityFactory))
            .put(UgcActivity.class, ((Provider) ugcActivityFactory))
            .put(UgcLegalInfoDialog.class, ((Provider) ugcLegalInfoDialogFactory))
            .put(UgcPreviewActivity.class, ((Provider) ugcPreviewFactory))
            .put(UgcTitleFragment.class, ((Provider) ugcTitleFragmentFactory))
            .put(UgcBasicInfoFragment.class, ((Provider) ugcBasicInfoFragmentFactory))
            .put(UgcIngredientListFragment.class, ((Provider) ugcIngredientListFragmentFactory))
            .put(UgcIngredientEditActivity.class, ((Provider) ugcIngredientEditActivityFactory))
            .put(UgcStepListFragment.class, ((Provider) ugcStepListFragmentFactory))
            .put(UgcStepEditActivity.class, ((Provider) ugcStepEditActivityFactory))
            .put(UgcStepIngredientSelectionActivity.class, ((Provider) ugcStepIngredientSelectionActivityFactory))
            .put(UgcStepUtensilEditActivity.class, ((Provider) ugcStepUtensilEditActivityFactory))
            .put(UgcTagFragment.class, ((Provider) ugcTagFragmentFactory))
            .put(UgcTagSelectionActivity.class, ((Provider) ugcTagSelectionActivityFactory))
            .put(UgcChefsNoteFragment.class, ((Provider) ugcChefsNoteFragmentFactory))
            .put(ImageCropperActivity.class, ((Provider) imageCropperActivityFactory))
            .put(VideoEditFragment.class, ((Provider) videoEditFragmentFactory))
            .put(InAppBrowserFragment.class, ((Provider) inAppBrowserFragmentFactory))
            .put(RecipeManagerPreviewFragment.class, ((Provider) recipeManagerPreviewFragmentFactory))
            .put(PaywallFragment.class, ((Provider) paywallFragmentFactory))
            .put(PurchaseSuccessFragment.class, ((Provider) purchaseSuccessFragmentSubcomponentFactory))
            .put(PersonalisedSurveyFragment.class, ((Provider) personalisedSurveyFragmentSubcomponentFactory))
            .put(SurveyDietFragment.class, ((Provider) surveyDietFragmentSubcomponentFactoryProvider))
            .put(SurveyCuisineFragment.class, ((Provider) surveyCuisineFragmentSubcomponentFactoryProvider))
            .put(SurveyRecommendationsFragment.class, ((Provider) surveyRecommendationsFragmentSubcomponentFactoryProvider))
            .build();
    }
}
