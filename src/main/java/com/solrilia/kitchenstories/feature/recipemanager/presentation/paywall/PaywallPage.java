/*
 * Names the two paywall pages, PROMOTION and PLANS, in ordinal order.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

public enum PaywallPage {
    PROMOTION,
    PLANS
}
