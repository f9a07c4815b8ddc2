/*
 * Immutable list row carrying one DarkModeSetting, so the settings detail list can offer a
 * dark-mode choice and compare rows by value.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;

public final class SettingsDetailDisplayItem extends SettingsDetailListItem {
    private final DarkModeSetting setting;

    public SettingsDetailDisplayItem(DarkModeSetting setting) {
        super();
        this.setting = setting;
    }

    public final DarkModeSetting getSetting() {
        return this.setting;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsDetailDisplayItem)) {
            return false;
        }
        // Compares settings by reference, so rows match only when they hold the same
        // DarkModeSetting instance.
        return this.setting == ((SettingsDetailDisplayItem) o).setting;
    }

    public int hashCode() {
        // A null setting makes this throw NullPointerException.
        return this.setting.hashCode();
    }

    public String toString() {
        return "SettingsDetailDisplayItem(setting=" + this.setting + ')';
    }
}
