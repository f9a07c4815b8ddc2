package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

/**
 * Callbacks the presenter uses to reload and redraw the settings list, ask for the system's
 * notification settings and apply the chosen dark mode.
 */
public interface ViewMethods extends BaseViewMethods {
    void reloadSettings();

    /**
     * Asks the user to open the system's notification settings; the action says which.
     */
    void showConfirmDialog(int messageRes, String action);

    void refreshList();

    void applyDarkMode(DarkModeSetting setting);
}
