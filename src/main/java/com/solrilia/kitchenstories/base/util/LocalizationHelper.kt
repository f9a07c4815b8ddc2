package com.solrilia.kitchenstories.base.util

import java.util.TimeZone

class LocalizationHelper : LocalizationHelperApi {
    /**
     * Exact zone ID match, so other zones with the same offset return false.
     */
    override fun isInBerlinTimeZone() = TimeZone.getDefault().id == "Europe/Berlin"

    override fun isInShanghaiTimeZone() = TimeZone.getDefault().id == "Asia/Shanghai"

    companion object {
        /** The older screens' check: the device is set to Germany. */
        @JvmStatic
        fun isUserFromGermany() = java.util.Locale.getDefault().country == "DE"
    }
}
