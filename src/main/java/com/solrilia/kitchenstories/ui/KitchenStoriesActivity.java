/*
 * Hosts the main screen: a FragNav controller whose single root is a bottom-navigation fragment,
 * plus a lazily inflated view binding that supplies the content view and the timer view. onCreate
 * inflates the binding. If the starting intent carries a "deeplink" extra, onCreate also posts
 * navigation to that link after 50 ms and then strips the extra. openTab and
 * getBottomNavController both reach through the root to the bottom-navigation fragment's own
 * controller. Both throw IllegalStateException when that fragment is not the current one or has no
 * controller. launchFromFakeNavDrawer builds an intent that feeds the deep-link path in onCreate.
 */
package com.solrilia.kitchenstories.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrilia.kitchenstories.databinding.ActivityMainBinding;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.LoginHostActivity;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.presentation.main.KitchenStoriesPresenter;
import com.solrilia.kitchenstories.presentation.main.ViewMethods;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.ncapdevi.fragnav.FragNavController;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;

/**
 * Main activity hosting one BottomNavigationFragment as its only root; as a login host it
 * reports canGoBack and isLoginVisible as true.
 */
public final class KitchenStoriesActivity extends BaseActivity implements ViewMethods, LoginHostActivity {
    /**
     * Kotlin property references indexed by delegate; only slot 1, the presenter property, is
     * filled, and the other two slots stay null.
     */
    static final KProperty<Object>[] delegatedProperties;

    /**
     * Built on the first getFragNavController call, so the support fragment manager is not
     * requested while the activity is being constructed.
     */
    private final Lazy fragNavController;
    /**
     * FragNav asks this listener for its roots; with a count of 1, getRootFragment returns a new
     * BottomNavigationFragment and ignores the index it is given.
     */
    private final FragNavController.RootFragmentListener rootFragmentListener = new FragNavController.RootFragmentListener() {
        @Override
        public BottomNavigationFragment getRootFragment(final int n) {
            return new BottomNavigationFragment();
        }

        @Override
        public int getNumberOfRootFragments() {
            return 1;
        }
    };
    /**
     * Presenter delegate for KitchenStoriesPresenter; the Function0 hands this activity to it as
     * the view.
     */
    private final PresenterInjectionDelegate presenter = new PresenterInjectionDelegate(this, new Function0<BaseViewMethods>() {
        @Override
        public final BaseViewMethods invoke() {
            return KitchenStoriesActivity.this;
        }
    }, KitchenStoriesPresenter.class, null);
    /**
     * Inflated on the first getBinding call; onCreate's setContentView is normally that call, but
     * getContentView or getTimerView would inflate it earlier if called first.
     */
    private final Lazy binding;
    private boolean loginInProgress;
    private final boolean hasBottomNavigation = true;
    private final boolean rootActivity = true;

    /**
     * The older screens open an entry of their navigation drawer in the main screen; the one they
     * open this way is the shopping list (their drawer positions 5 and 6).
     */
    public static android.content.Intent launchFromFakeNavDrawer(android.content.Context context, int navigationPosition) {
        // navigationPosition is not read: every call yields a LINK-type shopping-list deep link
        // whose id, slug, keyword, UTM and URL fields are null.
        DeepLink shoppingList = new DeepLink(com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination.DESTINATION_SHOPPING_LIST,
                com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType.LINK, null, null, null, null, null);
        // The "deeplink" key is the one onCreate reads back with getParcelableExtra.
        return new android.content.Intent(context, KitchenStoriesActivity.class).putExtra("deeplink", shoppingList);
    }

    static {
        KProperty[] properties = new KProperty[3];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(KitchenStoriesActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/presentation/main/PresenterMethods;"));
        delegatedProperties = properties;
    }

    public KitchenStoriesActivity() {
        this.fragNavController = LazyKt.lazy(new Function0<FragNavController>() {
            @Override
            public final FragNavController invoke() {
                return new FragNavController(KitchenStoriesActivity.this.getSupportFragmentManager(), 2131362385);
            }
        });
        this.binding = LazyKt.lazy(new Function0<ActivityMainBinding>() {
            @Override
            public final ActivityMainBinding invoke() {
                return ActivityMainBinding.inflate(KitchenStoriesActivity.this.getLayoutInflater());
            }
        });
    }

    private final ActivityMainBinding getBinding() {
        return (ActivityMainBinding)this.binding.getValue();
    }

    @Override
    public FragNavController getFragNavController() {
        return (FragNavController) this.fragNavController.getValue();
    }

    @Override
    public FragNavController.RootFragmentListener getRootFragmentListener() {
        return this.rootFragmentListener;
    }

    @Override
    public View getContentView() {
        return this.getBinding().coordinator;
    }

    @Override
    public TimerView getTimerView() {
        return this.getBinding().timer;
    }

    /**
     * Example: if FragNav's current fragment is some other fragment or null, the instanceof check
     * gives null, navController stays null and the method throws rather than returning null.
     */
    public final FragNavController getBottomNavController() {
        final Fragment currentFragment = this.getFragNavController().getCurrentFrag();
        FragNavController navController = null;
        BottomNavigationFragment bottomNavigationFragment;
        if (currentFragment instanceof BottomNavigationFragment) {
            bottomNavigationFragment = (BottomNavigationFragment) currentFragment;
        } else {
            bottomNavigationFragment = null;
        }
        if (bottomNavigationFragment != null) {
            navController = bottomNavigationFragment.getNavController();
        }
        if (navController == null) {
            throw new IllegalStateException("Can't use nav controller of bottom navigation while it's not the current fragment");
        }
        return navController;
    }

    /**
     * Reports the loginInProgress field, which starts out false.
     */
    @Override
    public boolean isLoggedIn() {
        return loginInProgress;
    }

    /**
     * Selects the tab only when the root is a BottomNavigationFragment; otherwise
     * getBottomNavController below throws IllegalStateException and the bundle is never applied. A
     * null current tab fragment leaves its arguments unchanged.
     */
    public final void openTab(BottomNavigationTab tab, Bundle bundle) {
        final Fragment currentFragment = this.getFragNavController().getCurrentFrag();
        BottomNavigationFragment bottomNavigationFragment;
        if (currentFragment instanceof BottomNavigationFragment) {
            bottomNavigationFragment = (BottomNavigationFragment) currentFragment;
        } else {
            bottomNavigationFragment = null;
        }
        if (bottomNavigationFragment != null) {
            bottomNavigationFragment.selectTab(tab);
        }
        // selectTab's switch is posted: the bundle is merged into the fragment the controller
        // reports as current after the switch, before that fragment is shown.
        final Fragment tabFragment = this.getBottomNavController().getCurrentFrag();
        if (tabFragment != null) {
            AndroidExtensionsKt.updateArguments(tabFragment, bundle);
        }
    }

    @Override
    public boolean isLoginVisible() {
        return this.rootActivity;
    }

    @Override
    public boolean canGoBack() {
        return this.hasBottomNavigation;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(this.getBinding().getRoot());
        // getParcelableExtra gives null when the extra is absent, so a plain launch skips
        // deep-link navigation entirely.
        final DeepLink deepLink = (DeepLink) this.getIntent().getParcelableExtra("deeplink");
        if (deepLink != null) {
            // Open the deep link after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The no-argument Handler binds to the looper of the thread running onCreate,
                    // the main thread, so this runs there about 50 ms later.
                    KitchenStoriesActivity.this.getNavigator().navigateToDeepLink(deepLink);
                    // Removed only after navigating, so later readers of getIntent on this
                    // activity no longer find the link.
                    KitchenStoriesActivity.this.getIntent().removeExtra("deeplink");
                }
            }, 50L);
        }
    }
}
