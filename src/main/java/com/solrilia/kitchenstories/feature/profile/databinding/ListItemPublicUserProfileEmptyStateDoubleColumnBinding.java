/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

public final class ListItemPublicUserProfileEmptyStateDoubleColumnBinding {}
