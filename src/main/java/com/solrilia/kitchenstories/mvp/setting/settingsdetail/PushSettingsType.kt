/*
 * Identifies which push notification category a setting toggles.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

enum class PushSettingsType {
    TYPE_COMMENTS,
    TYPE_CONTENT,
}
