package com.solrilia.kitchenstories.di;

import android.content.Context;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeArticleDetail;
import com.solrilia.kitchenstories.feature.detail.di.FeatureDetailModule_ContributeRecipeDetail;
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeOvenControlFragment;
import com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol.OvenControlFragment;
import com.solrilia.kitchenstories.feature.howto.di.FeatureHowToModule_ContributeHowToList;
import com.solrilia.kitchenstories.feature.howto.ui.HowToListFragment;
import com.solrilia.kitchenstories.feature.rating.di.FeatureRatingModule_ContributeAddRating;
import com.solrilia.kitchenstories.feature.rating.ui.AddRatingActivity;
import com.solrilia.kitchenstories.feature.report.di.FeatureReportModule_ContributeReportAbuseFragment;
import com.solrilia.kitchenstories.feature.report.ui.ReportAbuseFragment;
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
import com.solrilia.kitchenstories.feature.video.di.FeatureVideoModule_ContributeVideoPlayer;
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Root component. It holds the app-wide providers that every per-screen subcomponent below reads
 * from, and the factories that build those subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held as a Provider, so callers reach the broadcast-receiver subcomponent factory through get()
   * rather than holding it directly.
   */
  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;

  private final Context context2;

  /**
   * Injects a LicensesActivity. Because this class is static, it has no hidden reference to the
   * outer component, so it keeps `appComponent` explicitly and reads every injected value from it.
   */
  private static final class LicensesActivitySubcomponentImpl
      implements FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * The activity is not stored. The same instance reaches the injector again through inject.
     */
    private LicensesActivitySubcomponentImpl(DaggerAppComponent appComponent, LicensesActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * Sets seven members, all taken from the app component. The first two are declared on
     * BaseInjectableActivity and the other five on BaseActivity. Values behind a Provider are
     * fetched with get() on every call, so whether two activities share an instance is decided by
     * that provider, not here.
     */
    private LicensesActivity injectLicensesActivity(LicensesActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.provideRuntimePermissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.provideWakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateProvider(instance, appComponent.provideInAppUpdateProvider());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.provideNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(LicensesActivity activity) {
      // The helper returns the instance, but this method discards it because the caller already
      // holds it.
      injectLicensesActivity(activity);
    }
  }

  /**
   * Each call to create builds a new LicensesActivity subcomponent, and every one of them is bound
   * to this same app component.
   */
  private static final class LicensesActivitySubcomponentFactory
      implements FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, so only the enclosing component can create this factory.
     */
    private LicensesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent create(LicensesActivity instance) {
      // The instance is checked before any subcomponent exists, so a null activity is checked
      // before any member injector sees it.
      NullChecks.checkNotNull(instance);
      return new LicensesActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects an AboutUsFragment. Fragments get only two members, the view-model factory and the
   * resource provider. No permission, wake-lock, in-app-update or navigator values are set, unlike
   * the activity subcomponents.
   */
  private static final class AboutUsFragmentSubcomponentImpl
      implements FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
    private final AboutUsFragmentSubcomponentImpl aboutUsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AboutUsFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutUsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * The view-model factory comes from a Provider, and the resource provider comes from a direct
     * method call on the app component. This subcomponent caches neither value.
     */
    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(AboutUsFragment fragment) {
      injectAboutUsFragment(fragment);
    }
  }

  private static final class AboutUsFragmentSubcomponentFactory
      implements FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AboutUsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null fragment is checked here, before a subcomponent is built for it.
     */
    @Override
    public FeatureSettingsModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment instance) {
      NullChecks.checkNotNull(instance);
      return new AboutUsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a SettingsDetailActivity with the same seven members as the other activity
   * subcomponents, all taken from the shared app component.
   */
  private static final class SettingsDetailActivitySubcomponentImpl
      implements FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent {
    private final SettingsDetailActivitySubcomponentImpl settingsDetailActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SettingsDetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SettingsDetailActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * The two BaseInjectableActivity members are set first, then the five BaseActivity members.
     * Every value is fetched at injection time, not when the subcomponent is built.
     */
    private SettingsDetailActivity injectSettingsDetailActivity(SettingsDetailActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.provideRuntimePermissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.provideWakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateProvider(instance, appComponent.provideInAppUpdateProvider());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.provideNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsDetailActivity activity) {
      injectSettingsDetailActivity(activity);
    }
  }

  private static final class SettingsDetailActivitySubcomponentFactory
      implements FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SettingsDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureSettingsModule_ContributeSettingsDetailActivity.SettingsDetailActivitySubcomponent create(SettingsDetailActivity instance) {
      NullChecks.checkNotNull(instance);
      return new SettingsDetailActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a LegalInfoFragment with only the view-model factory and the resource provider.
   */
  private static final class LegalInfoFragmentSubcomponentImpl
      implements FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
    private final LegalInfoFragmentSubcomponentImpl legalInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LegalInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LegalInfoFragment fragment) {
      this.appComponent = appComponent;
    }

    private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(LegalInfoFragment fragment) {
      injectLegalInfoFragment(fragment);
    }
  }

  private static final class LegalInfoFragmentSubcomponentFactory
      implements FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LegalInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null fragment is checked here, before its subcomponent is built.
     */
    @Override
    public FeatureSettingsModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent create(LegalInfoFragment instance) {
      NullChecks.checkNotNull(instance);
      return new LegalInfoFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a SettingsOverviewFragment with only the view-model factory and the resource provider,
   * both read from the app component.
   */
  private static final class SettingsOverviewFragmentSubcomponentImpl
      implements FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent {
    private final SettingsOverviewFragmentSubcomponentImpl settingsOverviewFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SettingsOverviewFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SettingsOverviewFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Both values are read from the app component on each call. This subcomponent keeps no copy of
     * either.
     */
    private SettingsOverviewFragment injectSettingsOverviewFragment(
        SettingsOverviewFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(SettingsOverviewFragment fragment) {
      injectSettingsOverviewFragment(fragment);
    }
  }

  private static final class SettingsOverviewFragmentSubcomponentFactory
      implements FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SettingsOverviewFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureSettingsModule_ContributeSettingsOverviewFragment.SettingsOverviewFragmentSubcomponent create(SettingsOverviewFragment instance) {
      NullChecks.checkNotNull(instance);
      return new SettingsOverviewFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a ReportAbuseFragment with only the two fragment members. No activity-level values are
   * set here.
   */
  private static final class ReportAbuseFragmentSubcomponentImpl
      implements FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent {
    private final ReportAbuseFragmentSubcomponentImpl reportAbuseFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ReportAbuseFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReportAbuseFragment fragment) {
      this.appComponent = appComponent;
    }

    private ReportAbuseFragment injectReportAbuseFragment(ReportAbuseFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(ReportAbuseFragment reportAbuseFragment) {
      injectReportAbuseFragment(reportAbuseFragment);
    }
  }

  private static final class ReportAbuseFragmentSubcomponentFactory
      implements FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReportAbuseFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureReportModule_ContributeReportAbuseFragment.ReportAbuseFragmentSubcomponent create(ReportAbuseFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ReportAbuseFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects an AddRatingActivity with the full set of seven activity members.
   */
  private static final class AddRatingActivitySubcomponentImpl
      implements FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent {
    private final AddRatingActivitySubcomponentImpl addRatingActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AddRatingActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddRatingActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * The order matches the other activity subcomponents: the BaseInjectableActivity members
     * first, then the BaseActivity members.
     */
    private AddRatingActivity injectAddRatingActivity(AddRatingActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.provideRuntimePermissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.provideWakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateProvider(instance, appComponent.provideInAppUpdateProvider());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.provideNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(AddRatingActivity activity) {
      injectAddRatingActivity(activity);
    }
  }

  private static final class AddRatingActivitySubcomponentFactory
      implements FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddRatingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureRatingModule_ContributeAddRating.AddRatingActivitySubcomponent create(AddRatingActivity instance) {
      NullChecks.checkNotNull(instance);
      return new AddRatingActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a VideoPlayerActivity with the full set of seven activity members, including the
   * wake-lock wrapper.
   */
  private static final class VideoPlayerActivitySubcomponentImpl
      implements FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent {
    private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private VideoPlayerActivitySubcomponentImpl(DaggerAppComponent appComponent,
        VideoPlayerActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * The wake-lock wrapper and the navigator come from Providers and are fetched with get() at
     * injection time. The resource and in-app-update values come from direct method calls on the
     * app component.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.provideRuntimePermissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.provideWakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateProvider(instance, appComponent.provideInAppUpdateProvider());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.provideNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoPlayerActivity video) {
      injectVideoPlayerActivity(video);
    }
  }

  private static final class VideoPlayerActivitySubcomponentFactory
      implements FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private VideoPlayerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureVideoModule_ContributeVideoPlayer.VideoPlayerActivitySubcomponent create(VideoPlayerActivity instance) {
      NullChecks.checkNotNull(instance);
      return new VideoPlayerActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects an ArticleDetailFragment with only the view-model factory and the resource provider.
   */
  private static final class ArticleDetailFragmentSubcomponentImpl
      implements FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent {
    private final ArticleDetailFragmentSubcomponentImpl articleDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ArticleDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ArticleDetailFragment fragment) {
      this.appComponent = appComponent;
    }

    private ArticleDetailFragment injectArticleDetailFragment(ArticleDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(ArticleDetailFragment fragment) {
      injectArticleDetailFragment(fragment);
    }
  }

  private static final class ArticleDetailFragmentSubcomponentFactory
      implements FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ArticleDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureDetailModule_ContributeArticleDetail.ArticleDetailFragmentSubcomponent create(ArticleDetailFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ArticleDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a RecipeDetailFragment with only the two fragment members, the same ones as the
   * article detail screen.
   */
  private static final class RecipeDetailFragmentSubcomponentImpl
      implements FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent {
    private final RecipeDetailFragmentSubcomponentImpl recipeDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RecipeDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecipeDetailFragment fragment) {
      this.appComponent = appComponent;
    }

    private RecipeDetailFragment injectRecipeDetailFragment(RecipeDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(RecipeDetailFragment fragment) {
      injectRecipeDetailFragment(fragment);
    }
  }

  private static final class RecipeDetailFragmentSubcomponentFactory
      implements FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecipeDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureDetailModule_ContributeRecipeDetail.RecipeDetailFragmentSubcomponent create(RecipeDetailFragment instance) {
      NullChecks.checkNotNull(instance);
      return new RecipeDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects a HowToListFragment with only the view-model factory and the resource provider.
   */
  private static final class HowToListFragmentSubcomponentImpl
      implements FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent {
    private final HowToListFragmentSubcomponentImpl howToListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HowToListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HowToListFragment fragment) {
      this.appComponent = appComponent;
    }

    private HowToListFragment injectHowToListFragment(HowToListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(HowToListFragment fragment) {
      injectHowToListFragment(fragment);
    }
  }

  private static final class HowToListFragmentSubcomponentFactory
      implements FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HowToListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureHowToModule_ContributeHowToList.HowToListFragmentSubcomponent create(HowToListFragment instance) {
      NullChecks.checkNotNull(instance);
      return new HowToListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects an OvenControlFragment with only the two fragment members. No activity-level values
   * are set here.
   */
  private static final class OvenControlFragmentSubcomponentImpl
      implements FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent {
    private final OvenControlFragmentSubcomponentImpl ovenControlFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OvenControlFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        OvenControlFragment fragment) {
      this.appComponent = appComponent;
    }

    private OvenControlFragment injectOvenControlFragment(OvenControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.provideResourceProvider());
      return instance;
    }

    @Override
    public void inject(OvenControlFragment ovenControlFragment) {
      injectOvenControlFragment(ovenControlFragment);
    }
  }

  private static final class OvenControlFragmentSubcomponentFactory
      implements FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OvenControlFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent create(OvenControlFragment instance) {
      NullChecks.checkNotNull(instance);
      return new OvenControlFragmentSubcomponentImpl(appComponent, instance);
    }
  }
}
