/*
 * Display operations the settings overview presenter can call on its view: show and hide loading,
 * an error, the item list, and the logout and rating dialogs.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void hideLoading();

    void showError();

    void showItems(List<? extends SettingsOverviewListItem> list);

    void showLoading();

    void showLogoutDialog();

    void showRateDialog();
}
