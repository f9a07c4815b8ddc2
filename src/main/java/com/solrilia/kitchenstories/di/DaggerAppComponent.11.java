package com.solrilia.kitchenstories.di;

import android.content.Context;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentDetailFragment;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentGalleryFragment;
import com.solrilia.kitchenstories.feature.comment.di.FeatureCommentModule_ContributeCommentListFragment;
import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment;
import com.solrilia.kitchenstories.feature.comment.ui.gallery.CommentGalleryFragment;
import com.solrilia.kitchenstories.feature.comment.ui.list.CommentListFragment;
import com.solrilia.kitchenstories.feature.common.di.BaseInjectableActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity_MembersInjector;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeChooseCookbookBottomSheet;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.cookbooks.di.FeatureCookbooksModule_ContributeCookbookEditActivity;
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment;
import com.solrilia.kitchenstories.feature.cookbooks.ui.detail.CookbookDetailFragment;
import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.CookbookEditActivity;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeDeleteAccountDialogFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserProfileActivity;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributePublicUserRecipesFragment;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.DeleteAccountDialogFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail.PublicUserCookbookDetailFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Root component for the app. Each injectable screen gets a pair of nested classes: a factory that
 * builds a subcomponent for one screen, and the subcomponent, which copies shared bindings from
 * this component into that screen. All screens therefore draw on the same providers held here.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Context context2;

  private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactoryProvider;

  /**
   * The nested classes are static, so they hold no hidden link to an enclosing instance. The
   * appComponent field passed into the constructor is their only route to shared bindings. Being
   * nested, they can still read this class's private providers.
   */
  private static final class CommentGalleryFragmentSubcomponentFactory implements FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommentGalleryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Runs once for each screen instance that asks to be injected. The instance is checked before
     * a subcomponent is built for it.
     */
    @Override
    public FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent create(CommentGalleryFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CommentGalleryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Holds only the parent component and not the fragment passed to the constructor. The fragment's
   * fields are set later, in inject, and not when the subcomponent is created.
   */
  private static final class CommentGalleryFragmentSubcomponentImpl implements FeatureCommentModule_ContributeCommentGalleryFragment.CommentGalleryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CommentGalleryFragmentSubcomponentImpl selfReference = this;

    private CommentGalleryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommentGalleryFragment instance) {
      this.appComponent = appComponent;
    }

    /**
     * Fragments built on the shared fragment base get two fields: the ViewModel factory and the
     * resource provider. Adding a field to that base means adding a line to every fragment
     * injector in this file that goes through BaseFragment_MembersInjector.
     */
    private CommentGalleryFragment injectCommentGalleryFragment(CommentGalleryFragment instance) {
      // Calls get() on every injection. Whether two screens receive the same factory object
      // depends on how ksViewModelFactoryProvider is bound, not on this line.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      // Goes through a method on the component instead of a stored provider field, so the value is
      // obtained on each call.
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    /**
     * The injected instance that the helper returns is ignored here. The caller's own reference is
     * the object whose fields were just set.
     */
    @Override
    public void inject(CommentGalleryFragment fragment) {
      injectCommentGalleryFragment(fragment);
    }
  }

  private static final class CommentDetailFragmentSubcomponentFactory implements FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommentDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent create(CommentDetailFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CommentDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CommentDetailFragmentSubcomponentImpl implements FeatureCommentModule_ContributeCommentDetailFragment.CommentDetailFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CommentDetailFragmentSubcomponentImpl selfReference = this;

    private CommentDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommentDetailFragment instance) {
      this.appComponent = appComponent;
    }

    private CommentDetailFragment injectCommentDetailFragment(CommentDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(CommentDetailFragment fragment) {
      injectCommentDetailFragment(fragment);
    }
  }

  private static final class CommentListFragmentSubcomponentFactory implements FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommentListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent create(CommentListFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CommentListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CommentListFragmentSubcomponentImpl implements FeatureCommentModule_ContributeCommentListFragment.CommentListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CommentListFragmentSubcomponentImpl selfReference = this;

    private CommentListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommentListFragment instance) {
      this.appComponent = appComponent;
    }

    private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(CommentListFragment fragment) {
      injectCommentListFragment(fragment);
    }
  }

  private static final class ChooseCookbookBottomSheetDialogFragmentSubcomponentFactory implements FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChooseCookbookBottomSheetDialogFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent create(
        ChooseCookbookBottomSheetDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ChooseCookbookBottomSheetDialogFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Bottom sheets use a different base injector from fragments. This path sets only the ViewModel
   * factory, with no resource provider.
   */
  private static final class ChooseCookbookBottomSheetDialogFragmentSubcomponentImpl implements FeatureCookbooksModule_ContributeChooseCookbookBottomSheet.ChooseCookbookBottomSheetDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ChooseCookbookBottomSheetDialogFragmentSubcomponentImpl selfReference = this;

    private ChooseCookbookBottomSheetDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, ChooseCookbookBottomSheetDialogFragment instance) {
      this.appComponent = appComponent;
    }

    private ChooseCookbookBottomSheetDialogFragment injectChooseCookbookBottomSheetDialogFragment(
        ChooseCookbookBottomSheetDialogFragment instance) {
      // The only member set for this bottom sheet. Any other field declared on its base is left as
      // it was.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChooseCookbookBottomSheetDialogFragment fragment) {
      injectChooseCookbookBottomSheetDialogFragment(fragment);
    }
  }

  private static final class CookbookDetailFragmentSubcomponentFactory implements FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CookbookDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent create(CookbookDetailFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CookbookDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class CookbookDetailFragmentSubcomponentImpl implements FeatureCookbooksModule_ContributeCookbookDetailFragment.CookbookDetailFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CookbookDetailFragmentSubcomponentImpl selfReference = this;

    private CookbookDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CookbookDetailFragment instance) {
      this.appComponent = appComponent;
    }

    private CookbookDetailFragment injectCookbookDetailFragment(CookbookDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(CookbookDetailFragment fragment) {
      injectCookbookDetailFragment(fragment);
    }
  }

  private static final class CookbookEditActivitySubcomponentFactory implements FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CookbookEditActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent create(CookbookEditActivity instance) {
      NullChecks.checkNotNull(instance);
      return new CookbookEditActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Activities get the full activity base set. The two BaseInjectableActivity fields come first,
   * then the five BaseActivity fields. Each call sets a separate field, and none reads another's
   * result.
   */
  private static final class CookbookEditActivitySubcomponentImpl implements FeatureCookbooksModule_ContributeCookbookEditActivity.CookbookEditActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final CookbookEditActivitySubcomponentImpl selfReference = this;

    private CookbookEditActivitySubcomponentImpl(DaggerAppComponent appComponent,
        CookbookEditActivity instance) {
      this.appComponent = appComponent;
    }

    /**
     * Keep this list in step with injectPublicUserProfileActivity. Both activities share the same
     * bases, and a field added to either base has to be added in both places or one activity will
     * miss it.
     */
    private CookbookEditActivity injectCookbookEditActivity(CookbookEditActivity instance) {
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      // Gives the activity its own dispatching injector, which lets fragments hosted in it be
      // injected through this component as well.
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      // Permission provider, wake-lock wrapper and navigator come from stored providers, so their
      // sharing depends on how those providers are bound. The resource provider and in-app update
      // handler come from component methods called on each injection.
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.inAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(CookbookEditActivity activity) {
      injectCookbookEditActivity(activity);
    }
  }

  private static final class DeleteAccountDialogFragmentSubcomponentFactory implements FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeleteAccountDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent create(DeleteAccountDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new DeleteAccountDialogFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Dialog fragments go through their own base injector. Only the ViewModel factory is set; no
   * resource provider or other field is supplied on this path.
   */
  private static final class DeleteAccountDialogFragmentSubcomponentImpl implements FeatureProfileModule_ContributeDeleteAccountDialogFragment.DeleteAccountDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final DeleteAccountDialogFragmentSubcomponentImpl selfReference = this;

    private DeleteAccountDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        DeleteAccountDialogFragment instance) {
      this.appComponent = appComponent;
    }

    private DeleteAccountDialogFragment injectDeleteAccountDialogFragment(
        DeleteAccountDialogFragment instance) {
      // The sole member set for this dialog. Other fields on its base are not touched here.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DeleteAccountDialogFragment fragment) {
      injectDeleteAccountDialogFragment(fragment);
    }
  }

  /**
   * Same two-field fragment injection as the comment screens: ViewModel factory and resource
   * provider.
   */
  private static final class PublicUserCookbookDetailFragmentSubcomponentFactory implements FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicUserCookbookDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent create(
        PublicUserCookbookDetailFragment instance) {
      NullChecks.checkNotNull(instance);
      return new PublicUserCookbookDetailFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PublicUserCookbookDetailFragmentSubcomponentImpl implements FeatureProfileModule_ContributePublicUserCookbookDetailFragment.PublicUserCookbookDetailFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final PublicUserCookbookDetailFragmentSubcomponentImpl selfReference = this;

    private PublicUserCookbookDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PublicUserCookbookDetailFragment instance) {
      this.appComponent = appComponent;
    }

    private PublicUserCookbookDetailFragment injectPublicUserCookbookDetailFragment(
        PublicUserCookbookDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(PublicUserCookbookDetailFragment fragment) {
      injectPublicUserCookbookDetailFragment(fragment);
    }
  }

  /**
   * Same two-field fragment injection as the other public-profile fragments.
   */
  private static final class PublicUserCookbooksFragmentSubcomponentFactory implements FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicUserCookbooksFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent create(PublicUserCookbooksFragment instance) {
      NullChecks.checkNotNull(instance);
      return new PublicUserCookbooksFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PublicUserCookbooksFragmentSubcomponentImpl implements FeatureProfileModule_ContributePublicUserCookbooksFragment.PublicUserCookbooksFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final PublicUserCookbooksFragmentSubcomponentImpl selfReference = this;

    private PublicUserCookbooksFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PublicUserCookbooksFragment instance) {
      this.appComponent = appComponent;
    }

    private PublicUserCookbooksFragment injectPublicUserCookbooksFragment(
        PublicUserCookbooksFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(PublicUserCookbooksFragment fragment) {
      injectPublicUserCookbooksFragment(fragment);
    }
  }

  /**
   * Same two-field fragment injection as the other public-profile fragments.
   */
  private static final class PublicUserRecipesFragmentSubcomponentFactory implements FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicUserRecipesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent create(PublicUserRecipesFragment instance) {
      NullChecks.checkNotNull(instance);
      return new PublicUserRecipesFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PublicUserRecipesFragmentSubcomponentImpl implements FeatureProfileModule_ContributePublicUserRecipesFragment.PublicUserRecipesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final PublicUserRecipesFragmentSubcomponentImpl selfReference = this;

    private PublicUserRecipesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PublicUserRecipesFragment instance) {
      this.appComponent = appComponent;
    }

    private PublicUserRecipesFragment injectPublicUserRecipesFragment(
        PublicUserRecipesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      return instance;
    }

    @Override
    public void inject(PublicUserRecipesFragment fragment) {
      injectPublicUserRecipesFragment(fragment);
    }
  }

  /**
   * Shares the full activity injection of CookbookEditActivity. The two injection lists must stay
   * identical while both activities use the same bases.
   */
  private static final class PublicUserProfileActivitySubcomponentFactory implements FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PublicUserProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent create(PublicUserProfileActivity instance) {
      NullChecks.checkNotNull(instance);
      return new PublicUserProfileActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class PublicUserProfileActivitySubcomponentImpl implements FeatureProfileModule_ContributePublicUserProfileActivity.PublicUserProfileActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PublicUserProfileActivitySubcomponentImpl selfReference = this;

    private PublicUserProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PublicUserProfileActivity instance) {
      this.appComponent = appComponent;
    }

    private PublicUserProfileActivity injectPublicUserProfileActivity(
        PublicUserProfileActivity instance) {
      // Same ViewModel factory source as every other screen in this file.
      BaseInjectableActivity_MembersInjector.injectViewModelFactory(instance, appComponent.ksViewModelFactoryProvider.get());
      // Like the other activity, this one receives a dispatching injector so the fragments it
      // hosts can be injected through this component.
      BaseInjectableActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectPermissionProvider(instance, appComponent.permissionProviderProvider.get());
      BaseActivity_MembersInjector.injectResourceProvider(instance, appComponent.resourceProvider());
      BaseActivity_MembersInjector.injectWakeLockWrapper(instance, appComponent.wakeLockWrapperProvider.get());
      BaseActivity_MembersInjector.injectInAppUpdateHandler(instance, appComponent.inAppUpdateHandler());
      BaseActivity_MembersInjector.injectNavigator(instance, appComponent.appNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(PublicUserProfileActivity activity) {
      injectPublicUserProfileActivity(activity);
    }
  }
}
