/*
 * Declares a public final class with no declared members at all.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

public final class IncludeFeedHolderTopSpacerBinding {
}
