/*
 * Defines the settings list screen. The presenter supplies the list items, reads or updates the
 * unit system, language, push notifications and video playback setting, and receives the view in
 * onResume, whose methods refresh the list or react to a language change.
 */
package com.solrilia.kitchenstories.mvp.setting;

import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListItem;

import java.util.List;

public interface SettingsListContract
{

	interface Presenter
	{
		boolean isUnitMetric();

		void updateUnit(boolean metric);

		void onResume(View view);

		void onPause();

		void updateLanguage(Locale locale);

		List<SettingsListItem> getSettingsItems();

		void updateNotificationState(boolean pushNotificationStatus);

		boolean isPushNotificationsActive();

		boolean isCurrentLocale(Locale locale);

		int getVideoPlaybackSetting();

		void setVideoPlaybackSetting(int playbackSetting);
	}

	interface View
	{
		void updateList();

		void onUpdateLanguage();
	}
}
