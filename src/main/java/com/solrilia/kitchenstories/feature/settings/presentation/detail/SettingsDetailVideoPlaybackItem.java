/*
 * Immutable list row for one VideoPlaybackSetting, used to list the video playback options in the
 * settings detail list and compare rows by the option they hold.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting;

public final class SettingsDetailVideoPlaybackItem extends SettingsDetailListItem {
    private final VideoPlaybackSetting setting;

    public SettingsDetailVideoPlaybackItem(VideoPlaybackSetting setting) {
        super();
        this.setting = setting;
    }

    public final VideoPlaybackSetting getSetting() {
        return this.setting;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsDetailVideoPlaybackItem)) {
            return false;
        }
        // Matches only the same VideoPlaybackSetting instance, since the comparison uses == rather
        // than equals.
        return this.setting == ((SettingsDetailVideoPlaybackItem) o).setting;
    }

    public int hashCode() {
        // Hashes the setting itself, keeping equal rows on equal hashes; a null setting throws
        // here.
        return this.setting.hashCode();
    }

    public String toString() {
        return "SettingsDetailVideoPlaybackItem(setting=" + this.setting + ')';
    }
}
