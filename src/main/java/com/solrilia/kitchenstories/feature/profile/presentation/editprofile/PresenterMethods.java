package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;
import com.solrilia.kitchenstories.ultron.model.user.GenderOption;

/**
 * Combines the profile-editing callbacks with the media picking and state persistence contracts.
 */
public interface PresenterMethods extends BasePresenterMethods, MediaPickerPresenterInteractionMethods, StatePersistingPresenterMethods {
    void onBackPressed();

    boolean hasChanges();

    void onDescriptionChanged(String description);

    void onBirthdayClicked();

    void onNameChanged(String name);

    void onGenderSelected(GenderOption genderOption);

    void onGenderClicked();

    void onWebsiteChanged(String website);

    void onSaveClicked();

    /**
     * Receives the chosen date as separate year, month and day numbers.
     */
    void onBirthdaySelected(int year, int month, int day);
}
