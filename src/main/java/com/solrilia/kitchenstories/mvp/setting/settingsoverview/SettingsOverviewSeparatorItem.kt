/*
 * Empty subclass of SettingsOverviewListItem; its type alone tells the list what row to show.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

class SettingsOverviewSeparatorItem : SettingsOverviewListItem()
