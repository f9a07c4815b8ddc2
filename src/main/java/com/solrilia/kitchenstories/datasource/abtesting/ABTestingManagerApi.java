package com.solrilia.kitchenstories.datasource.abtesting;

import com.solrilia.kitchenstories.datasource.abtesting.helper.ConfigurationKey;

/**
 * A/B Testing Manager for Firebase Remote Config
 */
public interface ABTestingManagerApi {
    /**
     * Returns the string for the key. The shown implementation also reports each read to tracking.
     */
    String getString(ConfigurationKey key);
}
