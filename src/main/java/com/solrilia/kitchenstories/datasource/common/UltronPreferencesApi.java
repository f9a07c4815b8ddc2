/*
 * Session contract: environment and locale reads, getters and setters for token, refresh token and
 * logged-in flag, and clearSession, whose effect is left to implementers.
 */
package com.solrilia.kitchenstories.datasource.common;

import com.solrilia.kitchenstories.common.model.Locale;

public interface UltronPreferencesApi {
    void clearSession();

    UltronEnvironment getEnvironment();

    Locale getLocale();

    String getRefreshToken();

    String getToken();

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    void setRefreshToken(String refreshToken);

    void setToken(String token);
}
