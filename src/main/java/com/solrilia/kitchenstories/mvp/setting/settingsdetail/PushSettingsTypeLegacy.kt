/*
 * Push setting categories as distinct single-bit flags, combinable with bitwise OR.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

enum class PushSettingsTypeLegacy(val value: Int) {
    TYPE_DIRECT_REPLIES(0x01),
    TYPE_REPLIES_IN_THREAD(0x02),
    TYPE_WEEKLY(0x04)
}
