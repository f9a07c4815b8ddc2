/*
 * Declares an empty final class with no fields and no methods of its own.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

public final class ViewSmallRecipePlaceholderImageBinding {
}
