package com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

/**
 * Presenter that reports whether a user is logged in and checks the outcome of the login screen.
 * isLoggedIn reads the user repository directly. requestLogin starts no navigation itself; it
 * reads whatever result the navigator holds for the login route when called. When that result
 * carries data, requestLogin tells the view that login happened.
 */
public final class ProfileOrLoginPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final UserRepositoryApi userRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public ProfileOrLoginPresenter(UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Returns true only for an OK result with non-null data. The view is notified first if one is
     * attached, and true is still returned when none is attached.
     */
    @Override
    public boolean requestLogin() {
        NavigationResult loginResult = navigator.getResult("login/main");
        NavigationResultOk okResult = loginResult instanceof NavigationResultOk ? (NavigationResultOk) loginResult : null;
        Object observableData = okResult == null ? null : okResult.getData();

        boolean loginSuccess = (observableData instanceof Object ? observableData : null) != null;
        if (loginSuccess) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.onLoggedIn();
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isLoggedIn() {
        return this.userRepository.isLoggedIn();
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
