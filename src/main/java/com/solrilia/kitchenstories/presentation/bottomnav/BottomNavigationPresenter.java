/*
 * Presenter for the bottom navigation bar that decides whether a tapped tab is shown directly or
 * routed through login and terms acceptance. Non-UGC tabs go straight to the view. When the user
 * is logged in, the UGC tab opens either the content screen or the legal info screen. When the
 * user is not logged in, it starts login and sets awaitingUgcLogin, and the next resume reads the
 * login result to continue to UGC.
 */
package com.solrilia.kitchenstories.presentation.bottomnav;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

public final class BottomNavigationPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final KitchenPreferencesApi preferences;
    private final UserRepositoryApi userRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Set only when the UGC tab started a login. onLifecycleResume reads and clears it, so later
     * resumes do not reopen UGC.
     */
    private boolean awaitingUgcLogin;

    public BottomNavigationPresenter(
        KitchenPreferencesApi preferences,
        UserRepositoryApi userRepository,
        NavigatorMethods navigator,
        TrackingApi tracking
    ) {
        super();
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
    private void openUgcOrLegalScreen() {
        // A null version means no terms were accepted. Any stored version of 1 or more counts as
        // accepted, so null or 0 leads to the legal info route.
        Integer accepted = preferences.getAcceptedTermsOfServiceVersion();
        boolean hasAccepted = accepted != null && accepted.intValue() >= 1;
        if (hasAccepted) {
            this.openNewContentScreen();
        } else {
            this.navigator.navigate("ugc/legal_info", null, null);
        }

    }

    private void openNewContentScreen() {
        CommonNavigatorMethodExtensionsKt.openUgcMain$default(navigator, PropertyValue.BOTTOM_NAV, PropertyValue.NEW, null, 4, null);
    }

    @Override
    public void openNewContent() {
        this.openNewContentScreen();
    }

    /**
     * Returns false for UGC, which opens a separate screen instead of switching tabs, and true for
     * every other tab. A non-UGC tab is reported as selected even when no view is attached.
     */
    @Override
    public boolean onTabSelected(BottomNavigationTab newBottomTab) {
        if (newBottomTab == BottomNavigationTab.UGC) {
            if (this.userRepository.isLoggedIn()) {
                this.openUgcOrLegalScreen();
            } else {
                // The flag is set before navigating away so that the resume after returning from
                // login knows to check the login result.
                this.awaitingUgcLogin = true;
                CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_UGC, PropertyValue.UGC);
            }

            return false;
        } else {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showTab(newBottomTab);
            }

            return true;
        }
    }

    /**
     * Runs on each resume of the observed lifecycle, including the return from the login screen
     * started in onTabSelected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        if (this.awaitingUgcLogin) {
            // Login counts as successful only for an OK result with non-null data. Any other
            // result leaves the user on the current tab.
            NavigationResult loginResult = navigator.getResult("login/main");
            NavigationResultOk okResult = loginResult instanceof NavigationResultOk ? (NavigationResultOk) loginResult : null;
            Object data = okResult == null ? null : okResult.getData();
            boolean loginSucceeded = (data instanceof Object ? data : null) != null;
            if (loginSucceeded) {
                this.openUgcOrLegalScreen();
            }

            // Cleared whether or not login succeeded, so a cancelled login is not acted on at
            // later resumes.
            this.awaitingUgcLogin = false;
        }
    }
}
