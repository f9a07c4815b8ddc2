package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

/**
 * Callbacks the presenter uses to redraw the settings list, show a message with an int title and
 * text, and mark the dark mode choice.
 */
public interface ViewMethods extends BaseViewMethods {
    void updateSettings();
    void showSettingsMessage(int messageTitle, String message);

    void setDarkModeSelection(DarkModeSetting setting);

    void showLanguageChanged();
}
