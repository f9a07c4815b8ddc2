/*
 * Marker row that stands for the log-out button at the list's end.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

class SettingsOverviewLogOutItem : SettingsOverviewListItem()
