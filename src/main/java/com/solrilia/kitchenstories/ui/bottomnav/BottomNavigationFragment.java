/*
 * Hosts the app's bottom navigation. A FragNavController, built lazily on the child fragment
 * manager, keeps one back stack per tab, and the BottomNavigationView menu shows which stack is
 * current. Menu taps go to the presenter through onTabSelected. showTab moves only the stack,
 * while selectTab moves both the menu and the stack and flags the menu listener to skip its own
 * echo. onCreate must set the controller's strategy and root listener before initializing it, and
 * saved stacks return through the same Bundle. Back presses go first to the shown child, then pop
 * the stack, then fall back to the home tab.
 */
package com.solrilia.kitchenstories.ui.bottomnav;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.databinding.FragmentBottomNavigationBinding;
import com.solrilia.kitchenstories.feature.common.navigation.FragNavControllerHostFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.ScrollableFromExternalView;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.ui.legalinfo.UgcLegalInfoListener;
import com.solrilia.kitchenstories.presentation.bottomnav.BottomNavigationPresenter;
import com.solrilia.kitchenstories.presentation.bottomnav.PresenterMethods;
import com.solrilia.kitchenstories.presentation.bottomnav.ViewMethods;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavSwitchController;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Hosts one fragment stack per bottom tab in R.id.fragment_container and keeps the menu highlight and
 * the shown stack in step. Tab-to-index mapping follows BottomNavigationTabKt.
 */
public final class BottomNavigationFragment extends BaseFragment
        implements FragNavControllerHostFragment, ViewMethods, BackPressInterceptorFragment,
        UgcLegalInfoListener {

    /**
     * Created on the first getNavController call, which onCreate makes, so the constructor never
     * touches getChildFragmentManager.
     */
    private final Lazy fragNavController;
    /**
     * Supplies the root fragment for each of the four stack indices.
     */
    private final RootFragmentListener rootFragmentListener;
    private final FragNavSwitchController tabSwitchListener;
    // Set when the tab is selected programmatically, so the selection listener skips it once.
    private boolean ignoreNextSelection;

    /**
     * Provides the presenter, which is given this fragment as its view; getPresenter reads it with
     * the metadata at propertyDelegates[1].
     */
    private final PresenterInjectionDelegate
            presenterDelegate;
    /**
     * Provides the view binding built by BottomNavigationBindingFunction; getBinding reads it with
     * propertyDelegates[2].
     */
    private final FragmentViewBindingProperty
            bindingDelegate;

    // Index 0 is left empty; presenter and binding are at indices 1 and 2.
    static final KProperty<Object>[] propertyDelegates =
            new KProperty[] {
                null,
                Reflection.property1(
                        new PropertyReference1Impl(
                                Reflection.getOrCreateKotlinClass(BottomNavigationFragment.class),
                                "presenter",
                                "getPresenter()Lcom/solrilia/kitchenstories/presentation/bottomnav/PresenterMethods;")),
                Reflection.property1(
                        new PropertyReference1Impl(
                                Reflection.getOrCreateKotlinClass(BottomNavigationFragment.class),
                                "binding",
                                "getBinding()Lcom/solrilia/kitchenstories/databinding/FragmentBottomNavigationBinding;"))
            };

    private final FragmentBottomNavigationBinding getBinding() {
        return (FragmentBottomNavigationBinding) bindingDelegate.getValue(this, propertyDelegates[2]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, propertyDelegates[1]);
    }

    private final void setupBottomNavigation() {
        // Drops the view's own insets listener, so bottom insets are handled only by the root
        // padding added in onViewCreated.
        getBinding().bottomNavigation.setOnApplyWindowInsetsListener(null);
        // Every item id in this menu must be one that tabFromMenuItem knows, or tapping that item
        // throws IllegalArgumentException.
        getBinding().bottomNavigation.inflateMenu(R.menu.menu_with_ugc);
        // The returned boolean decides whether the tapped item becomes highlighted, so a false
        // from the presenter leaves the previous tab marked.
        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
        getBinding().bottomNavigation.setOnNavigationItemReselectedListener(item -> onNavigationItemReselected(BottomNavigationFragment.this, item));
    }

    private static final void onNavigationItemReselected(BottomNavigationFragment fragment,
                                                         MenuItem it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.resetCurrentTab();
    }

    /**
     * Reselecting a tab, and selectTab on the tab already shown, both end here. When the
     * controller's u() holds, the shown fragment is scrolled up; otherwise the stack is cleared to
     * its root with default options.
     */
    private final void resetCurrentTab() {
        // At the stack's root there is nothing to clear, so scrolling back up is the only reset
        // left. For example, on the Search root the list scrolls up, while on Search root plus one
        // detail the stack is cleared back to the root.
        if (this.getNavController().isRootFragment()) {
            scrollCurrentFragmentToTop();
        } else {
            FragNavController.clearStack$default(this.getNavController(), null, 1, null);
        }
    }

    private final boolean onNavigationItemSelected(MenuItem item) {
        // Consumes the one callback triggered by selectTab's own setSelectedItemId. Returning true
        // keeps that item highlighted without asking the presenter.
        if (ignoreNextSelection) {
            ignoreNextSelection = false;
            return true;
        }

        // The presenter decides what happens next; tapping action_ugc reaches it as UGC, not
        // SHOPPING_LIST, even though both share stack 2.
        BottomNavigationTab destination = BottomNavigationTabKt.tabFromMenuItem(item);
        return getPresenter().onTabSelected(destination);
    }

    private final void scrollCurrentFragmentToTop() {
        Fragment currentFragment = getNavController().getCurrentFrag();
        ScrollableFromExternalView scrollableView = null;
        // A fragment that does not implement ScrollableFromExternalView, or no current fragment at
        // all, is left untouched.
        if (currentFragment instanceof ScrollableFromExternalView) {
            scrollableView = (ScrollableFromExternalView) currentFragment;
        }
        if (scrollableView != null) {
            scrollableView.scrollToTop();
        }
    }

    public BottomNavigationFragment() {
        // Layout fragment_bottom_navigation supplies the views reached through getBinding.
        super(R.layout.fragment_bottom_navigation);

        this.fragNavController = LazyKt.lazy(new FragNavControllerFactory());
        this.rootFragmentListener = new RootFragmentListener();

        this.tabSwitchListener = new FragNavSwitchController() {
            @Override
            public void switchTab(int order, FragNavTransactionOptions transaction) {
                // Maps stack index to tab to menu id and highlights that item. For example, order
                // 2 gives SHOPPING_LIST and action_shopping_list, even when UGC led to that stack.
                getBinding().bottomNavigation.setSelectedItemId(BottomNavigationTabKt.menuIdOfTab(BottomNavigationTabKt.tabFromIndex(order)));
            }
        };

        // Hands the presenter delegate this fragment as its view, produced only when the delegate
        // invokes it.
        class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public BaseViewMethods invoke() { return BottomNavigationFragment.this; }
        }

        PresenterViewProvider viewProvider = new PresenterViewProvider();

        this.presenterDelegate = new PresenterInjectionDelegate<>(this, viewProvider, BottomNavigationPresenter.class, null);
        this.bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, BottomNavigationBindingFunction.INSTANCE, null);
    }


    @Override
    public FragNavController getNavController() {
        // The first call builds the controller and later calls return the same instance, so every
        // method here works on one set of stacks.
        return (FragNavController) this.fragNavController.getValue();
    }

    private final class FragNavControllerFactory
            extends Lambda<FragNavController> implements Function0<FragNavController> {
        FragNavControllerFactory() {
            super(0);
        }

        @Override
        public FragNavController invoke() {
            // Using the child fragment manager makes the tab stacks children of this fragment,
            // placed in R.id.fragment_container.
            FragmentManager manager = BottomNavigationFragment.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            return new FragNavController(manager, R.id.fragment_container);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Stores the tab stacks in outState; onCreate passes that same Bundle to initialize to
        // restore them.
        this.getNavController().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLegalInfoConfirmed() {
        getPresenter().openNewContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Lets the content extend under the status bar and pads the root view by the bottom inset
        // before the menu is wired.
        ViewExtensionsKt.drawBehindStatusBar(view, null, null);
        ViewExtensionsKt.addBottomInsetPadding(view);
        setupBottomNavigation();
    }

    public View getSnackbarContainer() {
        CoordinatorLayout snackbarContainer = getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(snackbarContainer, "binding.snackbarContainer");
        return snackbarContainer;
    }

    /**
     * Moves the menu highlight and the stack together when code, not a tap, picks a tab. For
     * example, asking for UGC while SHOPPING_LIST is shown finds different menu ids, so the flag
     * is set, action_ugc is highlighted and stack 2 is switched to. Asking for the tab already
     * highlighted resets it instead.
     */
    public final void selectTab(BottomNavigationTab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");

        int expectedTabId = BottomNavigationTabKt.menuIdOfTab(tab);
        if (getBinding().bottomNavigation.getSelectedItemId() != expectedTabId) {
            ignoreNextSelection = true;
            getBinding().bottomNavigation.setSelectedItemId(BottomNavigationTabKt.menuIdOfTab(tab));
            FragNavController.switchTab$default(getNavController(), BottomNavigationTabKt.indexOfTab(tab), null, 2, null);
        } else {
            resetCurrentTab();
        }
    }

    /**
     * Switches only the stack, to indexOfTab(tab) with default options, and sets no menu item
     * here; for UGC the shown stack is the shopping list's.
     */
    @Override
    public void showTab(BottomNavigationTab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");

        FragNavController.switchTab$default(getNavController(), BottomNavigationTabKt.indexOfTab(tab), null, 2, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strategy and root listener must be in place before initialize, which needs the
        // listener to create a root fragment.
        this.getNavController().setNavigationStrategy(new UniqueTabHistoryStrategy(tabSwitchListener));
        this.getNavController().setRootFragmentListener(rootFragmentListener);
        // A fresh start begins on stack 0, HOME with FeedFragment; with a saved Bundle the stored
        // stacks are restored instead.
        this.getNavController().initialize(0, savedInstanceState);
    }

    @Override
    public boolean interceptBackPress() {
        // A shown child that intercepts back gets the first say; if it consumes the press, nothing
        // is popped.
        Fragment currentFragment = getNavController().getCurrentFrag();
        boolean currentConsumes = false;
        if (currentFragment instanceof BackPressInterceptorFragment) {
            BackPressInterceptorFragment currentInterceptor = (BackPressInterceptorFragment) currentFragment;
            currentConsumes = currentInterceptor.interceptBackPress();
        }
        if (currentConsumes) return true;

        try {
            Fragment fragmentToPop = getNavController().getCurrentFrag();
            // The popped fragment's own FragmentTransition, if it has one, becomes the pop's
            // options; otherwise null leaves the controller's default.
            FragmentTransition currentTransition = null;
            FragNavTransactionOptions transaction = null;
            if (!(fragmentToPop == null)) {
                currentTransition = FragmentTransitionKt.getFragmentTransition(fragmentToPop);
                if (!(currentTransition == null)) {
                    transaction = FragmentTransitionKt.toOptions(currentTransition);
                }
            }
            // False means the controller popped nothing from the current stack.
            boolean childConsumes = getNavController().popFragment(transaction);
            if (!childConsumes) {
                int currentTabIndex = getNavController().getCurrentStackIndex();
                BottomNavigationTab semiRootTab = BottomNavigationTab.HOME;
                int semiRootTabIndex = BottomNavigationTabKt.indexOfTab(semiRootTab);

                // Nothing left to pop on this tab: go back to the home tab instead.
                if (currentTabIndex != semiRootTabIndex) {
                    // Highlighting the home item fires the selection listener, so the switch goes
                    // through the presenter like a tap. For example, back on the Search root gives
                    // index 1, which is not 0, so the app lands on HOME and the press is consumed.
                    getBinding().bottomNavigation.setSelectedItemId(BottomNavigationTabKt.menuIdOfTab(semiRootTab));
                    // A fresh strategy starts an empty tab history, so later back presses do not
                    // walk through tabs visited before.
                    getNavController().setNavigationStrategy(new UniqueTabHistoryStrategy(tabSwitchListener));
                    return true;
                }
            }

            // On the HOME root this is false, so the press is left to the caller.
            return childConsumes;
        } catch (UnsupportedOperationException e) {
        }
        // An UnsupportedOperationException from the controller also leaves the press unhandled.
        return false;
    }
}
