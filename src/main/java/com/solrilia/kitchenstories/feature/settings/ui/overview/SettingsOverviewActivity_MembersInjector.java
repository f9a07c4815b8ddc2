/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

public final class SettingsOverviewActivity_MembersInjector {}
