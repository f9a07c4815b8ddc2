/*
 * Declares an empty class that has no fields and no declared methods.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

public final class HolderPaywallLoadingBinding {
}
