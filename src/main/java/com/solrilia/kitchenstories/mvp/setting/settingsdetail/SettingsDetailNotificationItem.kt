/*
 * Holds which push notification type a switch row toggles.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

data class SettingsDetailNotificationItem(val type: PushSettingsType) : SettingsDetailListItem()
