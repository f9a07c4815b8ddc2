/*
 * Settings detail list row that carries one flag, isMetricSetting.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

data class SettingsDetailUnitItem(val isMetricSetting: Boolean) : SettingsDetailListItem()
