/*
 * Holds one selectable app language, shown as a radio row.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import com.solrilia.kitchenstories.base.model.Locale

data class SettingsDetailLanguageItem(val locale: Locale) : SettingsDetailListItem()
