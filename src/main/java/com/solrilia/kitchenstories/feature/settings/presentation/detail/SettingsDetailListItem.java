package com.solrilia.kitchenstories.feature.settings.presentation.detail;

/**
 * Its constructor is package-private, so subclasses, Java and Kotlin rows alike, stay in this package.
 */
public abstract class SettingsDetailListItem {
    SettingsDetailListItem() {
    }
}
