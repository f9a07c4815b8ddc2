package com.solrilia.kitchenstories.feature.common.databinding;

/**
 * Declares no fields or methods and holds no view references.
 */
public final class ListItemTagCloudClickableBinding {}
