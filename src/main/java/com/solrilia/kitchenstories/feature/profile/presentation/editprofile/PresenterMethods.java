/*
 * User actions the edit-profile view reports to its presenter: field edits, picker openings and
 * selections, saving and account deletion. Media picking and state persistence come in through the
 * extended interfaces.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;
import com.solrilia.kitchenstories.ultron.model.user.GenderOption;

public interface PresenterMethods extends BasePresenterMethods, MediaPickerPresenterInteractionMethods, StatePersistingPresenterMethods {
    /**
     * Answers a back press: true while unsaved changes wait for confirmation.
     */
    boolean hasChanges();

    void onAvatarClicked();

    void onBirthdayClicked();

    void onEmailClicked();

    void onDeleteAccountClicked();

    void onUsernameChanged(String name);

    void onBioChanged(String bio);

    void onWebsiteChanged(String website);

    void onGenderSelected(GenderOption genderOption);

    void onSaveClicked();

    /**
     * Receives the date chosen in the birthday picker as separate year, month and day values.
     */
    void onBirthdaySelected(int year, int month, int day);
}
