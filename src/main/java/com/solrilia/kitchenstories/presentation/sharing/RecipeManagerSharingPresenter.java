/*
 * Presenter for the sharing flow that reads the login screen's navigation result and tells its
 * view when a login succeeded. requireLogin asks the navigator for the result stored under the
 * login route and checks that it is an OK result carrying data. Only then does it call the view.
 * isUserLoggedIn delegates straight to the user repository. The tracking object reaches the base
 * presenter through getTrackingApi.
 */
package com.solrilia.kitchenstories.presentation.sharing;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

public final class RecipeManagerSharingPresenter extends BasePresenter<ViewMethods> implements
        PresenterMethods {
    private final UserRepositoryApi userRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public RecipeManagerSharingPresenter(UserRepositoryApi userRepository,
                                         NavigatorMethods navigator,
                                         TrackingApi tracking) {
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override public boolean requireLogin() {
        NavigationResult result = navigator.getResult("login/main");

        // Any result that is not a NavigationResultOk, including null, returns false before the
        // cast below is reached.
        if (!(result instanceof NavigationResultOk)) {
            return false;
        }

        Object loginResult = ((NavigationResultOk)result).getData();
        // Any non-null data passes this test. Null data falls through to return false and leaves
        // the view untouched.
        if (loginResult instanceof Object) {
            ViewMethods view = getView();
            // The view may be detached at this point. The method still returns true then, so
            // callers learn the login outcome even without a view.
            if (view != null) {
                view.onLoginSucceeded();
            }
            return true;
        }
        return false;
    }

    @Override public boolean isUserLoggedIn() {
        return userRepository.isLoggedIn();
    }

    @Override protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
