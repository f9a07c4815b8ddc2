package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.ads.AdUnitIdsModule;
import com.solrilia.kitchenstories.broadcastreceiver.AppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.broadcastreceiver.AppUpdateBroadcastReceiver_MembersInjector;
import com.solrilia.kitchenstories.broadcastreceiver.LanguageChangeBroadcastReceiver;
import com.solrilia.kitchenstories.broadcastreceiver.LanguageChangeBroadcastReceiver_MembersInjector;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver;
import com.solrilia.kitchenstories.di.android.ServicesModule_ContributeFirebaseMessagingService;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeAddMediaOptionsDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeEmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFeedbackRequestDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeFramedContainerActivity;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeStandardDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeTimerPickerDialog;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.FeedbackRequestDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity;
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity;
import com.solrilia.kitchenstories.firebase.KSFirebaseMessagingService;
import com.solrilia.kitchenstories.firebase.KSFirebaseMessagingService_MembersInjector;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule;
import unnamed.ch2;
import unnamed.ue2;

/**
 * Application-wide component. Every subcomponent below keeps a reference to this instance and
 * reads its dependencies from the fields and methods here, so a binding changed here reaches every
 * activity, dialog, receiver and service injected through it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Factory fields for the receiver, messaging-service and picker subcomponents. Each is declared
   * with the exact nested Factory type its module contributes, so a type mismatch fails at compile
   * time rather than at injection.
   */
  private ch2<BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver.LanguageChangeBroadcastReceiverSubcomponent.Factory>
      languageChangeBroadcastReceiverSubcomponentFactoryProvider;

  private ch2<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory>
      appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private ch2<ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent.Factory>
      firebaseMessagingServiceFactory;

  private ch2<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory>
      bottomSheetPickerDialogFactory;

  private final Context context2;

  /**
   * Collects the application context and the three base URLs that build() passes on to the
   * component.
   */
  private static final class Builder implements AppComponent.Builder {
    private String ultronBaseUrl;

    private String authServiceUrl;

    private String homeConnectBaseUrl;

    private Context applicationContext;

    @Override
    public AppComponent build() {
      // All four builder values go to ue2.a, with their declared types, before any module is
      // constructed. The four setters below are the only way to fill them.
      ue2.a(applicationContext, Context.class);
      ue2.a(ultronBaseUrl, String.class);
      ue2.a(authServiceUrl, String.class);
      ue2.a(homeConnectBaseUrl, String.class);
      // The three String arguments follow the context in a fixed order: ultron, auth, then Home
      // Connect. They share a type, so swapping two still compiles but hands each URL to the wrong
      // constructor parameter. Every module is also created anew here, so two components built by
      // separate build() calls share no module instance.
      return new DaggerAppComponent(
          new AdUnitIdsModule(),
          new HomeConnectModule(),
          new OkHttpClientModule(),
          new RoomDbModule(),
          new UltronModule(),
          new TrackingClientsModule(),
          new EventBusModule(),
          applicationContext,
          ultronBaseUrl,
          authServiceUrl,
          homeConnectBaseUrl);
    }

    /**
     * Each setter stores its argument after passing it through ue2.b and returns the builder, so
     * the calls can be chained in any order before build().
     */
    @Override
    public Builder authServiceUrl(String authServiceUrl) {
      this.authServiceUrl = ue2.b(authServiceUrl);
      return this;
    }

    @Override
    public Builder homeConnectBaseUrl(String homeConnectBaseUrl) {
      this.homeConnectBaseUrl = ue2.b(homeConnectBaseUrl);
      return this;
    }

    @Override
    public Builder ultronBaseUrl(String ultronBaseUrl) {
      this.ultronBaseUrl = ue2.b(ultronBaseUrl);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = ue2.b(applicationContext);
      return this;
    }
  }

  /**
   * create() builds a new subcomponent on every call, all tied to the same DaggerAppComponent. One
   * subcomponent serves one instance, but the dependencies it hands out come from the shared
   * component.
   */
  private static final class TimerPickerDialogFragmentSubcomponentFactory
      implements FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private TimerPickerDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent
        create(TimerPickerDialogFragment timerPickerDialogFragment) {
      ue2.b(timerPickerDialogFragment);
      return new TimerPickerDialogFragmentSubcomponentImpl(appComponent, timerPickerDialogFragment);
    }
  }

  private static final class TimerPickerDialogFragmentSubcomponentImpl
      implements FeatureCommonModule_ContributeTimerPickerDialog.TimerPickerDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private TimerPickerDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, TimerPickerDialogFragment timerPickerDialogFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TimerPickerDialogFragment timerPickerDialogFragment) {
      injectTimerPickerDialogFragment(timerPickerDialogFragment);
    }

    private TimerPickerDialogFragment injectTimerPickerDialogFragment(TimerPickerDialogFragment instance) {
      // Dialog fragments receive only the view-model factory through BaseDialogFragment. They get
      // none of the navigator, permission, resource, wake-lock or in-app-update members that the
      // activities take.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      return instance;
    }
  }

  /**
   * Same pattern as the dialog factories: one new subcomponent per create() call, backed by the
   * shared component.
   */
  private static final class EmptyContainerActivitySubcomponentFactory
      implements FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private EmptyContainerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent
        create(EmptyContainerActivity emptyContainerActivity) {
      ue2.b(emptyContainerActivity);
      return new EmptyContainerActivitySubcomponentImpl(appComponent, emptyContainerActivity);
    }
  }

  private static final class EmptyContainerActivitySubcomponentImpl
      implements FeatureCommonModule_ContributeEmptyContainerActivity.EmptyContainerActivitySubcomponent {
    private final EmptyContainerActivitySubcomponentImpl emptyContainerActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EmptyContainerActivitySubcomponentImpl(DaggerAppComponent appComponent, EmptyContainerActivity emptyContainerActivity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EmptyContainerActivity emptyContainerActivity) {
      injectEmptyContainerActivity(emptyContainerActivity);
    }

    private EmptyContainerActivity injectEmptyContainerActivity(EmptyContainerActivity instance) {
      // The three activity subcomponents inject these same seven members in the same order. A
      // member added to or dropped from the activity base types has to be changed in each of the
      // three copies, or one activity type will be left half-injected.
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      // Members are fetched from the component when inject() runs, not when the subcomponent is
      // created. An instance injected later therefore gets whatever the component supplies at that
      // moment.
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.appNavigator.get());
      return instance;
    }
  }

  private static final class FramedContainerActivitySubcomponentFactory
      implements FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private FramedContainerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent
        create(FramedContainerActivity framedContainerActivity) {
      ue2.b(framedContainerActivity);
      return new FramedContainerActivitySubcomponentImpl(appComponent, framedContainerActivity);
    }
  }

  private static final class FramedContainerActivitySubcomponentImpl
      implements FeatureCommonModule_ContributeFramedContainerActivity.FramedContainerActivitySubcomponent {
    private final FramedContainerActivitySubcomponentImpl framedContainerActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FramedContainerActivitySubcomponentImpl(DaggerAppComponent appComponent, FramedContainerActivity framedContainerActivity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FramedContainerActivity framedContainerActivity) {
      injectFramedContainerActivity(framedContainerActivity);
    }

    private FramedContainerActivity injectFramedContainerActivity(FramedContainerActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.appNavigator.get());
      return instance;
    }
  }

  private static final class AddMediaOptionsDialogFragmentSubcomponentFactory
      implements FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private AddMediaOptionsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent
        create(AddMediaOptionsDialogFragment addMediaOptionsDialogFragment) {
      ue2.b(addMediaOptionsDialogFragment);
      return new AddMediaOptionsDialogFragmentSubcomponentImpl(appComponent, addMediaOptionsDialogFragment);
    }
  }

  private static final class AddMediaOptionsDialogFragmentSubcomponentImpl
      implements FeatureCommonModule_ContributeAddMediaOptionsDialog.AddMediaOptionsDialogFragmentSubcomponent {
    private final AddMediaOptionsDialogFragmentSubcomponentImpl addMediaOptionsDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AddMediaOptionsDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, AddMediaOptionsDialogFragment addMediaOptionsDialogFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AddMediaOptionsDialogFragment addMediaOptionsDialogFragment) {
      injectAddMediaOptionsDialogFragment(addMediaOptionsDialogFragment);
    }

    private AddMediaOptionsDialogFragment injectAddMediaOptionsDialogFragment(AddMediaOptionsDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      return instance;
    }
  }

  /**
   * Receiver factories work like the activity ones. Each call yields a subcomponent whose only job
   * is to fill the receiver's single member.
   */
  private static final class AppUpdateBroadcastReceiverSubcomponentFactory
      implements BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver
              .AppUpdateBroadcastReceiverSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppUpdateBroadcastReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver
            .AppUpdateBroadcastReceiverSubcomponent
        create(AppUpdateBroadcastReceiver appUpdateBroadcastReceiver) {
      ue2.b(appUpdateBroadcastReceiver);
      return new AppUpdateBroadcastReceiverSubcomponentImpl(appComponent, appUpdateBroadcastReceiver);
    }
  }

  private static final class AppUpdateBroadcastReceiverSubcomponentImpl
      implements BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver
        .AppUpdateBroadcastReceiverSubcomponent {
    private final AppUpdateBroadcastReceiverSubcomponentImpl appUpdateBroadcastReceiverSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AppUpdateBroadcastReceiverSubcomponentImpl(DaggerAppComponent appComponent, AppUpdateBroadcastReceiver appUpdateBroadcastReceiver) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AppUpdateBroadcastReceiver appUpdateBroadcastReceiver) {
      injectAppUpdateBroadcastReceiver(appUpdateBroadcastReceiver);
    }

    private AppUpdateBroadcastReceiver injectAppUpdateBroadcastReceiver(AppUpdateBroadcastReceiver instance) {
      // This reads the same installationDataRepository field that KSFirebaseMessagingService
      // receives, so changing that binding affects both this receiver and the messaging service.
      AppUpdateBroadcastReceiver_MembersInjector.injectInstallationDataRepository(instance, appComponent.installationDataRepository.get());
      return instance;
    }
  }

  private static final class LanguageChangeBroadcastReceiverSubcomponentFactory
      implements BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver
              .LanguageChangeBroadcastReceiverSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LanguageChangeBroadcastReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver
            .LanguageChangeBroadcastReceiverSubcomponent
        create(LanguageChangeBroadcastReceiver languageChangeBroadcastReceiver) {
      ue2.b(languageChangeBroadcastReceiver);
      return new LanguageChangeBroadcastReceiverSubcomponentImpl(appComponent, languageChangeBroadcastReceiver);
    }
  }

  private static final class LanguageChangeBroadcastReceiverSubcomponentImpl
      implements BroadcastReceiversModule_ContributeLanguageChangeBroadcastReceiver
        .LanguageChangeBroadcastReceiverSubcomponent {
    private final LanguageChangeBroadcastReceiverSubcomponentImpl languageChangeBroadcastReceiverSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LanguageChangeBroadcastReceiverSubcomponentImpl(DaggerAppComponent appComponent, LanguageChangeBroadcastReceiver languageChangeBroadcastReceiver) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LanguageChangeBroadcastReceiver languageChangeBroadcastReceiver) {
      injectLanguageChangeBroadcastReceiver(languageChangeBroadcastReceiver);
    }

    private LanguageChangeBroadcastReceiver injectLanguageChangeBroadcastReceiver(LanguageChangeBroadcastReceiver instance) {
      // The language-change receiver takes only kitchenPreferences. Any other member it declares
      // is left unset by this injector.
      LanguageChangeBroadcastReceiver_MembersInjector.injectKitchenPreferences(instance, appComponent.kitchenPreferences.get());
      return instance;
    }
  }

  /**
   * Messaging-service factory. A new subcomponent is made per service instance, and it draws from
   * the shared component like the others.
   */
  private static final class KSFirebaseMessagingServiceSubcomponentFactory
      implements ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private KSFirebaseMessagingServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent
        create(KSFirebaseMessagingService sFirebaseMessagingService) {
      ue2.b(sFirebaseMessagingService);
      return new KSFirebaseMessagingServiceSubcomponentImpl(appComponent, sFirebaseMessagingService);
    }
  }

  private static final class KSFirebaseMessagingServiceSubcomponentImpl
      implements ServicesModule_ContributeFirebaseMessagingService.KSFirebaseMessagingServiceSubcomponent {
    private final KSFirebaseMessagingServiceSubcomponentImpl kSFirebaseMessagingServiceSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private KSFirebaseMessagingServiceSubcomponentImpl(DaggerAppComponent appComponent, KSFirebaseMessagingService sFirebaseMessagingService) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(KSFirebaseMessagingService sFirebaseMessagingService) {
      injectKSFirebaseMessagingService(sFirebaseMessagingService);
    }

    private KSFirebaseMessagingService injectKSFirebaseMessagingService(KSFirebaseMessagingService instance) {
      // The member named for the repository API is filled from installationDataRepository, the
      // same field AppUpdateBroadcastReceiver receives.
      KSFirebaseMessagingService_MembersInjector.injectInstallationDataRepositoryApi(instance, appComponent.installationDataRepository.get());
      return instance;
    }
  }

  private static final class StandardDialogFragmentSubcomponentFactory
      implements FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private StandardDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent
        create(StandardDialogFragment standardDialogFragment) {
      ue2.b(standardDialogFragment);
      return new StandardDialogFragmentSubcomponentImpl(appComponent, standardDialogFragment);
    }
  }

  private static final class StandardDialogFragmentSubcomponentImpl
      implements FeatureCommonModule_ContributeStandardDialog.StandardDialogFragmentSubcomponent {
    private final StandardDialogFragmentSubcomponentImpl standardDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private StandardDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, StandardDialogFragment standardDialogFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StandardDialogFragment standardDialogFragment) {
      injectStandardDialogFragment(standardDialogFragment);
    }

    private StandardDialogFragment injectStandardDialogFragment(StandardDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      return instance;
    }
  }

  private static final class FeedbackRequestDialogFragmentSubcomponentFactory
      implements FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private FeedbackRequestDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent
        create(FeedbackRequestDialogFragment feedbackRequestDialogFragment) {
      ue2.b(feedbackRequestDialogFragment);
      return new FeedbackRequestDialogFragmentSubcomponentImpl(appComponent, feedbackRequestDialogFragment);
    }
  }

  private static final class FeedbackRequestDialogFragmentSubcomponentImpl
      implements FeatureCommonModule_ContributeFeedbackRequestDialog.FeedbackRequestDialogFragmentSubcomponent {
    private final FeedbackRequestDialogFragmentSubcomponentImpl feedbackRequestDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FeedbackRequestDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, FeedbackRequestDialogFragment feedbackRequestDialogFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FeedbackRequestDialogFragment feedbackRequestDialogFragment) {
      injectFeedbackRequestDialogFragment(feedbackRequestDialogFragment);
    }

    private FeedbackRequestDialogFragment injectFeedbackRequestDialogFragment(FeedbackRequestDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      return instance;
    }
  }

  private static final class EmptyToolbarActivitySubcomponentFactory
      implements FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent
              .Factory {
    private final DaggerAppComponent appComponent;

    private EmptyToolbarActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent
        create(EmptyToolbarActivity emptyToolbarActivity) {
      ue2.b(emptyToolbarActivity);
      return new EmptyToolbarActivitySubcomponentImpl(appComponent, emptyToolbarActivity);
    }
  }

  private static final class EmptyToolbarActivitySubcomponentImpl
      implements FeatureCommonModule_ContributeEmptyToolbarActivity.EmptyToolbarActivitySubcomponent {
    private final EmptyToolbarActivitySubcomponentImpl emptyToolbarActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EmptyToolbarActivitySubcomponentImpl(DaggerAppComponent appComponent, EmptyToolbarActivity emptyToolbarActivity) {
      // The activity passed to the constructor is not stored. inject() receives the instance again
      // and works only on that argument.
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EmptyToolbarActivity emptyToolbarActivity) {
      injectEmptyToolbarActivity(emptyToolbarActivity);
    }

    private EmptyToolbarActivity injectEmptyToolbarActivity(EmptyToolbarActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactory.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.wakeLockWrapper.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.appNavigator.get());
      return instance;
    }
  }
}
