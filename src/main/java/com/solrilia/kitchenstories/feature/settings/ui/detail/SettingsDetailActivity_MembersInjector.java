/*
 * Declares an empty final class with no members of any kind.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

public final class SettingsDetailActivity_MembersInjector {
}
