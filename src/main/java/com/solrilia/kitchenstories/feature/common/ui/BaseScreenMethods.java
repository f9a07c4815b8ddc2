/*
 * Contract for a screen's feature-enabled check and debug-screen navigation.
 */
package com.solrilia.kitchenstories.feature.common.ui;

public interface BaseScreenMethods {

    boolean isFeatureEnabled();

    void openDebugScreen();
}
