/*
 * Binds one selectable settings row, made of a title and a radio button, and forwards clicks on it
 * to the presenter. bind dispatches on the item's type. It sets the title and checks the button
 * when the item's value equals the presenter's current value, then stores the item as the row
 * view's tag. onClick reads that tag back and calls the matching presenter update, so a click acts
 * on the item most recently bound to this recycled holder.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.setting.SettingsListContract;

import java.util.Locale;

class SettingsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.settings_item_title)
    TextView mTitle;
    @BindView(R.id.settings_item_radio)
    RadioButton mRadioButton;

    private final SettingsListContract.Presenter mPresenter;

    public SettingsListViewHolder(LayoutInflater inflater, ViewGroup parent, SettingsListContract.Presenter presenter) {
        super(inflater.inflate(R.layout.list_item_settings, parent, false));
        mPresenter = presenter;
        // The views must be bound before mTitle or mRadioButton are read. The listener sits on the
        // whole row, so tapping the title also selects the option.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(SettingsListItem settingsItem) {
        if (settingsItem instanceof SettingsListLanguageItem) {
            bindInternal((SettingsListLanguageItem) settingsItem);
        } else if (settingsItem instanceof SettingsListNotificationItem) {
            bindInternal((SettingsListNotificationItem) settingsItem);
        } else if (settingsItem instanceof SettingsListUnitItem) {
            bindInternal((SettingsListUnitItem) settingsItem);
        } else if (settingsItem instanceof SettingsListLanguageFromDeviceItem) {
            bindDeviceLanguageHolder();
        } else if (settingsItem instanceof SettingsListVideoPlaybackItem) {
            bindInternal((SettingsListVideoPlaybackItem) settingsItem);
        }
        // The tag is set last and for every item, including types with no branch above, which
        // onClick then ignores.
        itemView.setTag(settingsItem);
    }

    private void bindInternal(SettingsListVideoPlaybackItem settingsItem) {
        mRadioButton.setChecked(settingsItem.mSetting == mPresenter.getVideoPlaybackSetting());
        // 0 and 1 pick their own titles; any other value, such as 2, shows the never title.
        mTitle.setText(settingsItem.mSetting == 0 ? R.string.settings_video_playback_wifi_only : (settingsItem.mSetting == 1 ? R.string.settings_video_playback_wifi_and_mobile : R.string.settings_video_playback_never));
    }

    private void bindInternal(SettingsListNotificationItem setting) {
        // The button is checked when this row's choice matches the stored state. For example, with
        // notifications stored as enabled, the true row is checked and the false row is not.
        mRadioButton.setChecked(setting.mIsNotificationEnabled == mPresenter.isPushNotificationsActive());
        mTitle.setText(setting.mIsNotificationEnabled ? R.string.settings_push_notification_enabled : R.string.settings_push_notification_disabled);
    }

    private void bindInternal(SettingsListUnitItem setting) {
        mRadioButton.setChecked(setting.mIsMetricSetting == mPresenter.isUnitMetric());
        mTitle.setText(setting.mIsMetricSetting ? R.string.measure_unit_metric : R.string.measure_units_us);
    }

    private void bindInternal(SettingsListLanguageItem setting) {
        // Only the language part is used for the title, and it is shown in that language itself.
        // The country is dropped, so two items with the same language and different countries get
        // the same title.
        Locale locale = new Locale(setting.mLocale.getLanguage());
        mTitle.setText(locale.getDisplayLanguage(locale));
        mRadioButton.setChecked(mPresenter.isCurrentLocale(setting.mLocale));
    }

    private void bindDeviceLanguageHolder() {
        // Null asks whether the device language is active, matching the null that onClick sends
        // for this row.
        mRadioButton.setChecked(mPresenter.isCurrentLocale(null));
        mTitle.setText(R.string.settings_language_use_device_language);
    }

    @Override
    public void onClick(View v) {
        SettingsListItem setting = (SettingsListItem) v.getTag();

        if (setting instanceof SettingsListLanguageItem) {
            mPresenter.updateLanguage(((SettingsListLanguageItem) setting).mLocale);
        } else if (setting instanceof SettingsListUnitItem) {
            mPresenter.updateUnit(((SettingsListUnitItem) setting).mIsMetricSetting);
        } else if (setting instanceof SettingsListNotificationItem) {
            mPresenter.updateNotificationState(((SettingsListNotificationItem) setting).mIsNotificationEnabled);
        } else if (setting instanceof SettingsListLanguageFromDeviceItem) {
            // Null stands for the device language.
            mPresenter.updateLanguage(null);
        } else if (setting instanceof SettingsListVideoPlaybackItem) {
            mPresenter.setVideoPlaybackSetting(((SettingsListVideoPlaybackItem) setting).mSetting);
        }
    }
}
