/*
 * Contract for fragments reporting, as a boolean, whether they intercept back presses.
 */
package com.solrilia.kitchenstories.feature.common.ui;

public interface BackPressInterceptorFragment {
    boolean interceptBackPress();
}
