/*
 * Callbacks from the delete-account view: changes to the typed confirmation text, plus cancel and
 * delete clicks.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onInputChanged(String newInput);

    void onCancelClicked();

    void onDeleteClicked();
}
