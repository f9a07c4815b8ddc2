/*
 * Declares an empty final class with no fields or methods, so it binds no views.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

public final class ListItemSettingsDetailSubHeaderBinding {
}
