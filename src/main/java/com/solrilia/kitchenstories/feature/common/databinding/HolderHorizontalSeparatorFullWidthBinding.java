/*
 * Declares an empty class that holds no views and has no bind method.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

public final class HolderHorizontalSeparatorFullWidthBinding {}
