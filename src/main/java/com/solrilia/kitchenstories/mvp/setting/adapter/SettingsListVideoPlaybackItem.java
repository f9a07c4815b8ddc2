/*
 * Row for one video playback choice. Its int is stored in mSetting, compared with the presenter's
 * current value when bound, and passed back to the presenter on click.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsListVideoPlaybackItem implements SettingsListItem {

    // 0 = Wi-Fi only, 1 = Wi-Fi and mobile, 2 = never
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoPlaybackSetting {
    }

    public final int mSetting;

    public SettingsListVideoPlaybackItem(@VideoPlaybackSetting int setting) {
        mSetting = setting;
    }
}
