/*
 * Push setting kinds whose values are distinct bits, so several can be combined into one bitmask.
 */
package com.solrilia.kitchenstories.feature.settings.model

enum class PushSettingsTypeLegacy(val value: Int) {
    TYPE_DIRECT_REPLIES(0x01),
    TYPE_REPLIES_IN_THREAD(0x02),
    TYPE_WEEKLY(0x04)
}
