package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

public final class PaywallFeatureSummary extends PaywallListItem {
    /**
     * This single shared item carries no data, so one instance serves every list.
     */
    public final static PaywallFeatureSummary INSTANCE = new PaywallFeatureSummary();

    private PaywallFeatureSummary() {
        super(null);
    }
}
