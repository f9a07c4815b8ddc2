package com.solrilia.kitchenstories.di;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.solrilia.kitchenstories.di.android.BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver;
import com.solrilia.kitchenstories.feature.common.di.FeatureCommonModule_ContributeUgcPicker;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment_MembersInjector;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributeDebugModeFragment;
import com.solrilia.kitchenstories.feature.debugmode.di.FeatureDebugModeModule_ContributePreviewFeedPickerDialog;
import com.solrilia.kitchenstories.feature.debugmode.ui.ChangeAdsDebugTargetingDialog;
import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment;
import com.solrilia.kitchenstories.feature.debugmode.ui.PreviewFeedPickerDialog;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeBirthdayPickerDialog;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeChangePasswordDialog;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeCookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeEditProfile;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeLikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeMyRecipeListFragment;
import com.solrilia.kitchenstories.feature.profile.di.FeatureProfileModule_ContributeProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.BirthdayPickerDialog;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.ChangePasswordDialog;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.likes.LikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;
import com.solrilia.kitchenstories.feature.profile.ui.userrecipes.UserRecipeListFragment;
import com.solrilia.kitchenstories.feature.settings.di.FeatureSettingsModule_ContributeLicensesActivity;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.di.FeatureShoppingListModule_ContributeShoppingListOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment_MembersInjector;
import unnamed.NullChecks;
import unnamed.Provider;

// Holds the nested subcomponent implementations and factories that inject fragments, dialogs and activities.
public final class DaggerAppComponent implements AppComponent {
    private Provider<BroadcastReceiversModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;
    private Provider<FeatureCommonModule_ContributeUgcPicker.BottomSheetPickerDialogSubcomponent.Factory> bottomSheetPickerDialogFactory;
    private final Context context2;

    /**
     * Builds one BirthdayPickerDialog subcomponent per call. The class is static, so it keeps an
     * explicit reference to the app component to reach the providers all subcomponents share.
     */
    private static final class BirthdayPickerDialogSubcomponentFactory implements FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private BirthdayPickerDialogSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent create(BirthdayPickerDialog birthdayPickerDialog) {
            // A null dialog is rejected here, so the failure surfaces as an exception when the
            // subcomponent is created rather than later during injection.
            NullChecks.checkNotNull(birthdayPickerDialog);
            return new BirthdayPickerDialogSubcomponentImpl(this.appComponent, birthdayPickerDialog);
        }
    }

    /**
     * Dialog subcomponent: it sets only the view-model factory, not the resource provider that the
     * fragment subcomponents also set.
     */
    private static final class BirthdayPickerDialogSubcomponentImpl implements FeatureProfileModule_ContributeBirthdayPickerDialog.BirthdayPickerDialogSubcomponent {
        private final BirthdayPickerDialogSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        /**
         * Sets the member on the instance passed in and returns that same instance.
         * ksViewModelFactory is asked for a value on every call, so whether dialogs share one
         * factory is up to that provider.
         */
        private BirthdayPickerDialog injectDialog(BirthdayPickerDialog birthdayPickerDialog) {
            // The cast throws ClassCastException if the provider yields anything that is not a
            // ViewModelProvider.Factory.
            BaseDialogFragment_MembersInjector.injectViewModelFactory(birthdayPickerDialog, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            return birthdayPickerDialog;
        }

        /**
         * The dialog argument is not kept. inject works on whatever instance it receives, which
         * need not be the one passed to create.
         */
        private BirthdayPickerDialogSubcomponentImpl(DaggerAppComponent daggerAppComponent, BirthdayPickerDialog birthdayPickerDialog) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(BirthdayPickerDialog birthdayPickerDialog) {
            // The return value is dropped; the effect is visible only through the mutated dialog.
            injectDialog(birthdayPickerDialog);
        }
    }

    /**
     * Follows the same rule as the birthday picker factory: a null ChangePasswordDialog fails
     * before any subcomponent exists.
     */
    private static final class ChangePasswordDialogSubcomponentFactory implements FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ChangePasswordDialogSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent create(ChangePasswordDialog changePasswordDialog) {
            NullChecks.checkNotNull(changePasswordDialog);
            return new ChangePasswordDialogSubcomponentImpl(this.appComponent, changePasswordDialog);
        }
    }

    /**
     * Dialog subcomponent for ChangePasswordDialog; as with the other dialogs, only the view-model
     * factory is set.
     */
    private static final class ChangePasswordDialogSubcomponentImpl implements FeatureProfileModule_ContributeChangePasswordDialog.ChangePasswordDialogSubcomponent {
        private final ChangePasswordDialogSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private ChangePasswordDialog injectDialog(ChangePasswordDialog changePasswordDialog) {
            BaseDialogFragment_MembersInjector.injectViewModelFactory(changePasswordDialog, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            return changePasswordDialog;
        }

        /**
         * Only the app component reference is stored. The dialog given at creation plays no part
         * in later injection.
         */
        private ChangePasswordDialogSubcomponentImpl(DaggerAppComponent daggerAppComponent, ChangePasswordDialog changePasswordDialog) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(ChangePasswordDialog changePasswordDialog) {
            injectDialog(changePasswordDialog);
        }
    }

    /**
     * Factory for EditProfileFragment subcomponents. create refuses null, and every result shares
     * this app component.
     */
    private static final class EditProfileFragmentSubcomponentFactory implements FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private EditProfileFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent create(EditProfileFragment editProfileFragment) {
            NullChecks.checkNotNull(editProfileFragment);
            return new EditProfileFragmentSubcomponentImpl(this.appComponent, editProfileFragment);
        }
    }

    /**
     * Fragment subcomponent: it sets two base-fragment members, the view-model factory first and
     * the resource provider second.
     */
    private static final class EditProfileFragmentSubcomponentImpl implements FeatureProfileModule_ContributeEditProfile.EditProfileFragmentSubcomponent {
        private final EditProfileFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private EditProfileFragment injectFragment(EditProfileFragment editProfileFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(editProfileFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            // The resource provider comes from a call to feedFragmentFactory() on each injection,
            // not from a Provider field like the view-model factory.
            BaseFragment_MembersInjector.injectResourceProvider(editProfileFragment, this.appComponent.feedFragmentFactory());
            return editProfileFragment;
        }

        private EditProfileFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, EditProfileFragment editProfileFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(EditProfileFragment editProfileFragment) {
            injectFragment(editProfileFragment);
        }
    }

    /**
     * Factory for LikedFeedItemListFragment subcomponents. A null fragment is rejected in create.
     */
    private static final class LikedFeedItemListFragmentSubcomponentFactory implements FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private LikedFeedItemListFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent create(LikedFeedItemListFragment likedFeedItemListFragment) {
            NullChecks.checkNotNull(likedFeedItemListFragment);
            return new LikedFeedItemListFragmentSubcomponentImpl(this.appComponent, likedFeedItemListFragment);
        }
    }

    /**
     * Sets the same two base-fragment members, in the same order, as
     * EditProfileFragmentSubcomponentImpl.
     */
    private static final class LikedFeedItemListFragmentSubcomponentImpl implements FeatureProfileModule_ContributeLikedFeedItemListFragment.LikedFeedItemListFragmentSubcomponent {
        private final LikedFeedItemListFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private LikedFeedItemListFragment injectFragment(LikedFeedItemListFragment likedFeedItemListFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(likedFeedItemListFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(likedFeedItemListFragment, this.appComponent.feedFragmentFactory());
            return likedFeedItemListFragment;
        }

        /**
         * The fragment argument is unused, so one subcomponent can inject any
         * LikedFeedItemListFragment passed to inject.
         */
        private LikedFeedItemListFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, LikedFeedItemListFragment likedFeedItemListFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(LikedFeedItemListFragment likedFeedItemListFragment) {
            injectFragment(likedFeedItemListFragment);
        }
    }

    /**
     * Factory for CookbookListFragment subcomponents. Null input throws before construction.
     */
    private static final class CookbookListFragmentSubcomponentFactory implements FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CookbookListFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent create(CookbookListFragment cookbookListFragment) {
            NullChecks.checkNotNull(cookbookListFragment);
            return new CookbookListFragmentSubcomponentImpl(this.appComponent, cookbookListFragment);
        }
    }

    /**
     * Fragment subcomponent for CookbookListFragment, injecting the view-model factory and the
     * resource provider.
     */
    private static final class CookbookListFragmentSubcomponentImpl implements FeatureProfileModule_ContributeCookbookListFragment.CookbookListFragmentSubcomponent {
        private final CookbookListFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        /**
         * Named injectMembers, but it does the same work as the injectFragment helpers of the
         * other fragment subcomponents.
         */
        private CookbookListFragment injectMembers(CookbookListFragment cookbookListFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(cookbookListFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(cookbookListFragment, this.appComponent.feedFragmentFactory());
            return cookbookListFragment;
        }

        private CookbookListFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, CookbookListFragment cookbookListFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(CookbookListFragment cookbookListFragment) {
            injectMembers(cookbookListFragment);
        }
    }

    /**
     * The factory type comes from the MyRecipeList contribution, but it builds subcomponents for
     * UserRecipeListFragment. A null fragment is refused.
     */
    private static final class UserRecipeListFragmentSubcomponentFactory implements FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private UserRecipeListFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent create(UserRecipeListFragment userRecipeListFragment) {
            NullChecks.checkNotNull(userRecipeListFragment);
            return new UserRecipeListFragmentSubcomponentImpl(this.appComponent, userRecipeListFragment);
        }
    }

    /**
     * Injects UserRecipeListFragment with the two base-fragment members only.
     */
    private static final class UserRecipeListFragmentSubcomponentImpl implements FeatureProfileModule_ContributeMyRecipeListFragment.UserRecipeListFragmentSubcomponent {
        private final UserRecipeListFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private UserRecipeListFragment injectFragment(UserRecipeListFragment userRecipeListFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(userRecipeListFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(userRecipeListFragment, this.appComponent.feedFragmentFactory());
            return userRecipeListFragment;
        }

        private UserRecipeListFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, UserRecipeListFragment userRecipeListFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(UserRecipeListFragment userRecipeListFragment) {
            injectFragment(userRecipeListFragment);
        }
    }

    /**
     * Factory for ProfileFragment subcomponents, with the same null check as the others.
     */
    private static final class ProfileFragmentSubcomponentFactory implements FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ProfileFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment profileFragment) {
            NullChecks.checkNotNull(profileFragment);
            return new ProfileFragmentSubcomponentImpl(this.appComponent, profileFragment);
        }
    }

    /**
     * Fragment subcomponent for ProfileFragment: view-model factory, then resource provider.
     */
    private static final class ProfileFragmentSubcomponentImpl implements FeatureProfileModule_ContributeProfileFragment.ProfileFragmentSubcomponent {
        private final ProfileFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private ProfileFragment injectFragment(ProfileFragment profileFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(profileFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(profileFragment, this.appComponent.feedFragmentFactory());
            return profileFragment;
        }

        private ProfileFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, ProfileFragment profileFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(ProfileFragment profileFragment) {
            injectFragment(profileFragment);
        }
    }

    /**
     * Factory for ShoppingListDetailFragment subcomponents. A null fragment throws in create.
     */
    private static final class ShoppingListDetailFragmentSubcomponentFactory implements FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ShoppingListDetailFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent create(ShoppingListDetailFragment shoppingListDetailFragment) {
            NullChecks.checkNotNull(shoppingListDetailFragment);
            return new ShoppingListDetailFragmentSubcomponentImpl(this.appComponent, shoppingListDetailFragment);
        }
    }

    /**
     * Injects only the base-fragment members. Unlike the overview fragment, no navigator is set
     * here.
     */
    private static final class ShoppingListDetailFragmentSubcomponentImpl implements FeatureShoppingListModule_ContributeShoppingListDetailFragment.ShoppingListDetailFragmentSubcomponent {
        private final ShoppingListDetailFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private ShoppingListDetailFragment injectFragment(ShoppingListDetailFragment shoppingListDetailFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(shoppingListDetailFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(shoppingListDetailFragment, this.appComponent.feedFragmentFactory());
            return shoppingListDetailFragment;
        }

        private ShoppingListDetailFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, ShoppingListDetailFragment shoppingListDetailFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(ShoppingListDetailFragment shoppingListDetailFragment) {
            injectFragment(shoppingListDetailFragment);
        }
    }

    /**
     * Factory for ShoppingListOverviewFragment subcomponents. A null fragment throws in create.
     */
    private static final class ShoppingListOverviewFragmentSubcomponentFactory implements FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ShoppingListOverviewFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent create(ShoppingListOverviewFragment shoppingListOverviewFragment) {
            NullChecks.checkNotNull(shoppingListOverviewFragment);
            return new ShoppingListOverviewFragmentSubcomponentImpl(this.appComponent, shoppingListOverviewFragment);
        }
    }

    /**
     * The only subcomponent shown that injects a member beyond the base fragment: it also sets a
     * navigator.
     */
    private static final class ShoppingListOverviewFragmentSubcomponentImpl implements FeatureShoppingListModule_ContributeShoppingListOverviewFragment.ShoppingListOverviewFragmentSubcomponent {
        private final ShoppingListOverviewFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private ShoppingListOverviewFragment injectFragment(ShoppingListOverviewFragment shoppingListOverviewFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(shoppingListOverviewFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(shoppingListOverviewFragment, this.appComponent.feedFragmentFactory());
            // Runs after the base-fragment members are set. The value from appNavigator is cast to
            // NavigatorMethods, and the cast throws if the provider yields another type.
            ShoppingListOverviewFragment_MembersInjector.injectNavigator(shoppingListOverviewFragment, (NavigatorMethods) this.appComponent.appNavigator.get());
            return shoppingListOverviewFragment;
        }

        private ShoppingListOverviewFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, ShoppingListOverviewFragment shoppingListOverviewFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(ShoppingListOverviewFragment shoppingListOverviewFragment) {
            injectFragment(shoppingListOverviewFragment);
        }
    }

    /**
     * Factory for PreviewFeedPickerDialog subcomponents. Null is rejected before construction.
     */
    private static final class PreviewFeedPickerDialogSubcomponentFactory implements FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PreviewFeedPickerDialogSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent create(PreviewFeedPickerDialog previewFeedPickerDialog) {
            NullChecks.checkNotNull(previewFeedPickerDialog);
            return new PreviewFeedPickerDialogSubcomponentImpl(this.appComponent, previewFeedPickerDialog);
        }
    }

    /**
     * Dialog subcomponent for PreviewFeedPickerDialog: only the view-model factory is injected.
     */
    private static final class PreviewFeedPickerDialogSubcomponentImpl implements FeatureDebugModeModule_ContributePreviewFeedPickerDialog.PreviewFeedPickerDialogSubcomponent {
        private final PreviewFeedPickerDialogSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private PreviewFeedPickerDialog injectDialog(PreviewFeedPickerDialog previewFeedPickerDialog) {
            BaseDialogFragment_MembersInjector.injectViewModelFactory(previewFeedPickerDialog, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            return previewFeedPickerDialog;
        }

        private PreviewFeedPickerDialogSubcomponentImpl(DaggerAppComponent daggerAppComponent, PreviewFeedPickerDialog previewFeedPickerDialog) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(PreviewFeedPickerDialog previewFeedPickerDialog) {
            injectDialog(previewFeedPickerDialog);
        }
    }

    /**
     * Factory for DebugModeFragment subcomponents. create fails on null.
     */
    private static final class DebugModeFragmentSubcomponentFactory implements FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private DebugModeFragmentSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent create(DebugModeFragment debugModeFragment) {
            NullChecks.checkNotNull(debugModeFragment);
            return new DebugModeFragmentSubcomponentImpl(this.appComponent, debugModeFragment);
        }
    }

    /**
     * Although it sits with the debug dialogs, this is a fragment subcomponent, so it receives the
     * resource provider as well as the view-model factory.
     */
    private static final class DebugModeFragmentSubcomponentImpl implements FeatureDebugModeModule_ContributeDebugModeFragment.DebugModeFragmentSubcomponent {
        private final DebugModeFragmentSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private DebugModeFragment injectFragment(DebugModeFragment debugModeFragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(debugModeFragment, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            BaseFragment_MembersInjector.injectResourceProvider(debugModeFragment, this.appComponent.feedFragmentFactory());
            return debugModeFragment;
        }

        private DebugModeFragmentSubcomponentImpl(DaggerAppComponent daggerAppComponent, DebugModeFragment debugModeFragment) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(DebugModeFragment debugModeFragment) {
            injectFragment(debugModeFragment);
        }
    }

    /**
     * Factory for ChangeAdsDebugTargetingDialog subcomponents, with the same null check as the
     * other factories.
     */
    private static final class ChangeAdsDebugTargetingDialogSubcomponentFactory implements FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ChangeAdsDebugTargetingDialogSubcomponentFactory(DaggerAppComponent daggerAppComponent) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent create(ChangeAdsDebugTargetingDialog changeAdsDebugTargetingDialog) {
            NullChecks.checkNotNull(changeAdsDebugTargetingDialog);
            return new ChangeAdsDebugTargetingDialogSubcomponentImpl(this.appComponent, changeAdsDebugTargetingDialog);
        }
    }

    /**
     * Dialog subcomponent for ChangeAdsDebugTargetingDialog: the view-model factory is its only
     * injected member.
     */
    private static final class ChangeAdsDebugTargetingDialogSubcomponentImpl implements FeatureDebugModeModule_ContributeChangeAdsDebugTargetingDialog.ChangeAdsDebugTargetingDialogSubcomponent {
        private final ChangeAdsDebugTargetingDialogSubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;

        private ChangeAdsDebugTargetingDialog injectDialog(ChangeAdsDebugTargetingDialog changeAdsDebugTargetingDialog) {
            BaseDialogFragment_MembersInjector.injectViewModelFactory(changeAdsDebugTargetingDialog, (ViewModelProvider.Factory) this.appComponent.ksViewModelFactory.get());
            return changeAdsDebugTargetingDialog;
        }

        private ChangeAdsDebugTargetingDialogSubcomponentImpl(DaggerAppComponent daggerAppComponent, ChangeAdsDebugTargetingDialog changeAdsDebugTargetingDialog) {
            this.appComponent = daggerAppComponent;
        }

        @Override
        public final void inject(ChangeAdsDebugTargetingDialog changeAdsDebugTargetingDialog) {
            injectDialog(changeAdsDebugTargetingDialog);
        }
    }

    private static final class LicensesActivitySubcomponentImpl implements FeatureSettingsModule_ContributeLicensesActivity.LicensesActivitySubcomponent {
        private final LicensesActivitySubcomponentImpl selfRef = this;
        private final DaggerAppComponent appComponent;
    }
}
