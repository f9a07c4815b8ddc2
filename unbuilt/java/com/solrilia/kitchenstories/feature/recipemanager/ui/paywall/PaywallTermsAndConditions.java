package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

public final class PaywallTermsAndConditions extends PaywallListItem {
  /**
   * The terms row holds no data, so this one shared instance serves every list.
   */
  public static final PaywallTermsAndConditions instance = new PaywallTermsAndConditions();

  private PaywallTermsAndConditions() {
    super(null);
  }
}
