/*
 * Drives the settings detail screen, where selectedType decides which rows settingsItems builds,
 * which header title is shown and which page event is tracked. Each user action writes to
 * preferences, asks the view to refresh or reload, and tracks an event. Locale changes and
 * successful push toggles also call updateInstallation. Notification toggles check the system-wide
 * and per-channel state, and may show a confirm dialog carrying an action string that
 * handleNotificationAction later turns into opening the system notification settings.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail

import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.common.notification.NotificationManagerProvider
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.model.PushSettingsType
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.WifiSettingName

class SettingsDetailPresenter(
    private val featureToggleRepository: FeatureToggleRepositoryApi,
    private val installationDataRepository: InstallationDataRepositoryApi,
    private val notificationManagerProvider: NotificationManagerProvider,
    private val preferences: KitchenPreferencesApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    companion object

    /**
     * Set by changeLocale and never reset, so hasLanguageChanged stays true for the rest of this
     * presenter's life.
     */
    private var languageChanged: Boolean = false
    /**
     * Must be assigned before settingsItems is first read. Changing it later does not rebuild the
     * list, but it still changes getHeaderTitle and getTrackEvent.
     */
    var selectedType: SettingsOverviewItemType? = null

    /**
     * Built once, on the first getItem or getItemCount call. A null or unmatched selectedType
     * throws IllegalArgumentException at that point.
     */
    private val settingsItems: List<SettingsDetailListItem> by lazy {
        when (selectedType) {
            SettingsOverviewItemType.LANGUAGE -> listOf(
                SettingsDetailLanguageItem(Locale.EN),
                SettingsDetailLanguageItem(Locale.DE),
                SettingsDetailLanguageItem(Locale.ZH)
            )
            SettingsOverviewItemType.MEASUREMENTS -> listOf(
                SettingsDetailUnitItem(false),
                SettingsDetailUnitItem(true)
            )
            SettingsOverviewItemType.VIDEO_AUTOPLAY -> listOf(
                SettingsDetailSubHeaderItem(R.string.v),
                SettingsDetailVideoPlaybackItem(VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY),
                SettingsDetailVideoPlaybackItem(VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_AND_MOBILE),
                SettingsDetailVideoPlaybackItem(VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER)
            )
            // listOfNotNull drops the SYSTEM_DEFAULT row when isRecipeRatingEnabled is false,
            // leaving three rows (header, LIGHT, DARK) instead of four.
            SettingsOverviewItemType.DISPLAY -> listOfNotNull(
                SettingsDetailHeaderItem(R.string.u),
                SettingsDetailDisplayItem(DarkModeSetting.SYSTEM_DEFAULT)
                    .takeIf { featureToggleRepository.isRecipeRatingEnabled },
                SettingsDetailDisplayItem(DarkModeSetting.LIGHT),
                SettingsDetailDisplayItem(DarkModeSetting.DARK)
            )
            SettingsOverviewItemType.NOTIFICATIONS -> listOf(
                SettingsDetailSubHeaderItem(R.string.K),
                SettingsDetailNotificationItem(PushSettingsType.TYPE_COMMENTS),
                SettingsDetailSubHeaderItem(R.string.L),
                SettingsDetailNotificationItem(PushSettingsType.TYPE_CONTENT)
            )
            else -> throw IllegalArgumentException("Invalid settings type passed to SettingsDetailPresenter")
        }
    }

    /**
     * The flag is set and the locale saved before the view reloads and before the installation
     * update runs.
     */
    override fun changeLocale(locale: Locale) {
        trackingApi.trackEvent(TrackEvent.languageButton(locale.toString()))
        languageChanged = true
        preferences.setLocale(locale)
        view?.reloadSettings()
        installationDataRepository.updateInstallation()
        trackingApi.setLanguage(locale)
    }

    /**
     * Each string matches an action passed to showConfirmDialog in onPushSettingToggled. The
     * channel ids "content" and "comment" match those checked in isPushEnabled. A null or unknown
     * action does nothing.
     */
    override fun handleNotificationAction(action: String?) {
        when (action) {
            "EDIT_GLOBAL_NOTIFICATION_SETTINGS" ->
                notificationManagerProvider.openNotificationSettings(null)
            "EDIT_NOTIFICATION_CONTENT_CHANNEL_SETTINGS" ->
                notificationManagerProvider.openNotificationSettings("content")
            "EDIT_NOTIFICATION_COMMENT_CHANNEL_SETTINGS" ->
                notificationManagerProvider.openNotificationSettings("comment")
            else -> null
        }
    }

    /**
     * A push type counts as enabled only when app notifications are on system-wide, its channel is
     * enabled and its stored preference is true. For example, an enabled "content" channel with
     * contentNotifications false gives false.
     */
    override fun isPushEnabled(pushSetting: PushSettingsType) = when {
        !notificationManagerProvider.areNotificationsEnabled() -> false
        else -> when (pushSetting) {
            PushSettingsType.TYPE_CONTENT -> {
                notificationManagerProvider.isChannelEnabled("content")
                    && preferences.contentNotifications
            }
            PushSettingsType.TYPE_COMMENTS -> {
                notificationManagerProvider.isChannelEnabled("comment")
                    && preferences.commentNotifications
            }
        }
    }

    /**
     * A null or unmatched selectedType falls back to R.string.k.
     */
    override fun getHeaderTitle(): Int = when (selectedType) {
        SettingsOverviewItemType.DISPLAY -> R.string.w
        SettingsOverviewItemType.MEASUREMENTS -> R.string.y
        SettingsOverviewItemType.LANGUAGE -> R.string.x
        SettingsOverviewItemType.NOTIFICATIONS -> R.string.Z
        SettingsOverviewItemType.VIDEO_AUTOPLAY -> R.string.f0
        else -> R.string.k
    }

    override fun isLanguageAvailable(locale: Locale) = preferences.matchesLocale(locale)

    override fun getVideoPlaybackSetting() = preferences.videoPlaybackSetting

    /**
     * DISPLAY has no page event of its own and falls through to settingsPage.
     */
    override suspend fun getTrackEvent() = when (selectedType) {
        SettingsOverviewItemType.LANGUAGE -> TrackEvent.settingsLanguagePage()
        SettingsOverviewItemType.MEASUREMENTS -> TrackEvent.settingsMeasurementsPage()
        SettingsOverviewItemType.NOTIFICATIONS -> TrackEvent.settingsPushPage()
        SettingsOverviewItemType.VIDEO_AUTOPLAY -> TrackEvent.settingsVideoPage()
        else -> TrackEvent.settingsPage()
    }

    /**
     * Reads the same preference field that setVideoAutoplayEnabled writes.
     */
    override fun isVideoAutoplayEnabled() = preferences.isMetricMeasureUnit

    override fun onPushSettingToggled(type: PushSettingsType) {
        // If app notifications are disabled system wide, ask user
        if (!notificationManagerProvider.areNotificationsEnabled()) {
            view?.showConfirmDialog(R.string.Y, "EDIT_GLOBAL_NOTIFICATION_SETTINGS")
            return
        }
        // checked is the state after the toggle, the inverse of the current effective state. For
        // example, if the channel is enabled and the preference is true, isPushEnabled is true, so
        // checked is false and false is stored.
        val checked = !isPushEnabled(type)
        val propertyValue: PropertyValue
        val disabled: Boolean
        val messageId: Int
        val action: String
        // The when covers both types, so all four vals are definitely assigned after it.
        when (type) {
            PushSettingsType.TYPE_CONTENT -> {
                propertyValue = PropertyValue.INSPIRATION
                disabled = !notificationManagerProvider.isChannelEnabled("content")
                messageId = R.string.W
                // The preference is written before the disabled check, so it flips even when the
                // confirm dialog is shown instead.
                preferences.contentNotifications = checked
                action = "EDIT_NOTIFICATION_CONTENT_CHANNEL_SETTINGS"
            }
            PushSettingsType.TYPE_COMMENTS -> {
                propertyValue = PropertyValue.COMMENT
                disabled = !notificationManagerProvider.isChannelEnabled("comment")
                messageId = R.string.V
                preferences.commentNotifications = checked
                action = "EDIT_NOTIFICATION_COMMENT_CHANNEL_SETTINGS"
            }
        }
        // Tracking and the installation update happen only when the channel is enabled.
        if (disabled) {
            // Notification channel is disabled, ask user
            view?.showConfirmDialog(messageId, action)
        } else {
            trackingApi.trackEvent(TrackEvent.pushSettingsButton(checked, propertyValue))
            installationDataRepository.updateInstallation()
        }
    }

    override fun navigateBack() {
        CommonNavigatorMethodExtensionsKt.openMain(navigator, true)
    }

    /**
     * getOrNull returns null for an out-of-range position instead of throwing.
     */
    override fun getItem(position: Int): SettingsDetailListItem? = settingsItems.getOrNull(position)

    /**
     * Reading settingsItems here also triggers the lazy build if it has not happened yet.
     */
    override fun getItemCount() = FieldHelper.getSize(settingsItems)

    /**
     * With the toggle off there is no SYSTEM_DEFAULT row, so a stored SYSTEM_DEFAULT is shown as
     * the LIGHT row being selected.
     */
    override fun isDarkModeSelected(type: DarkModeSetting): Boolean {
        return (type == preferences.darkModeSetting) ||
            (!featureToggleRepository.isRecipeRatingEnabled
                && type == DarkModeSetting.LIGHT
                && preferences.darkModeSetting == DarkModeSetting.SYSTEM_DEFAULT)
    }

    /**
     * This mirrors isDarkModeSelected: with the toggle off, choosing LIGHT stores SYSTEM_DEFAULT.
     * For example, tapping LIGHT stores SYSTEM_DEFAULT, and isDarkModeSelected(LIGHT) then returns
     * true.
     */
    override fun setDarkMode(setting: DarkModeSetting) {
        val correctSettings = if (featureToggleRepository.isRecipeRatingEnabled
            || setting != DarkModeSetting.LIGHT
        ) {
            setting
        } else {
            DarkModeSetting.SYSTEM_DEFAULT
        }
        // The comparison runs before the write, so the list refreshes only when the stored value
        // actually changes.
        if (preferences.darkModeSetting != correctSettings) {
            view?.refreshList()
        }
        preferences.darkModeSetting = correctSettings
        view?.applyDarkMode(correctSettings)
        // The event records the tapped setting, not the corrected value that was stored.
        trackingApi.trackEvent(TrackEvent.darkModeChangeButton(setting))
    }

    /**
     * Writes isMetricMeasureUnit, tracks it as a measurements event, then refreshes the list.
     */
    override fun setVideoAutoplayEnabled(enabled: Boolean) {
        preferences.isMetricMeasureUnit = enabled
        trackingApi.trackEvent(TrackEvent.measurementsButton(enabled))
        view?.refreshList()
    }

    override fun hasLanguageChanged() = languageChanged

    /**
     * The when has no else branch, so it maps every VideoPlaybackSetting value to its
     * WifiSettingName. The preference is saved before the list refresh.
     */
    override fun onVideoPlaybackChanged(setting: VideoPlaybackSetting) {
        preferences.videoPlaybackSetting = setting
        view?.refreshList()
        trackingApi.trackEvent(
            TrackEvent.videoAutoplayButton(
                when (setting) {
                    VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY -> WifiSettingName.WIFI_ONLY
                    VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_AND_MOBILE -> WifiSettingName.WIFI_AND_MOBILE
                    VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER -> WifiSettingName.NEVER
                }
            )
        )
    }
}
