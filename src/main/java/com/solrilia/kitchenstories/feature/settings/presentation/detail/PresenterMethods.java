/*
 * Declares what the settings-detail screen can ask of its presenter: switching locale, video
 * playback mode and autoplay, push topics and dark mode, going back, and reading the rows it
 * draws. The view reads those rows through getItemCount and getItem, each row being a
 * SettingsDetailListItem such as the language, unit, notification, video playback, display and
 * separator items in this package.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.settings.model.PushSettingsType;

public interface PresenterMethods extends BasePresenterMethods {
    void changeLocale(Locale locale);
    void handleNotificationAction(String topic);

    int  getHeaderTitle();

    boolean isLanguageAvailable(Locale locale);
    boolean hasLanguageChanged();

    VideoPlaybackSetting getVideoPlaybackSetting();
    void onVideoPlaybackChanged(VideoPlaybackSetting setting);

    boolean isVideoAutoplayEnabled();
    void setVideoAutoplayEnabled(boolean it);

    public boolean isPushEnabled(PushSettingsType type);

    void onPushSettingToggled(PushSettingsType type);

    void navigateBack();

    SettingsDetailListItem getItem(int position);
    int getItemCount();
    boolean isDarkModeSelected(DarkModeSetting setting);
    void setDarkMode(DarkModeSetting setting);
}
