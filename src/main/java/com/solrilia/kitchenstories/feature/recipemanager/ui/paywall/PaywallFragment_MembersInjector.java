/*
 * Declares an empty final class; it has no fields or behavior.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

public final class PaywallFragment_MembersInjector {
}
