package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

public final class PaywallRetryLoading extends PaywallListItem {
  /**
   * The item carries no data, so every retry row uses this one shared instance.
   */
  public static final PaywallRetryLoading instance = new PaywallRetryLoading();

  private PaywallRetryLoading() {
    super(null);
  }
}
