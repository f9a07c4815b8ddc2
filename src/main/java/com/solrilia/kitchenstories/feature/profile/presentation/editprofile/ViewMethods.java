package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerViewMethods;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

/**
 * The view contract for profile editing, extended by the media picker view contract.
 */
public interface ViewMethods extends BaseViewMethods, MediaPickerViewMethods {

    void showData(EditProfileViewModel viewModel);

    void showSaved();

    void showBirthdate(SimpleDate birthday);

    /**
     * Asks whether unsaved changes may be dropped.
     */
    void showContent();

    /**
     * Enables or disables saving.
     */
    void showProgress(boolean enabled);

    void hideKeyboard();

    void showNameError();

    void showLoading();

    void showImagePicker();

    void showGenderPicker();

    void showImage(Image image, String username);

    void showEmailError();

    void showSaveError();

    /**
     * Takes ready message text.
     */
    void showFirstName(String message);

    void showDescriptionError();

    void showBirthdatePicker();

    void showDiscardDialog();
}
