/*
 * Groups of debug rows; the presenter builds one row list for each category.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

public enum DebugModeCategory {
    OVERVIEW,
    ONE_TIME_SCREENS,
    CONTENT_API_ITEMS,
    TOOL_TIPS,
    HOME_CONNECT,
    OTHERS
}
