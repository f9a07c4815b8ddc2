package com.solrilia.kitchenstories.di;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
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
import com.solrilia.kitchenstories.feature.ugc.ui.basicinfo.UgcBasicInfoFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.chefsnote.UgcChefsNoteFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.UgcIngredientListFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit.UgcIngredientEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.preview.UgcPreviewActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.UgcStepListFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.UgcStepEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient.UgcStepIngredientSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.utensil.UgcStepUtensilEditActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.tags.UgcTagFragment;
import com.solrilia.kitchenstories.feature.ugc.ui.tags.selection.UgcTagSelectionActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.title.UgcTitleFragment;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * The application-level component. Each nested factory keeps a reference to this object and builds
 * one subcomponent per screen type. Those subcomponents take every binding from the fields and
 * methods here, so changing a provider here changes what every UGC screen receives.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Final, so it is fixed once the component is constructed and shared by everything the component
   * builds.
   */
  private final Context context2;

  /**
   * Typed provider of the subcomponent factory for the app update broadcast receiver. The factory
   * is obtained through get() rather than held directly.
   */
  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Typed provider of the subcomponent factory for the bottom sheet picker dialog. It is reached
   * through get() like the receiver factory above.
   */
  private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;

  /**
   * Creates a step list subcomponent per fragment instance. The factory itself holds only the
   * parent and no per-call state, so it can be reused for any number of fragments.
   */
  private static final class UgcStepListFragmentSubcomponentFactory implements FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcStepListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent create(
        UgcStepListFragment instance) {
      // The instance goes through NullChecks.checkNotNull before the subcomponent is built. The
      // constructor discards it, so this check is the only use the instance gets on this path.
      NullChecks.checkNotNull(instance);
      return new UgcStepListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Creates a step edit subcomponent per activity instance. Like the other factories, it holds
   * only the parent, and each create call returns a new subcomponent.
   */
  private static final class UgcStepEditActivitySubcomponentFactory implements FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcStepEditActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent create(
        UgcStepEditActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcStepEditActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcStepIngredientSelectionActivitySubcomponentFactory implements FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcStepIngredientSelectionActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent create(
        UgcStepIngredientSelectionActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcStepIngredientSelectionActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcStepUtensilEditActivitySubcomponentFactory implements FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcStepUtensilEditActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent create(
        UgcStepUtensilEditActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcStepUtensilEditActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcTagFragmentSubcomponentFactory implements FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcTagFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent create(
        UgcTagFragment instance) {
      NullChecks.checkNotNull(instance);
      return new UgcTagFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcTagSelectionActivitySubcomponentFactory implements FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcTagSelectionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent create(
        UgcTagSelectionActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcTagSelectionActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcChefsNoteFragmentSubcomponentFactory implements FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcChefsNoteFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeChefsNoteFragment.UgcChefsNoteFragmentSubcomponent create(
        UgcChefsNoteFragment instance) {
      NullChecks.checkNotNull(instance);
      return new UgcChefsNoteFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcIngredientListFragmentSubcomponentFactory implements FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcIngredientListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent create(
        UgcIngredientListFragment instance) {
      NullChecks.checkNotNull(instance);
      return new UgcIngredientListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcIngredientEditActivitySubcomponentFactory implements FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcIngredientEditActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent create(
        UgcIngredientEditActivity instance) {
      NullChecks.checkNotNull(instance);
      return new UgcIngredientEditActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The per-fragment subcomponent for the step list screen. It delegates entirely to the parent
   * component.
   */
  private static final class UgcStepListFragmentSubcomponentImpl implements FeatureUgcModule_ContributeStepListFragment.UgcStepListFragmentSubcomponent {
    private final UgcStepListFragmentSubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    /**
     * The fragment argument is accepted but never stored. Every dependency is read from the parent
     * at inject time, so one subcomponent carries no per-screen state beyond the parent link.
     */
    private UgcStepListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UgcStepListFragment ugcStepListFragmentArg) {
      this.appComponent = appComponent;
    }

    /**
     * Returns the same instance it was given, after setting both base-fragment members. inject
     * ignores the return value.
     */
    private UgcStepListFragment injectMembers(UgcStepListFragment instance) {
      // Each call goes back to the parent's providers. The fragment therefore gets whatever
      // instance those providers hand out, shared or new, and this subcomponent keeps no copy of
      // its own. The cast depends on the provider yielding a ViewModelProvider.Factory; any other
      // type fails here with a ClassCastException.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }

    /**
     * Injection is not guarded against repeats. Calling inject again on the same fragment asks the
     * parent's providers again and overwrites the members already set.
     */
    @Override
    public void inject(UgcStepListFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * The per-activity subcomponent for the step edit screen. It fills in the full base-activity
   * member set from the parent.
   */
  private static final class UgcStepEditActivitySubcomponentImpl implements FeatureUgcModule_ContributeStepEditActivity.UgcStepEditActivitySubcomponent {
    private final UgcStepEditActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcStepEditActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcStepEditActivity ugcStepEditActivityArg) {
      this.appComponent = appComponent;
    }

    private UgcStepEditActivity injectMembers(UgcStepEditActivity instance) {
      // An activity gets seven members, two declared on BaseInjectableActivity and five on
      // BaseActivity. Fragments get only the view model factory and tracking. Moving a screen
      // between an activity and a fragment means switching to the matching injector set, or the
      // base-class members it relies on stay unset.
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      // The android injector comes from a parent method, not a provider field. Each activity gets
      // the result of a fresh androidInjector() call, which lets its own fragments be injected
      // through the same parent.
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      // The permission provider, wake lock wrapper and navigator come from provider fields, so
      // each get() is subject to the parent's own scoping. Tracking and the activity helper are
      // built by parent methods on every call.
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.navigatorProvider.get());
      return instance;
    }

    /**
     * Calling inject a second time on the same activity asks every provider again and replaces all
     * seven members.
     */
    @Override
    public void inject(UgcStepEditActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class UgcStepIngredientSelectionActivitySubcomponentImpl implements FeatureUgcModule_ContributeStepIngredientSelectionActivity.UgcStepIngredientSelectionActivitySubcomponent {
    private final UgcStepIngredientSelectionActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcStepIngredientSelectionActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcStepIngredientSelectionActivity ugcStepIngredientSelectionActivityArg) {
      this.appComponent = appComponent;
    }

    private UgcStepIngredientSelectionActivity injectMembers(
        UgcStepIngredientSelectionActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(UgcStepIngredientSelectionActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class UgcStepUtensilEditActivitySubcomponentImpl implements FeatureUgcModule_ContributeStepUtensilEditActivity.UgcStepUtensilEditActivitySubcomponent {
    private final UgcStepUtensilEditActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcStepUtensilEditActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcStepUtensilEditActivity ugcStepUtensilEditActivityArg) {
      this.appComponent = appComponent;
    }

    private UgcStepUtensilEditActivity injectMembers(UgcStepUtensilEditActivity instance) {
      // Same seven-member order as the other activity subcomponents. Keeping them in step matters
      // because all of them rely on the same base-class members.
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(UgcStepUtensilEditActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class UgcTagFragmentSubcomponentImpl implements FeatureUgcModule_ContributeTagFragment.UgcTagFragmentSubcomponent {
    private final UgcTagFragmentSubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcTagFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UgcTagFragment ugcTagFragmentArg) {
      this.appComponent = appComponent;
    }

    /**
     * The tag fragment receives only the view model factory and tracking. Anything else it needs
     * must come through the view model the factory produces.
     */
    private UgcTagFragment injectMembers(UgcTagFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }

    @Override
    public void inject(UgcTagFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class UgcTagSelectionActivitySubcomponentImpl implements FeatureUgcModule_ContributeTagSelectionActivity.UgcTagSelectionActivitySubcomponent {
    private final UgcTagSelectionActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcTagSelectionActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcTagSelectionActivity ugcTagSelectionActivityArg) {
      this.appComponent = appComponent;
    }

    private UgcTagSelectionActivity injectMembers(UgcTagSelectionActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(UgcTagSelectionActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class UgcIngredientListFragmentSubcomponentImpl implements FeatureUgcModule_ContributeIngredientListFragment.UgcIngredientListFragmentSubcomponent {
    private final UgcIngredientListFragmentSubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcIngredientListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UgcIngredientListFragment ugcIngredientListFragmentArg) {
      this.appComponent = appComponent;
    }

    /**
     * The ingredient list fragment gets the same two members as the other UGC fragments. The view
     * model factory is fetched fresh from the parent on each injection.
     */
    private UgcIngredientListFragment injectMembers(UgcIngredientListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }

    @Override
    public void inject(UgcIngredientListFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class UgcIngredientEditActivitySubcomponentImpl implements FeatureUgcModule_ContributeIngredientEditActivity.UgcIngredientEditActivitySubcomponent {
    private final UgcIngredientEditActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcIngredientEditActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcIngredientEditActivity ugcIngredientEditActivityArg) {
      this.appComponent = appComponent;
    }

    /**
     * The ingredient edit activity gets the full base-activity member set. Leaving out a line
     * leaves that base-class member unset when the activity uses it.
     */
    private UgcIngredientEditActivity injectMembers(UgcIngredientEditActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectAndroidInjector(instance, appComponent.androidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectActivityHelper(instance, appComponent.activityHelper());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(UgcIngredientEditActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class UgcBasicInfoFragmentSubcomponentFactory implements FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcBasicInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent create(
        UgcBasicInfoFragment instance) {
      // The basic info factory checks the instance and then hands it to a constructor that does
      // not keep it, matching the other factories.
      NullChecks.checkNotNull(instance);
      return new UgcBasicInfoFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcBasicInfoFragmentSubcomponentImpl implements FeatureUgcModule_ContributeBasicInfoFragment.UgcBasicInfoFragmentSubcomponent {
    private final UgcBasicInfoFragmentSubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcBasicInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UgcBasicInfoFragment ugcBasicInfoFragmentArg) {
      this.appComponent = appComponent;
    }

    private UgcBasicInfoFragment injectMembers(UgcBasicInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }

    @Override
    public void inject(UgcBasicInfoFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class UgcTitleFragmentSubcomponentFactory implements FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UgcTitleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent create(
        UgcTitleFragment instance) {
      // The title fragment factory applies the same check-then-build sequence as the other
      // factories.
      NullChecks.checkNotNull(instance);
      return new UgcTitleFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class UgcTitleFragmentSubcomponentImpl implements FeatureUgcModule_ContributeTitleFragment.UgcTitleFragmentSubcomponent {
    private final UgcTitleFragmentSubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcTitleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UgcTitleFragment ugcTitleFragmentArg) {
      this.appComponent = appComponent;
    }

    private UgcTitleFragment injectMembers(UgcTitleFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectTracking(instance, appComponent.trackingApi());
      return instance;
    }

    @Override
    public void inject(UgcTitleFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Holds only the parent component. The preview activity passed to the constructor is not stored,
   * and this type declares no members of its own beyond that reference. No factory in this class
   * creates it.
   */
  private static final class UgcPreviewActivitySubcomponentImpl implements FeatureUgcModule_ContributeUgcPreview.UgcPreviewActivitySubcomponent {
    private final UgcPreviewActivitySubcomponentImpl self = this;
    private final DaggerAppComponent appComponent;

    private UgcPreviewActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UgcPreviewActivity ugcPreviewActivityArg) {
      this.appComponent = appComponent;
    }
  }
}
