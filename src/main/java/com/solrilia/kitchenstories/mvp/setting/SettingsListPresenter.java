/*
 * Backs the settings screen. It builds the ordered rows the adapter shows, answers the current
 * value of each setting from KitchenPreferences, and on a row click stores the new value, posts a
 * tracking event and asks the view to refresh. The view is set at construction, replaced in
 * onResume and cleared in onPause, so update calls that use it belong between those points.
 * Language and notification changes also call updateInstallation after storing the preference.
 * Both service fields come from member injection, not the constructor, so they must be injected
 * before any other method runs.
 */
package com.solrilia.kitchenstories.mvp.setting;

import android.os.Build;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListLanguageFromDeviceItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListLanguageItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListNotificationItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListSubHeaderItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListUnitItem;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListVideoPlaybackItem;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsListPresenter implements SettingsListContract.Presenter {

    @Inject
    InstallationDataService mInstallationDataService;
    @Inject
    KitchenPreferences mKitchenPreferences;

    private SettingsListContract.View mView;

    public SettingsListPresenter(SettingsListContract.View view) {
        mView = view;
    }


    @Override
    public void onResume(SettingsListContract.View view) {
        mView = view;
    }

    @Override
    public void onPause() {
        mView = null;
    }

    @Override
    public List<SettingsListItem> getSettingsItems() {
        // The adapter derives sticky header ids from row types, so the rows of one setting must
        // stay next to each other. Each pair or trio forms one radio group whose checked row comes
        // from the matching getter below.
        List<SettingsListItem> list = new ArrayList<>();
        list.add(new SettingsListNotificationItem(false));
        list.add(new SettingsListNotificationItem(true));
        list.add(new SettingsListUnitItem(false));
        list.add(new SettingsListUnitItem(true));
        // Video playback rows are added only on Lollipop and later; on older devices the list has
        // no rows that fall under header id 3.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            // 0 = Wi-Fi only, 1 = Wi-Fi and mobile, 2 = never
            list.add(new SettingsListVideoPlaybackItem(0));
            list.add(new SettingsListVideoPlaybackItem(1));
            list.add(new SettingsListVideoPlaybackItem(2));
        }
        // Each sub-header carries header id 1, so it sits under the languages sticky header
        // together with the language rows that follow it.
        list.add(new SettingsListSubHeaderItem(R.string.settings_language_default, 1));
        list.add(new SettingsListLanguageFromDeviceItem());
        list.add(new SettingsListSubHeaderItem(R.string.settings_language_frequently_updated, 1));
        list.add(new SettingsListLanguageItem(Locale.DE));
        list.add(new SettingsListLanguageItem(Locale.EN));
        list.add(new SettingsListLanguageItem(Locale.ZH));

        list.add(new SettingsListSubHeaderItem(R.string.settings_language_others, 1));
        list.add(new SettingsListLanguageItem(Locale.ES));
        list.add(new SettingsListLanguageItem(Locale.FR));
        list.add(new SettingsListLanguageItem(Locale.IT));
        list.add(new SettingsListLanguageItem(Locale.JA));
        list.add(new SettingsListLanguageItem(Locale.KO));
        list.add(new SettingsListLanguageItem(Locale.NL));
        list.add(new SettingsListLanguageItem(Locale.PT_BR));
        list.add(new SettingsListLanguageItem(Locale.RU));
        list.add(new SettingsListLanguageItem(Locale.TR));
        return list;
    }

    @Override
    public void updateLanguage(Locale locale) {
        // A null locale stands for the device language and is tracked as SYSTEM.
        TrackEvent.event("BUTTON_LANGUAGE")
                .add("LANGUAGE", locale != null ? locale.toString() : "SYSTEM")
                .post();
        // The preference is stored first, so it is already in place when the view and installation
        // updates run.
        mKitchenPreferences.setPreferredLanguage(toJavaLocale(locale));
        mView.onUpdateLanguage();
        mInstallationDataService.updateInstallation();
    }

    @Override
    public void updateUnit(boolean isMetric) {
        mKitchenPreferences.setPreferredMeasureUnit(isMetric);
        TrackEvent.event("BUTTON_MEASUREMENTS").add("IS_METRIC", String.valueOf(isMetric)).post();
        mView.updateList();
    }

    @Override
    public void updateNotificationState(boolean isEnabled) {
        mKitchenPreferences.setPushNotifications(isEnabled);
        TrackEvent.event("BUTTON_PUSH_INTERSTITIAL").add("RECEIVE", isEnabled ? "YES" : "NO").post();
        mView.updateList();
        mInstallationDataService.updateInstallation();
    }

    @Override
    public void setVideoPlaybackSetting(@SettingsListVideoPlaybackItem.VideoPlaybackSetting int setting) {
        // lookup maps the int to the preference value, and getVideoPlaybackSetting maps it back
        // with getValue; the two must round-trip for the right row to show as checked.
        mKitchenPreferences.setVideoPlaybackSetting(com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting.Companion.lookup(setting));
        mView.updateList();
        TrackEvent.event("BUTTON_VIDEO_AUTOPLAY")
                .add("SETTING", setting == 0 ? "WIFI_ONLY" : (setting == 1 ? "WIFI_AND_MOBILE" : "NEVER"))
                .post();
    }

    @Override
    public boolean isPushNotificationsActive() {
        return mKitchenPreferences.isPushNotificationsActive();
    }

    @Override
    public boolean isUnitMetric() {
        return mKitchenPreferences.isUnitMetric();
    }

    @Override
    public boolean isCurrentLocale(Locale locale) {
        // Converted the same way as when storing, so a null argument asks whether the device
        // language is in use.
        return mKitchenPreferences.isCurrentLocale(toJavaLocale(locale));
    }

    @Override
    @SettingsListVideoPlaybackItem.VideoPlaybackSetting
    public int getVideoPlaybackSetting() {
        return mKitchenPreferences.getVideoPlaybackSetting().getValue();
    }

    /** The preferences keep the device's Locale; null (the device language) stays null. */
    private static java.util.Locale toJavaLocale(Locale locale) {
        return locale == null ? null : new java.util.Locale(locale.getLanguage(), locale.getCountry());
    }
}
