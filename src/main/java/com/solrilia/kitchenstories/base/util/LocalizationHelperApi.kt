/*
 * Declares two Boolean time-zone checks, one for Berlin, one for Shanghai.
 */
package com.solrilia.kitchenstories.base.util

interface LocalizationHelperApi {
    fun isInBerlinTimeZone(): Boolean
    fun isInShanghaiTimeZone(): Boolean
}
