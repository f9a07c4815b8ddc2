/*
 * Presents another user's public profile to a ViewMethods view. The user must be supplied once
 * through setUser; later calls are ignored, and every method that reads it throws while it is
 * still unset. On resume it builds a view model from that user and passes it to the view, together
 * with the banner image and whether the user is a partner or editor. openShare and
 * openAuthorProfile route through the injected navigator, and openAuthorProfile also tracks a
 * web-button event.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.ultron.model.user.UserType;

import kotlin.jvm.internal.Intrinsics;

public final class PublicUserProfilePresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Set once by setUser. Null means not yet supplied, which makes the readers below throw.
     */
    private PublicUser user;

    public PublicUserProfilePresenter(ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Only the first user is kept. For example, setUser(a) followed by setUser(b) leaves a in
     * place.
     */
    public final void setUser(PublicUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        if (this.user == null) {
            this.user = user;
        }
    }

    /**
     * True only for the partner and editor types; any other type gives false. Throws when no user
     * has been set, and a null type fails in the switch.
     */
    public boolean isPartnerOrEditor() {
        PublicUser user = this.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        UserType userType = user.getType();
        boolean result = true;
        switch (userType) {
            case partner:
            case editor:
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Opens the report-abuse flow with the user's id, a null first argument and the public-profile
     * property. Throws if no user has been set.
     */
    @Override
    public void openShare() {
        NavigatorMethods navigatorMethods = this.navigator;
        PublicUser user = this.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
        }
        CommonNavigatorMethodExtensionsKt.openReportAbuse(navigatorMethods, null, user.getId(), PropertyValue.PUBLIC_PROFILE);
    }

    /**
     * Skips everything when no view is attached, so the unset-user check only fires while a view
     * is present.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        ViewMethods view = getView();
        if (view != null) {
            PublicUser user = this.user;
            if (user == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
            }
            // Passes false where the own-profile presenter passes true for its user.
            UserInformationViewModel userInformationViewModel = new UserInformationViewModel(this.resourceProvider, user, false);
            view.showPublicUserInformation(userInformationViewModel, user.getBannerImage(), isPartnerOrEditor());
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    /**
     * Passes the user's website to the navigator's getRequestCode, then tracks a web-button event.
     * Throws if no user has been set.
     */
    @Override
    public void openAuthorProfile() {
        NavigatorMethods navigatorMethods = this.navigator;
        PublicUser user = this.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
        }
        navigatorMethods.getRequestCode(user.getWebsite());
        getTrackingApi().trackEvent(TrackEvent.Companion.webButton());
    }
}
