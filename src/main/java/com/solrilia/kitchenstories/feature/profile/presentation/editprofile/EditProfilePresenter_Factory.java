package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.base.util.FormInputValidatorApi;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() asks all six providers again and builds a new presenter. Any sharing of instances
 * comes from the providers, not from this factory.
 */
public final class EditProfilePresenter_Factory implements eq0<EditProfilePresenter> {
    private final ch2<MediaPickerPresenterMethods> mediaPickerPresenterProvider;
    private final ch2<UserRepositoryApi> userRepositoryProvider;
    private final ch2<ResourceProviderApi> resourceProviderProvider;
    private final ch2<FormInputValidatorApi> formInputValidatorProvider;
    private final ch2<NavigatorMethods> navigatorProvider;
    private final ch2<TrackingApi> trackingProvider;

    public EditProfilePresenter_Factory(ch2<MediaPickerPresenterMethods> mediaPickerPresenter, ch2<UserRepositoryApi> userRepository, ch2<ResourceProviderApi> resourceProvider, ch2<FormInputValidatorApi> formInputValidator, ch2<NavigatorMethods> navigator, ch2<TrackingApi> tracking) {
        this.mediaPickerPresenterProvider = mediaPickerPresenter;
        this.userRepositoryProvider = userRepository;
        this.resourceProviderProvider = resourceProvider;
        this.formInputValidatorProvider = formInputValidator;
        this.navigatorProvider = navigator;
        this.trackingProvider = tracking;
    }

    public static EditProfilePresenter_Factory create(ch2<MediaPickerPresenterMethods> mediaPickerPresenter, ch2<UserRepositoryApi> userRepository, ch2<ResourceProviderApi> resourceProvider, ch2<FormInputValidatorApi> formInputValidator, ch2<NavigatorMethods> navigator, ch2<TrackingApi> tracking) {
        return new EditProfilePresenter_Factory(mediaPickerPresenter, userRepository, resourceProvider, formInputValidator, navigator, tracking);
    }

    @Override
    public EditProfilePresenter get() {
        // The order matters: media picker, user repository, resource provider, form validator,
        // navigator, tracking. It must match the presenter constructor, and swapping two providers
        // of the same type would still compile.
        return newInstance(this.mediaPickerPresenterProvider.get(), this.userRepositoryProvider.get(), this.resourceProviderProvider.get(), this.formInputValidatorProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    /**
     * Builds a presenter directly from ready instances, bypassing the providers.
     */
    public static EditProfilePresenter newInstance(MediaPickerPresenterMethods mediaPickerPresenter, UserRepositoryApi userRepository, ResourceProviderApi resourceProvider, FormInputValidatorApi formInputValidator, NavigatorMethods navigator, TrackingApi tracking) {
        return new EditProfilePresenter(mediaPickerPresenter, userRepository, resourceProvider, formInputValidator, navigator, tracking);
    }
}
