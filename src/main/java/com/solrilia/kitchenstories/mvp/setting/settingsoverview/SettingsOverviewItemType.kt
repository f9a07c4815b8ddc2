/*
 * Each value is one settings destination that a row can route to.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

enum class SettingsOverviewItemType {
    LANGUAGE,
    MEASUREMENTS,
    VIDEO_AUTOPLAY,
    NOTIFICATIONS,
    ABOUT_US,
    FEEDBACK,
    SHARE,
    LEGAL_INFO
}
