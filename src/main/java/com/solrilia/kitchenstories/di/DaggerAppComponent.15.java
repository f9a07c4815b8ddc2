package com.solrilia.kitchenstories.di;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeKitchenStories;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeSplashScreen;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeExitConfirmation;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFriendsReferral;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppSurvey;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeInAppUpdateFailedDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeProgressDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeSearchResultFragment;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStepBubbleDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerPickerDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerRestartDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.InAppUpdateFailedDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StepBubbleDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerRestartDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerRestartDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.friendsreferral.FriendsReferralActivity;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;
import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.solrilia.kitchenstories.ui.SplashActivity_MembersInjector;
import unnamed.Provider;
import unnamed.NullChecks;

/**
 * Root of the injection graph. Each nested Factory turns one activity, fragment or dialog into its
 * own subcomponent, and each subcomponent reaches shared bindings only through its back-reference
 * to this root, so every screen reads from the same set of root providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These two provider fields are not final, unlike context2, so they must be assigned before
   * anything calls get() on them; a lookup before that throws NullPointerException.
   */
  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogSubcomponentFactoryProvider;

  private final Context context2;

  /**
   * Keeps only the root reference; the fragment passed to the constructor is not stored, and this
   * class sets no member on it.
   */
  private static final class TimerPickerDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final TimerPickerDialogFragmentSubcomponentImpl self = this;

    private TimerPickerDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    TimerPickerDialogFragment fragment) {
      this.appComponent = appComponent;

    }
  }

  /**
   * One factory per dialog type. It holds nothing but the root, so any number of subcomponents can
   * be created from a single factory.
   */
  private static final class ExitConfirmationDialogFragmentSubcomponentFactory implements FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ExitConfirmationDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent create(ExitConfirmationDialogFragment fragment) {
      // Null is rejected here, before a subcomponent exists. The subcomponent never keeps the
      // fragment, so this is the point where a null instance is reported rather than deep inside
      // an injector call.
      NullChecks.checkNotNull(fragment);
      // A new subcomponent on every call and nothing is cached, so two create calls for the same
      // fragment give two independent subcomponents.
      return new ExitConfirmationDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ExitConfirmationDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeExitConfirmation.ExitConfirmationDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final ExitConfirmationDialogFragmentSubcomponentImpl self = this;

    private ExitConfirmationDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    ExitConfirmationDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    /**
     * Sets the one member this dialog gets from its base class and returns the same instance it
     * was given.
     */
    private ExitConfirmationDialogFragment injectExitConfirmationDialogFragment(
    ExitConfirmationDialogFragment instance) {
      // The cast is checked at run time: if the root's binding is not a ViewModelProvider.Factory,
      // injection fails with ClassCastException instead of leaving the field unset. get() runs on
      // every injection, so whether dialogs share one factory depends on how the root's provider
      // hands out instances.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      return instance;
    }

    @Override
    public void inject(ExitConfirmationDialogFragment fragment) {
      injectExitConfirmationDialogFragment(fragment);
    }
  }

  private static final class TimerRestartDialogFragmentSubcomponentFactory implements FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TimerRestartDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent create(TimerRestartDialogFragment fragment) {
      NullChecks.checkNotNull(fragment);
      return new TimerRestartDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class TimerRestartDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeTimerRestartDialog.TimerRestartDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final TimerRestartDialogFragmentSubcomponentImpl self = this;

    private TimerRestartDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    TimerRestartDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    /**
     * Base-class member first, then the members TimerRestartDialogFragment declares itself. Every
     * one is unset until this runs, so the dialog must not touch its timer repository or tracking
     * before inject is called.
     */
    private TimerRestartDialogFragment injectTimerRestartDialogFragment(
    TimerRestartDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      TimerRestartDialogFragment_MembersInjector.injectTimerRepository(instance, (TimerRepositoryApi) appComponent.timerRepository.get());
      // Tracking comes from the same root provider the splash screen uses, so both receive
      // whatever instance that provider returns.
      TimerRestartDialogFragment_MembersInjector.injectTracking(instance, (TrackingApi) appComponent.amplitudeTrackingProvider.get());
      return instance;
    }

    @Override
    public void inject(TimerRestartDialogFragment fragment) {
      injectTimerRestartDialogFragment(fragment);
    }
  }

  private static final class FriendsReferralActivitySubcomponentFactory implements FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FriendsReferralActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent create(FriendsReferralActivity activity) {
      NullChecks.checkNotNull(activity);
      return new FriendsReferralActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class FriendsReferralActivitySubcomponentImpl implements FeatureCommonModule_ContributeFriendsReferral.FriendsReferralActivitySubcomponent  {
    private final DaggerAppComponent appComponent;

    private final FriendsReferralActivitySubcomponentImpl self = this;

    private FriendsReferralActivitySubcomponentImpl(DaggerAppComponent appComponent,
    FriendsReferralActivity activity) {
      this.appComponent = appComponent;

    }

    /**
     * Activities take the longest chain: the two BaseInjectableActivity members, then the five
     * BaseActivity members. The three activity subcomponents here repeat this chain line for line,
     * so a member added to either base class has to be added to each of them.
     */
    private FriendsReferralActivity injectFriendsReferralActivity(FriendsReferralActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      // Handing over the root's dispatching injector lets fragments and dialogs hosted by this
      // activity be injected through the root's factories.
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      // Resource provider, in-app update handler and dispatcher come from root methods rather than
      // provider fields, so each injection calls that method again.
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }

    @Override
    public void inject(FriendsReferralActivity activity) {
      injectFriendsReferralActivity(activity);
    }
  }

  private static final class InAppSurveyActivitySubcomponentFactory implements FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InAppSurveyActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent create(InAppSurveyActivity activity) {
      NullChecks.checkNotNull(activity);
      return new InAppSurveyActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class InAppSurveyActivitySubcomponentImpl implements FeatureCommonModule_ContributeInAppSurvey.InAppSurveyActivitySubcomponent  {
    private final DaggerAppComponent appComponent;

    private final InAppSurveyActivitySubcomponentImpl self = this;

    private InAppSurveyActivitySubcomponentImpl(DaggerAppComponent appComponent,
    InAppSurveyActivity activity) {
      this.appComponent = appComponent;

    }

    private InAppSurveyActivity injectInAppSurveyActivity(InAppSurveyActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      return instance;
    }

    @Override
    public void inject(InAppSurveyActivity activity) {
      injectInAppSurveyActivity(activity);
    }
  }

  private static final class InAppUpdateFailedDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final InAppUpdateFailedDialogFragmentSubcomponentImpl self = this;

    private InAppUpdateFailedDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    InAppUpdateFailedDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    private InAppUpdateFailedDialogFragment injectInAppUpdateFailedDialogFragment(
    InAppUpdateFailedDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      return instance;
    }

    @Override
    public void inject(InAppUpdateFailedDialogFragment fragment) {
      injectInAppUpdateFailedDialogFragment(fragment);
    }
  }

  private static final class InAppUpdateFailedDialogFragmentSubcomponentFactory implements FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InAppUpdateFailedDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeInAppUpdateFailedDialog.InAppUpdateFailedDialogFragmentSubcomponent create(InAppUpdateFailedDialogFragment fragment) {
      NullChecks.checkNotNull(fragment);
      return new InAppUpdateFailedDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class KitchenStoriesActivitySubcomponentFactory implements FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private KitchenStoriesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent create(KitchenStoriesActivity activity) {
      NullChecks.checkNotNull(activity);
      return new KitchenStoriesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SplashActivitySubcomponentFactory implements FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent create(SplashActivity activity) {
      NullChecks.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SplashActivitySubcomponentImpl implements FeatureMainModule_ContributeSplashScreen.SplashActivitySubcomponent  {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl self = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
    SplashActivity activity) {
      this.appComponent = appComponent;

    }

    /**
     * Same seven base members as the other activities, then the three that SplashActivity declares
     * itself. All ten are set before this method returns, so the activity may use any of them only
     * after inject.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigator.get());
      SplashActivity_MembersInjector.setPreferences(instance, (KitchenPreferencesApi) appComponent.kitchenPreferences.get());
      SplashActivity_MembersInjector.setBuildConfiguration(instance, (BuildConfigurationApi) appComponent.buildConfiguration.get());
      SplashActivity_MembersInjector.setTracking(instance, (TrackingApi) appComponent.amplitudeTrackingProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  private static final class ProgressDialogFragmentSubcomponentFactory implements FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProgressDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent create(ProgressDialogFragment fragment) {
      NullChecks.checkNotNull(fragment);
      return new ProgressDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ProgressDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeProgressDialog.ProgressDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final ProgressDialogFragmentSubcomponentImpl self = this;

    private ProgressDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    ProgressDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    private ProgressDialogFragment injectProgressDialogFragment(ProgressDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      return instance;
    }

    @Override
    public void inject(ProgressDialogFragment fragment) {
      injectProgressDialogFragment(fragment);
    }
  }

  private static final class StepBubbleDialogFragmentSubcomponentFactory implements FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private StepBubbleDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent create(StepBubbleDialogFragment fragment) {
      NullChecks.checkNotNull(fragment);
      return new StepBubbleDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class StepBubbleDialogFragmentSubcomponentImpl implements FeatureCommonModule_ContributeStepBubbleDialog.StepBubbleDialogFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final StepBubbleDialogFragmentSubcomponentImpl self = this;

    private StepBubbleDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    StepBubbleDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    private StepBubbleDialogFragment injectStepBubbleDialogFragment(StepBubbleDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      return instance;
    }

    @Override
    public void inject(StepBubbleDialogFragment fragment) {
      injectStepBubbleDialogFragment(fragment);
    }
  }

  /**
   * Factory for BottomSheetPickerDialog; like the others it checks the dialog for null and builds
   * a fresh subcomponent on each call.
   */
  private static final class BottomSheetPickerDialogSubcomponentFactory implements FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BottomSheetPickerDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent create(BottomSheetPickerDialog dialog) {
      NullChecks.checkNotNull(dialog);
      return new BottomSheetPickerDialogSubcomponentImpl(appComponent, dialog);
    }
  }

  private static final class BottomSheetPickerDialogSubcomponentImpl implements FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final BottomSheetPickerDialogSubcomponentImpl self = this;

    private BottomSheetPickerDialogSubcomponentImpl(DaggerAppComponent appComponent,
    BottomSheetPickerDialog dialog) {
      this.appComponent = appComponent;

    }

    private BottomSheetPickerDialog injectBottomSheetPickerDialog(BottomSheetPickerDialog instance) {
      // This dialog goes through the bottom-sheet base injector, not BaseDialogFragment's, because
      // its view-model factory member sits on that base; the two injectors are not
      // interchangeable.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      return instance;
    }

    @Override
    public void inject(BottomSheetPickerDialog dialog) {
      injectBottomSheetPickerDialog(dialog);
    }
  }

  private static final class SubFeedResultsFragmentSubcomponentFactory implements FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubFeedResultsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent create(SubFeedResultsFragment fragment) {
      NullChecks.checkNotNull(fragment);
      return new SubFeedResultsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SubFeedResultsFragmentSubcomponentImpl implements FeatureCommonModule_ContributeSearchResultFragment.SubFeedResultsFragmentSubcomponent  {
    private final DaggerAppComponent appComponent;

    private final SubFeedResultsFragmentSubcomponentImpl self = this;

    private SubFeedResultsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
    SubFeedResultsFragment fragment) {
      this.appComponent = appComponent;

    }

    private SubFeedResultsFragment injectSubFeedResultsFragment(SubFeedResultsFragment instance) {
      // Fragments use BaseFragment's injector and get only a view-model factory and a resource
      // provider, with no dispatcher, navigator or permission provider as the activities receive.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.ksViewModelFactory.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(SubFeedResultsFragment fragment) {
      injectSubFeedResultsFragment(fragment);
    }
  }
}
