/*
 * Actions the settings overview screen forwards to its presenter: item and switch taps, two
 * separate logout callbacks, rating, sharing and resume.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewItem;
import com.solrilia.kitchenstories.feature.settings.model.SettingsSwitchItem;

public interface PresenterMethods extends BasePresenterMethods {
    void onItemClicked(SettingsOverviewItem settingsOverviewItem);

    void onLogoutClicked();

    void onLogOutButtonClicked();

    void onRateAppClicked();

    void onResume();

    void onShareClicked();

    void onSwitchToggled(SettingsSwitchItem settingsSwitchItem);
}
