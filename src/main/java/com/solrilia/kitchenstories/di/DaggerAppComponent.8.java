package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.ServicesModule_ContributeFirebaseMessagingService;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeRecipeManagerSharingActivity;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeNewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.di.FeatureMediaEditModule_ContributeVideoEditFragment;
import com.solrilia.kitchenstories.feature.mediaedit.ui.image.ImageCropperActivity;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.VideoEditFragment;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributePersonalisedSurvey;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyCuisineTab;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyDietTab;
import com.solrilia.kitchenstories.feature.personalisation.di.FeaturePersonalisationModule_ContributeSurveyRecommendationsTab;
import com.solrilia.kitchenstories.feature.personalisation.ui.PersonalisedSurveyFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.SurveyCuisineFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.SurveyDietFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.success.SurveyRecommendationsFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeInAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributePurchaseSuccessFragment;
import com.solrilia.kitchenstories.feature.recipemanager.di.FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.browser.InAppBrowserFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.preview.RecipeManagerPreviewFragment;
import com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess.PurchaseSuccessFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeChefsNoteFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.chefsnote.UgcChefsNoteFragment;
import com.solrilia.kitchenstories.worker.di.KsWorkerFactory;
import unnamed.NetworkStateHolder;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Root object graph for the app. The per-screen subcomponent classes below are static, so they
 * have no implicit outer reference; each one keeps the component explicitly and reads every
 * binding from this one graph.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final. Each must be assigned before any accessor or subcomponent
   * reads it, or that read throws NullPointerException.
   */
  private Provider<FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory> recipeManagerSharingActivitySubcomponentFactoryProvider;
  private Provider<FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory> newsletterOptInDialogSubcomponentFactoryProvider;
  private Provider<ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent.Factory> kSFirebaseMessagingServiceSubcomponentFactoryProvider;
  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;
  private Provider<NetworkStateHolder> configurationProvider;
  private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogSubcomponentFactoryProvider;
  /**
   * Context held by the component for its whole lifetime.
   */
  private final Context context2;

  /**
   * Builds a new KsWorkerFactory on every call around the current worker factory map. Callers must
   * not expect two calls to return the same object.
   */
  @Override
  public KsWorkerFactory getWorkerFactory() {
    return new KsWorkerFactory(workerFactories());
  }

  /**
   * Only delegates to configurationProvider, so whether each call yields the same
   * NetworkStateHolder depends on how that provider was built.
   */
  @Override
  public NetworkStateHolder getInjector() {
    return configurationProvider.get();
  }

  /**
   * The platform creates the Application object itself, so its dependencies are set through
   * members injection here.
   */
  @Override
  public void inject(KitchenStoriesApp app) {
    injectKitchenStoriesApp(app);
  }

  /**
   * Creates one cuisine tab subcomponent per fragment instance, bound to this parent component.
   */
  private static final class SurveyCuisineFragmentSubcomponentFactory implements FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private SurveyCuisineFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent create(SurveyCuisineFragment arg0) {
      // A null fragment is rejected here, before any subcomponent exists, instead of failing later
      // inside inject.
      NullChecks.checkNotNull(arg0);
      return new SurveyCuisineFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Subcomponent for the cuisine tab. It declares no bindings of its own; everything comes from
   * the parent component.
   */
  private static final class SurveyCuisineFragmentSubcomponentImpl implements FeaturePersonalisationModule_ContributeSurveyCuisineTab.SurveyCuisineFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final SurveyCuisineFragmentSubcomponentImpl self = this;

    private SurveyCuisineFragmentSubcomponentImpl(DaggerAppComponent component, SurveyCuisineFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(SurveyCuisineFragment arg0) {
      injectSurveyCuisineFragment(arg0);
    }

    /**
     * Fragments get only the view model factory and the resource provider. Both are read from the
     * parent at inject time, and the same instance is returned.
     */
    private SurveyCuisineFragment injectSurveyCuisineFragment(SurveyCuisineFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Diet tab factory, same shape as the cuisine tab: null check first, then a subcomponent tied to
   * this parent.
   */
  private static final class SurveyDietFragmentSubcomponentFactory implements FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private SurveyDietFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent create(SurveyDietFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new SurveyDietFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Diet tab subcomponent; all dependencies come from the parent component.
   */
  private static final class SurveyDietFragmentSubcomponentImpl implements FeaturePersonalisationModule_ContributeSurveyDietTab.SurveyDietFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final SurveyDietFragmentSubcomponentImpl self = this;

    private SurveyDietFragmentSubcomponentImpl(DaggerAppComponent component, SurveyDietFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(SurveyDietFragment arg0) {
      injectSurveyDietFragment(arg0);
    }

    /**
     * Same two fragment members as the cuisine tab. A new field on BaseFragment needs a line in
     * every fragment injector like this one.
     */
    private SurveyDietFragment injectSurveyDietFragment(SurveyDietFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the survey container fragment; rejects a null fragment before creating the
   * subcomponent.
   */
  private static final class PersonalisedSurveyFragmentSubcomponentFactory implements FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private PersonalisedSurveyFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent create(PersonalisedSurveyFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new PersonalisedSurveyFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Survey container subcomponent with no bindings of its own.
   */
  private static final class PersonalisedSurveyFragmentSubcomponentImpl implements FeaturePersonalisationModule_ContributePersonalisedSurvey.PersonalisedSurveyFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final PersonalisedSurveyFragmentSubcomponentImpl self = this;

    private PersonalisedSurveyFragmentSubcomponentImpl(DaggerAppComponent component,
        PersonalisedSurveyFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(PersonalisedSurveyFragment arg0) {
      injectPersonalisedSurveyFragment(arg0);
    }

    /**
     * Injects the same two BaseFragment members as the survey tabs.
     */
    private PersonalisedSurveyFragment injectPersonalisedSurveyFragment(
        PersonalisedSurveyFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the purchase success screen; a null fragment fails in create.
   */
  private static final class PurchaseSuccessFragmentSubcomponentFactory implements FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private PurchaseSuccessFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent create(PurchaseSuccessFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new PurchaseSuccessFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Purchase success subcomponent; reads everything from the parent.
   */
  private static final class PurchaseSuccessFragmentSubcomponentImpl implements FeatureRecipeManagerModule_ContributePurchaseSuccessFragment.PurchaseSuccessFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final PurchaseSuccessFragmentSubcomponentImpl self = this;

    private PurchaseSuccessFragmentSubcomponentImpl(DaggerAppComponent component,
        PurchaseSuccessFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(PurchaseSuccessFragment arg0) {
      injectPurchaseSuccessFragment(arg0);
    }

    /**
     * Two BaseFragment members only; nothing specific to purchases is injected here.
     */
    private PurchaseSuccessFragment injectPurchaseSuccessFragment(
        PurchaseSuccessFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the paywall fragment, with the same null check before construction.
   */
  private static final class PaywallFragmentSubcomponentFactory implements FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private PaywallFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent create(PaywallFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new PaywallFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Paywall subcomponent backed entirely by parent providers.
   */
  private static final class PaywallFragmentSubcomponentImpl implements FeatureRecipeManagerModule_ContributePaywallFragment.PaywallFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final PaywallFragmentSubcomponentImpl self = this;

    private PaywallFragmentSubcomponentImpl(DaggerAppComponent component,
        PaywallFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(PaywallFragment arg0) {
      injectPaywallFragment(arg0);
    }

    /**
     * Paywall fragments receive the shared view model factory and resource provider, like every
     * other fragment here.
     */
    private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the recommendations tab of the survey.
   */
  private static final class SurveyRecommendationsFragmentSubcomponentFactory implements FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private SurveyRecommendationsFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent create(SurveyRecommendationsFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new SurveyRecommendationsFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Recommendations tab subcomponent; no local bindings.
   */
  private static final class SurveyRecommendationsFragmentSubcomponentImpl implements FeaturePersonalisationModule_ContributeSurveyRecommendationsTab.SurveyRecommendationsFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final SurveyRecommendationsFragmentSubcomponentImpl self = this;

    private SurveyRecommendationsFragmentSubcomponentImpl(DaggerAppComponent component,
        SurveyRecommendationsFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(SurveyRecommendationsFragment arg0) {
      injectSurveyRecommendationsFragment(arg0);
    }

    /**
     * Same two fragment members as the other survey tabs.
     */
    private SurveyRecommendationsFragment injectSurveyRecommendationsFragment(
        SurveyRecommendationsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the image cropper activity. Activities go through the same null check as
   * fragments.
   */
  private static final class ImageCropperActivitySubcomponentFactory implements FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    private ImageCropperActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent create(ImageCropperActivity arg0) {
      NullChecks.checkNotNull(arg0);
      return new ImageCropperActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Activity subcomponent. It still holds no state of its own besides the parent reference.
   */
  private static final class ImageCropperActivitySubcomponentImpl implements FeatureMediaEditModule_ContributeImageCropperActivity.ImageCropperActivitySubcomponent {
    private final DaggerAppComponent component;

    private final ImageCropperActivitySubcomponentImpl self = this;

    private ImageCropperActivitySubcomponentImpl(DaggerAppComponent component,
        ImageCropperActivity arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(ImageCropperActivity arg0) {
      injectImageCropperActivity(arg0);
    }

    /**
     * Activities get many more members than fragments. The BaseInjectableActivity setters run
     * first, then the BaseActivity ones. Each member has its own setter call, so a new field on
     * either base class needs its own line here.
     */
    private ImageCropperActivity injectImageCropperActivity(ImageCropperActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      // The dispatching injector is obtained through a component method rather than a provider
      // field, unlike the neighbouring members.
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, component.getDispatchingAndroidInjectorOfObject());
      // Permission, wake lock and navigator members come from component-level providers. Whether
      // they are shared across activities depends on how those providers were built.
      BaseActivity_MembersInjector.injectPermissionProvider(instance, component.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, component.wakeLockWrapperProvider.get());
      // The in-app update handler, like the resource provider, is fetched through a component
      // method at inject time.
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, component.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, component.appNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the video edit fragment; null is rejected before construction.
   */
  private static final class VideoEditFragmentSubcomponentFactory implements FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private VideoEditFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent create(VideoEditFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new VideoEditFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Video edit subcomponent; dependencies come only from the parent.
   */
  private static final class VideoEditFragmentSubcomponentImpl implements FeatureMediaEditModule_ContributeVideoEditFragment.VideoEditFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final VideoEditFragmentSubcomponentImpl self = this;

    private VideoEditFragmentSubcomponentImpl(DaggerAppComponent component,
        VideoEditFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(VideoEditFragment arg0) {
      injectVideoEditFragment(arg0);
    }

    /**
     * Video editing is a fragment here, so it gets the two fragment members and none of the
     * activity ones.
     */
    private VideoEditFragment injectVideoEditFragment(VideoEditFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the in-app browser fragment.
   */
  private static final class InAppBrowserFragmentSubcomponentFactory implements FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private InAppBrowserFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent create(InAppBrowserFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new InAppBrowserFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * In-app browser subcomponent with no local bindings.
   */
  private static final class InAppBrowserFragmentSubcomponentImpl implements FeatureRecipeManagerModule_ContributeInAppBrowserFragment.InAppBrowserFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final InAppBrowserFragmentSubcomponentImpl self = this;

    private InAppBrowserFragmentSubcomponentImpl(DaggerAppComponent component,
        InAppBrowserFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(InAppBrowserFragment arg0) {
      injectInAppBrowserFragment(arg0);
    }

    /**
     * Same two BaseFragment members as every other fragment injector.
     */
    private InAppBrowserFragment injectInAppBrowserFragment(InAppBrowserFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the recipe manager preview fragment, with the usual null check.
   */
  private static final class RecipeManagerPreviewFragmentSubcomponentFactory implements FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private RecipeManagerPreviewFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent create(RecipeManagerPreviewFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new RecipeManagerPreviewFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Preview subcomponent; all bindings come from the parent component.
   */
  private static final class RecipeManagerPreviewFragmentSubcomponentImpl implements FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment.RecipeManagerPreviewFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final RecipeManagerPreviewFragmentSubcomponentImpl self = this;

    private RecipeManagerPreviewFragmentSubcomponentImpl(DaggerAppComponent component,
        RecipeManagerPreviewFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(RecipeManagerPreviewFragment arg0) {
      injectRecipeManagerPreviewFragment(arg0);
    }

    /**
     * Only the view model factory and resource provider are set on the preview fragment.
     */
    private RecipeManagerPreviewFragment injectRecipeManagerPreviewFragment(
        RecipeManagerPreviewFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }

  /**
   * Factory for the chef's note fragment; a null fragment fails in create.
   */
  private static final class UgcChefsNoteFragmentSubcomponentFactory implements FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private UgcChefsNoteFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent create(UgcChefsNoteFragment arg0) {
      NullChecks.checkNotNull(arg0);
      return new UgcChefsNoteFragmentSubcomponentImpl(component, arg0);
    }
  }

  /**
   * Chef's note subcomponent, backed entirely by parent providers.
   */
  private static final class UgcChefsNoteFragmentSubcomponentImpl implements FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final UgcChefsNoteFragmentSubcomponentImpl self = this;

    private UgcChefsNoteFragmentSubcomponentImpl(DaggerAppComponent component,
        UgcChefsNoteFragment arg1Instance) {
      this.component = component;

    }

    @Override
    public void inject(UgcChefsNoteFragment arg0) {
      injectUgcChefsNoteFragment(arg0);
    }

    /**
     * Same two fragment members. Keep this list in step with the other fragment injectors when
     * BaseFragment gains a field.
     */
    private UgcChefsNoteFragment injectUgcChefsNoteFragment(UgcChefsNoteFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, component.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, component.getResourceProvider());
      return instance;
    }
  }
}
