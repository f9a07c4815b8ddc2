/*
 * Drives the signed-in user's own profile screen as a lifecycle-aware presenter for a ViewMethods
 * view. On each resume it does one of three things. A logged-out user goes to login the first time
 * and to the main screen after that. A logged-in user gets user information and the stored
 * cookbook count pushed to the view, and the presenter subscribes to the cookbook list. The count
 * set through onCookbookCountChanged and the hasCookbooks flag set by that subscription together
 * decide the cookbook button's visibility in updateCookbookVisibility. Click actions go through
 * the injected navigator and tracking.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ProfilePresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final UserRepositoryApi userRepository;
    private final UserCookbookRepositoryApi userCookbookRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Whether the last loaded cookbook list had at least one entry. It is false until the first
     * list arrives, so updateCookbookVisibility treats the user as having none until then.
     */
    private boolean hasCookbooks;
    /**
     * Set once the login screen has been opened, so a later logged-out resume goes to the main
     * screen instead of reopening login. It is kept per presenter instance and never reset.
     */
    private boolean hasShownRegistration;
    /**
     * Count last passed to onCookbookCountChanged. It starts at 0 and is shown to the view on each
     * logged-in resume.
     */
    private int cookbookCount;

    public ProfilePresenter(UserRepositoryApi userRepository, UserCookbookRepositoryApi userCookbookRepository, ResourceProviderApi resourceProvider, com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userCookbookRepository, "userCookbookRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.userRepository = userRepository;
        this.userCookbookRepository = userCookbookRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    public boolean isUserLoggedIn() {
        return userRepository.isLoggedIn();
    }

    public int getCookbookCount() {
        return cookbookCount;
    }

    public void setCookbookCount(int cookbookCount) {
        this.cookbookCount = cookbookCount;
    }

    @Override
    public void openSettings() {
        navigator.navigate("settings/main", null, null);
    }

    /**
     * Stores the new count, then re-evaluates button visibility against the current hasCookbooks
     * flag. For example, a drop from 2 to 0 shows the button if the last loaded list was
     * non-empty.
     */
    @Override
    public void onCookbookCountChanged(int cookbookCount) {
        setCookbookCount(cookbookCount);
        updateCookbookVisibility(cookbookCount);
    }

    /**
     * Runs on every ON_RESUME of the observed lifecycle, so the login redirect, view refresh and a
     * new cookbook subscription all repeat on each resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        if (!isUserLoggedIn()) {
            if (!hasShownRegistration) {
                // First logged-out resume: open login at the root registration screen with the
                // general header, attributed to the profile screen, then set the flag so this
                // happens only once.
                CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_GENERAL, PropertyValue.PROFILE);
                hasShownRegistration = true;
            } else {
                // Later logged-out resume: go to the main screen. The mask 1 makes this Kotlin
                // $default helper use the parameter's default, so the false passed beside it is
                // not used.
                CommonNavigatorMethodExtensionsKt.openMain$default(navigator, false, 1, null);
            }
        } else {
            PrivateUser user = userRepository.getCurrentUser();
            // A logged-in session with no current user skips the view refresh but still subscribes
            // to cookbooks below.
            if (user != null) {
                ViewMethods view = getView();
                if (view != null) {
                    // Converts the private user to its public form for the view model; the public
                    // profile presenter passes false where this passes true.
                    UserInformationViewModel userInformationViewModel = new UserInformationViewModel(
                            resourceProvider, UserMapper.toPublicUserFromPrivate(user), true
                    );
                    view.showUserInformation(
                            userInformationViewModel,
                            user.getBannerImage());
                }
                if (view != null) {
                    // Shows the stored count, which is still 0 if onCookbookCountChanged has not
                    // been called yet.
                    view.showCookbookCount(getCookbookCount());
                }
            }
            // Called with each loaded cookbook list
            final class CookbooksObserver extends Lambda implements Function1 {
                CookbooksObserver() {
                    super(1);
                }

                public final void onCookbooksLoaded(ListResource<Cookbook> cookbooks) {
                    Intrinsics.checkNotNullParameter(cookbooks, "it");
                    Collection collection = cookbooks.getData();
                    // A null or empty data list counts as no cookbooks, and any element sets the
                    // flag true. Visibility is then recomputed from the stored count, not from the
                    // list size.
                    hasCookbooks = !(collection == null || collection.isEmpty());
                    updateCookbookVisibility(getCookbookCount());
                }

                /**
                 * Adapts the untyped Function1 call to onCookbooksLoaded and returns Unit, as a
                 * Kotlin lambda must.
                 */
                @Override
                public Object invoke(Object o) {
                    onCookbooksLoaded((ListResource) o);
                    return Unit.INSTANCE;
                }
            }
            // Each emission of the cookbook page data runs the observer. The subscription is added
            // to the presenter's disposables, and a new one is added on every logged-in resume.
            DisposableKt.addTo(userCookbookRepository.getCookbooks().getPageData().subscribe(new CookbooksObserver()::invoke), getDisposables());
        }
    }

    /**
     * Shows the cookbook button only when the count is 0 and the last loaded list was non-empty.
     * For example, count 0 with a 3-item list shows it; count 0 before any list or with an empty
     * list hides it; count 2 hides it regardless. Does nothing when no view is attached.
     */
    private void updateCookbookVisibility(int cookbookCount) {
        if (cookbookCount == 0) {
            ViewMethods view = getView();
            if (view != null) {
                view.setCookbookButtonVisible(hasCookbooks);
            }
        } else {
            ViewMethods view = getView();
            if (view != null) {
                view.setCookbookButtonVisible(false);
            }
        }
    }

    /**
     * Navigates to profile editing, then records the edit-profile button event.
     */
    @Override
    public void openProfileEdit() {
        navigator.navigate("profile/edit", null, null);
        getTrackingApi().trackEvent(TrackEvent.Companion.editProfileButton());
    }

    /**
     * Passes the current user's website to the navigator's getRequestCode and tracks a web-button
     * event. Does nothing when there is no current user.
     */
    @Override
    public void openUserProfile() {
        PrivateUser user = userRepository.getCurrentUser();
        if (user != null) {
            navigator.getRequestCode(user.getWebsite());
            getTrackingApi().trackEvent(TrackEvent.Companion.webButton());
        }
    }

    /**
     * Tracks the add-cookbook event with the plus property before navigating to cookbook editing.
     */
    @Override
    public void openCookbookEdit() {
        getTrackingApi().trackEvent(CookbookTrackEvent.INSTANCE.addCookbook(PropertyValue.PLUS));
        navigator.navigate("cookbook/edit", null, null);
    }

    /**
     * Supplies the injected tracking to BasePresenter and to the track calls in this class.
     */
    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
