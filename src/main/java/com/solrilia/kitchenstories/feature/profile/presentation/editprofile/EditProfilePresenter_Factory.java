/*
 * Dagger factory for EditProfilePresenter, holding six providers: media picker presenter, user
 * repository, resource provider, form input validator, navigator and tracking. Each get() reads
 * one value from every provider and builds a new presenter through newInstance, so no presenter is
 * cached here. Any sharing of the dependencies comes from the providers' own scoping. create wraps
 * the providers in a factory, and newInstance builds a presenter from ready values without going
 * through providers.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.base.util.FormInputValidatorApi;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
    private final Provider<MediaPickerPresenterMethods> mediaPickerPresenterProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<FormInputValidatorApi> formInputValidatorProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public EditProfilePresenter_Factory(Provider<MediaPickerPresenterMethods> mediaPickerPresenter, Provider<UserRepositoryApi> userRepository, Provider<ResourceProviderApi> resourceProvider, Provider<FormInputValidatorApi> formInputValidator, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
        this.mediaPickerPresenterProvider = mediaPickerPresenter;
        this.userRepositoryProvider = userRepository;
        this.resourceProviderProvider = resourceProvider;
        this.formInputValidatorProvider = formInputValidator;
        this.navigatorProvider = navigator;
        this.trackingProvider = tracking;
    }

    public static EditProfilePresenter_Factory create(Provider<MediaPickerPresenterMethods> mediaPickerPresenter, Provider<UserRepositoryApi> userRepository, Provider<ResourceProviderApi> resourceProvider, Provider<FormInputValidatorApi> formInputValidator, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
        return new EditProfilePresenter_Factory(mediaPickerPresenter, userRepository, resourceProvider, formInputValidator, navigator, tracking);
    }

    @Override
    public EditProfilePresenter get() {
        // Values are passed in the presenter constructor's parameter order; a new dependency must
        // be added to the fields, both constructors, create, get and newInstance in the same
        // position.
        return newInstance(this.mediaPickerPresenterProvider.get(), this.userRepositoryProvider.get(), this.resourceProviderProvider.get(), this.formInputValidatorProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    public static EditProfilePresenter newInstance(MediaPickerPresenterMethods mediaPickerPresenter, UserRepositoryApi userRepository, ResourceProviderApi resourceProvider, FormInputValidatorApi formInputValidator, NavigatorMethods navigator, TrackingApi tracking) {
        return new EditProfilePresenter(mediaPickerPresenter, userRepository, resourceProvider, formInputValidator, navigator, tracking);
    }
}
