/*
 * Contract between the edit profile screen and its presenter: the presenter drives loading, saving
 * and upload feedback through ViewMethods, and the view reports user actions and asks for state
 * through PresenterMethods.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

public interface EditProfileContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {

        void updateUser(UserUiModelSuccess userContext);

        void showErrorLoadingUser();

        void showLoadingIndicator();

        void showUpdateInProgress();

        void dismissUpdateInProgress();

        void showImageUploadInProgress();

        void dismissImageUploadInProgress();

        void chooseImageFromFiles();

        void takeNewPicture();

    }


    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {

        void onUpdateDataRequested();

        void savePassword(String oldPassword);

        void saveUsername(String username);

        void retryLoading();

        /**
         * EditProfileActivity checks this on back press before saving the nickname.
         */
        boolean isLoaded();

        void uploadProfilePicture();

        boolean userHasImage();
    }
}
