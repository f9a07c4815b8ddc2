/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

public final class SettingsDetailAdapterKt {}
