/*
 * Settings detail list row that carries one video playback setting choice.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

data class SettingsDetailVideoPlaybackItem(val setting: VideoPlaybackSetting) : SettingsDetailListItem()
