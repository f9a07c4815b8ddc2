/*
 * Row for one app language; its locale is passed to the presenter on click.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import com.solrilia.kitchenstories.model.Locale;

public class SettingsListLanguageItem implements SettingsListItem {
    final Locale mLocale;

    public SettingsListLanguageItem(Locale locale) {
        this.mLocale = locale;
    }
}
