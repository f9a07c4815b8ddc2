/*
 * Everything the edit-profile presenter can ask its view to do: render the user's data and image,
 * open the birthday, gender and media pickers, show loading, per-field validation and save, upload
 * or connection errors, confirm discarding changes, and close the screen.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerViewMethods;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

public interface ViewMethods extends BaseViewMethods, MediaPickerViewMethods {

    /**
     * Default bodies for the media picker dialog calls: showing forwards the given view to
     * MediaPickerViewMethods' onShown default, and dismissing forwards it to the onHidden default.
     */
    public static final class DefaultImpls {
        public static void showMediaPickerDialog(ViewMethods viewMethods) {
            MediaPickerViewMethods.DefaultImpls.onShown(viewMethods);
        }

        public static void dismissMediaPickerDialog(ViewMethods viewMethods) {
            MediaPickerViewMethods.DefaultImpls.onHidden(viewMethods);
        }
    }

    void showUserImage(Image image, String imageUri);

    void showBirthdayPicker(SimpleDate birthday);

    void showGenderPicker();

    void showDiscardChangesDialog();

    void closeScreen();

    void showSaveSuccess();

    void showUserData(EditProfileViewModel viewModel);

    void showErrorMessage(String message);

    void showSaveError();

    void hideKeyboard();

    /**
     * One method covers both directions: true shows the loading state and false hides it.
     */
    void showLoading(boolean loading);

    void showNameError();

    void showWebsiteError();

    void showDescriptionError();

    void showImageUploadError();

    void showImageOptions();

    /**
     * Enables or disables saving.
     */
    void setSaveEnabled(boolean enabled);

    void showConnectionError();
}
