/*
 * Reports language and region support only by comparing the device's default time zone ID against
 * fixed zone names.
 */
package com.solrilia.kitchenstories.repository.common.impl

import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi
import java.util.TimeZone

class LocalizationHelper: LocalizationHelperApi {
    companion object {
        /**
         * The default zone is read on every call, so the next check sees any change to it.
         */
        fun isShanghaiTimeZone(): Boolean = TimeZone.getDefault().id == "Asia/Shanghai"
        fun isBerlinTimeZone(): Boolean = TimeZone.getDefault().id == "Europe/Berlin"
    }
    override fun isLanguageSupported(): Boolean = isBerlinTimeZone()
    override fun isRegionSupported(): Boolean = isShanghaiTimeZone()
}
