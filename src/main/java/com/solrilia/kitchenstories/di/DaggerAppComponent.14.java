package com.solrilia.kitchenstories.di;

import android.content.Context;
import androidx.lifecycle.u;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeBottomNavigation;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeKitchenStories;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeProfileOrLogin;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeRecipeManagerSharingActivity;
import com.solrilia.kitchenstories.di.features.FeatureMainModule_ContributeWhatsNewActivity;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeCategoryList;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeFeedFragment;
import com.solrilia.kitchenstories.feature.feed.di.FeatureFeedModule_ContributeSubFeedAutomated;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment;
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.di.FeatureHomeConnectModule_ContributeOvenControlFragment;
import com.solrilia.kitchenstories.feature.homeconnect.ui.authorization.HomeConnectAuthorizationFragment;
import com.solrilia.kitchenstories.feature.homeconnect.ui.authorization.HomeConnectAuthorizationFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol.OvenControlFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeLoginFragment;
import com.solrilia.kitchenstories.feature.login.di.FeatureLoginModule_ContributeNewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment;
import com.solrilia.kitchenstories.feature.login.ui.NewsletterOptInDialog;
import com.solrilia.kitchenstories.feature.login.ui.NewsletterOptInDialog_MembersInjector;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.WhatsNewActivity;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;
import com.solrilia.kitchenstories.ui.bottomnav.profileorlogin.ProfileOrLoginFragment;
import com.solrilia.kitchenstories.ui.sharing.RecipeManagerSharingActivity;
import unnamed.InstanceProvider;
import unnamed.NullChecks;

/**
 * Root of the injection graph. Each nested Factory and SubcomponentImpl pair serves one Android
 * class. Every subcomponent reads its bindings from this component's provider fields and getters,
 * so all screens below draw from one shared set of dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Context supplied when the component is built. It is final, so it stays the same object for the
   * component's whole life.
   */
  private final Context context2;

  /**
   * The receiver's subcomponent factory is held behind a provider. Callers reach it through get()
   * rather than through a direct field.
   */
  private InstanceProvider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Same arrangement as the receiver factory above, for the bottom-sheet picker dialog.
   */
  private InstanceProvider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;

  /**
   * Creates the oven-control subcomponent. As a static nested class it carries no implicit outer
   * reference, so the appComponent field is its only link to the parent graph.
   */
  private static final class OvenControlFragmentSubcomponentFactory implements FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OvenControlFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The fragment goes through NullChecks.checkNotNull before the Impl is constructed. Keep that
     * check ahead of construction in this and every sibling factory.
     */
    @Override
    public FeatureHomeConnectModule_ContributeOvenControlFragment.OvenControlFragmentSubcomponent create(OvenControlFragment instance) {
      NullChecks.checkNotNull(instance);
      return new OvenControlFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Creates the Home Connect authorization subcomponent. It has the same shape as the oven-control
   * factory: a parent reference, then a null check before construction.
   */
  private static final class HomeConnectAuthorizationFragmentSubcomponentFactory implements FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HomeConnectAuthorizationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent create(HomeConnectAuthorizationFragment instance) {
      NullChecks.checkNotNull(instance);
      return new HomeConnectAuthorizationFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Besides the two BaseFragment members, HomeConnectAuthorizationFragment also receives a
   * navigator and a tracking instance, both read from the parent's providers.
   */
  private static final class HomeConnectAuthorizationFragmentSubcomponentImpl implements FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment.HomeConnectAuthorizationFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeConnectAuthorizationFragmentSubcomponentImpl homeConnectAuthorizationFragmentSubcomponentImpl = this;

    private HomeConnectAuthorizationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeConnectAuthorizationFragment instance) {
      this.appComponent = appComponent;
    }

    /**
     * Members are set in class-hierarchy order: BaseFragment fields first, then the fragment's
     * own. Each cast narrows a provider's result to the field type the injector expects. A binding
     * of the wrong type therefore fails here with a ClassCastException when a fragment is
     * injected, not when the component is built.
     */
    private HomeConnectAuthorizationFragment injectHomeConnectAuthorizationFragment(
        HomeConnectAuthorizationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      HomeConnectAuthorizationFragment_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigatorProvider.get());
      HomeConnectAuthorizationFragment_MembersInjector.injectTracking(instance, (TrackingApi) appComponent.amplitudeTrackingProvider.get());
      return instance;
    }

    /**
     * Injection works by mutating the passed object. The helper's returned instance is the same
     * reference and is discarded.
     */
    @Override
    public void inject(HomeConnectAuthorizationFragment instance) {
      injectHomeConnectAuthorizationFragment(instance);
    }
  }

  /**
   * Creates the category-list subcomponent, null-checking the fragment first like the other
   * factories.
   */
  private static final class CategoryListFragmentSubcomponentFactory implements FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CategoryListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent create(CategoryListFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CategoryListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * CategoryListFragment needs only the two BaseFragment members: the view-model factory and the
   * resource provider.
   */
  private static final class CategoryListFragmentSubcomponentImpl implements FeatureFeedModule_ContributeCategoryList.CategoryListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CategoryListFragmentSubcomponentImpl categoryListFragmentSubcomponentImpl = this;

    private CategoryListFragmentSubcomponentImpl(DaggerAppComponent appComponent, CategoryListFragment instance) {
      this.appComponent = appComponent;
    }

    /**
     * Each injection asks the parent again. Whether repeated calls hand back the same objects
     * depends on how the parent's providers and getters are scoped.
     */
    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(CategoryListFragment instance) {
      injectCategoryListFragment(instance);
    }
  }

  /**
   * Creates the automated sub-feed subcomponent after the same null check.
   */
  private static final class SubFeedAutomatedFragmentSubcomponentFactory implements FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubFeedAutomatedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent create(SubFeedAutomatedFragment instance) {
      NullChecks.checkNotNull(instance);
      return new SubFeedAutomatedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Same two BaseFragment members as the category list, with nothing specific to this fragment.
   */
  private static final class SubFeedAutomatedFragmentSubcomponentImpl implements FeatureFeedModule_ContributeSubFeedAutomated.SubFeedAutomatedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SubFeedAutomatedFragmentSubcomponentImpl subFeedAutomatedFragmentSubcomponentImpl = this;

    private SubFeedAutomatedFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubFeedAutomatedFragment instance) {
      this.appComponent = appComponent;
    }

    private SubFeedAutomatedFragment injectSubFeedAutomatedFragment(SubFeedAutomatedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(SubFeedAutomatedFragment instance) {
      injectSubFeedAutomatedFragment(instance);
    }
  }

  /**
   * Creates the feed subcomponent after the same null check.
   */
  private static final class FeedFragmentSubcomponentFactory implements FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FeedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent create(FeedFragment instance) {
      NullChecks.checkNotNull(instance);
      return new FeedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * FeedFragment is the only fragment here that also receives an A/B testing manager.
   */
  private static final class FeedFragmentSubcomponentImpl implements FeatureFeedModule_ContributeFeedFragment.FeedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final FeedFragmentSubcomponentImpl feedFragmentSubcomponentImpl = this;

    private FeedFragmentSubcomponentImpl(DaggerAppComponent appComponent, FeedFragment instance) {
      this.appComponent = appComponent;
    }

    /**
     * The A/B testing manager is injected after the base members. It comes from a parent getter,
     * not from a provider field.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      FeedFragment_MembersInjector.injectAbTestingManager(instance, appComponent.getAbTestingManager());
      return instance;
    }

    @Override
    public void inject(FeedFragment instance) {
      injectFeedFragment(instance);
    }
  }

  /**
   * Creates the newsletter opt-in subcomponent after the same null check.
   */
  private static final class NewsletterOptInDialogSubcomponentFactory implements FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsletterOptInDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent create(NewsletterOptInDialog instance) {
      NullChecks.checkNotNull(instance);
      return new NewsletterOptInDialogSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The newsletter dialog is injected through the dialog base, not the fragment base, so its set
   * of members differs from the fragments above.
   */
  private static final class NewsletterOptInDialogSubcomponentImpl implements FeatureLoginModule_ContributeNewsletterOptInDialog.NewsletterOptInDialogSubcomponent {
    private final DaggerAppComponent appComponent;

    private final NewsletterOptInDialogSubcomponentImpl newsletterOptInDialogSubcomponentImpl = this;

    private NewsletterOptInDialogSubcomponentImpl(DaggerAppComponent appComponent, NewsletterOptInDialog instance) {
      this.appComponent = appComponent;
    }

    /**
     * BaseDialogFragment_MembersInjector supplies only the view-model factory. No resource
     * provider is set on this dialog; the user repository is its one extra member.
     */
    private NewsletterOptInDialog injectNewsletterOptInDialog(NewsletterOptInDialog instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      NewsletterOptInDialog_MembersInjector.injectUserRepositoryApi(instance, (UserRepositoryApi) appComponent.userRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsletterOptInDialog instance) {
      injectNewsletterOptInDialog(instance);
    }
  }

  /**
   * Creates the login subcomponent after the same null check.
   */
  private static final class LoginFragmentSubcomponentFactory implements FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent create(LoginFragment instance) {
      NullChecks.checkNotNull(instance);
      return new LoginFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * LoginFragment receives only the two BaseFragment members.
   */
  private static final class LoginFragmentSubcomponentImpl implements FeatureLoginModule_ContributeLoginFragment.LoginFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private LoginFragmentSubcomponentImpl(DaggerAppComponent appComponent, LoginFragment instance) {
      this.appComponent = appComponent;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }
  }

  /**
   * Creates the recipe-manager sharing subcomponent after the same null check.
   */
  private static final class RecipeManagerSharingActivitySubcomponentFactory implements FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecipeManagerSharingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent create(RecipeManagerSharingActivity instance) {
      NullChecks.checkNotNull(instance);
      return new RecipeManagerSharingActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The activity subcomponents inject seven members, against the fragments' two to four.
   */
  private static final class RecipeManagerSharingActivitySubcomponentImpl implements FeatureMainModule_ContributeRecipeManagerSharingActivity.RecipeManagerSharingActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final RecipeManagerSharingActivitySubcomponentImpl recipeManagerSharingActivitySubcomponentImpl = this;

    private RecipeManagerSharingActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RecipeManagerSharingActivity instance) {
      this.appComponent = appComponent;
    }

    /**
     * The BaseInjectableActivity members come first (view-model factory, dispatching Android
     * injector), then the five BaseActivity members. The dispatching injector is the object
     * Dagger's Android support uses to look up the subcomponent factory for a child such as a
     * hosted fragment.
     */
    private RecipeManagerSharingActivity injectRecipeManagerSharingActivity(
        RecipeManagerSharingActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(RecipeManagerSharingActivity instance) {
      injectRecipeManagerSharingActivity(instance);
    }
  }

  /**
   * Creates the What's New subcomponent after the same null check.
   */
  private static final class WhatsNewActivitySubcomponentFactory implements FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WhatsNewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent create(WhatsNewActivity instance) {
      NullChecks.checkNotNull(instance);
      return new WhatsNewActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Injects the same seven activity members as the recipe-manager sharing activity.
   */
  private static final class WhatsNewActivitySubcomponentImpl implements FeatureMainModule_ContributeWhatsNewActivity.WhatsNewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WhatsNewActivitySubcomponentImpl whatsNewActivitySubcomponentImpl = this;

    private WhatsNewActivitySubcomponentImpl(DaggerAppComponent appComponent, WhatsNewActivity instance) {
      this.appComponent = appComponent;
    }

    /**
     * The order and sources match the sharing activity exactly. A member added to BaseActivity has
     * to be added to each activity helper.
     */
    private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(WhatsNewActivity instance) {
      injectWhatsNewActivity(instance);
    }
  }

  /**
   * Creates the profile-or-login subcomponent after the same null check.
   */
  private static final class ProfileOrLoginFragmentSubcomponentFactory implements FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileOrLoginFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent create(ProfileOrLoginFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ProfileOrLoginFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * ProfileOrLoginFragment receives only the two BaseFragment members.
   */
  private static final class ProfileOrLoginFragmentSubcomponentImpl implements FeatureMainModule_ContributeProfileOrLogin.ProfileOrLoginFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ProfileOrLoginFragmentSubcomponentImpl profileOrLoginFragmentSubcomponentImpl = this;

    private ProfileOrLoginFragmentSubcomponentImpl(DaggerAppComponent appComponent, ProfileOrLoginFragment instance) {
      this.appComponent = appComponent;
    }

    private ProfileOrLoginFragment injectProfileOrLoginFragment(ProfileOrLoginFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(ProfileOrLoginFragment instance) {
      injectProfileOrLoginFragment(instance);
    }
  }

  /**
   * Creates the bottom-navigation subcomponent after the same null check.
   */
  private static final class BottomNavigationFragmentSubcomponentFactory implements FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BottomNavigationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent create(BottomNavigationFragment instance) {
      NullChecks.checkNotNull(instance);
      return new BottomNavigationFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * BottomNavigationFragment receives only the two BaseFragment members.
   */
  private static final class BottomNavigationFragmentSubcomponentImpl implements FeatureMainModule_ContributeBottomNavigation.BottomNavigationFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final BottomNavigationFragmentSubcomponentImpl bottomNavigationFragmentSubcomponentImpl = this;

    private BottomNavigationFragmentSubcomponentImpl(DaggerAppComponent appComponent, BottomNavigationFragment instance) {
      this.appComponent = appComponent;
    }

    private BottomNavigationFragment injectBottomNavigationFragment(BottomNavigationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      return instance;
    }

    @Override
    public void inject(BottomNavigationFragment instance) {
      injectBottomNavigationFragment(instance);
    }
  }

  /**
   * Subcomponent for the main activity, injecting the same seven activity members as the other two
   * activities.
   */
  private static final class KitchenStoriesActivitySubcomponentImpl implements FeatureMainModule_ContributeKitchenStories.KitchenStoriesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final KitchenStoriesActivitySubcomponentImpl kitchenStoriesActivitySubcomponentImpl = this;

    private KitchenStoriesActivitySubcomponentImpl(DaggerAppComponent appComponent, KitchenStoriesActivity instance) {
      this.appComponent = appComponent;
    }

    /**
     * The order and sources are identical to the other activity helpers, including the dispatching
     * injector that hosted fragments are resolved through.
     */
    private KitchenStoriesActivity injectKitchenStoriesActivity(KitchenStoriesActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, (u.b) appComponent.ksViewModelFactoryProvider.get());
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, (PermissionProviderApi) appComponent.permissionProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.getResourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, (WakeLockWrapperApi) appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.getInAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, (NavigatorMethods) appComponent.appNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(KitchenStoriesActivity instance) {
      injectKitchenStoriesActivity(instance);
    }
  }

}
