/*
 * Declares the settings contract for ultron: sync time, session and JWT tokens, device id, locale,
 * country code, tracking flag and test group, plus cache and refresh actions. The interface sets
 * no call order; implementations decide how values are stored.
 */
package com.solrilia.kitchenstories.ultron.settings

import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.ultron.model.base.TestGroup
import rx.Observable
import kotlin.jvm.functions.Function1

interface UltronPreferencesApi {
    fun setLastSyncTime(time: Long?)

    fun getLastSyncTime(): Long?

    fun setSessionToken(token: String)

    fun getSessionToken(): String

    fun setTrackingEnabled(enabled: Boolean)

    fun getTestGroup(): TestGroup

    fun isTrackingEnabled(): Boolean

    fun clearAll()

    fun getDeviceId(): String

    fun setDeviceId(deviceId: String)

    fun setLocale(locale: Locale)

    fun getLocale(): Locale?

    fun setCountryCode(code: String)

    fun getCountryCode(): String?

    fun isLocaleSupported(locale: Locale): Boolean

    /**
     * The result arrives through the callback rather than a return value; because the parameter is
     * declared with in String, a function accepting any supertype of String also fits.
     */
    fun loadString(key: String, callback: Function1<in String, Unit>)

    fun getAppVersion(): String

    fun setUserName(username: String?)

    fun refresh()

    fun clearCache()

    fun observeLocale(): Observable<Locale>

    fun getJwtUserToken(): String

    fun getJwtAccessToken(): String

    fun setJwtAccessToken(accessToken: String)

    fun removeJwtUserToken()

    fun isCacheBreakerEnabled(): Boolean

    /**
     * This returns java.util.Locale, unlike getLocale, which uses the app's own Locale type.
     */
    fun getPreferredLocale(): java.util.Locale
}
