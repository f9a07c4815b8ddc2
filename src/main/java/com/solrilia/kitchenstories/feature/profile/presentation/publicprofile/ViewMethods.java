/*
 * Declares the single call the public profile presenter makes on its view: user information,
 * banner image and the partner-or-editor flag.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

public interface ViewMethods extends BaseViewMethods {
    void showPublicUserInformation(UserInformationViewModel userInformationViewModel, Image image, boolean isPartnerOrEditor);
}
