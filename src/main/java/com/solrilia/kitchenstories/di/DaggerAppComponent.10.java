package com.solrilia.kitchenstories.di;

import android.content.Context;
import androidx.lifecycle.u;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentGalleryDetailActivity.CommentGalleryDetailActivitySubcomponent;
import com.solrilia.kitchenstories.feature.comment.ui.gallerydetail.CommentGalleryDetailActivity;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.cookingmode.di.FeatureCookingModeModule_ContributeCookingMode.CookingModeActivitySubcomponent;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.feature.filter.di.FeatureFilterModule_ContributeFilterListFragment.FilterListFragmentSubcomponent;
import com.solrilia.kitchenstories.feature.filter.ui.FilterListFragment;
import com.solrilia.kitchenstories.feature.onboarding.di.FeatureOnboardingModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent;
import com.solrilia.kitchenstories.feature.onboarding.ui.OnboardingActivity;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchInputActivity.SearchInputActivitySubcomponent;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchOverviewFragment.SearchOverviewFragmentSubcomponent;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSearchSubFeedFragment.SearchSubFeedFragmentSubcomponent;
import com.solrilia.kitchenstories.feature.search.di.FeatureSearchModule_ContributeSubFeedBrowserFragment.SubFeedBrowserFragmentSubcomponent;
import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.browser.SubFeedBrowserFragment;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeLegalInfoDialog.UgcLegalInfoDialogSubcomponent;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgc.UgcActivitySubcomponent;
import com.solrilia.kitchenstories.feature.ugc.di.FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.legalinfo.UgcLegalInfoDialog;
import com.solrilia.kitchenstories.feature.ugc.ui.preview.UgcPreviewActivity;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Root component. Each nested Factory/Impl pair serves one screen type. The factory builds one
 * subcomponent per screen instance, and that subcomponent copies shared bindings from this
 * component into the screen's base-class fields. The nested classes are static and hold an
 * explicit appComponent reference, so every shared value is read through that field.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Context context2;

  private Provider<BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;

  private Provider<AppUpdateBroadcastReceiverSubcomponent.Factory>
      appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Builds the subcomponent for one UgcPreviewActivity. A single factory serves every instance,
   * and each create() call returns a new subcomponent.
   */
  private static final class UgcPreviewActivitySubcomponentFactory implements UgcPreviewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcPreviewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UgcPreviewActivitySubcomponent create(UgcPreviewActivity instance) {
      // The screen is null-checked here, before the subcomponent exists, because the Impl
      // constructor never checks it again.
      NullChecks.checkNotNull(instance);
      return new UgcPreviewActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects one UgcPreviewActivity. Its only state is the root component, so all values come from
   * the shared bindings.
   */
  private static final class UgcPreviewActivitySubcomponentImpl implements UgcPreviewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private UgcPreviewActivitySubcomponentImpl(DaggerAppComponent appComponent, UgcPreviewActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(UgcPreviewActivity activity) {
      // The returned instance is discarded; inject() is used only for its side effects on the
      // activity.
      injectUgcPreviewActivity(activity);
    }

    /**
     * Every activity subcomponent in this class repeats these seven calls in this order. They set
     * two BaseInjectableActivity members and then five BaseActivity members. A member added to
     * either base class must be added to each activity method here, or that screen never receives
     * it.
     */
    private UgcPreviewActivity injectUgcPreviewActivity(UgcPreviewActivity instance) {
      // The cast is checked only at runtime. If the binding behind this provider changes type,
      // ClassCastException is thrown here when the activity is injected, not at compile time.
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      // A fresh call for each injection. This activity receives the dispatching injector that its
      // own hosted screens are injected through.
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      // Each provider get() runs on every injection. Whether two activities share one instance
      // depends on that provider's binding, not on this method.
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one UgcLegalInfoDialog.
   */
  private static final class UgcLegalInfoDialogSubcomponentFactory implements UgcLegalInfoDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcLegalInfoDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UgcLegalInfoDialogSubcomponent create(UgcLegalInfoDialog instance) {
      // The same early null check as the activity factories, so a null dialog is caught at
      // creation.
      NullChecks.checkNotNull(instance);
      return new UgcLegalInfoDialogSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Dialog subcomponent. It reads only the view-model factory from the root component.
   */
  private static final class UgcLegalInfoDialogSubcomponentImpl implements UgcLegalInfoDialogSubcomponent {
    private final DaggerAppComponent appComponent;

    private final UgcLegalInfoDialogSubcomponentImpl self = this;

    private UgcLegalInfoDialogSubcomponentImpl(DaggerAppComponent appComponent, UgcLegalInfoDialog instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(UgcLegalInfoDialog dialog) {
      injectUgcLegalInfoDialog(dialog);
    }

    /**
     * Dialogs get only the view-model factory. Unlike fragments they receive no tracking, and
     * unlike activities no navigator, permission provider or wake lock.
     */
    private UgcLegalInfoDialog injectUgcLegalInfoDialog(UgcLegalInfoDialog instance) {
      // The cast is checked at runtime, the same as for activities. A binding of another type
      // fails here, when the dialog is injected.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one UgcActivity.
   */
  private static final class UgcActivitySubcomponentFactory implements UgcActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UgcActivitySubcomponent create(UgcActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcActivitySubcomponentImpl implements UgcActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final UgcActivitySubcomponentImpl self = this;

    private UgcActivitySubcomponentImpl(DaggerAppComponent appComponent, UgcActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(UgcActivity activity) {
      injectUgcActivity(activity);
    }

    /**
     * The same seven members in the same order as the other activity methods; keep them in step.
     */
    private UgcActivity injectUgcActivity(UgcActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one CookingModeActivity.
   */
  private static final class CookingModeActivitySubcomponentFactory
      implements CookingModeActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CookingModeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CookingModeActivitySubcomponent create(CookingModeActivity instance) {
      NullChecks.checkNotNull(instance);
      return new CookingModeActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CookingModeActivitySubcomponentImpl implements CookingModeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final CookingModeActivitySubcomponentImpl self = this;

    private CookingModeActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CookingModeActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(CookingModeActivity activity) {
      injectCookingModeActivity(activity);
    }

    /**
     * CookingModeActivity gets the same wake-lock wrapper provider as every other activity here.
     * Nothing in this method sets up anything specific to cooking mode.
     */
    private CookingModeActivity injectCookingModeActivity(CookingModeActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one FilterListFragment.
   */
  private static final class FilterListFragmentSubcomponentFactory
      implements FilterListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FilterListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterListFragmentSubcomponent create(FilterListFragment instance) {
      NullChecks.checkNotNull(instance);
      return new FilterListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Fragment subcomponent. It sets only the members declared on BaseFragment.
   */
  private static final class FilterListFragmentSubcomponentImpl implements FilterListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final FilterListFragmentSubcomponentImpl self = this;

    private FilterListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, FilterListFragment instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(FilterListFragment fragment) {
      injectFilterListFragment(fragment);
    }

    /**
     * Fragments receive the view-model factory and tracking only. Activity-level members such as
     * the navigator or permission provider are not set by this method. A member added to
     * BaseFragment must be added to every fragment method here.
     */
    private FilterListFragment injectFilterListFragment(FilterListFragment instance) {
      // The cast is checked at runtime. A binding of another type throws ClassCastException when
      // the fragment is injected.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one SubFeedBrowserFragment.
   */
  private static final class SubFeedBrowserFragmentSubcomponentFactory
      implements SubFeedBrowserFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubFeedBrowserFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubFeedBrowserFragmentSubcomponent create(SubFeedBrowserFragment instance) {
      NullChecks.checkNotNull(instance);
      return new SubFeedBrowserFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class SubFeedBrowserFragmentSubcomponentImpl
      implements SubFeedBrowserFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SubFeedBrowserFragmentSubcomponentImpl self = this;

    private SubFeedBrowserFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, SubFeedBrowserFragment instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(SubFeedBrowserFragment fragment) {
      injectSubFeedBrowserFragment(fragment);
    }

    /**
     * Same two members as the other fragment methods; keep them in step.
     */
    private SubFeedBrowserFragment injectSubFeedBrowserFragment(SubFeedBrowserFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one SearchSubFeedFragment.
   */
  private static final class SearchSubFeedFragmentSubcomponentFactory
      implements SearchSubFeedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchSubFeedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchSubFeedFragmentSubcomponent create(SearchSubFeedFragment instance) {
      NullChecks.checkNotNull(instance);
      return new SearchSubFeedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class SearchSubFeedFragmentSubcomponentImpl
      implements SearchSubFeedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SearchSubFeedFragmentSubcomponentImpl self = this;

    private SearchSubFeedFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, SearchSubFeedFragment instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchSubFeedFragment fragment) {
      injectSearchSubFeedFragment(fragment);
    }

    /**
     * Same two members as the other fragment methods; keep them in step.
     */
    private SearchSubFeedFragment injectSearchSubFeedFragment(SearchSubFeedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one SearchInputActivity.
   */
  private static final class SearchInputActivitySubcomponentFactory
      implements SearchInputActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchInputActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchInputActivitySubcomponent create(SearchInputActivity instance) {
      NullChecks.checkNotNull(instance);
      return new SearchInputActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class SearchInputActivitySubcomponentImpl implements SearchInputActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SearchInputActivitySubcomponentImpl self = this;

    private SearchInputActivitySubcomponentImpl(
        DaggerAppComponent appComponent, SearchInputActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchInputActivity activity) {
      injectSearchInputActivity(activity);
    }

    /**
     * Same seven members in the same order as the other activity methods; keep them in step.
     */
    private SearchInputActivity injectSearchInputActivity(SearchInputActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one SearchOverviewFragment.
   */
  private static final class SearchOverviewFragmentSubcomponentFactory
      implements SearchOverviewFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchOverviewFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchOverviewFragmentSubcomponent create(SearchOverviewFragment instance) {
      NullChecks.checkNotNull(instance);
      return new SearchOverviewFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class SearchOverviewFragmentSubcomponentImpl
      implements SearchOverviewFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SearchOverviewFragmentSubcomponentImpl self = this;

    private SearchOverviewFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, SearchOverviewFragment instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchOverviewFragment fragment) {
      injectSearchOverviewFragment(fragment);
    }

    /**
     * Same two members as the other fragment methods; keep them in step.
     */
    private SearchOverviewFragment injectSearchOverviewFragment(SearchOverviewFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one OnboardingActivity.
   */
  private static final class OnboardingActivitySubcomponentFactory
      implements OnboardingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OnboardingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
      NullChecks.checkNotNull(instance);
      return new OnboardingActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class OnboardingActivitySubcomponentImpl implements OnboardingActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final OnboardingActivitySubcomponentImpl self = this;

    private OnboardingActivitySubcomponentImpl(
        DaggerAppComponent appComponent, OnboardingActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Onboarding receives the full activity set, including the navigator and tracking, just like
     * any other activity here.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for one CommentGalleryDetailActivity.
   */
  private static final class CommentGalleryDetailActivitySubcomponentFactory
      implements CommentGalleryDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommentGalleryDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommentGalleryDetailActivitySubcomponent create(CommentGalleryDetailActivity instance) {
      // The screen is null-checked before the subcomponent is built, the same as in every factory
      // in this class.
      NullChecks.checkNotNull(instance);
      return new CommentGalleryDetailActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CommentGalleryDetailActivitySubcomponentImpl
      implements CommentGalleryDetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final CommentGalleryDetailActivitySubcomponentImpl self = this;

    private CommentGalleryDetailActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CommentGalleryDetailActivity instance) {

      this.appComponent = appComponent;
    }

    @Override
    public void inject(CommentGalleryDetailActivity activity) {
      injectCommentGalleryDetailActivity(activity);
    }

    /**
     * Same seven members in the same order as the other activity methods; keep them in step.
     */
    private CommentGalleryDetailActivity injectCommentGalleryDetailActivity(CommentGalleryDetailActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }
  }
}
