/*
 * Declares the calls the profile presenter makes on its view: user information with a banner
 * image, the cookbook count, and cookbook button visibility.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.main;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

public interface ViewMethods extends BaseViewMethods {
    void showUserInformation(UserInformationViewModel userInformationViewModel, Image image);
    void showCookbookCount(int cookbookCount);
    void setCookbookButtonVisible(boolean visible);
}
