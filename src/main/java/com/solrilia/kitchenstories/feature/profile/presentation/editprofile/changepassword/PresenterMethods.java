/*
 * Callbacks the change-password view sends to its presenter: text changes in both password fields,
 * plus cancel and save clicks.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onCancelClicked();

    void onNewPasswordChanged(String newPassword);

    void onConfirmPasswordChanged(String confirmPassword);

    void onSaveClicked();
}
