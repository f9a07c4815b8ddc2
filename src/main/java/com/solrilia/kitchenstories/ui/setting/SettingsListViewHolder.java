/*
 * Shows one settings row and turns a tap on it into an action. bind picks the overload for the
 * item's type and sets the title. It checks the radio button when the row's value matches the
 * stored preference, then tags the row view with its item. onClick reads that tag back and either
 * starts a language update or posts a unit or notification event for the fragment to apply.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShowProgressDialogEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UnitChangedEvent;
import com.solrilia.kitchenstories.service.api.ContentUpdateService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import de.greenrobot.event.EventBus;

import java.util.Locale;

class SettingsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final EventBus mEventBus;
    private final ContentUpdateService mContentUpdateService;
    @Bind(R.id.settings_item_title) TextView title;
    @Bind(R.id.settings_item_radio) RadioButton checkbox;

    public SettingsListViewHolder(View itemView, EventBus eventBus, ContentUpdateService contentUpdateService) {
        super(itemView);
        mContentUpdateService = contentUpdateService;
        mEventBus = eventBus;
        // Views are bound before the listener is set, and the listener sits on the whole row, so
        // the view passed to onClick is itemView.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(SettingsListItem settingsItem, KitchenPreferences mPrefs) {
        if (settingsItem instanceof SettingsListLanguageItem) {
            SettingsListLanguageItem setting = (SettingsListLanguageItem) settingsItem;
            bindInternal(setting, mPrefs);
        } else if (settingsItem instanceof SettingsListNotificationItem) {
            SettingsListNotificationItem setting = (SettingsListNotificationItem) settingsItem;
            bindInternal(setting, mPrefs);
        } else {
            // Any item that is neither a language row nor a notification row is cast to a unit
            // row.
            SettingsListUnitItem setting = (SettingsListUnitItem) settingsItem;
            bindInternal(setting, mPrefs);
        }
        // The tag is the only link from a click back to the item, and it is replaced on every
        // rebind as the holder is reused.
        itemView.setTag(settingsItem);
    }

    private void bindInternal(SettingsListNotificationItem setting, KitchenPreferences mPrefs) {
        // Checked when the row's value equals the stored state. With push on, the 'enabled' row
        // (true == true) is checked and the 'disabled' row (false == true) is not.
        checkbox.setChecked(setting.mIsNotificationEnabled == mPrefs.isPushNotificationsActive());
        title.setText(setting.mIsNotificationEnabled ? R.string.settings_push_notification_enabled : R.string.settings_push_notification_disabled);
        itemView.setOnClickListener(this);
    }

    private void bindInternal(SettingsListUnitItem setting, KitchenPreferences mPrefs) {
        checkbox.setChecked(setting.isMetricSetting == mPrefs.isUnitMetric());
        title.setText(setting.isMetricSetting ? R.string.measure_unit_metric : R.string.measure_units_us);
    }

    private void bindInternal(SettingsListLanguageItem setting, KitchenPreferences mPrefs) {
        // Only the language code of the app locale is used; naming it in its own language shows
        // German as Deutsch, for example.
        Locale locale = new Locale(setting.locale.getLanguage());
        title.setText(locale.getDisplayLanguage(locale));
        checkbox.setChecked(mPrefs.isCurrentLocale(locale));
    }

    @Override public void onClick(View v) {
        SettingsListItem setting = (SettingsListItem) v.getTag();
        if (setting instanceof SettingsListLanguageItem) {
            // Fully qualified because java.util.Locale is imported for display names.
            com.solrilia.kitchenstories.model.Locale locale = ((SettingsListLanguageItem) setting).locale;
            TrackEvent.event("BUTTON_LANGUAGE").add("LANGUAGE", locale.toString()).post();
            // The language row changes no preference here; it asks for a progress dialog and
            // leaves the update to the content service.
            mEventBus.post(new ShowProgressDialogEvent());
            mContentUpdateService.updateLanguage(locale);
        } else if (setting instanceof SettingsListUnitItem) {
            // Unit and notification rows only post their value; the subscriber stores it and
            // refreshes the list.
            mEventBus.post(new UnitChangedEvent(((SettingsListUnitItem) setting).isMetricSetting));
        } else if (setting instanceof SettingsListNotificationItem) {
            mEventBus.post(new NotificationChangeEvent(((SettingsListNotificationItem) setting).mIsNotificationEnabled));
        }
    }
}
