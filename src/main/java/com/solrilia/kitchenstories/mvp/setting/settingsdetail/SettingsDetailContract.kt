/*
 * Defines both sides of the settings detail screen: the view redraws its list and title and opens
 * dialogs on request, while the presenter serves list items and reads or writes the language,
 * push, unit and video playback settings.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.annotation.StringRes
import com.solrilia.kitchenstories.base.model.Locale
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract
import com.solrilia.kitchenstories.ui.dialog.StandardDialog

interface SettingsDetailContract {
    interface ViewMethods : BaseContract.BaseViewMethods {

        fun updateList()

        fun onUpdateLanguage()

        fun openNotificationsDisabledDialog(dialogBodyText: Int, dialogType: StandardDialog.StandardDialogType)
    }

    interface PresenterMethods : BaseContract.BasePresenterMethods<ViewMethods> {

        fun getItemCount(): Int

        val languageHasChanged: Boolean

        @StringRes
        fun getSettingsTitle(): Int

        /**
         * Nullable; the adapter binds nothing for a null item and gives it TYPE_ITEM.
         */
        fun getItem(position: Int): SettingsDetailListItem?

        fun isCurrentLocale(locale: Locale?): Boolean

        var videoPlaybackSetting: VideoPlaybackSetting

        fun updateLanguage(locale: Locale?)

        fun updatePushNotificationSettings(type: PushSettingsType)

        fun isPushSettingEnabled(pushSetting: PushSettingsType): Boolean

        fun isUnitMetric() : Boolean

        fun updateUnit(isMetric: Boolean)
    }
}
