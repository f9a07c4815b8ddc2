/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

public final class SettingsOverviewFragment_MembersInjector {
}
