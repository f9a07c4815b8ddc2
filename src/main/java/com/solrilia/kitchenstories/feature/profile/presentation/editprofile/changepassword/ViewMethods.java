/*
 * Operations the change-password presenter drives on its view: the save-button state, a progress
 * indicator, a message by resource id, and show/hide pairs for the length and mismatch hints.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void setSaveButtonEnabled(boolean enable);

    void showProgress();

    void hideProgress();

    void showMessage(int messageId);

    void showPasswordTooShort();

    void hidePasswordTooShort();

    void showPasswordMismatch();

    void hidePasswordMismatch();
}
