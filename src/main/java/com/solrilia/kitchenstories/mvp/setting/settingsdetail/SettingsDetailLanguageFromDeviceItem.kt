/*
 * Marks the list row for using the device's own language.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

class SettingsDetailLanguageFromDeviceItem : SettingsDetailListItem()
