package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

/**
 * Single shared instance marking the loading row.
 */
public final class PaywallLoading extends com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallListItem {
    public static final PaywallLoading INSTANCE = new PaywallLoading();

    private PaywallLoading() {
        super(null);
    }
}
