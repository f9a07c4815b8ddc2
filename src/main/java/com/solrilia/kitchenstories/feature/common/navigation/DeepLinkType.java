/*
 * Kinds of DeepLink origin; path links here use LINK and shortcuts APP_SHORTCUT.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

public enum DeepLinkType {
    LINK,
    APP_SHORTCUT,
    PUSH_NOTIFICATION_COMMENT,
    PUSH_NOTIFICATION_CONTENT
}
