/*
 * Immutable list row holding one Locale for the language choices in the settings detail list, with
 * equality and hashing based on that locale alone.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.common.model.Locale;

public final class SettingsDetailLanguageItem extends SettingsDetailListItem {
    private final Locale locale;

    public SettingsDetailLanguageItem(Locale locale) {
        super();
        this.locale = locale;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsDetailLanguageItem)) {
            return false;
        }
        // Locales are compared with ==, so two rows are equal only when they share the very same
        // Locale object, not merely an equal one.
        return this.locale == ((SettingsDetailLanguageItem) o).locale;
    }

    public int hashCode() {
        return this.locale.hashCode();
    }

    public String toString() {
        return "SettingsDetailLanguageItem(locale=" + this.locale + ')';
    }
}
