/*
 * A language row holding the app locale that clicking it selects.
 */
package com.solrilia.kitchenstories.ui.setting;

import com.solrilia.kitchenstories.model.Locale;

class SettingsListLanguageItem implements SettingsListItem {
    final Locale locale;
    public SettingsListLanguageItem(Locale locale) {
        this.locale = locale;
    }
}
