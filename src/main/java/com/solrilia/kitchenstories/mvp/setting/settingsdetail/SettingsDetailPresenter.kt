/*
 * Runs one settings detail screen, chosen at construction by the overview item type: language,
 * measurement units, notifications or video autoplay. The rows for that type are built lazily and
 * handed to the view by position through getItem and getItemCount. A user's choice is written to
 * KitchenPreferences, usually reported with a TrackEvent, and followed by a view refresh or
 * language update. The three lateinit collaborators must be assigned before any of these methods
 * runs. Notification toggles check the system-wide switch and the per-channel state, and may open
 * a dialog whose button result returns here as an EventBus event.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.model.Locale
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_AND_MOBILE
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewItemType
import com.solrilia.kitchenstories.service.api.InstallationDataService
import com.solrilia.kitchenstories.ui.dialog.StandardDialog.StandardDialogType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsDetailPresenter(private val settingsItemType: SettingsOverviewItemType) :
    BasePresenterImpl<SettingsDetailContract.ViewMethods>(), SettingsDetailContract.PresenterMethods {
    /**
     * Set to true by updateLanguage and never reset. It is exposed read-only through
     * languageHasChanged.
     */
    private var _languageHasChanged: Boolean = false

    override val languageHasChanged: Boolean
        get() = _languageHasChanged

    /**
     * Built on the first getItem or getItemCount call, so an unsupported type throws
     * IllegalArgumentException at that point rather than at construction. The order of the add
     * calls is the display order: LANGUAGE yields 19 rows, MEASUREMENTS 2, NOTIFICATIONS 4 and
     * VIDEO_AUTOPLAY 4.
     */
    private val settingsItems: List<SettingsDetailListItem> by lazy {
        ArrayList<SettingsDetailListItem>().apply {
            when (settingsItemType) {
                SettingsOverviewItemType.LANGUAGE -> {
                    add(SettingsDetailLanguageFromDeviceItem())
                    add(SettingsDetailSeparatorItem())
                    add(SettingsDetailHeaderItem(R.string.settings_language_frequently_updated))
                    add(SettingsDetailSubHeaderItem(R.string.settings_language_frequently_updated_description))
                    add(SettingsDetailLanguageItem(Locale.EN))
                    add(SettingsDetailLanguageItem(Locale.DE))
                    add(SettingsDetailLanguageItem(Locale.ZH))
                    add(SettingsDetailSeparatorItem())
                    add(SettingsDetailHeaderItem(R.string.settings_language_others))
                    add(SettingsDetailSubHeaderItem(R.string.settings_language_others_description))
                    add(SettingsDetailLanguageItem(Locale.RU))
                    add(SettingsDetailLanguageItem(Locale.ES))
                    add(SettingsDetailLanguageItem(Locale.FR))
                    add(SettingsDetailLanguageItem(Locale.IT))
                    add(SettingsDetailLanguageItem(Locale.NL))
                    add(SettingsDetailLanguageItem(Locale.TR))
                    add(SettingsDetailLanguageItem(Locale.PT_BR))
                    add(SettingsDetailLanguageItem(Locale.JA))
                    add(SettingsDetailLanguageItem(Locale.KO))
                }

                SettingsOverviewItemType.MEASUREMENTS -> {
                    add(SettingsDetailUnitItem(false))
                    add(SettingsDetailUnitItem(true))
                }

                SettingsOverviewItemType.NOTIFICATIONS -> {
                    add(SettingsDetailSubHeaderItem(R.string.settings_notifications_comments_description))
                    add(SettingsDetailNotificationItem(PushSettingsType.TYPE_COMMENTS))
                    add(SettingsDetailSubHeaderItem(R.string.settings_notifications_content_description))
                    add(SettingsDetailNotificationItem(PushSettingsType.TYPE_CONTENT))
                }

                SettingsOverviewItemType.VIDEO_AUTOPLAY -> {
                    add(SettingsDetailSubHeaderItem(R.string.settings_detail_video_autoplay_description))
                    add(SettingsDetailVideoPlaybackItem(VIDEO_PLAYBACK_WIFI_ONLY))
                    add(SettingsDetailVideoPlaybackItem(VIDEO_PLAYBACK_WIFI_AND_MOBILE))
                    add(SettingsDetailVideoPlaybackItem(VIDEO_PLAYBACK_NEVER))
                }
                else -> {
                    throw IllegalArgumentException("Invalid settings type passed to SettingsDetailPresenter")
                }
            }
        }
    }

    /**
     * Must be assigned before any method that reads or writes preferences; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kitchenPreferences: KitchenPreferences

    lateinit var installationDataService: InstallationDataService

    lateinit var notificationManagerProvider: NotificationManagerProvider

    /**
     * The model Locale is turned into a java.util.Locale built from its language field alone
     * before comparing. A null locale stays null.
     */
    override fun isCurrentLocale(locale: Locale?) = kitchenPreferences.isCurrentLocale(locale?.let { java.util.Locale(it.language) })

    override fun isUnitMetric() = kitchenPreferences.isUnitMetric()

    /**
     * A setting counts as enabled only when all three checks pass: notifications are on
     * system-wide, the matching "content" or "comment" channel is enabled, and the app preference
     * is set. For example, the preference on with the channel off gives false.
     */
    override fun isPushSettingEnabled(pushSetting: PushSettingsType): Boolean {
        if (!notificationManagerProvider.areNotificationsEnabledSystemWide()) return false
        return when (pushSetting) {
            PushSettingsType.TYPE_CONTENT -> notificationManagerProvider.isNotificationChannelEnabled(
                "content"
            ) && kitchenPreferences.areContentNotificationsEnabled()
            PushSettingsType.TYPE_COMMENTS -> notificationManagerProvider.isNotificationChannelEnabled(
                "comment"
            ) && kitchenPreferences.areCommentNotificationsEnabled()
        }
    }

    /**
     * Bridges two enums of the same name in different packages by matching constant names. valueOf
     * throws IllegalArgumentException if a name exists in one enum but not the other.
     */
    override var videoPlaybackSetting: VideoPlaybackSetting
        get() = VideoPlaybackSetting.valueOf(kitchenPreferences.getVideoPlaybackSetting().name)
        set(value) {
            kitchenPreferences.setVideoPlaybackSetting(com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting.valueOf(value.name))
            // The list is refreshed before the tracking event is posted.
            view?.updateList()
            // The tracking labels are spelled out here rather than taken from value.name. The when
            // is exhaustive, so a new constant will not compile until it gets a label.
            val videoPlaybackForTracking = when (value) {
                VIDEO_PLAYBACK_NEVER -> {
                    "NEVER"
                }
                VIDEO_PLAYBACK_WIFI_ONLY -> {
                    "WIFI_ONLY"
                }
                VIDEO_PLAYBACK_WIFI_AND_MOBILE -> {
                    "WIFI_AND_MOBILE"
                }
            }
            TrackEvent.event("BUTTON_VIDEO_AUTOPLAY").add("SETTING", videoPlaybackForTracking).post()
        }

    /**
     * The bounds check is delegated to FieldHelper.hasPosition, so an out-of-range position yields
     * null instead of throwing.
     */
    override fun getItem(position: Int) =
        if (FieldHelper.hasPosition(settingsItems, position)) {
            settingsItems[position]
        } else null

    override fun getItemCount() = FieldHelper.getListSize(settingsItems)

    /**
     * For any other type this falls back to the general settings title, even though building
     * settingsItems throws for those same types.
     */
    override fun getSettingsTitle(): Int {
        return when (settingsItemType) {
            SettingsOverviewItemType.LANGUAGE -> R.string.settings_header_languages
            SettingsOverviewItemType.MEASUREMENTS -> R.string.settings_header_measurements
            SettingsOverviewItemType.VIDEO_AUTOPLAY -> R.string.settings_video_playback_header
            SettingsOverviewItemType.NOTIFICATIONS -> R.string.settings_push_notification_title
            else -> R.string.navigation_settings
        }
    }

    /**
     * A null locale is tracked as "SYSTEM" and stored as null. The steps run in this order: track,
     * flag the change, store the preference, notify the view, then send the installation update.
     */
    override fun updateLanguage(locale: Locale?) {
        TrackEvent.event("BUTTON_LANGUAGE")
            .add("LANGUAGE", locale?.toString() ?: "SYSTEM").post()
        _languageHasChanged = true
        kitchenPreferences.setPreferredLanguage(locale?.let { java.util.Locale(it.language) })
        view?.onUpdateLanguage()
        installationDataService.updateInstallation()
    }

    /**
     * When notifications are off system-wide, no preference is written and only the dialog for the
     * global settings is opened.
     */
    override fun updatePushNotificationSettings(type: PushSettingsType) {
        if (!notificationManagerProvider.areNotificationsEnabledSystemWide()) {
            view?.openNotificationsDisabledDialog(
                R.string.settings_push_disabled_system_wide,
                StandardDialogType.EDIT_GLOBAL_NOTIFICATION_SETTINGS
            )
        } else {
            // The new value inverts the effective state, not the raw preference. For example, with
            // the preference true but the channel off, isPushSettingEnabled is false, so
            // updatedStatus becomes true and true is stored again.
            val updatedStatus: Boolean = !isPushSettingEnabled(type)
            // Each of these vals is assigned exactly once in every branch of the exhaustive when
            // below, so both enum cases must set all four.
            val channelTracking: String
            val notificationChannelIsDisabled: Boolean
            val notificationChannelDisabled: Int
            val notificationChannelDialogType: StandardDialogType
            // the preference is stored even if the channel itself is disabled
            when (type) {
                PushSettingsType.TYPE_COMMENTS -> {
                    channelTracking = "COMMENT"
                    notificationChannelIsDisabled =
                        !notificationManagerProvider.isNotificationChannelEnabled("comment")
                    notificationChannelDialogType =
                        StandardDialogType.EDIT_NOTIFICATION_COMMENT_CHANNEL_SETTINGS
                    notificationChannelDisabled = R.string.settings_push_comment_channel_disabled
                    kitchenPreferences.setCommentNotifications(updatedStatus)
                }
                PushSettingsType.TYPE_CONTENT -> {
                    channelTracking = "INSPIRATION"
                    notificationChannelIsDisabled =
                        !notificationManagerProvider.isNotificationChannelEnabled("content")
                    notificationChannelDialogType =
                        StandardDialogType.EDIT_NOTIFICATION_CONTENT_CHANNEL_SETTINGS
                    notificationChannelDisabled = R.string.settings_push_content_channel_disabled
                    kitchenPreferences.setContentNotifications(updatedStatus)
                }
            }
            // When the channel is off, the dialog is shown and there is no tracking event or
            // installation update, even though the preference was already written above.
            if (notificationChannelIsDisabled) {
                view?.openNotificationsDisabledDialog(
                    notificationChannelDisabled,
                    notificationChannelDialogType
                )
            } else {
                TrackEvent.event("BUTTON_PUSH_SETTINGS")
                    .add("ENABLED", if (updatedStatus) "YES" else "NO")
                    .add("TYPE", channelTracking).post()
                installationDataService.updateInstallation()
            }
        }
    }

    /**
     * Handles dialog button events on the main thread. A positive press opens the system
     * notification settings for the channel matching the dialog type, or passes null for the
     * global type. Other dialog types are ignored. A negative press only refreshes the list, so
     * the toggles are redrawn from the current effective state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenNotificationSystemSettingsClicked(event: StandardDialogButtonEvent) {
        if (event.positive) {
            when (event.dialogType) {
                StandardDialogType.EDIT_NOTIFICATION_CONTENT_CHANNEL_SETTINGS -> notificationManagerProvider.openSystemNotificationSettings(
                    "content"
                )
                StandardDialogType.EDIT_NOTIFICATION_COMMENT_CHANNEL_SETTINGS -> notificationManagerProvider.openSystemNotificationSettings(
                    "comment"
                )
                StandardDialogType.EDIT_GLOBAL_NOTIFICATION_SETTINGS -> notificationManagerProvider.openSystemNotificationSettings(
                    null
                )
                else -> {
                }
            }
        } else {
            view?.updateList()
        }
    }

    /**
     * The steps run in this order: store, track, then refresh the list.
     */
    override fun updateUnit(isMetric: Boolean) {
        kitchenPreferences.setMetricMeasureUnit(isMetric)
        TrackEvent.event("BUTTON_MEASUREMENTS")
            .add("IS_METRIC", isMetric.toString()).post()
        view?.updateList()
    }

}
