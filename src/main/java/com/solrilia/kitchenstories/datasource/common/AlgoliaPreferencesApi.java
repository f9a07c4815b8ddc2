/*
 * Read-only contract exposing an environment and a locale, with no setters.
 */
package com.solrilia.kitchenstories.datasource.common;

import com.solrilia.kitchenstories.common.model.Locale;

public interface AlgoliaPreferencesApi {
    UltronEnvironment getEnvironment();

    Locale getLocale();
}
