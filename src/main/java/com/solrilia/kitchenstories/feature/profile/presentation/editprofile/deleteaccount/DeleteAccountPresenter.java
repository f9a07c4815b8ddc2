/*
 * Enables a delete button only when the user's typed input equals a confirmation string loaded
 * from resources, and reports cancel and confirm clicks to tracking. Each input change stores the
 * text and recomputes the button state. A confirm click calls the user repository, opens the main
 * screen through the navigator and then tracks the confirmation.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.ProfileTrackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    /**
     * The latest typed text. It starts empty before the first change event.
     */
    private String input;

    private final UserRepositoryApi userRepository;
    private final TrackingApi tracking;
    private final NavigatorMethods navigator;
    private final ResourceProviderApi resourceProvider;

    public DeleteAccountPresenter(UserRepositoryApi userRepository, TrackingApi tracking, NavigatorMethods navigator, ResourceProviderApi resourceProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(tracking, "tracking");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");

        this.userRepository = userRepository;
        this.tracking = tracking;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;

        input = "";
    }

    @Override protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override public void onInputChanged(String newInput) {
        Intrinsics.checkParameterIsNotNull(newInput, "newInput");
        input = newInput;

        ViewMethods view = getView();
        // The comparison is exact and case-sensitive, and the resource is read again on every
        // change. An extra space or a different letter case keeps the button disabled.
        if (view != null) view.setDeleteButtonEnabled(isConfirmationMatching());
    }

    @Override public void onCancelClicked() {
        getTrackingApi().trackEvent(ProfileTrackEvent.Companion.deleteAccountCancelled());
    }

    /**
     * Runs without re-checking the input, so it is expected to be called only after the view has
     * enabled the button.
     */
    @Override public void onDeleteClicked() {
        userRepository.onLoginSuccess();
        CommonNavigatorMethodExtensionsKt.openMain(navigator, true);

        // Tracking happens after navigation has been requested.
        getTrackingApi().trackEvent(ProfileTrackEvent.Companion.deleteAccountConfirmed());
    }

    private boolean isConfirmationMatching() {
        return Intrinsics.areEqual(input, resourceProvider.getString(R.string.delete_account_confirmation));
    }
}
