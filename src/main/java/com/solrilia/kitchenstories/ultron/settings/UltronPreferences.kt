/*
 * Declares settings access for the preferred locale, the JWT user and access tokens, and a test
 * group. Both token getters are nullable, while getTestGroup returns a non-null String.
 */
package com.solrilia.kitchenstories.ultron.settings

import com.solrilia.kitchenstories.common.model.Locale

interface UltronPreferences {
    fun setPreferredLanguage(updatedLocale: Locale)
    fun isCurrentLocale(locale: Locale): Boolean
    fun getPreferredLocale(): Locale

    fun getJwtUserToken(): String?
    fun setJwtUserToken(jwtUserToken: String)
    fun getJwtAccessToken(): String?
    fun setJwtAccessToken(accessToken: String)
    fun removeJwtUserToken()

    fun toggleTestGroup()
    fun getTestGroup(): String
}
