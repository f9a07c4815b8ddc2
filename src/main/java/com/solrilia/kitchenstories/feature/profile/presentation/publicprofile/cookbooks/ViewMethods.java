/*
 * Screen operations the cookbook list presenter calls, one per resource state; showError takes a
 * string resource id for the message.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showLoading();

    void showEmpty();

    void showCookbooks(List<Cookbook> cookbooks);

    void showError(int errorRes);
}
